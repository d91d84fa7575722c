/*
 * Holds one calendar agenda entry: a course reservation, or another agenda event when eventType is
 * set. It is built by the constructors, by the setters or from a Parcel. Many getters replace null
 * or empty fields with defaults such as "", zero, false or the current date or time.
 * writeToParcel, the Parcel constructor and readFromParcel must read and write the same fields in
 * the same order, or every field after the first mismatch is read into the wrong slot. The static
 * courseReservationLightParse turns a list of entries into WeekViewEvent objects for the week
 * calendar, and it can change the status of the entries it is given.
 */
package com.tortelin.trainer.domain.course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alamkanak.weekview.WeekViewEvent;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.domain.chart.TrainerSaleCoursePerformanceDetail;
import com.tortelin.trainer.enums.CourseReservationStatus;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.enums.OtherEventAgendaStatus;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约课程
 */

public class CourseReservationLight implements Parcelable {
    /**
     * Builds a quick entry from display values only; ids, status, duration and the other fields
     * stay null. isSubstitute is still false and isTrainerRead still true from their field
     * initializers.
     */
    public CourseReservationLight(String courseName, String traineeName, String date, String startTime) {
        this.courseName = courseName;
        this.traineeName = traineeName;
        this.date = date;
        // The raw start time is not stored as given; it passes through Utils.getIntervalTime with
        // an interval argument of 5.
        this.startTime = Utils.getIntervalTime(startTime, 5);
        // New entries default to reminder type 0, and the label is taken from index 0 of
        // Constants.RemindType, so getRemindTypeStr returns the same label the constructor stored.
        this.remindType = Integer.valueOf(0);
        this.remindTypeStr = Constants.RemindType[0];
    }

    /**
     * 预约类型（课程传过来是否替换字段，其他类型都是false）
     */
    private Boolean isSubstitute = Boolean.valueOf(false);

    /**
     * 课程预约ID
     */

    private Long id;

    /**
     * 课程ID
     */

    private Long courseId;

    /**
     * 课程名称
     */

    private String courseName;

    /**
     * 学员id
     */

    private Long traineeId;

    /**
     * 学员名称
     */

    private String traineeName;

    /**
     * 学员头像
     */
    private String traineePhoto;

    /**
     * 上课日期： 格式 yyyy-MM-dd
     */

    private String date;

    /**
     * 上课时间：格式 HH:mm
     */

    private String startTime;

    /**
     * 课程时长
     */

    private Integer duration;

    /**
     * 创建方式：app，miniapp
     */
    private String createType;

    /**
     * 签名图片
     */
    private List<String> pictures;

    /**
     * 上课状态
     */
    private Integer status;

    /**
     * 状态文案
     */
    private String statusStr;

    public String getRemindIdentity() {
        // An empty or null identity is reported as the string "0" rather than null, so callers
        // always get a non-null value; the stored field is left untouched.
        return StringUtils.isEmpty(remindIdentity)?"0":remindIdentity;
    }

    /**
     * 提醒类型：0-不提醒 1-课前5分钟
     */
    private Integer remindType;

    /**
     * 提醒类型文案：不提醒 课前5分钟
     */
    private String remindTypeStr;

    public void setRemindIdentity(String remindIdentity) {
        this.remindIdentity = remindIdentity;
    }

    /**
     * 提醒标识：手机号
     */
    private String remindIdentity;

