/*
 * Carries one check-in record as a plain mutable bean: the trainee's identity and contact details,
 * the card used and what it deducted, the center, and several time values. Each field has a
 * matching getter and setter that pass the value through unchanged, with no validation, defaults
 * or derived values. Most fields are wrapper types, so a value that was never set reads back as
 * null, and callers must check it before unboxing. Only notReturnLocker and isTodayBirthday have
 * initial values, and both start as false.
 */
package com.tortelin.trainer.domain;

public class TraineeCheckInInfo {

    private String childCenterName;
    private String cardNumber;
    private Integer cardType;
    /**
     * deductionAmount and deductionCount are boxed and independent: a record may carry either,
     * both or neither, and nothing here checks one against the other.
     */
    private Double deductionAmount;
    private String center;
    private String centerPhoto;
    private String checkInWay;
    private Integer checkInUserCount;
    /**
     * Some times are stored twice, for example createTime as text and createTimeTs as a number.
     * They are independent fields, so setting one does not update the other.
     */
    private Long checkInTime;
    private String createTime;
    private Long createTimeTs;
    private String consultantName;
    private Integer deductionCount;
    private Integer interval;
    private Long checkoutTime;
    private String displayName;
    private Long effectiveEnd;
    private Long id;
    private String name;
    private String phone;
    private String photo;
    private String presentTime;
    private Integer remains;
    private String remarks;
    private String restrictTime;
    /**
     * sex and sexStr are set separately; sexStr is not derived from sex.
     */
    private Integer sex;
    private String sexStr;
    private Long traineeId;
    private Long usedCardContractId;
    private String usedCardName;
    private String wechatName;
    /**
     * Has no initializer, so getActivePersonalTrainee returns null until it is set, and unboxing
     * that result directly throws a NullPointerException.
     */
    private Boolean isActivePersonalTrainee;
    /**
     * A primitive, so it always holds a value; records that never set it read as false.
     */
    private boolean notReturnLocker = false;
    /**
     * Starts as false, but setTodayBirthday accepts null, after which getTodayBirthday returns
     * null.
     */
    private Boolean isTodayBirthday = false;

    public Boolean getActivePersonalTrainee() {
        return isActivePersonalTrainee;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCenter() {
        return center;
    }

    public String getCenterPhoto() {
        return centerPhoto;
    }

    public Long getCheckInTime() {
        return checkInTime;
    }

    public Integer getCheckInUserCount() {
        return checkInUserCount;
    }

    public String getCheckInWay() {
        return checkInWay;
    }

    public Long getCheckoutTime() {
        return checkoutTime;
    }

    public String getChildCenterName() {
        return childCenterName;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getCreateTimeTs() {
        return createTimeTs;
    }

    public Double getDeductionAmount() {
        return deductionAmount;
    }

    public Integer getDeductionCount() {
        return deductionCount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getEffectiveEnd() {
        return effectiveEnd;
    }

    public Long getId() {
        return id;
    }

    public Integer getInterval() {
        return interval;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPresentTime() {
        return presentTime;
    }

    public Integer getRemains() {
        return remains;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRestrictTime() {
        return restrictTime;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSexStr() {
        return sexStr;
    }

    /**
     * Drops the "is" prefix of the field name, as do getActivePersonalTrainee and the matching
     * setters.
     */
    public Boolean getTodayBirthday() {
        return isTodayBirthday;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Long getUsedCardContractId() {
        return usedCardContractId;
    }

    public String getUsedCardName() {
        return usedCardName;
    }

    public String getWechatName() {
        return wechatName;
    }

    /**
     * Uses the "is" form because the field is a primitive boolean, unlike the Boolean getters
     * above.
     */
    public boolean isNotReturnLocker() {
        return notReturnLocker;
    }

    /**
     * Stores the argument as given, including null.
     */
    public void setActivePersonalTrainee(Boolean activePersonalTrainee) {
        isActivePersonalTrainee = activePersonalTrainee;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setCenterPhoto(String centerPhoto) {
        this.centerPhoto = centerPhoto;
    }

    public void setCheckInTime(Long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckInUserCount(Integer checkInUserCount) {
        this.checkInUserCount = checkInUserCount;
    }

    public void setCheckInWay(String checkInWay) {
        this.checkInWay = checkInWay;
    }

    public void setCheckoutTime(Long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setChildCenterName(String childCenterName) {
        this.childCenterName = childCenterName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeTs(Long createTimeTs) {
        this.createTimeTs = createTimeTs;
    }

    public void setDeductionAmount(Double deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setDeductionCount(Integer deductionCount) {
        this.deductionCount = deductionCount;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEffectiveEnd(Long effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotReturnLocker(boolean notReturnLocker) {
        this.notReturnLocker = notReturnLocker;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPresentTime(String presentTime) {
        this.presentTime = presentTime;
    }

    public void setRemains(Integer remains) {
        this.remains = remains;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRestrictTime(String restrictTime) {
        this.restrictTime = restrictTime;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    /**
     * Passing null here replaces the initial false, so callers that unbox getTodayBirthday must
     * check for null.
     */
    public void setTodayBirthday(Boolean todayBirthday) {
        isTodayBirthday = todayBirthday;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setUsedCardContractId(Long usedCardContractId) {
        this.usedCardContractId = usedCardContractId;
    }

    public void setUsedCardName(String usedCardName) {
        this.usedCardName = usedCardName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
    }
}
