/*
 * Describes one trainee in a private course group: contact data, purchase count, remaining lessons
 * and card type, the deposits (purchase records) tied to them, and which deposit and course are
 * currently chosen. It is Parcelable for passing between Android components. It is also
 * Serializable and Cloneable, and clone gives the copy its own purchase-log list. It is Comparable
 * so member lists can be ordered by the first letter of the name pinyin. Several getters replace
 * null with a default or an empty list, and compareTo relies on getNamePinyin never returning
 * null.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tortelin.trainer.domain.PrivateCourseDeposit;
import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.enums.FlagColorEnum2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrivateCourseGroupMember implements Parcelable, Comparable<PrivateCourseGroupMember>, Cloneable, Serializable {
    private Long traineeId;
    private String traineeName;
    private String traineePhoto;
    private String traineePhone;
    private String namePinyin;
    // 购课次数
    private Integer buyCount;
    // 剩余课时
    private Integer remains;
    // 会员类型
    private Integer cardType;
    //同套课-主账号traineeId
    private Long masterTraineeId;
    // 近期购卡详情
    private List<PrivateCourseDeposit> courses;
    // 选中的购卡记录
    PrivateCourseDeposit selectDeposit;
    //当前课程id
    private Long courseId;
    //当前课程名称
    private String courseName;
    // 当前课程所属套课组id
    private Long courseGroupId;
    //会员标记颜色
    private Integer flag;
    /**
     * depositId and selectDeposit are stored and parceled separately; setting one leaves the other
     * unchanged.
     */
    Long depositId;
    //购课logs
    private List<PrivateCourseDeposit> buyLogs;
    /**
     * Primitive selection flag that starts out false and is parceled as one byte.
     */
    boolean isSelect;

    public Integer getBuyCount() {
        return buyCount;
    }

    /**
     * Replaces a null list with a new empty ArrayList and keeps it. Items a caller adds to the
     * returned list stay in this member, and clone reads the log through here too.
     */
    public List<PrivateCourseDeposit> getBuyLogs() {
        if (buyLogs == null) {
            buyLogs = new ArrayList<>();
        }
        return buyLogs;
    }

    /**
     * A null card type reads as CardType.TimesCard's value, so setCardType(null) looks the same to
     * callers as setting TimesCard.
     */
    public Integer getCardType() {
        if (cardType == null) {
            return CardType.TimesCard.value();
        }
        return cardType;
    }

    /**
     * Null becomes 0L. The unboxing branch runs only when the field is non-null, so this never
     * throws.
     */
    public Long getCourseGroupId() {
        return courseGroupId == null ? 0 : courseGroupId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Same lazy empty list as getBuyLogs, so the result is never null.
     */
    public List<PrivateCourseDeposit> getCourses() {
        if (courses == null) {
            courses = new ArrayList<>();
        }
        return courses;
    }

    public Long getDepositId() {
        return depositId;
    }

    /**
     * A null flag reads as FlagColorEnum2.Cancel's value.
     */
    public Integer getFlag() {
        if (flag == null) {
            return FlagColorEnum2.Cancel.value();
        } else {
            return flag;
        }
    }

    public Long getMasterTraineeId() {
        return masterTraineeId;
    }

    /**
     * Returns "" for null. compareTo depends on this, because firstChar calls isEmpty on the
     * result.
     */
    public String getNamePinyin() {
        if (namePinyin == null) {
            return "";
        }
        return namePinyin;
    }

    public Integer getRemains() {
        return remains;
    }

    public PrivateCourseDeposit getSelectDeposit() {
        return selectDeposit;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyLogs(List<PrivateCourseDeposit> buyLogs) {
        this.buyLogs = buyLogs;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseGroupId(Long courseGroupId) {
        this.courseGroupId = courseGroupId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourses(List<PrivateCourseDeposit> courses) {
        this.courses = courses;
    }

    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setMasterTraineeId(Long masterTraineeId) {
        this.masterTraineeId = masterTraineeId;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setRemains(Integer remains) {
        this.remains = remains;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectDeposit(PrivateCourseDeposit selectDeposit) {
        this.selectDeposit = selectDeposit;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    /****************************** 以下是parcelable****************************/

    public int describeContents() {
        return 0;
    }

    public static final Creator<PrivateCourseGroupMember> CREATOR = new Creator<PrivateCourseGroupMember>() {
        public PrivateCourseGroupMember createFromParcel(Parcel source) {
            return new PrivateCourseGroupMember(source);
        }

        public PrivateCourseGroupMember[] newArray(int size) {
            return new PrivateCourseGroupMember[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: 18 entries in this order, which both readers follow. Here flag comes
        // right after namePinyin, not where it is declared.
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhoto);
        dest.writeString(this.traineePhone);
        dest.writeString(this.namePinyin);
        dest.writeValue(this.flag);
        dest.writeValue(this.buyCount);
        dest.writeValue(this.remains);
        dest.writeValue(this.cardType);
        // writeTypedList marks a null list, and createTypedArrayList in the readers gives null
        // back rather than an empty list. getBuyLogs and getCourses then turn that null into an
        // empty list on first use.
        dest.writeTypedList(this.buyLogs);
        dest.writeTypedList(this.courses);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // Writes the deposit's class name before its data, so readParcelable can rebuild it with
        // PrivateCourseDeposit's class loader; a null deposit comes back as null.
        dest.writeParcelable(this.selectDeposit, flags);
        dest.writeValue(this.depositId);
        dest.writeValue(this.masterTraineeId);
        dest.writeValue(this.courseId);
        dest.writeString(this.courseName);
        dest.writeValue(this.courseGroupId);
    }

    /**
     * Refills an existing object in the Parcel constructor's order. CREATOR does not use it, so it
     * must be kept in step with writeToParcel on its own.
     */
    public void readFromParcel(Parcel source) {
        this.traineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.traineeName = source.readString();
        this.traineePhoto = source.readString();
        this.traineePhone = source.readString();
        this.namePinyin = source.readString();
        this.flag = (Integer) source.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.remains = (Integer) source.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.buyLogs = source.createTypedArrayList(PrivateCourseDeposit.CREATOR);
        this.courses = source.createTypedArrayList(PrivateCourseDeposit.CREATOR);
        this.isSelect = source.readByte() != 0;
        this.selectDeposit = source.readParcelable(PrivateCourseDeposit.class.getClassLoader());
        this.depositId = (Long) source.readValue(Long.class.getClassLoader());
        this.masterTraineeId = (Long) source.readValue(Long.class.getClassLoader());
        this.courseId = (Long) source.readValue(Long.class.getClassLoader());
        this.courseName = source.readString();
        this.courseGroupId = (Long) source.readValue(Long.class.getClassLoader());
    }

    public PrivateCourseGroupMember() {
    }

    /**
     * Called by CREATOR.createFromParcel; must read the 18 entries in writeToParcel's order.
     */
    protected PrivateCourseGroupMember(Parcel in) {
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhoto = in.readString();
        this.traineePhone = in.readString();
        this.namePinyin = in.readString();
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remains = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.buyLogs = in.createTypedArrayList(PrivateCourseDeposit.CREATOR);
        this.courses = in.createTypedArrayList(PrivateCourseDeposit.CREATOR);
        this.isSelect = in.readByte() != 0;
        this.selectDeposit = in.readParcelable(PrivateCourseDeposit.class.getClassLoader());
        this.depositId = (Long) in.readValue(Long.class.getClassLoader());
        this.masterTraineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseName = in.readString();
        this.courseGroupId = (Long) in.readValue(Long.class.getClassLoader());
    }


    @Override
    public PrivateCourseGroupMember clone() throws CloneNotSupportedException {
        // super.clone copies each field by reference, so courses, selectDeposit and all other
        // references stay shared with the original; only buyLogs is replaced.
        PrivateCourseGroupMember member = (PrivateCourseGroupMember) super.clone();
        List<PrivateCourseDeposit> list = new ArrayList<>();
        // Going through getBuyLogs turns a null log into an empty list on the original, and the
        // copy gets a separate empty list. Each entry's clone goes into a fresh list, so adding to
        // or removing from the copy's log leaves the original's list untouched.
        for (PrivateCourseDeposit p : getBuyLogs()) {
            list.add(p.clone());
        }
        member.buyLogs = list;
        return member;
    }

    @Override
    public int compareTo(@NonNull PrivateCourseGroupMember o) {
        // Only the first pinyin character counts, so "li" and "lu" compare as 0 and members end up
        // grouped by initial. '@' is placed before everything and '#' after everything. Examples:
        // "@a" vs "b" returns -1 on the next branch, "c" vs "#x" also returns -1, and "#x" vs "a"
        // returns 1.
        if (firstChar(getNamePinyin()).equals(firstChar(o.getNamePinyin()))) {
            return 0;
        } else if (firstChar(getNamePinyin()).equals("@") || firstChar(o.getNamePinyin()).equals("#")) {
            return -1;
        } else if (firstChar(getNamePinyin()).equals("#") || firstChar(o.getNamePinyin()).equals("@")) {
            return 1;
        } else {
            // Otherwise the plain String order of the one-character strings, with uppercase before
            // lowercase. An empty pinyin gives "", which sorts before any letter ("" vs "a" is -1)
            // but after '@'.
            return firstChar(getNamePinyin()).compareTo(firstChar(o.getNamePinyin()));
        }
    }

    private static String firstChar(String s) {
        // Returns the first character as a String, or "" for an empty input. A null input would
        // throw, which getNamePinyin prevents.
        return s.isEmpty() ? "" : s.substring(0, 1);
    }
}