    /**
     * Used for deserialisation and setter-based building; only isSubstitute (false) and
     * isTrainerRead (true) get non-null defaults here.
     */
    public CourseReservationLight() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Boxed fields come back through
     * readValue, so a null that was written stays null, and this replaces the isSubstitute and
     * isTrainerRead initializer defaults.
     */
    protected CourseReservationLight(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        traineePhoto = in.readString();
        traineePhone = in.readString();
        date = in.readString();
        startTime = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        createType = in.readString();
        // writeStringList on a null list makes this return null, so pictures can be null after
        // unparceling; getPictures covers that by creating an empty list.
        pictures = in.createStringArrayList();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusStr = in.readString();
        remindType = (Integer) in.readValue(Integer.class.getClassLoader());
        remindTypeStr = in.readString();
        remindIdentity = in.readString();
        traineeSignaturePic = in.readString();
        startTimeTs = (Long) in.readValue(Long.class.getClassLoader());
        eventType = (Integer) in.readValue(Integer.class.getClassLoader());
        eventTypeStr = in.readString();
        comment = in.readString();
        endTime = in.readString();
        trainerName = in.readString();
        isTrainerRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        depositId = (Long) in.readValue(Long.class.getClassLoader());
        courseInstanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        courseInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        courseInstanceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        isSubstitute = (Boolean) in.readValue(Boolean.class.getClassLoader());
        planPerWeek = in.readString();
        endRepeatDate = (Long) in.readValue(Long.class.getClassLoader());
        // The list is created before readList fills it, so repeat is non-null after unparceling
        // even when nothing was stored.
        repeat = new ArrayList<Integer>();
        in.readList(repeat, Integer.class.getClassLoader());
        roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        room = in.readString();
        roomName = in.readString();
        groundType = (Integer) in.readValue(Integer.class.getClassLoader());
        groundId = in.readString();
        groundSiteId = in.readString();
        groundName = in.readString();
        groundSiteName = in.readString();
        ignoreGroundLockConflict = (Boolean) in.readValue(Boolean.class.getClassLoader());
        oriTrainerName = in.readString();
        oriTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        // The primitive flag travels as a single byte, 1 for true and 0 for false, matching
        // writeToParcel.
        isTrainingCourse = in.readByte() != 0;
        // Members are rebuilt through the element type's own CREATOR, matching writeTypedList on
        // the writing side.
        members = in.createTypedArrayList(TrainerSaleCoursePerformanceDetail.CREATOR);
        remark = in.readString();
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        masterTraineeId = (Long) in.readValue(Long.class.getClassLoader());
        completedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        courseGroupId = (Long) in.readValue(Long.class.getClassLoader());
        endDate = in.readString();
        // Same pattern as repeat: weekDays is allocated first and then filled, so it is never left
        // null here.
        weekDays = new ArrayList<Integer>();
        in.readList(weekDays, Integer.class.getClassLoader());
    }

