/*
 * Filter option for a schedule status or a room type, holding a name, a color resource id, a
 * course type and a mutable selected flag.
 */
package com.tortelin.trainer.domain.schedule;

/**
 * 日程状态/教室类型的筛选项
 */
public class StatusItem {
    private String name;
    private int color; // 颜色资源id
    private boolean selected;
    private int type; // 课程类型

    public StatusItem() {
    }

    /**
     * Builds a status-style option: type stays 0, so the item carries a color but no course type.
     */
    public StatusItem(String name, int color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    /**
     * Builds a room-type option: color stays 0, and only the type identifies the option.
     */
    public StatusItem(String name, boolean selected, int type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }
}
