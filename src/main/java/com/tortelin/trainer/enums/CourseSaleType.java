/*
 * Sale-type codes for course and card transactions, each with a Chinese label. Codes are not
 * contiguous: 10 is absent, and the share codes are -20 and -21.
 */
package com.tortelin.trainer.enums;

public enum CourseSaleType {
    NULL(-1,"--"),
    Withdraw(0, "退课"),
    NewBuy(1, "新购课"),
    Renewal(2, "续课"),
    POSSale(3, "POS销售"),
    SiteDevelopment(4, "场地开发"),
    CrossCourse(5, "互推课"),
    CourseTransfer(6, "课程转让"),
    CourseUpgrade(7, "课程升级"),
    BuddyRefer(8, "会员转介绍"),
    ExperienceClass(9, "体验课出单"),
    NewCard(11,"新卡"),
    ExtendCard(12,"续卡"),
    TransferCard(13,"转卡"),
    UpgradeCard(14,"升级卡"),
    WithdrawCard(15,"退卡"),
    Other(16,"其他"),
    POSWithdraw(17, "POS退课"),
    CardTransferCenter(18, "转店"),
    CourseTransferCenter(19, "转店"),
    AddShare(-20, "添加共享人"),
    RemoveShare(-21, "移除共享人")
    ;


    private int value;
    private String desc;

    CourseSaleType(int value, String desc) {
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
     * Unlike valueOf(int) in the neighbouring enums, this returns the label string, not a
     * constant. It scans values() in order, and an unmatched code such as 10 yields the label of
     * NULL. Codes 18 and 19 return the same label.
     */
    public static String valueOf(int value) {
        for (CourseSaleType type: CourseSaleType.values()) {
            if (type.value() == value) {
                return type.desc;
            }
        }
        return CourseSaleType.NULL.desc;
    }
}
