/*
 * Read-only seat number and booking status of one group-course seat.
 */
package com.tortelin.trainer.domain.groupCourse;

/**
 * 团课座位
 */
public class GroupCourseSeat {
    private String seatNum; // 座位号
    private int status; // 0 可选，1 已被预约

    public String getSeatNum() {
        return seatNum;
    }

    public int getStatus() {
        return status;
    }
}
