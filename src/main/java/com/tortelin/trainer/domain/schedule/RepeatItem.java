/*
 * Weekday option for a repeating schedule: a title fixed at construction, plus a selected flag
 * that setSelected can change and is the only mutable state.
 */
package com.tortelin.trainer.domain.schedule;

/**
 * 日程重复的星期选项
 */
public class RepeatItem {
    private String title;
    private boolean selected;

    public RepeatItem() {
    }

    public RepeatItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
