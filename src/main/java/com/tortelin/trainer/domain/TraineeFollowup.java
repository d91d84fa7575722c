/*
 * Holds one follow-up record about a trainee: ids for the trainee, trainer and operator, display
 * names, type codes with their text forms, notes, content, a creation timestamp and a list of
 * attached photo strings. Plain getters and setters fill and read it. Parcelable support lets it
 * travel between Android components: writeToParcel writes every field in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. The enum
 * followupFromType is carried as its ordinal, with -1 standing for null. getPhotos is the only
 * getter that changes state, because it creates an empty list when none is set.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.enums.TraineeFollowupFromType;

import java.util.ArrayList;
import java.util.List;

public class TraineeFollowup implements Parcelable {

    private Long id;
    private Long traineeId;
    private Long trainerId;
    private String traineeName;
    private Long operatorId;
    private String operatorName;
    private TraineeFollowupFromType followupFromType;
    private String followupFromTypeStr;
    private String modifiedTime;
    private Integer type;
    private String photo;
    private String typeStr;
    private String notes;
    private String content;
    private Long createdTs;
    //附件
    private List<String> photos;

    public TraineeFollowup() {
    }

    public String getContent() {
        return content;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    public TraineeFollowupFromType getFollowupFromType() {
        return followupFromType;
    }

    public String getFollowupFromTypeStr() {
        return followupFromTypeStr;
    }

    public Long getId() {
        return id;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getNotes() {
        return notes;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Creates and stores an empty list when photos is null, so callers can add to the returned
     * list directly, and a later writeToParcel sends that list rather than null.
     */
    public List<String> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        return photos;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setFollowupFromType(TraineeFollowupFromType followupFromType) {
        this.followupFromType = followupFromType;
    }

    public void setFollowupFromTypeStr(String followupFromTypeStr) {
        this.followupFromTypeStr = followupFromTypeStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }


    /**
     * Accepts null; the next getPhotos call then replaces it with a new empty list.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match a read in the Parcel constructor at the same position and
        // with the matching method; adding, removing or reordering a field on only one side shifts
        // every later value.
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        dest.writeValue(this.trainerId);
        dest.writeString(this.traineeName);
        dest.writeValue(this.operatorId);
        dest.writeString(this.operatorName);
        dest.writeString(this.photo);
        // Stores the enum by ordinal, with -1 marking null, so reordering or inserting constants
        // in TraineeFollowupFromType changes which constant an earlier-written parcel maps to.
        dest.writeInt(this.followupFromType == null ? -1 : this.followupFromType.ordinal());
        dest.writeString(this.followupFromTypeStr);
        dest.writeString(this.modifiedTime);
        dest.writeValue(this.type);
        dest.writeString(this.typeStr);
        dest.writeString(this.notes);
        dest.writeString(this.content);
        dest.writeValue(this.createdTs);
        // A null list is written as a null marker, and createStringArrayList on the read side
        // gives null back.
        dest.writeStringList(this.photos);
    }

    protected TraineeFollowup(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.operatorId = (Long) in.readValue(Long.class.getClassLoader());
        this.operatorName = in.readString();
        this.photo = in.readString();
        int tmpFollowupFromType = in.readInt();
        // Maps the ordinal back through values(); -1 restores null, and any other value is used
        // directly as an array index.
        this.followupFromType = tmpFollowupFromType == -1 ? null : TraineeFollowupFromType.values()[tmpFollowupFromType];
        this.followupFromTypeStr = in.readString();
        this.modifiedTime = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.typeStr = in.readString();
        this.notes = in.readString();
        this.content = in.readString();
        this.createdTs = (Long) in.readValue(Long.class.getClassLoader());
        this.photos = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances and
     * arrays from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TraineeFollowup> CREATOR = new Parcelable.Creator<TraineeFollowup>() {
        @Override
        public TraineeFollowup createFromParcel(Parcel source) {
            return new TraineeFollowup(source);
        }

        @Override
        public TraineeFollowup[] newArray(int size) {
            return new TraineeFollowup[size];
        }
    };
}
