/*
 * Carries a member's updated birthday, weight and height together so that listeners can refresh
 * all three at once.
 */
package com.tortelin.trainer.event.body;

/**
 * 会员身高体重生日更新
 */
public class TraineeUpdateWeightEvent {
    private String birthday; // 生日 yyyy-MM-dd
    private double weight; // 体重
    private double height; // 身高

    /**
     * Weight comes before height in the argument list; both are doubles, so swapping them still
     * compiles.
     */
    public TraineeUpdateWeightEvent(String birthday, double weight, double height) {
        this.birthday = birthday;
        this.weight = weight;
        this.height = height;
    }

    public String getBirthday() {
        return birthday;
    }

    public double getWeight() {
        return weight;
    }

    public double getHeight() {
        return height;
    }
}
