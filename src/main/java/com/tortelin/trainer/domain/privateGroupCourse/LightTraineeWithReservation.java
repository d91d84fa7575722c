/*
 * Carries one trainee's profile, current-program progress and reservation details (seat, check-in,
 * status) as a mutable bean that can be passed between Android components as a Parcelable. Values
 * arrive through the setters, or are rebuilt from a Parcel by CREATOR, which calls the Parcel
 * constructor. writeToParcel and the two readers walk the same field sequence, so any added or
 * reordered parceled field has to change all three together. A few getters return display text or
 * a default instead of the raw field.
 */
package com.tortelin.trainer.domain.privateGroupCourse;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.enums.CourseReservationStatus;

/**
 * 轻量级trainee的总实体类
 */
public class LightTraineeWithReservation implements Parcelable {
    /**
     * Most fields are boxed, so each can hold null. The parcel code writes them with writeValue,
     * which records the null and restores it on read; writeInt or writeLong cannot do that.
     */
    private Long id;
    private String name;
    private String namePinyin;
    private String wechatName;
    private String photo;
    private String phone;
    private Long groupId;
    private Integer totalWorkoutsInCurrentProgram;
    private Integer completedWorkoutsInCurrentProgram;
    private Long lastWorkoutTs;


    private String workoutName;
    private String programName;
    private String trainerName;
    private Long birthday;
    private Integer flag;
    private String desc;
    private Long reserveId;
    private Boolean isMember;
    /**
     * getStatus hides a null here, so callers cannot tell an unset status from a checked-in one.
     */
    private Integer status;
    /**
     * hasCheckIn and isSelected are primitives that start out false. Each is parceled as a single
     * byte (1 or 0) and read back as byte != 0.
     */
    private boolean hasCheckIn;
    private Integer seatNum;
    private Boolean isSeatBroken;
    private Integer reservationType;
    // 预约的座位号拼接在一起，显示用
    private String seatNums;
    // 获取这个会员一共的多数预约座位
    private Integer reservedNum;
    //是否选中
    private boolean isSelected;


    /**
     * Leaves every field null or false; callers fill the object through the setters.
     */
    public LightTraineeWithReservation(){

    }

