/*
 * Holds one consultant's link to a gym and moves it between Android components as a Parcelable.
 * The link covers identity, invite and join timestamps, status codes, team, sales permissions,
 * commission ratio and sort order. writeToParcel writes the fields in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * lists must change together. Boxed fields go through writeValue/readValue, which keep a type tag
 * and so carry null across, and strings use writeString/readString, which also accept null. The
 * getters and setters apply no checks or defaults.
 */
package com.tortelin.trainer.domain.saleCourse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健身房关联的顾问信息
 */
public class CenterConsultantInfo implements Parcelable {

    //健身房ID
    private Long centerId;
    //顾问ID
    private Long consultantId;
    //顾问名称
    private String name;
    //添加时间
    private Long addTime;
    //顾问发送邀请时间
    private Long inviteTime;
    //顾问加入健身房的时间
    private Long joinTime;
    //顾问状态
    private Integer status;
    //顾问在本健身房的邀请状态
    private Integer inviteStatus;
    //团队名称
    private String consultantGroup;
    //是否是团队队长
    private Boolean isCaptain;
    //是否可以销售私教课
    private Boolean enableSellPrivateCourse;
    //是否可以销售团课
    private Boolean enableSellTrainingCourse;
    //是否可以销售卡片
    private Boolean enableSellCard;
    //顾问业绩分配比例
    private double ratio;
    //排序序号
    private Integer sortIndex;
    //顾问头像
    private String photo;

    /**
     * A Parcel has no field names, so every read must match writeToParcel position by position.
     * Inserting or swapping one read shifts every later value onto the wrong field; swapping the
     * two course-permission reads, for example, would give each field the other's flag. readValue
     * uses the given class loader to rebuild each boxed value.
     */
    protected CenterConsultantInfo(Parcel in) {
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        consultantId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        addTime = (Long) in.readValue(Long.class.getClassLoader());
        inviteTime = (Long) in.readValue(Long.class.getClassLoader());
        joinTime = (Long) in.readValue(Long.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        inviteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        consultantGroup = in.readString();
        isCaptain = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The training-course permission is read before the private-course permission because
        // writeToParcel writes them in that order, which differs from the field declarations.
        enableSellTrainingCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enableSellPrivateCourse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enableSellCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sortIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        photo = in.readString();
        // ratio is a primitive written last with writeDouble, so it is read last with readDouble
        // and never comes back null; an unset ratio arrives as 0.0.
        ratio = in.readDouble();
    }
    /**
     * Leaves every boxed field null and ratio at 0.0; callers fill the object through the setters.
     */
    public CenterConsultantInfo(){}

    public Long getAddTime() {
        return addTime;
    }

    /**
     * getCaptain and setCaptain drop the is prefix of the field isCaptain, and the value may be
     * null.
     */
    public Boolean getCaptain() {
        return isCaptain;
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getConsultantGroup() {
        return consultantGroup;
    }

    public Long getConsultantId() {
        return consultantId;
    }

    public Boolean getEnableSellCard() {
        return enableSellCard;
    }

    public Boolean getEnableSellPrivateCourse() {
        return enableSellPrivateCourse;
    }

    public Boolean getEnableSellTrainingCourse() {
        return enableSellTrainingCourse;
    }

    public Integer getInviteStatus() {
        return inviteStatus;
    }

    public Long getInviteTime() {
        return inviteTime;
    }

    public Long getJoinTime() {
        return joinTime;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Returns 0.0 rather than null when no ratio was set, because the field is a primitive.
     */
    public double getRatio() {
        return ratio;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setCaptain(Boolean captain) {
        isCaptain = captain;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setConsultantGroup(String consultantGroup) {
        this.consultantGroup = consultantGroup;
    }

    public void setConsultantId(Long consultantId) {
        this.consultantId = consultantId;
    }

    public void setEnableSellCard(Boolean enableSellCard) {
        this.enableSellCard = enableSellCard;
    }

    public void setEnableSellPrivateCourse(Boolean enableSellPrivateCourse) {
        this.enableSellPrivateCourse = enableSellPrivateCourse;
    }

    public void setEnableSellTrainingCourse(Boolean enableSellTrainingCourse) {
        this.enableSellTrainingCourse = enableSellTrainingCourse;
    }

    public void setInviteStatus(Integer inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setInviteTime(Long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setJoinTime(Long joinTime) {
        this.joinTime = joinTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray builds typed arrays.
     */
    public static final Creator<CenterConsultantInfo> CREATOR = new Creator<CenterConsultantInfo>() {
        @Override
        public CenterConsultantInfo createFromParcel(Parcel in) {
            return new CenterConsultantInfo(in);
        }

        @Override
        public CenterConsultantInfo[] newArray(int size) {
            return new CenterConsultantInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so every field is written the same way in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(consultantId);
        dest.writeString(name);
        dest.writeValue(addTime);
        dest.writeValue(inviteTime);
        dest.writeValue(joinTime);
        dest.writeValue(status);
        dest.writeValue(inviteStatus);
        dest.writeString(consultantGroup);
        // isCaptain is followed by the training-course, private-course and card permissions, the
        // same order the constructor reads them in; keep both blocks in step.
        dest.writeValue(isCaptain);
        dest.writeValue(enableSellTrainingCourse);
        dest.writeValue(enableSellPrivateCourse);
        dest.writeValue(enableSellCard);
        dest.writeValue(sortIndex);
        dest.writeString(photo);
        dest.writeDouble(ratio);
    }
}
