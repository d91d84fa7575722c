/*
 * One row of a trainer's course deposit summary: purchase count and days, card type, course,
 * trainee, date, month and prices. Several getters replace missing values with fallbacks when read
 * but leave the fields unchanged, so setters and serialization still see the raw values.
 */
package com.tortelin.trainer.domain.chart;

import com.tortelin.trainer.enums.CardType;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.utils.Utils;

public class TrainerCourseDepositSummary {
    private Integer buyCount;
    private Integer buyDays;
    private Integer cardType;
    private String courseName;
    private String date;
    private Double earnPrice;
    private Integer month;
    private Double price;
    private String traineeName;
    private Long trainerId;
    private String trainerName;

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getBuyDays() {
        return buyDays;
    }

    public Integer getCardType() {
        // A null card type reads as CardType.TimesCard.value().
        return cardType == null ? CardType.TimesCard.value() : cardType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDate() {
        return date;
    }

    public Double getEarnPrice() {
        return earnPrice;
    }

    public Integer getMonth() {
        return month;
    }

    public Double getPrice() {
        // A null price reads as 0.0 and, unlike TrainerConsumeReport.getPrice, is not written
        // back. A present price goes through Utils.getDecimal with 2.
        return price == null ? 0 : Utils.getDecimal(2, price);
    }

    public String getTraineeName() {
        // Returns a fixed placeholder label when StringUtils.isEmpty reports the trainee name
        // empty.
        return StringUtils.isEmpty(traineeName) ? "无会员名" : traineeName;
    }

    public Long getTrainerId() {
        // A missing trainer id reads as -1: the int is promoted to long and boxed, so every row
        // without an id shares -1.
        return trainerId == null ? -1 : trainerId;
    }

    public String getTrainerName() {
        // Returns a fixed placeholder label when StringUtils.isEmpty reports the trainer name
        // empty.
        return StringUtils.isEmpty(trainerName) ? "无教练名" : trainerName;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyDays(Integer buyDays) {
        this.buyDays = buyDays;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEarnPrice(Double earnPrice) {
        this.earnPrice = earnPrice;
    }

    public void setMonth(Integer month) {
        this.month = month;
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
