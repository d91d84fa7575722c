/*
 * Read-only summary of one past training plan; updateTime is a boxed Long, so a plan without it
 * yields null.
 */
package com.tortelin.trainer.domain;

/**
 * 会员的历史训练计划
 */
public class TProgram {
    private Long id;
    private String name; // 计划名称
    private String trainerName; // 教练姓名
    private Long updateTime; // 归档时间（时间戳）

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}
