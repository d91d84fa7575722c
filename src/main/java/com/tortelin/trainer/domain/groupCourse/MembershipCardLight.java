/*
 * Carries one membership card's details as a mutable bean: each value is stored by a setter and
 * read back by a getter with no checks. Dates and times are kept as strings and amounts as Double,
 * so any parsing or formatting happens outside this class. Only getMinGroupCourseReservedCount
 * substitutes a default for null; every other getter of a wrapper type can return null. Instances
 * are what LightTraineeWithCard and SeatsAndCards hold in their card lists.
 */
package com.tortelin.trainer.domain.groupCourse;

public class MembershipCardLight {

    private String activatedTime;
    /**
     * Boolean wrapper, so it may be null; unboxing it directly, as in an if condition, throws
     * NullPointerException when it was never set.
     */
    private Boolean allowCheckInAndReserve;
    private Integer allowedFreeLeaveDays;
    /**
     * amount and receiveAmount are separate Double values; nothing here derives one from the
     * other.
     */
    private Double amount;
    private Integer availableCount;
    /**
     * cardId, contractId and id are independent Long fields, each set by its own setter; the class
     * does not relate them.
     */
    private Long cardId;
    private String cardName;
    private String cardNumber;
    private Integer cardType;
    private Long contractId;
    private String createCenterName;
    private String createTime;
    /**
     * Start and end dates are plain strings with no order check, so an end before the start is
     * stored as given.
     */
    private String effectiveEndDate;
    private String effectiveStartDate;
    private String icCardNumber;
    /**
     * Package-private, unlike most fields here, so classes in this package can read or write id
     * directly without going through setId or getId.
     */
    Long id;
    private String lastCheckInTime;
    /**
     * Named isMaster but exposed through getMaster and setMaster, so tools that go by JavaBeans
     * accessor names see the property as master.
     */
    private Boolean isMaster;
    private Integer maxAllowedUserCount;
    /**
     * The maximum has no fallback and may come back null, while the minimum below reads as 1 when
     * unset.
     */
    private Integer maxGroupCourseReservedCount;
    private Integer minGroupCourseReservedCount;
    /**
     * Package-private like id, and kept apart from cardName; the two are stored independently.
     */
    String name;
    private String notes;
    private String photos;
    private Double receiveAmount;
    private Integer remainDays;
    private Integer remainFreeLeaveDays;
    private String sharedCardNumber;
    /**
     * The numeric status and its text form statusStr are set separately, and nothing here keeps
     * them consistent.
     */
    private Integer status;
    private String statusStr;
    private String stoppedSince;
    private String stoppedUntilTime;
    private Integer totalEffectiveDays;
    private Long traineeId;

    public String getActivatedTime() {
        return activatedTime;
    }

    public Boolean getAllowCheckInAndReserve() {
        return allowCheckInAndReserve;
    }

    public Integer getAllowedFreeLeaveDays() {
        return allowedFreeLeaveDays;
    }

    public Double getAmount() {
        return amount;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getCreateCenterName() {
        return createCenterName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public String getIcCardNumber() {
        return icCardNumber;
    }

    public Long getId() {
        return id;
    }

    public String getLastCheckInTime() {
        return lastCheckInTime;
    }

    /**
     * Returns the wrapper as stored, so null is possible; callers testing it as a condition have
     * to handle null first.
     */
    public Boolean getMaster() {
        return isMaster;
    }

    public Integer getMaxAllowedUserCount() {
        return maxAllowedUserCount;
    }

    public Integer getMaxGroupCourseReservedCount() {
        return maxGroupCourseReservedCount;
    }

    /**
     * Returns 1 when no minimum was set, so a caller comparing a requested count against it gets 1
     * rather than null; a stored 0 is returned unchanged since only null is replaced.
     */
    public Integer getMinGroupCourseReservedCount() {
        return minGroupCourseReservedCount == null ? 1 : minGroupCourseReservedCount;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhotos() {
        return photos;
    }

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public Integer getRemainFreeLeaveDays() {
        return remainFreeLeaveDays;
    }

    public String getSharedCardNumber() {
        return sharedCardNumber;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getStoppedSince() {
        return stoppedSince;
    }

    public String getStoppedUntilTime() {
        return stoppedUntilTime;
    }

    public Integer getTotalEffectiveDays() {
        return totalEffectiveDays;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setActivatedTime(String activatedTime) {
        this.activatedTime = activatedTime;
    }

    public void setAllowCheckInAndReserve(Boolean allowCheckInAndReserve) {
        this.allowCheckInAndReserve = allowCheckInAndReserve;
    }

    public void setAllowedFreeLeaveDays(Integer allowedFreeLeaveDays) {
        this.allowedFreeLeaveDays = allowedFreeLeaveDays;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCreateCenterName(String createCenterName) {
        this.createCenterName = createCenterName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public void setIcCardNumber(String icCardNumber) {
        this.icCardNumber = icCardNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastCheckInTime(String lastCheckInTime) {
        this.lastCheckInTime = lastCheckInTime;
    }

    /**
     * Stores null as given; the field keeps the is-prefixed name even though both accessors drop
     * it.
     */
    public void setMaster(Boolean master) {
        isMaster = master;
    }

    public void setMaxAllowedUserCount(Integer maxAllowedUserCount) {
        this.maxAllowedUserCount = maxAllowedUserCount;
    }

    public void setMaxGroupCourseReservedCount(Integer maxGroupCourseReservedCount) {
        this.maxGroupCourseReservedCount = maxGroupCourseReservedCount;
    }

    /**
     * Passing null here does not make the getter return null; getMinGroupCourseReservedCount then
     * reports 1 again.
     */
    public void setMinGroupCourseReservedCount(Integer minGroupCourseReservedCount) {
        this.minGroupCourseReservedCount = minGroupCourseReservedCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setReceiveAmount(Double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setRemainDays(Integer remainDays) {
        this.remainDays = remainDays;
    }

    public void setRemainFreeLeaveDays(Integer remainFreeLeaveDays) {
        this.remainFreeLeaveDays = remainFreeLeaveDays;
    }

    public void setSharedCardNumber(String sharedCardNumber) {
        this.sharedCardNumber = sharedCardNumber;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setStoppedSince(String stoppedSince) {
        this.stoppedSince = stoppedSince;
    }

    public void setStoppedUntilTime(String stoppedUntilTime) {
        this.stoppedUntilTime = stoppedUntilTime;
    }

    public void setTotalEffectiveDays(Integer totalEffectiveDays) {
        this.totalEffectiveDays = totalEffectiveDays;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
