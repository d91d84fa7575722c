/*
 * Holds one logged exercise entry within a workout log and moves it between Android components as
 * a Parcelable. Data comes in through the setters or through the Parcel constructor, which CREATOR
 * calls. It goes out through writeToParcel, or through getAction, which copies the entry into an
 * Action. Two getters put defaults in place of missing values, so what the getters report can
 * differ from what is parceled: a null heart rate reads as 0 and an empty weight unit reads as a
 * fixed string, while writeToParcel writes the raw fields.
 */
package com.tortelin.trainer.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.frame.utils.StringUtils;

public class WorkoutActionLogDetail implements Parcelable {
    private Long id;
    private Long createdTs;
    private Long updatedTs;
    private Long actionId;
    private String actionName;
    private Boolean isCompleted;
    private Integer group;
    private Integer completedGroup;
    private Integer number;
    private Integer heartRate;
    private Double weight;
    private String unit;
    private String weightUnit;
    private String comment;

    /**
     * Maps the log row onto an Action: the entry's actionId becomes the Action id, and the entry's
     * own id becomes actionLogId. Values are read through the getters, so a null heart rate
     * arrives as 0 and an empty weight unit arrives as the default string. The completed flag, the
     * completed group and both timestamps are not copied. A null argument throws
     * NullPointerException at the first getter call.
     */
    public static Action getAction(WorkoutActionLogDetail workoutActionLogDetail) {
        Action action = new Action();
        action.setId(workoutActionLogDetail.getActionId());
        action.setActionLogId(workoutActionLogDetail.getId());
        action.setGroup(workoutActionLogDetail.getGroup());
        action.setComment(workoutActionLogDetail.getComment());
        action.setHeartRate(workoutActionLogDetail.getHeartRate());
        action.setName(workoutActionLogDetail.getActionName());
        action.setNumber(workoutActionLogDetail.getNumber());
        action.setWeight(workoutActionLogDetail.getWeight());
        action.setWeightUnit(workoutActionLogDetail.getWeightUnit());
        action.setUnit(workoutActionLogDetail.getUnit());
        return action;
    }

    public Long getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public String getComment() {
        return comment;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    public Integer getCompletedGroup() {
        return completedGroup;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    public Integer getGroup() {
        return group;
    }

    /**
     * A null heart rate reads as 0, so callers that unbox the result never hit null here. The
     * stored field stays null, and so does the parceled value.
     */
    public Integer getHeartRate() {
        return heartRate == null ? 0 : heartRate;
    }

    public Long getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public Long getUpdatedTs() {
        return updatedTs;
    }

    public Double getWeight() {
        return weight;
    }

    /**
     * Falls back to a fixed unit literal whenever StringUtils.isEmpty reports the stored value
     * empty. The setter still stores whatever it is given, and writeToParcel writes that raw
     * value.
     */
    public String getWeightUnit() {
        return StringUtils.isEmpty(weightUnit) ? "千克" : weightUnit;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public void setCompletedGroup(Integer completedGroup) {
        this.completedGroup = completedGroup;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdatedTs(Long updatedTs) {
        this.updatedTs = updatedTs;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because a Parcel is read
        // back by position. A new field must go in at the same place in both methods. writeValue
        // records a type tag for each boxed field, so null ids, counts, weight or the completed
        // flag survive the round trip, and writeString likewise keeps null strings.
        dest.writeValue(this.id);
        dest.writeValue(this.createdTs);
        dest.writeValue(this.updatedTs);
        dest.writeValue(this.actionId);
        dest.writeString(this.actionName);
        dest.writeValue(this.isCompleted);
        dest.writeValue(this.group);
        dest.writeValue(this.completedGroup);
        dest.writeValue(this.number);
        dest.writeValue(this.heartRate);
        dest.writeValue(this.weight);
        dest.writeString(this.unit);
        dest.writeString(this.weightUnit);
        dest.writeString(this.comment);
    }

    public WorkoutActionLogDetail() {
    }

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel. It reads the fourteen fields in
     * the same order and casts each readValue result back to its boxed type.
     */
    protected WorkoutActionLogDetail(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.createdTs = (Long) in.readValue(Long.class.getClassLoader());
        this.updatedTs = (Long) in.readValue(Long.class.getClassLoader());
        this.actionId = (Long) in.readValue(Long.class.getClassLoader());
        this.actionName = in.readString();
        this.isCompleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.group = (Integer) in.readValue(Integer.class.getClassLoader());
        this.completedGroup = (Integer) in.readValue(Integer.class.getClassLoader());
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        this.heartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.unit = in.readString();
        this.weightUnit = in.readString();
        this.comment = in.readString();
    }

    /**
     * WorkoutLogId uses this creator to rebuild its list of entries through createTypedArrayList.
     */
    public static final Parcelable.Creator<WorkoutActionLogDetail> CREATOR = new Parcelable.Creator<WorkoutActionLogDetail>() {
        @Override
        public WorkoutActionLogDetail createFromParcel(Parcel source) {
            return new WorkoutActionLogDetail(source);
        }

        @Override
        public WorkoutActionLogDetail[] newArray(int size) {
            return new WorkoutActionLogDetail[size];
        }
    };
}
