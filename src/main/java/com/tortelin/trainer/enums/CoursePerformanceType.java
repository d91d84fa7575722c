/*
 * Performance configuration types coded 1 to 7, with toString giving the Chinese label.
 */
package com.tortelin.trainer.enums;

/**
 * 业绩配置类型
 */
public enum CoursePerformanceType {
    FIXED_AMOUNT(1, "固定课时费"),
    CARD_VALUE(2, "扣卡价值"),
    TRAINER_SETTING(3, "教练课时费设置"),
    TRAINER_TEMPLATE(4, "课时费模板"),
    GRADIENT(5, "梯度课时"),
    ATTENDENCE_FIXED_AMOUNT(6,"按出勤人数固定课时费"),
    ATTENDENCE_GRADIENT(7,"按出勤人数梯度课时费");

    private int value;
    private String desc;

    CoursePerformanceType(int value, String desc) {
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
     * Overloads the built-in valueOf(String) by parameter type. An unmatched code such as 0
     * returns null, so callers must check the result before dereferencing it.
     */
    public static CoursePerformanceType valueOf(int value){
        for (CoursePerformanceType type : CoursePerformanceType.values()) {
            if(type.value == value){
                return type;
            }
        }
        return null;
    }
}
