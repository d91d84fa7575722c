/*
 * Holds the filter values for a deposit search: most filters are kept as an id or code plus a
 * display string, and ranges are kept as start/end pairs for remaining hours and dates. Callers
 * fill it through setters, copy one instance into another with setVal or clone, and pass it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in the same fixed order, so the two lists must change together. Several getters return
 * defaults instead of null, and setVal copies through those getters, so a copy can differ from its
 * source.
 */
package com.tortelin.trainer.domain.newSearchCondition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *《学员定金搜索条件》
*/
public class PrivateCourseDepositSearch extends BaseSearchCondition implements Cloneable, Parcelable {
//    课程名称    longID
    private Long courseId;
    /**
     * Display text for the chosen course, kept beside courseId; its getter turns null into an
     * empty string, while the field itself stays null.
     */
    private String courseStr;
//    剩余课时   Integer
    private Integer remainStart;
    /**
     * Bounds of the remaining-hours range; both start null, and their getters return them
     * unchanged with no default.
     */
    private Integer remainEnd;
//    过期时间
    private String expireStartTime;
    private String expireEndTime;
//    电子合同状态
    private Integer electronicContractStatus;
    /**
     * Display text for the contract status; the only field whose getter writes a default back into
     * the field.
     */
    private String electronicContractStatusStr;
//    课程教练  Long id
    private Long courseTrainerId;
    private String courseTrainerStr;
//    定金类型    Integer
    private Integer courseSaleType;
    private String courseSaleTypeStr;
//    定金教练  Long id
    private Long trainerId;
    private String trainerStr;
//    排课起始学期
    private String courseStartTime;
//    排课结束学期
    private String courseEndTime;
//    收款日期
    private String createStartDate;
    private String createEndDate;
//    课程定金状态    Boolean
    private Boolean courseStatus;
//    有效 searchRemain
    private Boolean searchRemain;
//    状态    Integer
    private Integer status;
//    查询关键词
    private String keyword;
    /**
     * Package-private primitive, false by default; setVal leaves it untouched, while clone and the
     * parcel carry it over.
     */
    boolean memberOnCenter = false;


    public String getCourseEndTime() {
        return courseEndTime;
    }

    public Long getCourseId() {
        // A null id comes back as -1L, so callers cannot tell an unset course from one stored as
        // -1; the int -1 widens to long before the result is boxed.
        return courseId == null ? -1 : courseId;
    }

    public Integer getCourseSaleType() {
        return courseSaleType;
    }

