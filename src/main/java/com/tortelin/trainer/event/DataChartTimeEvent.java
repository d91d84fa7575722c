/*
 * Describes a chart time range: a time type code, start and end dates as strings, two flags and a
 * label. Five constructor variants each set a different subset of these, and the rest keep their
 * defaults. No date format is checked.
 */
package com.tortelin.trainer.event;

public class DataChartTimeEvent {

    /**
     * Stays 0 when one of the String-only constructors is used.
     */
    private int timeType;


    //起始日期
    private String startDate;

    //结束日期
    private String endDate;

    // 是否是首页的事件
    private boolean isIndex = true;

    //是否是收集走势
    private boolean isLineChart = false;

    /**
     * Package-private, and null unless the five-argument constructor or setDesc sets it.
     */
    String desc;


    public DataChartTimeEvent(int timeType) {
        this.timeType = timeType;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTimeType() {
        return timeType;
    }

    public boolean isIndex() {
        return isIndex;
    }

    public boolean isLineChart() {
        return isLineChart;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public void setLineChart(boolean lineChart) {
        isLineChart = lineChart;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public DataChartTimeEvent(int timeType, String startDate, String endDate, boolean isIndex) {
        this.timeType = timeType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isIndex = isIndex;
    }

    /**
     * isIndex keeps its default of true here.
     */
    public DataChartTimeEvent(int timeType, String startDate, String endDate) {
        this.timeType = timeType;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Leaves timeType at 0 and both flags at their defaults: isIndex true and isLineChart false.
     */
    public DataChartTimeEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public DataChartTimeEvent(String startDate, String endDate, boolean isIndex, boolean isLineChart, String desc) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.isIndex = isIndex;
        this.isLineChart = isLineChart;
        this.desc = desc;
    }
}
