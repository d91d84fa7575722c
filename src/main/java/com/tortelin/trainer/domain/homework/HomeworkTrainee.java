/*
 * Mutable record of one trainee within a homework, keyed by its own traineeHomeworkId alongside
 * the trainee's id, with contact details and a status. All fields are boxed or strings, so every
 * getter returns null until set.
 */
package com.tortelin.trainer.domain.homework;

public class HomeworkTrainee {
    /**
     * Stored apart from traineeId; nothing here ties the two together.
     */
    private Long traineeHomeworkId;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    /**
     * Held as given, with no range check.
     */
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public Long getTraineeHomeworkId() {
        return traineeHomeworkId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTraineeHomeworkId(Long traineeHomeworkId) {
        this.traineeHomeworkId = traineeHomeworkId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }
}