    public Long getBirthday() {
        return birthday;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCardName() {
        return cardName;
    }

    public Integer getCompletedWorkoutsInCurrentProgram() {
        return completedWorkoutsInCurrentProgram;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getFlag() {
        return flag;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    /**
     * getIsMember and getMember read the same isMember field, and setIsMember and setMember both
     * write it, so either pair can be used.
     */
    public Boolean getIsMember() {
        return isMember;
    }

    public Boolean getIsSeatBroken() {
        return isSeatBroken;
    }

    public Long getLastWorkoutTs() {
        return lastWorkoutTs;
    }

    public Boolean getMember() {
        return isMember;
    }

    public String getName() {
        return name;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProgramName() {
        return programName;
    }

    /**
     * Returns text ready to show, not the raw remark. Null or "" gives "", so a view can bind it
     * without a check, and "late" gives "备注：late". The unlabelled value is only reachable through
     * the package-access remark field.
     */
    public String getRemark() {
        if (TextUtils.isEmpty(remark)) {
            return "";
        } else {
            return "备注：" + remark;
        }
    }

    public Integer getReservationType() {
        return reservationType;
    }

    public Long getReserveId() {
        return reserveId;
    }

    public Integer getReservedNum() {
        return reservedNum;
    }

    /**
     * getSeatBroken and getIsSeatBroken both return the one isSeatBroken field, and setSeatBroken
     * and setIsSeatBroken both write it.
     */
    public Boolean getSeatBroken() {
        return isSeatBroken;
    }

    public Integer getSeatNum() {
        return seatNum;
    }

    public String getSeatNums() {
        return seatNums;
    }

    /**
     * A null status is reported as CourseReservationStatus.CheckIn's value, so the result is never
     * null. Any stored value, including one outside that enum, is returned unchanged.
     */
    public Integer getStatus() {
        if (status == null) {
            return CourseReservationStatus.CheckIn.value();
        }
        return status;
    }

    public Integer getTotalWorkoutsInCurrentProgram() {
        return totalWorkoutsInCurrentProgram;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getWechatName() {
        return wechatName;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public boolean isHasCheckIn() {
        return hasCheckIn;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCompletedWorkoutsInCurrentProgram(Integer completedWorkoutsInCurrentProgram) {
        this.completedWorkoutsInCurrentProgram = completedWorkoutsInCurrentProgram;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setHasCheckIn(boolean hasCheckIn) {
        this.hasCheckIn = hasCheckIn;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsMember(Boolean isMember) {
        this.isMember = isMember;
    }

    public void setIsSeatBroken(Boolean isSeatBroken) {
        this.isSeatBroken = isSeatBroken;
    }

    public void setLastWorkoutTs(Long lastWorkoutTs) {
        this.lastWorkoutTs = lastWorkoutTs;
    }

    public void setMember(Boolean member) {
        isMember = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservationType(Integer reservationType) {
        this.reservationType = reservationType;
    }

    public void setReserveId(Long reserveId) {
        this.reserveId = reserveId;
    }

    public void setReservedNum(Integer reservedNum) {
        this.reservedNum = reservedNum;
    }

    public void setSeatBroken(Boolean seatBroken) {
        isSeatBroken = seatBroken;
    }

    public void setSeatNum(Integer seatNum) {
        this.seatNum = seatNum;
    }

    public void setSeatNums(String seatNums) {
        this.seatNums = seatNums;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalWorkoutsInCurrentProgram(Integer totalWorkoutsInCurrentProgram) {
        this.totalWorkoutsInCurrentProgram = totalWorkoutsInCurrentProgram;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }


    /***********************以下是parcelable实现****************************/

    public static final Creator<LightTraineeWithReservation> CREATOR = new Creator<LightTraineeWithReservation>() {
        // Delegates to the Parcel constructor, which consumes the values in the order
        // writeToParcel produced them.
        @Override
        public LightTraineeWithReservation createFromParcel(Parcel in) {
            return new LightTraineeWithReservation(in);
        }

        @Override
        public LightTraineeWithReservation[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new LightTraineeWithReservation[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: 27 values, from id through remark. Both readers consume
        // them in exactly this order, and a mismatch shifts values into the wrong fields or fails
        // on a cast.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.namePinyin);
        dest.writeString(this.wechatName);
        dest.writeString(this.photo);
        dest.writeString(this.phone);
        dest.writeValue(this.groupId);
        dest.writeValue(this.totalWorkoutsInCurrentProgram);
        dest.writeValue(this.completedWorkoutsInCurrentProgram);
        dest.writeValue(this.lastWorkoutTs);
        dest.writeString(this.workoutName);
        dest.writeString(this.programName);
        dest.writeString(this.trainerName);
        dest.writeValue(this.birthday);
        dest.writeValue(this.flag);
        dest.writeString(this.desc);
        dest.writeValue(this.reserveId);
        dest.writeValue(this.isMember);
        dest.writeValue(this.status);
        // A primitive boolean cannot go through writeValue as null, so it takes one byte: 1 for
        // true, 0 for false.
        dest.writeByte(this.hasCheckIn ? (byte) 1 : (byte) 0);
        dest.writeValue(this.seatNum);
        dest.writeValue(this.isSeatBroken);
        dest.writeValue(this.reservationType);
        dest.writeString(this.seatNums);
        dest.writeValue(this.reservedNum);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor. CREATOR does
     * not call it, so it must be edited separately whenever writeToParcel changes.
     */
    public void readFromParcel(Parcel source) {
        // readValue returns the boxed Long or null exactly as writeValue stored it. The cast
        // throws if that slot holds another type.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.name = source.readString();
        this.namePinyin = source.readString();
        this.wechatName = source.readString();
        this.photo = source.readString();
        this.phone = source.readString();
        this.groupId = (Long) source.readValue(Long.class.getClassLoader());
        this.totalWorkoutsInCurrentProgram = (Integer) source.readValue(Integer.class.getClassLoader());
        this.completedWorkoutsInCurrentProgram = (Integer) source.readValue(Integer.class.getClassLoader());
        this.lastWorkoutTs = (Long) source.readValue(Long.class.getClassLoader());
        this.workoutName = source.readString();
        this.programName = source.readString();
        this.trainerName = source.readString();
        this.birthday = (Long) source.readValue(Long.class.getClassLoader());
        this.flag = (Integer) source.readValue(Integer.class.getClassLoader());
        this.desc = source.readString();
        this.reserveId = (Long) source.readValue(Long.class.getClassLoader());
        this.isMember = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) source.readValue(Integer.class.getClassLoader());
        this.hasCheckIn = source.readByte() != 0;
        this.seatNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isSeatBroken = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.reservationType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.seatNums = source.readString();
        this.reservedNum = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isSelected = source.readByte() != 0;
        this.remark = source.readString();
    }

    //_________________________________________以下是实体类私有变量
    private String cardName;
    /**
     * cardName and cancelReason are not in the parcel sequence. An instance rebuilt through
     * CREATOR has both null even if they were set before writing.
     */
    private String cancelReason;
    /**
     * Package access lets classes in this package read the raw remark, without the label that
     * getRemark adds.
     */
    String remark;

    /**
     * Used by CREATOR. It reads the 27 values strictly in sequence, so the order of these
     * assignments must match writeToParcel line for line.
     */
    protected LightTraineeWithReservation(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.wechatName = in.readString();
        this.photo = in.readString();
        this.phone = in.readString();
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.totalWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedWorkoutsInCurrentProgram = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastWorkoutTs = (Long) in.readValue(Long.class.getClassLoader());
        this.workoutName = in.readString();
        this.programName = in.readString();
        this.trainerName = in.readString();
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
        this.desc = in.readString();
        this.reserveId = (Long) in.readValue(Long.class.getClassLoader());
        this.isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasCheckIn = in.readByte() != 0;
        this.seatNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSeatBroken = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reservationType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seatNums = in.readString();
        this.reservedNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        // remark is the last value in the stream, after isSelected. A new field must go in at the
        // same position here, in readFromParcel and in writeToParcel.
        this.remark = in.readString();
    }

}
