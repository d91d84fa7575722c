/*
 * Lists notification kinds, each with an integer code read through getValue and a label returned
 * by toString.
 */
package com.tortelin.trainer.enums;

public enum NotificationType {
    CHECKIN(1,"会员签到"),
    NEW_STUDIO(2,"预约私教课"),
    CANCEL_STUDIO(3,"取消私教课"),
    EDIT_STUDIO(4,"编辑私教课"),
    COMPLETE_STUDIO(5,"完成私教课"),
    NEW_TRAINEE(6,"新会员加入"),
    NEW_TRAININGPROGRAM(7,"新训练方案"),
    NEW_APPROVAL_LOG(8,"会员卡审批"),
    NEW_COURSE_APPROVAL_LOG(9,"课程审批"),
    SUBSTITUTE_APPROVE(10,"代课审批"),
    REDISTRIBUTE_SC_MEMBER(11,"会籍app重新分配会员"),
    PRIVATE_COURSE_RESERVATION(12, "新的私教课预约"),
    SC_MEMBER_CONTINUE(13,"会员延卡"),
    SIGN_COURSE(15,"会员开始上课"),
    GROUP_COURSE_CANCEL(16, "团课预约取消"),
    NEW_DEPOSIT(17, "办理定金");




    /**
     * Codes run from 1 to 13 and then from 15 to 17, so code 14 matches no constant.
     */
    private int value;
    private String desc;

    NotificationType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return desc;
    }
}
