/*
 * Carries one homework assignment, its trainee ids and its attached materials, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two list getters create empty lists on demand, so callers always get a non-null list
 * from them.
 */
package com.tortelin.trainer.domain.homework;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.domain.CourseImgAdd;

import java.util.ArrayList;
import java.util.List;

public class CoursePlanHomework implements Parcelable {
    private Long id;
    private String name;
    private List<Long> traineeIds;
    private String content;
    private List<CourseImgAdd> materials;
    private String createTimeStr;
    private Long trainerId;
    private String trainerName;
    private String trainerPhoto;

    public CoursePlanHomework() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public Long getId() {
        return id;
    }

    public List<CourseImgAdd> getMaterials() {
        if (materials == null) {
            materials = new ArrayList<>();
        }
        return materials;
    }

    public String getName() {
        return name;
    }

    public List<Long> getTraineeIds() {
        if (traineeIds == null) {
            traineeIds = new ArrayList<>();
        }
        return traineeIds;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterials(List<CourseImgAdd> materials) {
        this.materials = materials;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTraineeIds(List<Long> traineeIds) {
        this.traineeIds = traineeIds;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field by field; adding or
        // moving a field on only one side shifts every later read. writeValue is used for the Long
        // ids so that a null id survives the trip.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeList(this.traineeIds);
        dest.writeString(this.content);
        // Written with writeTypedList so each CourseImgAdd is flattened through its own Parcelable
        // code; the reader rebuilds them with CourseImgAdd.CREATOR.
        dest.writeTypedList(this.materials);
        dest.writeString(this.createTimeStr);
        dest.writeValue(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeString(this.trainerPhoto);
    }

    protected CoursePlanHomework(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        // A fresh list is made before readList fills it, so traineeIds is never null after
        // unparceling.
        this.traineeIds = new ArrayList<Long>();
        in.readList(this.traineeIds, Long.class.getClassLoader());
        this.content = in.readString();
        // Can yield null when null was written; getMaterials then supplies an empty list.
        this.materials = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.createTimeStr = in.readString();
        this.trainerId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainerName = in.readString();
        this.trainerPhoto = in.readString();
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<CoursePlanHomework> CREATOR = new Creator<CoursePlanHomework>() {
        @Override
        public CoursePlanHomework createFromParcel(Parcel source) {
            return new CoursePlanHomework(source);
        }

        @Override
        public CoursePlanHomework[] newArray(int size) {
            return new CoursePlanHomework[size];
        }
    };
}
