package com.tortelin.weekviewbar;

/**
 * 周日历的点击和翻页监听。month 从 0 开始（与 Calendar.MONTH 相同）。
 */
public interface OnCalendarClickListener {

    /**
     * 点击某一天
     */
    void onClickDate(int year, int month, int day);

    /**
     * 翻到另一周。日期为新一周中与当前选中日期同一星期几的那一天。
     */
    void onPageChange(int year, int month, int day);
}
