/*
 * Carries a card id, a trainee id and a trainer id together with a count, an amount and notes.
 * There are no defaults or checks, so each field stays null until its setter runs.
 */
package com.tortelin.trainer.domain.course;

public class CourseMemberAdd {

    private Double amount;

    private Long cardId;

    /**
     * Boxed Integer with no range check here, so zero, negative or null counts are passed through
     * unchanged.
     */
    private Integer count;

    private String notes;

    private Long traineeId;

    private Long trainerId;

    public Double getAmount() {
        return amount;
    }

    public Long getCardId() {
        return cardId;
    }

    public Integer getCount() {
        return count;
    }

    public String getNotes() {
        return notes;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }
}
