/*
 * Holds a group id, a name and a list of trainee ids, and parcels them in that order; the id list
 * is written with writeList and read back as Long values.
 */
package com.tortelin.trainer.domain.traineeGroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TraineeGroup implements Parcelable {
    private Long groupId;
    private String groupName;
    private List<Long> traineeIds;

    public TraineeGroup() {
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Creates and keeps an empty list when none is set, so callers can add ids directly to the
     * returned list.
     */
    public List<Long> getTraineeIds() {
        if(traineeIds == null){
            traineeIds = new ArrayList<>();
        }
        return traineeIds;
    }

    /**
     * readList fills a list it is given instead of returning one, so a new ArrayList is made
     * first; the Long class loader is passed so the boxed ids are rebuilt.
     */
    protected TraineeGroup(Parcel in) {
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupName = in.readString();
        this.traineeIds = new ArrayList<Long>();
        in.readList(this.traineeIds, Long.class.getClassLoader());
    }

    public static final Creator<TraineeGroup> CREATOR = new Creator<TraineeGroup>() {
        @Override
        public TraineeGroup createFromParcel(Parcel source) {
            return new TraineeGroup(source);
        }

        @Override
        public TraineeGroup[] newArray(int size) {
            return new TraineeGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.groupId);
        dest.writeString(this.groupName);
        dest.writeList(this.traineeIds);
    }

    /**
     * Uses the same reads, in the same order, as the Parcel constructor, and replaces any existing
     * id list with a new one.
     */
    public void readFromParcel(Parcel source) {
        this.groupId = (Long) source.readValue(Long.class.getClassLoader());
        this.groupName = source.readString();
        this.traineeIds = new ArrayList<Long>();
        source.readList(this.traineeIds, Long.class.getClassLoader());
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTraineeIds(List<Long> traineeIds) {
        this.traineeIds = traineeIds;
    }
}
