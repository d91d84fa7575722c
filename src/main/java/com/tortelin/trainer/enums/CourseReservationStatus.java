/*
 * Lifecycle states of a course reservation keyed by integer code. Codes -4 to 0 are cancellation
 * or deletion variants, and codes 1 to 8 are the other states. valueOf(int) maps a stored code
 * back to its constant.
 */
package com.tortelin.trainer.enums;

public enum CourseReservationStatus {
    /**
     * All five codes from -4 to 0 share one label, so toString alone cannot show who cancelled or
     * whether the reservation was deleted.
     */
    CancelledByJob(-4, "已取消"),
    CancelledByTrainee(-1, "已取消"),
    CancelledByTrainer(-2, "已取消"),
    CancelledByClubEmployee(-3, "已取消"),
    Deleted(0, "已取消"),
    Ordered(1, "已预约"),
    Completed(2, "已签课"),
    Confirmed(3, "已确认"),
    Pending(4, "待确认"),
    /**
     * BreakPromise is declared before CheckIn even though its code is higher, so ordinal order
     * differs from code order. Compare states by value(), not by ordinal() or compareTo.
     */
    BreakPromise(6, "失约"),
    CheckIn(5, "已签到"),
    StartingCourse(7, "上课中"),
    PendingPay(8,"待支付");

    private int value;
    private String desc;

    CourseReservationStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }

    /**
     * Any unlisted code, for example 9 or -5, falls back to Ordered.
     */
    public static CourseReservationStatus valueOf(int value) {
        switch (value) {
            case -1:
                return CancelledByTrainee;
            case -2:
                return CancelledByTrainer;
            case -3:
                return CancelledByClubEmployee;
            case -4:
                return CancelledByJob;
            case 0:
                return Deleted;
            case 1:
                return Ordered;
            case 2:
                return Completed;
            case 3:
                return Confirmed;
            case 4:
                return Pending;
            case 5:
                return CheckIn;
            case 6:
                return BreakPromise;
            case 7:
                return StartingCourse;
            case 8:
                return PendingPay;
            default:
                return Ordered;
        }
    }
}
