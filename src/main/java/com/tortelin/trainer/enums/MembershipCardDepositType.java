/*
 * Lists deposit record types with integer codes and display labels; valueType finds the constant
 * for a code by scanning every constant. Codes are not declared in numeric order (22 follows 6,
 * and 16 follows 9). Because each code appears once, this affects only the iteration order of
 * values(), not lookup. Several labels repeat: codes 9 and 16 share one text, as do 11, 17 and 18,
 * and 5 and 28, so toString cannot tell those types apart.
 */
package com.tortelin.trainer.enums;

public enum MembershipCardDepositType {
    CardPreCreate(-1, "预办"),
    /**
     * 其他
     */
    Other(0, "其他"),
    /**
     * 购课
     */
    CourseBuy(1, "购课"),
    /**
     * 导入
     */
    CardImport(2, "导入"),
    /**
     * 办卡
     */
    NewCard(3, "办卡"),
    /**
     * 续卡
     */
    CardRenewal(4, "续卡"),
    /**
     * 请假
     */
    CardStopCharge(5, "请假"),
    /**
     * 转卡
     */
    CardTransfer(6, "转卡"),
    /**
     * 转到原有卡
     */
    CardTransferOldCard(22, "转入到已有卡"),
    /**
     * 延卡
     */
    CardPostpone(7, "延卡"),
    /**
     * 扣卡
     */
    CardDecrease(8, "扣卡"),
    /**
     * 转让
     */
    CourseTransfer(9, "转让"),
    /**
     * 被转让
     */
    CourseTransferIn(16, "转让"),
    /**
     * 退课
     */
    CourseWithdraw(10, "退课"),
    /**
     * 升级
     */
    CardUpgrade(11, "升级"),
    /**
     * 退卡
     */
    CardWithdraw(12, "退卡"),
    /**
     * 补卡
     */
    CardReplacement(13, "补卡"),
    /**
     * 私教课导入
     */
    CourseImport(14, "私教课导入"),
    /**
     * 合同修改
     */
    CourseDepositChange(15, "合同修改"),
    /**
     * 升级用的
     */
    CourseUpgrade(17, "升级"),
    /**
     * 升级用的
     */
    CourseWithdrawForUpgrade(18, "升级"),

    /**
     * 私教课删除
     */
    CourseDelete(19, "私教课删除"),

    /**
     * 在线购卡
     */
    CardOnlineBuy(20, "在线购卡"),

    EditReconciliation(21, "修改对账"),

    DelayActiveCard(23, "延期开卡"),

    CardTransferCenter(24, "会员卡转店"),
    /**
     * 转店
     */
    CardTransferCenterIn(25, "转店"),

    CourseTransferCenter(26, "课程转店"),
    /**
     * 转店
     */
    CourseTransferCenterIn(27, "转店"),

    CourseStopped(28, "请假"),

    CourseStoppedCancel(29, "取消请假"),
    /**
     * 添加共享人
     */
    AddShare(30, "添加共享人"),
    /**
     * 移除共享人
     */
    RemoveShare(31, "移除共享人"),
    /**
     * 合并会员
     */
    MergeTrainee(32, "合并会员"),
    
    /**
     * This semicolon ends the constant list; Java allows the trailing comma before it.
     */
    ;
    private int value;
    private String desc;

    MembershipCardDepositType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Named valueType rather than valueOf. Any unmatched code, such as 33 or -2, returns Other,
     * whose value() is 0, so the caller loses the original code.
     */
    public static MembershipCardDepositType valueType(int value) {
        for (MembershipCardDepositType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Other;
    }


    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return value;
    }
}
