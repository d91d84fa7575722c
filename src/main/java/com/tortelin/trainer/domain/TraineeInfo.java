/*
 * Bundles a trainee's Group, Account and ProposedMemberLight with the id and name of a consultant,
 * and carries them across Android components as a Parcelable. writeToParcel and the Parcel
 * constructor use the same five-step order. readFromParcel repeats that reading on an existing
 * instance, so all three must change together.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

public class TraineeInfo implements Parcelable {

    private Group group;
    private Account trainee;
    private ProposedMemberLight member;

    //顾问
    private Long consultantId;
    private String consultantName;

    public Long getConsultantId() {
        return consultantId;
    }

    public String getConsultantName() {
        // Returns "--" whenever StringUtils.isEmpty reports the name empty; the stored field
        // itself stays as set and is what gets parcelled.
        return StringUtils.isEmpty(consultantName) ? "--" : consultantName;
    }

    public Group getGroup() {
        // A missing group yields a new Group on each call that is not stored, so changes made to
        // the returned object are lost, and two calls give different instances.
        return group == null ? new Group() : group;
    }

    public ProposedMemberLight getMember() {
        return member;
    }

    public Account getTrainee() {
        return trainee;
    }

    public void readFromParcel(Parcel source) {
        this.group = source.readParcelable(Group.class.getClassLoader());
        this.trainee = source.readParcelable(Account.class.getClassLoader());
        this.member = source.readParcelable(ProposedMemberLight.class.getClassLoader());
        this.consultantId = (Long) source.readValue(Long.class.getClassLoader());
        this.consultantName = source.readString();
    }

    public void setConsultantId(Long consultantId) {
        this.consultantId = consultantId;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setMember(ProposedMemberLight member) {
        this.member = member;
    }

    public void setTrainee(Account trainee) {
        this.trainee = trainee;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each object's class so the read side can rebuild it with
        // the given class loader; null members survive the round trip as null.
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.trainee, flags);
        dest.writeParcelable(this.member, flags);
        dest.writeValue(this.consultantId);
        dest.writeString(this.consultantName);
    }

    public TraineeInfo() {
    }

    protected TraineeInfo(Parcel in) {
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.trainee = in.readParcelable(Account.class.getClassLoader());
        this.member = in.readParcelable(ProposedMemberLight.class.getClassLoader());
        this.consultantId = (Long) in.readValue(Long.class.getClassLoader());
        this.consultantName = in.readString();
    }

    public static final Creator<TraineeInfo> CREATOR = new Creator<TraineeInfo>() {
        @Override
        public TraineeInfo createFromParcel(Parcel source) {
            return new TraineeInfo(source);
        }

        @Override
        public TraineeInfo[] newArray(int size) {
            return new TraineeInfo[size];
        }
    };
}
