/*
 * Holds the dashboard statistics: counts and totals for free, single-session, paid and period-card
 * courses, and deposit and sale totals measured against a sales target. It also holds two flags
 * for pending items. Every boxed getter turns null into 0 or 0.0, and the deposit flag into false,
 * so callers can unbox the results without null checks. The two primitive flags need no such
 * handling because they start as false.
 */
package com.tortelin.trainer.domain.chart;

/**
 * 工作台的信息统计
 */
public class WorktopSummary {
    private Double depositTotalPrice; // 定金总金额
    private Integer freeCourseCount; // 体验课程数
    private Integer frequencyCourseCount; // 单次课程数
    private Double frequencyCourseTotalPrice; // 单次课程总金额
    private Integer paymentCourseCount; // 缴费课程销售数
    private Integer periodCardCourseCount; // 期限卡课程数
    private Double periodCourseTotalPrice; // 期限卡欠费 总金额
    private Double saleTargetPrice; // 销售目标金额
    private Double saleTotalPrice; // 销售总金额
    /**
     * Nullable. getDepositAsTrainerPerformance reports null as false, so an absent value and an
     * explicit false look the same to callers.
     */
    private Boolean isDepositAsTrainerPerformance; // 定金是否计入老师销售业绩
    /**
     * Primitive, so it is false until set and has no null case.
     */
    private boolean myApproval; // 是否有我的审核
    private boolean myOriginate; // 是否有我的发起

    public WorktopSummary() {
    }

    /**
     * The getter and setter names drop the field's is prefix. Null yields false, and any set value
     * is returned as it is.
     */
    public Boolean getDepositAsTrainerPerformance() {
        return isDepositAsTrainerPerformance == null ? false : isDepositAsTrainerPerformance;
    }

    /**
     * Null yields 0.0 because the int literal and the Double promote to double. Only the non-null
     * branch is unboxed, so an unset field never throws.
     */
    public Double getDepositTotalPrice() {
        return depositTotalPrice == null ? 0 : depositTotalPrice;
    }

    /**
     * Null yields 0. Both branches are int here, so the result is unboxed to int and then boxed
     * again to Integer.
     */
    public Integer getFreeCourseCount() {
        return freeCourseCount == null ? 0 : freeCourseCount;
    }

    public Integer getFrequencyCourseCount() {
        return frequencyCourseCount == null ? 0 : frequencyCourseCount;
    }

    public Double getFrequencyCourseTotalPrice() {
        return frequencyCourseTotalPrice == null ? 0 : frequencyCourseTotalPrice;
    }

    public Integer getPaymentCourseCount() {
        return paymentCourseCount == null ? 0 : paymentCourseCount;
    }

    public Integer getPeriodCardCourseCount() {
        return periodCardCourseCount == null ? 0 : periodCardCourseCount;
    }

    public Double getPeriodCourseTotalPrice() {
        return periodCourseTotalPrice == null ? 0 : periodCourseTotalPrice;
    }

    public Double getSaleTargetPrice() {
        return saleTargetPrice == null ? 0 : saleTargetPrice;
    }

    public Double getSaleTotalPrice() {
        return saleTotalPrice == null ? 0 : saleTotalPrice;
    }

    public boolean isMyApproval() {
        return myApproval;
    }

    public boolean isMyOriginate() {
        return myOriginate;
    }

    public void setDepositAsTrainerPerformance(Boolean depositAsTrainerPerformance) {
        isDepositAsTrainerPerformance = depositAsTrainerPerformance;
    }

    public void setDepositTotalPrice(Double depositTotalPrice) {
        this.depositTotalPrice = depositTotalPrice;
    }

    public void setFreeCourseCount(Integer freeCourseCount) {
        this.freeCourseCount = freeCourseCount;
    }

    public void setFrequencyCourseCount(Integer frequencyCourseCount) {
        this.frequencyCourseCount = frequencyCourseCount;
    }

    public void setFrequencyCourseTotalPrice(Double frequencyCourseTotalPrice) {
        this.frequencyCourseTotalPrice = frequencyCourseTotalPrice;
    }

    public void setMyApproval(boolean myApproval) {
        this.myApproval = myApproval;
    }

    public void setMyOriginate(boolean myOriginate) {
        this.myOriginate = myOriginate;
    }

    public void setPaymentCourseCount(Integer paymentCourseCount) {
        this.paymentCourseCount = paymentCourseCount;
    }

    public void setPeriodCardCourseCount(Integer periodCardCourseCount) {
        this.periodCardCourseCount = periodCardCourseCount;
    }

    public void setPeriodCourseTotalPrice(Double periodCourseTotalPrice) {
        this.periodCourseTotalPrice = periodCourseTotalPrice;
    }

    public void setSaleTargetPrice(Double saleTargetPrice) {
        this.saleTargetPrice = saleTargetPrice;
    }

    public void setSaleTotalPrice(Double saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }
}
