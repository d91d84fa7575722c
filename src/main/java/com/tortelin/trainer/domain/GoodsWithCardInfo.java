/*
 * Describes one card bundled with a sellable item, as held in Goods.getCardWithList, with its
 * name, background image, period kind and flags for card, course card and training course. Several
 * getters turn a missing value into a default so callers get a usable result: zero for the card
 * type, false for the two course flags, the not-fixed-day period value, and a fixed image for the
 * background.
 */
package com.tortelin.trainer.domain;

import android.text.TextUtils;

import com.tortelin.trainer.enums.CardPeriodType;

public class GoodsWithCardInfo {
    private Long imrId;
    private String cardName;
    private String cardBg;
    private Integer periodType;
    private String cardIntroRichText;
    private Long installmentMerchandiseId;
    private Integer type;
    private String expireDate;
    private Boolean isCard;
    private Boolean isCourseCard;
    private Boolean isTrainingCourse;
    private Integer cardType;

    /**
     * Unlike the two course-flag getters this returns the stored Boolean as is, so it can be null,
     * and unboxing a null Boolean throws NullPointerException.
     */
    public Boolean getCard() {
        return isCard;
    }

    public String getCardBg() {
        // The default is written into the field, so after the first read with an empty background
        // the field holds the default and later reads return it from storage.
        if (TextUtils.isEmpty(cardBg)) {
            cardBg = "https://images.example/wxminiapp/timeLimitCard.jpg";
        }
        return cardBg;
    }

    public String getCardIntroRichText() {
        return cardIntroRichText;
    }

    public String getCardName() {
        return cardName;
    }

    public Integer getCardType() {
        return cardType == null ? 0 : cardType;
    }

    public Boolean getCourseCard() {
        return isCourseCard == null ? false : isCourseCard;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Long getImrId() {
        return imrId;
    }

    public Long getInstallmentMerchandiseId() {
        return installmentMerchandiseId;
    }

    public Integer getPeriodType() {
        // A card with no period type is treated as CardPeriodType.NotFixedDay; the field itself
        // stays null.
        return periodType == null ? CardPeriodType.NotFixedDay.getValue() : periodType;
    }

    public Boolean getTrainingCourse() {
        return isTrainingCourse != null && isTrainingCourse;
    }

    public Integer getType() {
        return type;
    }

    public void setCard(Boolean card) {
        isCard = card;
    }

    public void setCardBg(String cardBg) {
        this.cardBg = cardBg;
    }

    public void setCardIntroRichText(String cardIntroRichText) {
        this.cardIntroRichText = cardIntroRichText;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCourseCard(Boolean courseCard) {
        isCourseCard = courseCard;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setImrId(Long imrId) {
        this.imrId = imrId;
    }

    public void setInstallmentMerchandiseId(Long installmentMerchandiseId) {
        this.installmentMerchandiseId = installmentMerchandiseId;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public void setTrainingCourse(Boolean trainingCourse) {
        isTrainingCourse = trainingCourse;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
