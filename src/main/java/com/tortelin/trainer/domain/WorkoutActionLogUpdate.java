/*
 * Carries the edited heart rate, number and weight for one logged action, keyed by the action log
 * id. Every field is a boxed value with no default, so unset fields read as null, unlike
 * WorkoutActionLogDetail.getHeartRate, which substitutes 0.
 */
package com.tortelin.trainer.domain;

public class WorkoutActionLogUpdate {
    private Long actionLogId;
    private Integer heartRate;
    private Integer number;
    private Double weight;
    public WorkoutActionLogUpdate() {
    }

    public Long getActionLogId() {
        return actionLogId;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public Integer getNumber() {
        return number;
    }

    public Double getWeight() {
        return weight;
    }

    public void setActionLogId(Long actionLogId) {
        this.actionLogId = actionLogId;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

}
