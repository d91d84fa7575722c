/*
 * Lists reservation statuses with int codes and Chinese labels that toString returns. Negative
 * codes and zero mark cancelled or deleted states, and 1 to 9 mark active ones. valueOf(int) turns
 * a stored code back into a constant.
 */
package com.tortelin.trainer.enums.studio;

public enum CourseReservationStatus {
    CancelledBySignCourse(-5, "已取消"),
    CancelledByJob(-4, "已取消"),
    CancelledByTrainee(-1, "会员取消"),
    CancelledByTrainer(-2, "教练取消"),
    CancelledByClubEmployee(-3, "前台取消"),
    Deleted(0, "已取消"),
    Ordered(1, "已预约"), // 已预约
    Completed(2, "已完成"), // 已完成
    Confirmed(3, "已确认"), // 已确认
    Pending(4, "待确认"), // 等待"已确认"
    /**
     * BreakPromise (6) is declared before CheckIn (5), so ordinal() and compareTo do not follow
     * code order.
     */
    BreakPromise(6, "失约"), // 失约
    CheckIn(5, "已签到"), // 已签到
    StartingCourse(7, "上课中"), // 上课中
    PendingPay(8, "待支付"), // 待支付
    OnLeave(9,"已请假");          // 已请假
    private int value;

    private String desc;

    CourseReservationStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Several constants share the label 已取消 (codes -5, -4 and 0), so toString cannot tell them
     * apart; use value() or name() instead.
     */
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }

    public static CourseReservationStatus valueOf(int value) {
        switch (value) {
            case 2:
                return Completed;

            case 3:
                return Confirmed;

            case 4:
                return Pending;

            case 9:
                return OnLeave;

            case 5:
                return CheckIn;

            case 6:
                return BreakPromise;

            case -5:
                return CancelledBySignCourse;

            case -4:
                return CancelledByJob;

            case -1:
                return CancelledByTrainee;

            case -2:
                return CancelledByTrainer;

            case -3:
                return CancelledByClubEmployee;

            case 0:
                return Deleted;

            case 7:
                return StartingCourse;

            case 8:
                return PendingPay;

            // Code 1 has no case of its own and reaches this default. Any unknown code, such as
            // 10, does the same, and both give Ordered.
            default:
                return Ordered;
        }
    }
}
