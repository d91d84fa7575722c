/*
 * Event that carries one pending-order count; the no-argument constructor leaves num at 0.
 */
package com.tortelin.trainer.event.saleCourse;

/**
 * 刷新待处理订单数量
 */
public class RefreshPreCourseNumEvent {
    private int num; // 待处理订单数量

    public RefreshPreCourseNumEvent() {
    }

    public RefreshPreCourseNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