    /**
     * Repeats the Parcel constructor's reads, but fills an existing instance instead of making a
     * new one; CREATOR does not call it. Any field added to writeToParcel must be added here and
     * in the constructor at the same position.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        courseId = (Long) in.readValue(Long.class.getClassLoader());
        courseName = in.readString();
        traineeId = (Long) in.readValue(Long.class.getClassLoader());
        traineeName = in.readString();
        traineePhoto = in.readString();
        traineePhone = in.readString();
        date = in.readString();
        startTime = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        createType = in.readString();
        pictures = in.createStringArrayList();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusStr = in.readString();
        remindType = (Integer) in.readValue(Integer.class.getClassLoader());
        remindTypeStr = in.readString();
        remindIdentity = in.readString();
        traineeSignaturePic = in.readString();
        startTimeTs = (Long) in.readValue(Long.class.getClassLoader());
        eventType = (Integer) in.readValue(Integer.class.getClassLoader());
        eventTypeStr = in.readString();
        comment = in.readString();
        endTime = in.readString();
        trainerName = in.readString();
        isTrainerRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        depositId = (Long) in.readValue(Long.class.getClassLoader());
        courseInstanceType = (Integer) in.readValue(Integer.class.getClassLoader());
        courseInstanceId = (Long) in.readValue(Long.class.getClassLoader());
        courseInstanceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        fixedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        isSubstitute = (Boolean) in.readValue(Boolean.class.getClassLoader());
        planPerWeek = in.readString();
        endRepeatDate = (Long) in.readValue(Long.class.getClassLoader());
        repeat = new ArrayList<Integer>();
        in.readList(repeat, Integer.class.getClassLoader());
        roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        room = in.readString();
        roomName = in.readString();
        groundType = (Integer) in.readValue(Integer.class.getClassLoader());
        groundId = in.readString();
        groundSiteId = in.readString();
        groundName = in.readString();
        groundSiteName = in.readString();
        ignoreGroundLockConflict = (Boolean) in.readValue(Boolean.class.getClassLoader());
        oriTrainerName = in.readString();
        oriTrainerId = (Long) in.readValue(Long.class.getClassLoader());
        isTrainingCourse = in.readByte() != 0;
        members = in.createTypedArrayList(TrainerSaleCoursePerformanceDetail.CREATOR);
        remark = in.readString();
        instanceId = (Long) in.readValue(Long.class.getClassLoader());
        masterTraineeId = (Long) in.readValue(Long.class.getClassLoader());
        completedCount = (Integer) in.readValue(Integer.class.getClassLoader());
        courseGroupId = (Long) in.readValue(Long.class.getClassLoader());
        endDate = in.readString();
        weekDays = new ArrayList<Integer>();
        in.readList(weekDays, Integer.class.getClassLoader());
    }

    /**
     * Fixes the wire order shared with both readers. Boxed numbers and Booleans go through
     * writeValue so that null is kept; plain strings go through writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(courseId);
        dest.writeString(courseName);
        dest.writeValue(traineeId);
        dest.writeString(traineeName);
        dest.writeString(traineePhoto);
        dest.writeString(traineePhone);
        dest.writeString(date);
        dest.writeString(startTime);
        dest.writeValue(duration);
        dest.writeString(createType);
        dest.writeStringList(pictures);
        dest.writeValue(status);
        dest.writeString(statusStr);
        dest.writeValue(remindType);
        dest.writeString(remindTypeStr);
        dest.writeString(remindIdentity);
        dest.writeString(traineeSignaturePic);
        dest.writeValue(startTimeTs);
        dest.writeValue(eventType);
        dest.writeString(eventTypeStr);
        dest.writeString(comment);
        dest.writeString(endTime);
        dest.writeString(trainerName);
        dest.writeValue(isTrainerRead);
        dest.writeValue(depositId);
        dest.writeValue(courseInstanceType);
        dest.writeValue(courseInstanceId);
        dest.writeValue(courseInstanceStatus);
        dest.writeValue(fixedNum);
        dest.writeValue(reservedNum);
        dest.writeValue(isSubstitute);
        dest.writeString(planPerWeek);
        dest.writeValue(endRepeatDate);
        dest.writeList(repeat);
        dest.writeValue(roomId);
        dest.writeString(room);
        dest.writeString(roomName);
        dest.writeValue(groundType);
        dest.writeString(groundId);
        dest.writeString(groundSiteId);
        dest.writeString(groundName);
        dest.writeString(groundSiteName);
        dest.writeValue(ignoreGroundLockConflict);
        dest.writeString(oriTrainerName);
        dest.writeValue(oriTrainerId);
        // isTrainingCourse is a primitive boolean, so it is encoded by hand as one byte rather
        // than through writeValue.
        dest.writeByte((byte) (isTrainingCourse ? 1 : 0));
        dest.writeTypedList(members);
        dest.writeString(remark);
        dest.writeValue(instanceId);
        dest.writeValue(masterTraineeId);
        dest.writeValue(completedCount);
        dest.writeValue(courseGroupId);
        dest.writeString(endDate);
        dest.writeList(weekDays);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Android rebuild entries and arrays of entries from a Parcel; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<CourseReservationLight> CREATOR = new Creator<CourseReservationLight>() {
        @Override
        public CourseReservationLight createFromParcel(Parcel in) {
            return new CourseReservationLight(in);
        }

        @Override
        public CourseReservationLight[] newArray(int size) {
            return new CourseReservationLight[size];
        }
    };

    public Long getCourseInstanceId() {
        return courseInstanceId;
    }

    public void setCourseInstanceId(Long courseInstanceId) {
        this.courseInstanceId = courseInstanceId;
    }

    public Integer getCourseInstanceStatus() {
        return courseInstanceStatus;
    }

    public void setCourseInstanceStatus(Integer courseInstanceStatus) {
        this.courseInstanceStatus = courseInstanceStatus;
    }

    public Integer getCourseInstanceType() {
        // A missing type is treated as CourseType.Private, so this never returns null;
        // courseReservationLightParse relies on that when it unboxes it with intValue.
        return courseInstanceType == null ? CourseType.Private.value() : courseInstanceType;
    }

    public void setCourseInstanceType(Integer courseInstanceType) {
        this.courseInstanceType = courseInstanceType;
    }

    public Boolean getTrainerRead() {
        // Null is read as already read (true), the same default as the field initializer.
        return isTrainerRead == null ? true : isTrainerRead;
    }

    public void setTrainerRead(Boolean trainerRead) {
        isTrainerRead = trainerRead;
    }

    public Boolean getSubstitute() {
        // Null is read as false, so callers can unbox the result without a null check.
        return isSubstitute == null ? false : isSubstitute;
    }

    public void setSubstitute(Boolean substitute) {
        isSubstitute = substitute;
    }

    /**
     * 转换成日历
     */
    public static List<WeekViewEvent> courseReservationLightParse(List<CourseReservationLight> courseReservationList) {
        // Builds one WeekViewEvent per entry with a non-empty raw date. Entries whose eventType is
        // null are course reservations: they are named after the course or the trainee and
        // coloured by completion and by date. Every other entry is an agenda event, named by its
        // type text and comment and coloured orange or grey. The output keeps the input order; an
        // empty input list gives an empty result.
        List<WeekViewEvent> weekViewEvents = new ArrayList();
        for (CourseReservationLight crl : courseReservationList) {
            // Checks the raw field through getDate2, because getDate would substitute today's date
            // and put undated entries on the calendar.
            if (TextUtils.isEmpty(crl.getDate2())) {
                continue;
            }
            WeekViewEvent weekViewEvent = new WeekViewEvent();
            // Picks the event id in priority order: the reservation id, then instanceId, then
            // courseInstanceId, which may itself be null.
            if (crl.getId() != null)
                weekViewEvent.setId(crl.getId());
            else if (crl.getInstanceId() != null)
                weekViewEvent.setId(crl.getInstanceId());
            else
                weekViewEvent.setId(crl.getCourseInstanceId());
            weekViewEvent.setSubstitute(crl.getSubstitute());
            //课程预约
            if (crl.getEventType() == null) {
                // Small-group and training-class instances are labelled with the course name and
                // every other type with the trainee name; getCourseInstanceType defaults to
                // Private, so a missing type takes the trainee-name branch.
                if (crl.getCourseInstanceType().intValue() == CourseType.PrivateSmallGroupCourse.value() ||
                        crl.getCourseInstanceType().intValue() == CourseType.TRAINING_CLASS.value()) {
                    weekViewEvent.setName(crl.getCourseName());
                } else {
                    weekViewEvent.setName(crl.getTraineeName());
                }
                // Both name getters return "" instead of null, so an entry with no trainee name
                // falls back to the course name; if that is also empty the name stays "".
                if (TextUtils.isEmpty(weekViewEvent.getName())) {
                    weekViewEvent.setName(crl.getCourseName());
                }
                // Training classes pair the date (with its dashes stripped) with explicit start
                // and end times in yyyyMMdd HH:mm. Other course types take the end as startTime
                // plus duration minutes through DateUtils.addTime, so they need a non-null
                // duration because of intValue.
                if (crl.getCourseInstanceType().intValue() == CourseType.TRAINING_CLASS.value()) {
                    weekViewEvent.setStartTime(DateUtils.str2Calendar(crl.getDate().replace("-", "") + " " + crl.getStartTime(), "yyyyMMdd HH:mm"));
                    weekViewEvent.setEndTime(DateUtils.str2Calendar(crl.getDate().replace("-", "") + " " + crl.getEndTime(), "yyyyMMdd HH:mm"));
                } else {
                    weekViewEvent.setStartTime(DateUtils.str2Calendar(crl.getDate() + " " + crl.getStartTime(), "yyyy-MM-dd HH:mm"));
                    weekViewEvent.setEndTime(DateUtils.str2Calendar(crl.getDate() + " " + DateUtils.addTime(crl.getStartTime(), crl.getDuration().intValue()), "yyyy-MM-dd HH:mm"));
                }
                // For an entry tied to a course instance that has a status, the instance status
                // overwrites status on the passed-in object itself. This call therefore changes
                // the caller's list.
                if (crl.getCourseInstanceId() != null && crl.getCourseInstanceStatus() != null) {
                    // For an entry tied to an instance with a status, the instance status
                    // overwrites status on the passed-in object itself, so this call changes the
                    // caller's list.
                    crl.setStatus(crl.getCourseInstanceStatus());
                }
                // status is unboxed here, so course entries must arrive with a status. A completed
                // entry is drawn grey with a check mark whatever its date.
                if (crl.getStatus().intValue() == CourseReservationStatus.Completed.value()) {
                    weekViewEvent.setColor(AppContext.mCtx.getResources().getColor(R.color.colorGrey3));
                    weekViewEvent.setShowCheck(true);
                } else {
                    // An unfinished entry is drawn grey without a check when compareDateWithNow
                    // returns -1 for its date; any other result gives the green colour used for
                    // upcoming sessions.
                    if (DateUtils.compareDateWithNow(crl.getDate(), "yyyy-MM-dd") == -1) {
                        weekViewEvent.setColor(AppContext.mCtx.getResources().getColor(R.color.colorGrey3));
                        weekViewEvent.setShowCheck(false);
                    } else {
                        weekViewEvent.setColor(AppContext.mCtx.getResources().getColor(R.color.colorGreen2));
                        weekViewEvent.setShowCheck(false);
                    }
                }
            }
            //其他预约
            else {
                // Any exception while naming or parsing times is swallowed. The event is still
                // added with whatever name and times were set before the failure.
                try {
                    // The two-line label puts the event type text above the comment; getComment
                    // returns "" when the comment is empty, so the second line is then blank.
                    weekViewEvent.setName(crl.getEventTypeStr() + "\n" + crl.getComment());
                    weekViewEvent.setStartTime(DateUtils.str2Calendar(crl.getDate() + " " + crl.getStartTime(), "yyyy-MM-dd HH:mm"));
                    weekViewEvent.setEndTime(DateUtils.str2Calendar(crl.getDate() + " " + crl.getEndTime(), "yyyy-MM-dd HH:mm"));
                } catch (Exception e) {
                }
                // Other events use their own status enum: completed ones are grey with a check,
                // and every other status is orange without one, regardless of date.
                if (crl.getStatus().intValue() == OtherEventAgendaStatus.Completed.value()) {
                    weekViewEvent.setColor(AppContext.mCtx.getResources().getColor(R.color.colorGrey3));
                    weekViewEvent.setShowCheck(true);
                } else {
                    weekViewEvent.setColor(AppContext.mCtx.getResources().getColor(R.color.colorOrange));
                    weekViewEvent.setShowCheck(false);
                }
            }
            weekViewEvents.add(weekViewEvent);
        }
        return weekViewEvents;
    }

