/*
 * Describes one consumed-course record for a trainer: card, course, trainee, dates, count and
 * price. Most getters return fields unchanged. getCardTypeInt supplies a default card type, and
 * getPrice replaces a missing price with zero and also writes that zero back into the field.
 */
package com.tortelin.trainer.domain.chart;

import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.utils.Utils;

public class TrainerConsumeReport {
    private Long cardContractId;
    private String cardName;
    private String cardType;
    /**
     * Numeric card type, kept separately from the cardType string.
     */
    private Integer cardTypeInt;
    private Integer count;
    private Long courseId;
    private String courseName;
    private String date;
    private String plannedDate;
    private Double price;
    private String traineeName;
    private Long trainerId;
    private String trainerName;

    public Long getCardContractId() {
        return cardContractId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public Integer getCardTypeInt() {
        // A missing numeric card type falls back to CardType.TimesCard.value(). The string
        // cardType has no such default and may be null.
        return cardTypeInt == null ? CardType.TimesCard.value() : cardTypeInt;
    }

    public Integer getCount() {
        return count;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public Double getPrice() {
        // Replaces a null price with 0.0 in the field itself, so Utils.getDecimal never receives
        // null and the object no longer holds null after the first call.
        if(price == null){
            price = 0.0;
        }
        // Returns what Utils.getDecimal gives for 2 and the price, not the raw stored price.
        return Utils.getDecimal(2, price);
    }

    public String getTraineeName() {
        return traineeName;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setCardContractId(Long cardContractId) {
        this.cardContractId = cardContractId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeInt(Integer cardTypeInt) {
        this.cardTypeInt = cardTypeInt;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
