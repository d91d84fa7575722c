/*
 * Identifies the kind of item in chart or report data, pairing a numeric code with a short label
 * that toString returns. The enum offers only value() and toString(), with no lookup from a code
 * back to a constant.
 */
package com.tortelin.trainer.enums;

/**
 * item类型
 */
public enum ChartItemType {
    /**
     * Several constants share a label, for example PieChart and PieChartWithSegment, or the four
     * deposit entries. toString therefore cannot identify a constant, so compare the constant
     * itself or its value().
     */
    PieChart(1, "饼图"),
    LineChart(2, "折线图"),
    Line(3, "横线"),
    ChartItem(4, "数据"),
    SaLeSummary(5, "会员卡销售业绩"),
    SaLeRankItem(6, "销售数据"),
    TrainerSaLeSummary(7, "私教课销售业绩"),
    PieChartWithSegment(8,"饼图"),
    ChartItemWithList(9, "数据"),
    Segment(10, "切换"),
    SellerCardSummary(11, "个人业绩"),
    SellerCourseSummary(12, "个人业绩"),
    SellerCardItem(13, "会员卡"),
    SellerCardDepositItem(14, "定金"),
    SellerCourseItem(15, "私教课"),
    SellerCourseDepositItem(16, "定金"),
    PosSummary(17, "pos"),
    PosCourseTypeSummary(18, "pos"),
    PosItem(19, "pos"),
    PosDetailItem(20, "pos"),
    CourseConsumeSummary(21, "私教消课"),
    CourseConsumeChart(22, "私教消课"),
    CourseConsumeDetailItem(23, "私教消课"),
    CourseConsumeTrainerItem(24, "私教消课"),
    CourseConsumeTrainerDetailItem(25, "私教消课"),
    DepositDetailItem(26, "定金"),
    DepositTrainerItem(27, "定金"),
    DepositSummary(28, "定金"),
    WorkSummary(29, "工作报表"),
    WorkTitle(30, "工作报表"),
    WorkItem(31, "工作报表"),
    DepositUsedDetailSummary(32, "定金使用"),
    DepositUsedDetailItem(33, "定金使用"),
    GroupCourseSummary(34, "团课业绩"),
    GroupCourseItem(35, "团课业绩"),
    GroupCourseTrainerSummary(36, "团课业绩"),
    GroupCourseTrainerItem(37, "团课业绩"),
    CourseRatingSummary(38, "课程评价"),
    CourseRatingItem(39, "课程评价"),
    CourseRatingDetailItem(40, "课程评价"),
    CourseRatingTrainerItem(41, "课程评价"),
    CourseSaLeRankItem(42, "私教销售数据"),
    /**
     * SegmentList and DepositSellerDetailSummary carry empty labels, so toString on them returns
     * an empty string.
     */
    SegmentList(43, ""),
    Empty(44, "Empty"),
    DepositSellerDetailSummary(45, ""),
    /**
     * Codes jump from 45 to 100 here and then skip from 101 to 105. Values are not contiguous, so
     * they cannot serve as dense array indexes.
     */
    MonthRangeSummary(100, "历年数据"),
    MonthRangeItem(101, "历年数据item"),
    BenefitsMonthRangeSummary(105, "权益卡历年数据"),
    BenefitsMonthRangeItem(106, "权益卡历年数据item")
    ;

    private int value;
    private String desc;

    ChartItemType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

}
