/*
 * Reports an operation on a training-plan list row, pairing an operation code for copy, delete or
 * edit with the workout's position.
 */
package com.tortelin.trainer.event;

/**
 * 训练计划列表条目操作
 */
public class ProgramListViewItemClickEvent {
    private int method; // 操作类型：复制/删除/编辑
    private int position; // 训练课位置

    public ProgramListViewItemClickEvent(int method, int position) {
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
