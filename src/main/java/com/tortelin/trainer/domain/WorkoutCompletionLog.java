/*
 * Summarises one completed workout as plain getters and setters with no logic: counts, timestamps,
 * the program and workout it belongs to, a feeling score and a status. Every field is a boxed
 * type, so anything never set reads as null rather than zero or false.
 */
package com.tortelin.trainer.domain;

public class WorkoutCompletionLog {
    private Integer actionCount;
    private Long createTime;
    /**
     * This field is exposed as getDemo and setDemo rather than under its own name, which matters
     * to any code that looks up accessors by name.
     */
    private Boolean isDemo;
    private Integer feeling;
    private Long id;
    private Long programId;
    private String programName;
    /**
     * Status is held as a String here, whereas WorkoutCompletionLogDetail keeps its status as an
     * Integer. Values cannot be copied between the two without converting them.
     */
    private String status;
    private Long updateTime;
    private Long workoutId;
    private String workoutName;
    private Integer workoutTime;

    public Integer getActionCount() {
        return actionCount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Boolean getDemo() {
        return isDemo;
    }

    public Integer getFeeling() {
        return feeling;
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

    public String getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getWorkoutId() {
        return workoutId;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public Integer getWorkoutTime() {
        return workoutTime;
    }

    public void setActionCount(Integer actionCount) {
        this.actionCount = actionCount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDemo(Boolean demo) {
        isDemo = demo;
    }

    public void setFeeling(Integer feeling) {
        this.feeling = feeling;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkoutId(Long workoutId) {
        this.workoutId = workoutId;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public void setWorkoutTime(Integer workoutTime) {
        this.workoutTime = workoutTime;
    }
}
