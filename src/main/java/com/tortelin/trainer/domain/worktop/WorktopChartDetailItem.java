/*
 * Holds an int resId, a title and a double amount that the constructor sets together and the
 * setters can change later.
 */
package com.tortelin.trainer.domain.worktop;

public class WorktopChartDetailItem {
    int resId;
    String title;
    /**
     * A primitive double, so the amount is never null, unlike the Double totals in WorktopChart.
     */
    double amount;

    public WorktopChartDetailItem(int resId, String title, double amount) {
        this.resId = resId;
        this.title = title;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
