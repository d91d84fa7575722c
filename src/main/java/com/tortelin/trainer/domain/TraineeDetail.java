/*
 * Bundles the data held about one trainee: the trainee record, group, weight data, payment, tags,
 * notes and membership flags. It is Parcelable so Android can pass it between components.
 * getTrainee and getTraineeTags create and keep empty objects when none is set. getFlag returns 0
 * for null and getTrainerFollow returns the unfollowed value. writeToParcel and the Parcel
 * constructor must use the same field order, which is not the declaration order.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.FollowType;

import java.util.ArrayList;
import java.util.List;

public class TraineeDetail implements Parcelable {
    String notes;
    List<CenterTag> traineeTags;
    private Trainee trainee;
    private Group group;
    private WeightInfo weightInfo;
    private boolean active;
    private Integer trainerFollow;//是否关注会员
    private ServicePayment payment;
    private boolean isMember;//是否是所属体馆的会员
    private boolean isPrivateTraineeMember;//是否是所属训练师的会员
    Integer flag;//会员头像标记

    public TraineeDetail() {
    }

    public Integer getFlag() {
        return flag == null ? 0 : flag;
    }

    public Group getGroup() {
        return this.group;
    }

    public String getNotes() {
        return this.notes;
    }

    public ServicePayment getPayment() {
        return payment;
    }

    public Trainee getTrainee() {
        // Creates and keeps an empty Trainee on first access. After that it never returns null,
        // and later calls, including writeToParcel, see that same instance.
        if (trainee == null) {
            trainee = new Trainee();
        }
        return this.trainee;
    }

    public List<CenterTag> getTraineeTags() {
        // Same lazy fill as getTrainee: the empty list is stored, so items added to the returned
        // list stay in this object.
        if (traineeTags == null) {
            traineeTags = new ArrayList<>();
        }
        return this.traineeTags;

    }

    public Integer getTrainerFollow() {
        // Null reads as FollowType.Unfollow's value; the field itself stays null.
        return trainerFollow == null ? FollowType.Unfollow.value() : trainerFollow;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isMember() {
        return this.isMember;
    }

    public boolean isPrivateTraineeMember() {
        return isPrivateTraineeMember;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPayment(ServicePayment payment) {
        this.payment = payment;
    }

    public void setPrivateTraineeMember(boolean privateTraineeMember) {
        isPrivateTraineeMember = privateTraineeMember;
    }

    public void setTrainee(Trainee trainee) {
        this.trainee = trainee;
    }

    public void setTraineeTags(List<CenterTag> traineeTags) {
        this.traineeTags = traineeTags;
    }

    public void setTrainerFollow(Integer trainerFollow) {
        this.trainerFollow = trainerFollow;
    }

    public void setWeightInfo(WeightInfo weightInfo) {
        this.weightInfo = weightInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.trainee, flags);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.weightInfo, flags);
        dest.writeParcelable(this.payment, flags);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeValue(this.trainerFollow);
        dest.writeByte(this.isMember ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateTraineeMember ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
        // Each tag is written in CenterTag's own parcel form and read back with CenterTag.CREATOR.
        dest.writeTypedList(this.traineeTags);
        dest.writeValue(this.flag);
    }

    protected TraineeDetail(Parcel in) {
        this.trainee = in.readParcelable(Trainee.class.getClassLoader());
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.weightInfo = in.readParcelable(WeightInfo.class.getClassLoader());
        this.payment = in.readParcelable(ServicePayment.class.getClassLoader());
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.active = in.readByte() != 0;
        this.trainerFollow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMember = in.readByte() != 0;
        this.isPrivateTraineeMember = in.readByte() != 0;
        this.notes = in.readString();
        this.traineeTags = in.createTypedArrayList(CenterTag.CREATOR);
        this.flag = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<TraineeDetail> CREATOR = new Parcelable.Creator<TraineeDetail>() {
        @Override
        public TraineeDetail createFromParcel(Parcel source) {
            return new TraineeDetail(source);
        }

        @Override
        public TraineeDetail[] newArray(int size) {
            return new TraineeDetail[size];
        }
    };
}
