/*
 * Defines eleven trainee roles with codes 1 to 11 and Chinese labels. getEnum scans values() in
 * declaration order for the first constant whose current code matches; for example, getEnum(5)
 * gives Role5.
 */
package com.tortelin.trainer.enums.discountPackage;

public enum CenterTraineeRole {
    Role1(1, "准会员"),
    Role2(2, "有效会员"),
    Role3(3, "失效会员"),
    Role4(4, "准私教会员"),
    Role5(5, "有效私教会员"),
    Role6(6, "失效私教会员"),
    Role7(7, "准培训会员"),
    Role8(8, "有效培训会员"),
    Role9(9, "失效培训会员"),
    Role10(10, "有效培训班会员"),
    Role11(11, "失效培训班会员");

    CenterTraineeRole(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * 根据Value拿到相关枚举，找不到时返回Role1
     */
    public static CenterTraineeRole getEnum(int value) {
        for (CenterTraineeRole role : CenterTraineeRole.values()) {
            if (role.getValue() == value) {
                return role;
            }
        }
        return CenterTraineeRole.Role1;
    }

    private int value;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The setters change the shared enum constant itself, so a new value changes what getEnum
     * finds for every caller.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
