/*
 * Mutable summary row for one homework: its id and name, the trainer, a creation time in two
 * forms, and two counts. Every field is boxed, so any getter may return null.
 */
package com.tortelin.trainer.domain.homework;

public class Homework {
    private Long homeworkId;
    private String homeworkName;
    private Long trainerId;
    private String trainerName;
    /**
     * The numeric and text forms of the creation time are set separately; nothing here derives one
     * from the other or keeps them in step.
     */
    private Long createTime;
    private String createTimeStr;
    /**
     * 学员数量
     */
    private Integer personCount;
    /**
     * 已完成数量
     */
    private Integer completedCount;

    /**
     * No code here checks completedCount against personCount, so a caller computing a ratio must
     * handle null and a person count of zero.
     */
    public Integer getCompletedCount() {
        return completedCount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public Integer getPersonCount() {
        return personCount;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public void setPersonCount(Integer personCount) {
        this.personCount = personCount;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