    public String getCourseSaleTypeStr() {
        return courseSaleTypeStr == null ? "" : courseSaleTypeStr;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public Boolean getCourseStatus() {
        // An unset courseStatus reads as true; the ternary unboxes to boolean and reboxes, so this
        // getter never returns null.
        return courseStatus == null ? true : courseStatus;
    }

    public String getCourseStr() {
        return courseStr == null ? "" : courseStr;
    }

    public Long getCourseTrainerId() {
        return courseTrainerId;
    }

    public String getCourseTrainerStr() {
        return courseTrainerStr == null ? "" : courseTrainerStr;
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    public String getCreateStartDate() {
        return createStartDate;
    }

    public Integer getElectronicContractStatus() {
        return electronicContractStatus;
    }

    public String getElectronicContractStatusStr() {
        // Unlike the other string getters, this one stores the empty string back into the field,
        // so merely reading it changes what writeToParcel later sends: an empty string instead of
        // null.
        if (electronicContractStatusStr == null) {
            electronicContractStatusStr = "";
        }
        return electronicContractStatusStr;
    }

    public String getExpireEndTime() {
        return expireEndTime;
    }

    public String getExpireStartTime() {
        return expireStartTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getRemainEnd() {
        return remainEnd;
    }

    public Integer getRemainStart() {
        return remainStart;
    }

    public Boolean getSearchRemain() {
        return searchRemain;
    }

    public Integer getStatus() {
        // Null status reads as -1; the field keeps its null.
        return status == null ? -1 : status;
    }

    public Long getTrainerId() {
        // Same -1L fallback as getCourseId, applied to the deposit trainer id.
        return trainerId == null ? -1 : trainerId;
    }

    public String getTrainerStr() {
        return trainerStr == null ? "" : trainerStr;
    }

    public boolean isMemberOnCenter() {
        return memberOnCenter;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseSaleType(Integer courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setCourseSaleTypeStr(String courseSaleTypeStr) {
        this.courseSaleTypeStr = courseSaleTypeStr;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public void setCourseStatus(Boolean courseStatus) {
        this.courseStatus = courseStatus;
    }

    public void setCourseStr(String courseStr) {
        this.courseStr = courseStr;
    }

    public void setCourseTrainerId(Long courseTrainerId) {
        this.courseTrainerId = courseTrainerId;
    }

    public void setCourseTrainerStr(String courseTrainerStr) {
        this.courseTrainerStr = courseTrainerStr;
    }

    public void setCreateEndDate(String createEndDate) {
        this.createEndDate = createEndDate;
    }

    public void setCreateStartDate(String createStartDate) {
        this.createStartDate = createStartDate;
    }

    public void setElectronicContractStatus(Integer electronicContractStatus) {
        this.electronicContractStatus = electronicContractStatus;
    }

    public void setElectronicContractStatusStr(String electronicContractStatusStr) {
        this.electronicContractStatusStr = electronicContractStatusStr;
    }

    public void setExpireEndTime(String expireEndTime) {
        this.expireEndTime = expireEndTime;
    }

    public void setExpireStartTime(String expireStartTime) {
        this.expireStartTime = expireStartTime;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMemberOnCenter(boolean memberOnCenter) {
        this.memberOnCenter = memberOnCenter;
    }

    public void setRemainEnd(Integer remainEnd) {
        this.remainEnd = remainEnd;
    }

    public void setRemainStart(Integer remainStart) {
        this.remainStart = remainStart;
    }

    public void setSearchRemain(Boolean searchRemain) {
        this.searchRemain = searchRemain;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerStr(String trainerStr) {
        this.trainerStr = trainerStr;
    }

    /**
     * Copies every field except memberOnCenter from searchCondition by calling its getters, so
     * their defaults land here. A source with null courseId, status or trainerId gives -1 here; a
     * null courseStatus gives true; null display strings for course, sale type, course trainer,
     * contract status and trainer give empty strings. Reading the source also sets its own
     * electronicContractStatusStr to "" when it was null. A null argument throws
     * NullPointerException at the first getter call.
     */
    public void setVal(PrivateCourseDepositSearch searchCondition) {
        setCourseEndTime(searchCondition.getCourseEndTime());
        setCourseId(searchCondition.getCourseId());
        setCourseSaleType(searchCondition.getCourseSaleType());
        setCourseSaleTypeStr(searchCondition.getCourseSaleTypeStr());
        setCourseStartTime(searchCondition.getCourseStartTime());
        setCourseStr(searchCondition.getCourseStr());
        setCourseStatus(searchCondition.getCourseStatus());
        setCourseTrainerId(searchCondition.getCourseTrainerId());
        setCourseTrainerStr(searchCondition.getCourseTrainerStr());
        setElectronicContractStatus(searchCondition.getElectronicContractStatus());
        setElectronicContractStatusStr(searchCondition.getElectronicContractStatusStr());
        setExpireEndTime(searchCondition.getExpireEndTime());
        setExpireStartTime(searchCondition.getExpireStartTime());
        setCreateStartDate(searchCondition.getCreateStartDate());
        setCreateEndDate(searchCondition.getCreateEndDate());
        setKeyword(searchCondition.getKeyword());
        setRemainEnd(searchCondition.getRemainEnd());
        setRemainStart(searchCondition.getRemainStart());
        setSearchRemain(searchCondition.getSearchRemain());
        setStatus(searchCondition.getStatus());
        setTrainerId(searchCondition.getTrainerId());
        setTrainerStr(searchCondition.getTrainerStr());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which records a type tag and so keeps null apart
        // from a real value; strings use writeString, which also carries null. The sequence must
        // match the Parcel constructor exactly, since the parcel holds no field names.
        dest.writeValue(this.courseId);
        dest.writeString(this.courseStr);
        dest.writeValue(this.remainStart);
        dest.writeValue(this.remainEnd);
        dest.writeString(this.expireStartTime);
        dest.writeString(this.expireEndTime);
        dest.writeValue(this.electronicContractStatus);
        dest.writeString(this.electronicContractStatusStr);
        dest.writeValue(this.courseTrainerId);
        dest.writeString(this.courseTrainerStr);
        dest.writeValue(this.courseSaleType);
        dest.writeString(this.courseSaleTypeStr);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerStr);
        dest.writeString(this.courseStartTime);
        dest.writeString(this.courseEndTime);
        dest.writeString(this.createStartDate);
        dest.writeString(this.createEndDate);
        dest.writeValue(this.courseStatus);
        dest.writeValue(this.searchRemain);
        dest.writeValue(this.status);
        dest.writeString(this.keyword);
        // The primitive flag is sent as one byte, 1 for true and 0 for false.
        dest.writeByte(this.memberOnCenter ? (byte) 1 : (byte) 0);
    }

    @Override
    public PrivateCourseDepositSearch clone() throws CloneNotSupportedException {
        // Shallow copy through Object.clone: the copy shares field references, which are all
        // Strings or boxed values and therefore immutable, plus one primitive. Unlike setVal, null
        // fields stay null and memberOnCenter is copied.
        return (PrivateCourseDepositSearch) super.clone();
    }

    /**
     * Every filter starts null and memberOnCenter starts false.
     */
    public PrivateCourseDepositSearch() {
    }

    protected PrivateCourseDepositSearch(Parcel in) {
        // Reads values back in the order writeToParcel wrote them; each readValue result is cast
        // to the field's boxed type and may be null, so a cast out of step with the writer would
        // throw ClassCastException or assign values to the wrong fields.
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseStr = in.readString();
        this.remainStart = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remainEnd = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expireStartTime = in.readString();
        this.expireEndTime = in.readString();
        this.electronicContractStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.electronicContractStatusStr = in.readString();
        this.courseTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseTrainerStr = in.readString();
        this.courseSaleType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.courseSaleTypeStr = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerStr = in.readString();
        this.courseStartTime = in.readString();
        this.courseEndTime = in.readString();
        this.createStartDate = in.readString();
        this.createEndDate = in.readString();
        this.courseStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.searchRemain = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.keyword = in.readString();
        // Any non-zero byte counts as true.
        this.memberOnCenter = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this public static CREATOR so that readers can rebuild
     * instances from a Parcel.
     */
    public static final Creator<PrivateCourseDepositSearch> CREATOR = new Creator<PrivateCourseDepositSearch>() {
        @Override
        public PrivateCourseDepositSearch createFromParcel(Parcel source) {
            return new PrivateCourseDepositSearch(source);
        }

        @Override
        public PrivateCourseDepositSearch[] newArray(int size) {
            // Returns an array of the requested size, filled with nulls.
            return new PrivateCourseDepositSearch[size];
        }
    };
}
