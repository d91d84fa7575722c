/*
 * Holds five strength levels, each with an index and a label, and turns either an integer index or
 * a float score into the label text.
 */
package com.tortelin.trainer.enums;

public enum MovementStrengthEnum {
    Lower(1, "非常低"), Low(2, "低"), Middle(3, "中等"), High(4, "高"),Higher(5, "非常高");

    // 成员变量
    private String name;
    private int index;

    // 构造方法
    private MovementStrengthEnum(int index, String name) {
        this.name = name;
        this.index = index;
    }

    // 通过整数反向获得枚举值名字
    public static String getString(int index) {
        for (MovementStrengthEnum mse : MovementStrengthEnum.values()) {
            if (mse.getIndex() == index) {
                return mse.getName();
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the shared constant, so every later use sees the new index, including the matching
     * in getString(int).
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Buckets a score by upper bounds: below 60 gives Lower, 60 to 69 gives Low, 70 to 79 gives
     * Middle, 80 to 89 gives High, and anything else gives Higher. For example, 75 fails the 70
     * test and passes the 80 test, giving Middle, while NaN fails every test and gives Higher.
     */
    public static String getString(float indexs) {
        if (indexs < 50){
            return MovementStrengthEnum.Lower.getName();
        }else if (indexs < 60){
            return MovementStrengthEnum.Lower.getName();
        }else if (indexs < 70){
            return MovementStrengthEnum.Low.getName();
        }else if (indexs < 80){
            return MovementStrengthEnum.Middle.getName();
        }else if (indexs < 90){
            return MovementStrengthEnum.High.getName();
        }
        return MovementStrengthEnum.Higher.getName();
    }
}
