/*
 * Reports a tap on a history plan list row: an operation code saying what to do, and the row
 * position it targets.
 */
package com.tortelin.trainer.event;

/**
 * 历史计划列表条目点击
 */
public class ListViewItemClickEvent {
    private int method; // 操作类型
    private int position; // 列表位置

    public ListViewItemClickEvent(int method, int position) {
        this.method = method;
        this.position = position;
    }

    public int getMethod() {
        return method;
    }

    public int getPosition() {
        return position;
    }
}
