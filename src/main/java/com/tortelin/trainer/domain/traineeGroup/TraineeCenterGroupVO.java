/*
 * Models a named trainee group inside a center, with its trainee and member lists and an expanded
 * or collapsed flag, and passes it between Android components as a Parcelable. Both lists are
 * created empty on first access through their getters, so getTrainees and getMembers never return
 * null. writeToParcel, the Parcel constructor and readFromParcel share one field order, which ends
 * with the flag written as a single byte. clone shares the two list objects with the original,
 * while copy builds a new group with fresh, empty lists.
 */
package com.tortelin.trainer.domain.traineeGroup;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tortelin.trainer.domain.privateGroupCourse.PrivateCourseGroupMember;
import com.tortelin.trainer.utils.PinyinUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TraineeCenterGroupVO implements Parcelable,Cloneable,Serializable {
    private Long centerId;
    private String groupName;
    private Long id;
    private Long trainerId;
    List<TraineeBase> trainees;
    List<PrivateCourseGroupMember> members;
    /**
     * Starts true, so a new group is shown expanded until setExpanded(false) is called.
     */
    boolean isExpanded = true;//展开还是折叠

    public TraineeCenterGroupVO() {
    }

    public Long getCenterId() {
        return centerId;
    }

    public String getGroupName() {
        // A null name becomes an empty string, so callers can use the name without a null check.
        return groupName == null? "": groupName;
    }

    /**
     * A null or empty name returns "" without calling PinyinUtils; any other name returns whatever
     * PinyinUtils.getPinyinFirstLetters gives for it.
     */
    public String getGroupNameLetter() {
        if(TextUtils.isEmpty(groupName)){
            return "";
        }
        return PinyinUtils.getPinyinFirstLetters(groupName);
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces a null list with a new ArrayList and keeps it, so later calls, and any additions
     * made through the returned list, share the same instance.
     */
    public List<PrivateCourseGroupMember> getMembers() {
        if(members == null){
            members = new ArrayList<>();
        }
        return members;
    }

    public List<TraineeBase> getTrainees() {
        if(trainees == null){
            trainees = new ArrayList<>();
        }
        return trainees;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Rebuilds the lists through each element type's CREATOR, and reads the flag back as true for
     * any nonzero byte.
     */
    protected TraineeCenterGroupVO(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.centerId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupName = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainees = in.createTypedArrayList(TraineeBase.CREATOR);
        this.members = in.createTypedArrayList(PrivateCourseGroupMember.CREATOR);
        this.isExpanded = in.readByte() != 0;
    }

    public static final Creator<TraineeCenterGroupVO> CREATOR = new Creator<TraineeCenterGroupVO>() {
        @Override
        public TraineeCenterGroupVO createFromParcel(Parcel source) {
            return new TraineeCenterGroupVO(source);
        }

        @Override
        public TraineeCenterGroupVO[] newArray(int size) {
            return new TraineeCenterGroupVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.centerId);
        dest.writeString(this.groupName);
        dest.writeValue(this.trainerId);
        dest.writeTypedList(this.trainees);
        dest.writeTypedList(this.members);
        dest.writeByte(this.isExpanded ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.centerId = (Long) source.readValue(Long.class.getClassLoader());
        this.groupName = source.readString();
        this.trainerId = (Long) source.readValue(Long.class.getClassLoader());
        this.trainees = source.createTypedArrayList(TraineeBase.CREATOR);
        this.members = source.createTypedArrayList(PrivateCourseGroupMember.CREATOR);
        this.isExpanded = source.readByte() != 0;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMembers(List<PrivateCourseGroupMember> members) {
        this.members = members;
    }

    public void setTrainees(List<TraineeBase> trainees) {
        this.trainees = trainees;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * super.clone() copies references, so the clone and the original share the same trainees and
     * members lists, and adding to one shows in the other.
     */
    @Override
    public TraineeCenterGroupVO clone() throws CloneNotSupportedException {
        return (TraineeCenterGroupVO) super.clone();
    }

    /**
     * Copies only the scalar fields and the flag. Trainees and members stay null in the new group,
     * so its getters return new empty lists rather than this group's entries.
     */
    public TraineeCenterGroupVO copy(){
        TraineeCenterGroupVO node = new TraineeCenterGroupVO();
        node.setId(this.id);
        node.setCenterId(this.centerId);
        node.setGroupName(this.groupName);
        node.setTrainerId(this.trainerId);
        node.setExpanded(this.isExpanded);
        return node;
    }
}
