/*
 * Gathers what is shown for one approval: the request, its log, the approver, contract or
 * pre-course data, sale stairs and centers. The log, stair and usable-center getters create and
 * store an empty list when none is set, so callers can iterate or add without null checks.
 * getCenterStr joins usable center names for display. setStandardPrice() derives standardPrice
 * from the sorted stairs and the approval's count, so both must be set before it is called.
 */
package com.tortelin.trainer.domain.approval;

import com.tortelin.trainer.domain.Center;
import com.tortelin.trainer.domain.saleCourse.PrePrivateCourse;
import com.tortelin.trainer.ui.trainee.saleCourse.CoursePerformanceGradient;
import com.tortelin.trainer.utils.SaleStairsComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApprovalDetail {
    ApprovalLight approval;
    /**
     * Package-private, so code in this package that reads it directly sees null where
     * getApprovalLog would return an empty list.
     */
    List<ApprovalLog> approvalLog;
    TApproval approvaler;
    String approvalerPhone;
    private Integer availableCount;
    private Integer cardEffectiveDays;
    private Integer cardType;
    List<Center> centers;
    ApprovalMembershipCardMember contract;
    PrePrivateCourse preCourse;
    private Boolean usedByAllCenters = true;
    private Integer courseSaleType;// 课程售卖类型,1单价/每节，2阶梯式
    private Integer defaultMemberCardActivateMode;
    Boolean isFixed;
    private List<CoursePerformanceGradient> saleStairs;// 阶梯

    /**
     * Set directly, or derived by setStandardPrice() for tiered sales; null otherwise.
     */
    private Double standardPrice;
    ApprovalLight substituteInfo;

    /**
     * Distinct from centers: getCenterStr reads only this list.
     */
    List<Center> usableCenters;
    private Boolean isSingleCard = true;

    public ApprovalLight getApproval() {
        return approval;
    }

    public List<ApprovalLog> getApprovalLog() {
        // The new list is stored, so items added to the returned list stay in this object.
        if (approvalLog == null) {
            approvalLog = new ArrayList<>();
        }
        return approvalLog;
    }

    public TApproval getApprovaler() {
        return approvaler;
    }

    public String getApprovalerPhone() {
        return approvalerPhone;
    }

    public Integer getAvailableCount() {
        return availableCount;
    }

    public Integer getCardEffectiveDays() {
        return cardEffectiveDays;
    }

    public Integer getCardType() {
        return cardType;
    }

    /**
     * Joins names with "、" between them but not after the last: centers A, B, C give "A、B、C", one
     * center gives "A" and an empty list gives "".
     */
    public String getCenterStr() {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (com.tortelin.trainer.domain.Center center : getUsableCenters()) {
            stringBuilder.append(center.getName());
            i++;
            if (i < getUsableCenters().size()) {
                stringBuilder.append("、");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike getUsableCenters, there is no empty-list default, so this may return null.
     */
    public List<com.tortelin.trainer.domain.Center> getCenters() {
        return centers;
    }

    public ApprovalMembershipCardMember getContract() {
        return contract;
    }

    public Integer getCourseSaleType() {
        // A null sale type reads as 1, so setStandardPrice() does nothing until type 2 is set.
        return courseSaleType == null ? 1 : courseSaleType;
    }

    public Integer getDefaultMemberCardActivateMode() {
        return defaultMemberCardActivateMode;
    }

    public Boolean getFixed() {
        return isFixed;
    }

    public PrePrivateCourse getPreCourse() {
        return preCourse;
    }

    /**
     * setStandardPrice() sorts this stored list in place, so later callers see the changed order.
     */
    public List<CoursePerformanceGradient> getSaleStairs() {
        if (saleStairs == null) {
            saleStairs = new ArrayList<>();
        }
        return saleStairs;
    }

    public Boolean getSingleCard() {
        return isSingleCard;
    }

    public Double getStandardPrice() {
        return standardPrice;
    }

    public ApprovalLight getSubstituteInfo() {
        return substituteInfo;
    }

    public List<com.tortelin.trainer.domain.Center> getUsableCenters() {
        if (usableCenters == null) {
            usableCenters = new ArrayList<>();
        }
        return usableCenters;
    }

    public Boolean getUsedByAllCenters() {
        return usedByAllCenters;
    }

    public void setApproval(ApprovalLight approval) {
        this.approval = approval;
    }

    public void setApprovalLog(List<ApprovalLog> approvalLog) {
        this.approvalLog = approvalLog;
    }

    public void setApprovaler(TApproval approvaler) {
        this.approvaler = approvaler;
    }

    public void setApprovalerPhone(String approvalerPhone) {
        this.approvalerPhone = approvalerPhone;
    }

    public void setAvailableCount(Integer availableCount) {
        this.availableCount = availableCount;
    }

    public void setCardEffectiveDays(Integer cardEffectiveDays) {
        this.cardEffectiveDays = cardEffectiveDays;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCenters(List<com.tortelin.trainer.domain.Center> centers) {
        this.centers = centers;
    }

    public void setContract(ApprovalMembershipCardMember contract) {
        this.contract = contract;
    }

    public void setCourseSaleType(Integer courseSaleType) {
        this.courseSaleType = courseSaleType;
    }

    public void setDefaultMemberCardActivateMode(Integer defaultMemberCardActivateMode) {
        this.defaultMemberCardActivateMode = defaultMemberCardActivateMode;
    }

    public void setFixed(Boolean fixed) {
        isFixed = fixed;
    }

    public void setPreCourse(PrePrivateCourse preCourse) {
        this.preCourse = preCourse;
    }

    public void setSaleStairs(List<CoursePerformanceGradient> saleStairs) {
        this.saleStairs = saleStairs;
    }

    public void setSingleCard(Boolean singleCard) {
        isSingleCard = singleCard;
    }

    public void setStandardPrice(Double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public void setSubstituteInfo(ApprovalLight substituteInfo) {
        this.substituteInfo = substituteInfo;
    }

    public void setUsableCenters(List<com.tortelin.trainer.domain.Center> usableCenters) {
        this.usableCenters = usableCenters;
    }

    public void setUsedByAllCenters(Boolean usedByAllCenters) {
        this.usedByAllCenters = usedByAllCenters;
    }

    /**
     * For sale type 2 only, sorts the stairs with SaleStairsComparator and sets standardPrice from
     * every stair whose start is at or below the approval's count, so the last such stair in
     * sorted order wins. With stairs (start 1, price 100) then (start 10, price 80) and a count of
     * 12, the price ends at 80; with a count of 5 it is 100. If none match, standardPrice keeps
     * its earlier value.
     */
    public void setStandardPrice() {
        if (getCourseSaleType() == 2) {
            Collections.sort(getSaleStairs(), new SaleStairsComparator());
            for (CoursePerformanceGradient course : getSaleStairs()) {
                // Unboxes the approval's count, so approval and count must be non-null whenever
                // there is at least one stair.
                if (getApproval().getCount() >= course.getStart()) {
                    setStandardPrice(course.getPrice());
                }
            }
        }
    }
}