    public Integer getFixedNum() {
        // An unset count is reported as 1 session per slot.
        return fixedNum == null ? 1 : fixedNum;
    }

    public void setFixedNum(Integer fixedNum) {
        this.fixedNum = fixedNum;
    }

    public Integer getReservedNum() {
        return reservedNum;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        // Never returns null, which lets courseReservationLightParse test the name with
        // TextUtils.isEmpty and concatenate it freely.
        return TextUtils.isEmpty(courseName) ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public String getTraineeName() {
        return StringUtils.isEmpty(traineeName) ? "" : traineeName;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public String getDate() {
        // Falls back to today in yyyy-MM-dd when no date is stored, so callers that must know
        // whether a date was really set should use getDate2.
        return StringUtils.isEmpty(date) ? DateUtils.getNowTime("yyyy-MM-dd") : date;
    }

    public String getDate2() {
        // Returns the stored date unchanged, null or empty included; courseReservationLightParse
        // uses it to skip undated entries.
        return date;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public String getStartTime() {
        // Falls back to the current time as HH:mm when empty, so an entry without a start time
        // appears to start now.
        return StringUtils.isEmpty(startTime) ? DateUtils.getNowTime("HH:mm") : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getCreateType() {
        return createType;
    }

    public List<String> getPictures() {
        // Creates and stores an empty list on first access, so changes to the returned list are
        // kept on this entry.
        if (pictures == null) pictures = new ArrayList<String>();
        return pictures;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return StringUtils.isEmpty(statusStr) ? "" : statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public Integer getRemindType() {
        // Null maps to 0, which the field comment lists as no reminder.
        return remindType == null ? 0 : remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    public String getRemindTypeStr() {
        // When no label is stored, the reminder type is used as an index into
        // Constants.RemindType; for example, type 1 with an empty label returns
        // Constants.RemindType[1]. The type must therefore be a valid index into that array.
        return StringUtils.isEmpty(remindTypeStr) ? Constants.RemindType[getRemindType()] : remindTypeStr;
    }

    public void setRemindTypeStr(String remindTypeStr) {
        this.remindTypeStr = remindTypeStr;
    }

    public Long getEndRepeatDate() {
        return endRepeatDate;
    }

    public void setEndRepeatDate(Long endRepeatDate) {
        this.endRepeatDate = endRepeatDate;
    }

    private Long masterTraineeId;

    public Long getMasterTraineeId() {
        return masterTraineeId;
    }

    public void setMasterTraineeId(Long masterTraineeId) {
        this.masterTraineeId = masterTraineeId;
    }

    /**
     * 学员手机号
     */
    private String traineePhone;

    public String getTraineePhone() {
        return traineePhone;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    /**
     * Carried through the Parcel, but courseReservationLightParse works from date and startTime
     * instead of this value.
     */
    private Long startTimeTs;

    public Long getStartTimeTs() {
        return startTimeTs;
    }

    public void setStartTimeTs(Long startTimeTs) {
        this.startTimeTs = startTimeTs;
    }

    /**
     * A null eventType marks the entry as a course reservation in courseReservationLightParse; any
     * value sends it down the other-event branch.
     */
    private Integer eventType;

    private String eventTypeStr;

    private String comment;

    /**
     * Read by courseReservationLightParse only for training classes and other events; the
     * remaining course types derive their end from startTime and duration.
     */
    private String endTime;

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public String getEventTypeStr() {
        return eventTypeStr;
    }

    public void setEventTypeStr(String eventTypeStr) {
        this.eventTypeStr = eventTypeStr;
    }

    public String getComment() {
        return StringUtils.isEmpty(comment) ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEndTime() {
        // With no stored end time, returns the current time plus 30 minutes through
        // DateUtils.addTime, so an empty entry spans half an hour from now.
        return StringUtils.isEmpty(endTime) ? DateUtils.addTime(DateUtils.getNowTime("HH:mm"), 30) : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    private String traineeSignaturePic;

    public void setTraineeSignaturePic(String traineeSignaturePic) {
        this.traineeSignaturePic = traineeSignaturePic;
    }

    public String getTraineeSignaturePic() {
        return traineeSignaturePic;
    }

    private String trainerName;

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerName() {
        return trainerName;
    }

    /**
     * 教练是否已读 true已读 默认已读
     */
    private Boolean isTrainerRead = true;
    /**
     * 课时费ID
     */
    private Long depositId;

    public Long getDepositId() {
        return depositId;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public String getGroundId() {
        return groundId;
    }

    public void setGroundId(String groundId) {
        this.groundId = groundId;
    }

    public String getRoom() {
        // Tries the room in order: room, then roomName, then the pool-and-lane name. If all three
        // are empty it returns room as stored, which may be null or "".
        if (!TextUtils.isEmpty(room)) {
            return room;
        } else if (!TextUtils.isEmpty(roomName)) {
            return roomName;
        } else if (!TextUtils.isEmpty(getGroundDisplayName())) {
            // Only used when both ground names are set; with groundName "A" and groundSiteName "3"
            // this returns "A-3".
            return getGroundDisplayName();
        }
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * 上课地点
     */
    private String room;
    /**
     * 上课地点
     */
    private String roomName;

    /**
     * 课程类型：私教0 小团课1 团课2 训练营3
     */
    private Integer courseInstanceType;

    /**
     * Third choice for the calendar event id, and also the gate for copying courseInstanceStatus
     * into status in courseReservationLightParse.
     */
    private Long courseInstanceId;
    /**
     * 课程预约状态：
     * Scheduled(0, "已约"),
     * Completed(1, "完成"),
     * Canceled(2, "取消"),
     * Superseded(3, "被替换"),
     * TimeOut(4, "已过期");
     */
    private Integer courseInstanceStatus;

    /**
     * 课程周期预约每节课安排的数量
     */
    private Integer fixedNum;
    /**
     * 课程预约数量
     */
    private Integer reservedNum;

    /**
     * 重复课程排期：比如M W F。 0 1 2 3 4 5 6    0:Sunday
     */
    private String planPerWeek;
    /**
     * 所含哪些日子
     */
    List<Integer> weekDays;

    /**
     * 结束重复课程日期
     */
    private Long endRepeatDate;

    /**
     * Built lazily by getRepeat from planPerWeek when it is null or empty.
     */
    List<Integer> repeat;

    /**
     * 结束重复课程日期
     */
    String endDate;

    /**
     * 教室ID
     */
    private Integer roomId;

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getPlanPerWeek() {
        return planPerWeek;
    }

    public void setPlanPerWeek(String planPerWeek) {
        this.planPerWeek = planPerWeek;
    }

    /**
     * 为空时由逗号分隔的 planPerWeek 解析
     */
    public List<Integer> getRepeat() {
        // An empty or missing list is rebuilt from planPerWeek and stored. For example, "1,3,5"
        // gives [1, 3, 5]. Each comma-separated token must parse as a plain integer, since a token
        // such as " 3" makes Integer.parseInt throw NumberFormatException. Once the list holds
        // values, later changes to planPerWeek are not reflected; if planPerWeek is empty the list
        // stays empty and is parsed again on the next call.
        if (repeat == null || repeat.size() == 0) {
            repeat = new ArrayList<Integer>();
            if (!TextUtils.isEmpty(getPlanPerWeek())) {
                String[] days = getPlanPerWeek().split(",");
                for (String day : days) {
                    repeat.add(Integer.parseInt(day));
                }
            }
        }
        return repeat;
    }

    public void setRepeat(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public List<Integer> getWeekDays() {
        // Lazily creates and stores an empty list, so callers can add days to the returned list
        // directly.
        if (weekDays == null) weekDays = new ArrayList<Integer>();
        return weekDays;
    }

    public void setWeekDays(List<Integer> weekDays) {
        this.weekDays = weekDays;
    }

    public Integer getGroundType() {
        // Null maps to 0, which the field comment lists as the pool type.
        return groundType == null ? 0 : groundType;
    }

    public void setGroundType(Integer groundType) {
        this.groundType = groundType;
    }

    /**
     * 地面类型(0泳池，1平面区岸上)
     */
    private Integer groundType;
    /**
     * 泳池id
     */
    private String groundId;
    /**
     * 岸上泳道id
     */
    private String groundSiteId;
    /**
     * 泳池名称
     */
    private String groundName;
    /**
     * 泳道名称
     */
    private String groundSiteName;
    /**
     * 忽略地面锁定
     */
    private Boolean ignoreGroundLockConflict;

    /**
     * 原教练姓名
     */
    private String oriTrainerName;
    private Long oriTrainerId;

    public Long getOriTrainerId() {
        return oriTrainerId;
    }

    public void setOriTrainerId(Long oriTrainerId) {
        this.oriTrainerId = oriTrainerId;
    }

    public String getOriTrainerName() {
        return oriTrainerName;
    }

    public void setOriTrainerName(String oriTrainerName) {
        this.oriTrainerName = oriTrainerName;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getGroundSiteId() {
        return groundSiteId;
    }

    public void setGroundSiteId(String groundSiteId) {
        this.groundSiteId = groundSiteId;
    }

    public String getGroundSiteName() {
        return groundSiteName;
    }

    public void setGroundSiteName(String groundSiteName) {
        this.groundSiteName = groundSiteName;
    }

    /**
     * 展示的名称 泳池-泳道
     */
    public String getGroundDisplayName() {
        // Returns "pool-lane" only when both names are present; if either is missing it returns
        // "", never null.
        if (!TextUtils.isEmpty(this.groundName) && !TextUtils.isEmpty(this.groundSiteName))
            return this.groundName + "-" + this.groundSiteName;
        return "";
    }

    public Boolean getIgnoreGroundLockConflict() {
        // Null means conflicts are not ignored.
        return ignoreGroundLockConflict == null ? false : ignoreGroundLockConflict;
    }

    public void setIgnoreGroundLockConflict(Boolean ignoreGroundLockConflict) {
        this.ignoreGroundLockConflict = ignoreGroundLockConflict;
    }

    /**
     * 团课是否为锁定私教排课
     */
    boolean isTrainingCourse;

    public boolean isTrainingCourse() {
        return isTrainingCourse;
    }

    public void setTrainingCourse(boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }

    /**
     * 会员预约列表
     * 只在自定义团课时有效
     */
    private List<TrainerSaleCoursePerformanceDetail> members;

    public List<TrainerSaleCoursePerformanceDetail> getMembers() {
        // Created on first access and stored, so members added through the returned list are
        // written by writeTypedList.
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }

    public void setMembers(List<TrainerSaleCoursePerformanceDetail> members) {
        this.members = members;
    }

    /**
     * 私教课备注信息
     */
    private String remark;

    public String getRemark() {
        // Returns "" for a missing remark so callers never see null.
        if (TextUtils.isEmpty(remark)) {
            return "";
        } else {
            return remark;
        }
    }

    /**
     * Second choice for the calendar event id, after id and before courseInstanceId.
     */
    private Long instanceId;

    public Long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * 已完成节数
     */
    private Integer completedCount;

    /**
     * 小团课创建返回课程属于哪个组
     */
    private Long courseGroupId;

    public Long getCourseGroupId() {
        // A missing group is reported as 0, so callers can compare the result without a null
        // check.
        return courseGroupId == null ? 0 : courseGroupId;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }
}
