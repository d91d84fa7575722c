package com.tortelin.trainer.enums;

/**
 * 教案实例的执行状态
 */
public enum CatalogInstanceStatus {
    Unexecute(0, "未执行"),
    Executing(1, "执行中"),
    Finished(2, "待评价"),
    Summed(3, "已完成");

    private int value;
    private String desc;

    CatalogInstanceStatus(int value, String desc) {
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
}
