/*
 * Workbench menu entry that pairs an icon resource id with a display title and a menu id; it has
 * no setters, so values are fixed by the constructor.
 */
package com.tortelin.trainer.domain.worktop;

/**
 * 工作台菜单项
 */
public class WorktopMenu {
    private int resId; // 图标资源id
    private String title;
    private int titleId; // 菜单id

    public WorktopMenu() {
    }

    /**
     * The no-arg constructor instead leaves both ids at 0 and the title null.
     */
    public WorktopMenu(int resId, String title, int titleId) {
        this.resId = resId;
        this.title = title;
        this.titleId = titleId;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleId() {
        return titleId;
    }
}
