/*
 * Holds one course reservation entry as plain mutable fields, each with a getter and setter. Two
 * getters shape text for display instead of returning the raw value: the card name falls back to
 * an empty string, and the remains text comes back wrapped in full-width parentheses. Setters do
 * no checks or derivation, so every other getter returns exactly what was stored, null included.
 */
package com.tortelin.trainer.domain.studio;

public class StudioCourseReservationLight {

    private Long reservationId;
    private String courseName;
    private String cardName;
    private String trainerPhoto;
    private String trainerName;
    private Long trainerId;
    private String startTime;
    private Integer planDate;
    private String remains;
    /**
     * Primitive, so it reads false until setOwner is called, unlike the boxed fields around it,
     * which start as null.
     */
    private boolean owner;
    private Long instanceId;
    private Integer status;
    private Long reservationTime;
    private Long completeTime;

    /**
     * Returns an empty string rather than null, so callers can concatenate or display it without a
     * null check.
     */
    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public Long getInstanceId() {
        return instanceId;
    }


    public Integer getPlanDate() {
        return planDate;
    }

    /**
     * A null value gives an empty string, so nothing is shown. Any other value is wrapped, even an
     * empty one: "3" comes back as "（3）" and "" as "（）".
     */
    public String getRemains() {
        if (remains == null){
            return "";
        }
        return "（"+remains+"）";
    }

    public Long getReservationId() {
        return reservationId;
    }

    public Long getReservationTime() {
        return reservationTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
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

    public boolean isOwner() {
        return owner;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }


    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setPlanDate(Integer planDate) {
        this.planDate = planDate;
    }

    public void setRemains(String remains) {
        this.remains = remains;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public void setReservationTime(Long reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
}
