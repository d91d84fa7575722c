/*
 * Holds a completed workout together with its per-action log entries, as plain fields plus one
 * lazily created list. Callers read that list through getWorkoutActionLogDetails, which never
 * returns null, and each entry can be turned into an Action through
 * WorkoutActionLogDetail.getAction. Unlike WorkoutActionLogDetail and WorkoutLogId, this class
 * does not implement Parcelable, so it cannot be placed in an Intent or Bundle as one.
 */
package com.tortelin.trainer.domain;

import java.util.ArrayList;
import java.util.List;

public class WorkoutCompletionLogDetail {

    private Long id;
    private Long workoutId;
    private Long programId;
    private String programName;
    private String workoutName;
    private Long createdTs;
    private Long updatedTs;
    private String feedback;
    /**
     * Status is an Integer here, whereas WorkoutCompletionLog stores its status as a String.
     */
    private Integer status;
    private Integer feeling;
    private Integer heartRate;
    private List<WorkoutActionLogDetail> workoutActionLogDetails;


    public Long getCreatedTs() {
        return createdTs;
    }

    public String getFeedback() {
        return feedback;
    }

    public Integer getFeeling() {
        return feeling;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public Long getId() {
        return id;
    }

    public Long getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdatedTs() {
        return updatedTs;
    }

    /**
     * When no list is set, the first read creates and stores an empty one, so the returned list is
     * the live one and additions through it persist. Passing null to the setter only lasts until
     * the next read.
     */
    public List<WorkoutActionLogDetail> getWorkoutActionLogDetails() {
        if (workoutActionLogDetails == null)
            workoutActionLogDetails = new ArrayList<>();
        return workoutActionLogDetails;
    }

    public Long getWorkoutId() {
        return workoutId;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFeeling(Integer feeling) {
        this.feeling = feeling;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdatedTs(Long updatedTs) {
        this.updatedTs = updatedTs;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * the getter.
     */
    public void setWorkoutActionLogDetails(List<WorkoutActionLogDetail> workoutActionLogDetails) {
        this.workoutActionLogDetails = workoutActionLogDetails;
    }

    public void setWorkoutId(Long workoutId) {
        this.workoutId = workoutId;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }
}
