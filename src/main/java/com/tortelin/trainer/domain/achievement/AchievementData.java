/*
 * Holds one sale transaction's achievement record together with the per-employee split list it was
 * divided into. Most getters are plain field reads that may return null, but getPrice reports a
 * missing price as zero. Two getters are computed from splitData: getAchievementAmount sums the
 * split amounts and getSellerName joins the employee names for display. The list is stored by
 * reference, so later changes to it, whether through setSplitData or by the caller, show in both
 * computed getters.
 */
package com.tortelin.trainer.domain.achievement;

import java.util.List;

public class AchievementData {
    private Integer buyCount;
    private Integer cardType;
    private String date;
    private Integer day;
    private Long objectId;
    private String objectName;
    private Double payAmount;
    /**
     * Nullable in storage, but getPrice reports a null as 0.0, so callers of the getter never see
     * null here.
     */
    private Double price;
    private Integer saleTypeId;
    private String saleTypeName;
    /**
     * Source for getAchievementAmount and getSellerName, which both treat a null list the same as
     * an empty one, as having no splits.
     */
    private List<AchievementSplitData> splitData;
    private Integer subTypeId;
    private String subTypeName;
    /**
     * Stored as given and returned unchanged. It is not recomputed from splitData, so it can
     * differ from getAchievementAmount.
     */
    private Double totalAchievementAmount;


    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Long transactionId;
    private Double usedDepositAmount;
    private Double valueCardAmount;


    /**
     * Adds up the amount of each split whose amount is non-null and skips null amounts instead of
     * failing; a null or empty split list gives 0. Example: splits of 120.0, null and 80.5 give
     * 200.5.
     */
    public double getAchievementAmount() {
        List<AchievementSplitData> splitData = getSplitData();
        if (splitData == null || getSplitData().size() == 0) {
            return 0;
        }
        double mGetMoney = 0;
        for (AchievementSplitData d : getSplitData()) {
            if (d.getAmount() != null) {
                mGetMoney += d.getAmount();
            }
        }
        return mGetMoney;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getDate() {
        return date;
    }

    public Integer getDay() {
        return day;
    }

    public Long getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public Double getPayAmount() {
        return payAmount;
    }

    public Double getPrice() {
        // The cast makes both branches double, so a null price comes back boxed as 0.0.
        return this.price == null ? (double) 0 : this.price;
    }

    public Integer getSaleTypeId() {
        return saleTypeId;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    /**
     * Joins the empName of each split in list order, with the ideographic comma 、 between names
     * and none after the last; with no splits it returns --. Example: names A, B and C give A、B、C,
     * and a single name A gives just A.
     */
    public String getSellerName() {
        StringBuilder sellerNames = new StringBuilder();

        if (getSplitData() != null && getSplitData().size() != 0) {

            for (AchievementSplitData d : getSplitData()) {
                sellerNames.append(d.getEmpName());
                // The separator is added unless indexOf finds the element at the last index, which
                // keeps a trailing 、 off the result.
                if (getSplitData().indexOf(d) != getSplitData().size() - 1) {
                    sellerNames.append("、");
                }
            }
        } else {
            sellerNames.append("--");
        }
        return sellerNames.toString();
    }

    public List<AchievementSplitData> getSplitData() {
        return splitData;
    }

    public Integer getSubTypeId() {
        return subTypeId;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public Double getTotalAchievementAmount() {
        return totalAchievementAmount;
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

    public Long getTransactionId() {
        return transactionId;
    }

    public Double getUsedDepositAmount() {
        return usedDepositAmount;
    }

    public Double getValueCardAmount() {
        return valueCardAmount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSaleTypeId(Integer saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public void setSplitData(List<AchievementSplitData> splitData) {
        this.splitData = splitData;
    }

    public void setSubTypeId(Integer subTypeId) {
        this.subTypeId = subTypeId;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public void setTotalAchievementAmount(Double totalAchievementAmount) {
        this.totalAchievementAmount = totalAchievementAmount;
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

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public void setUsedDepositAmount(Double usedDepositAmount) {
        this.usedDepositAmount = usedDepositAmount;
    }

    public void setValueCardAmount(Double valueCardAmount) {
        this.valueCardAmount = valueCardAmount;
    }
}
