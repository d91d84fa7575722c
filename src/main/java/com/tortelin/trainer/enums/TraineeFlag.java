/*
 * Member flags coded 0 to 2 with labels, plus a lookup from code to label.
 */
package com.tortelin.trainer.enums;

public enum TraineeFlag {
	None(0, "无"), Orange(1, "已完成"), Green(2, "未完成");

	/**
	 * Scans all constants and returns the label of the first match; codes outside 0 to 2 return
	 * null.
	 */
	public static String getString(int value) {
		for (TraineeFlag traineeFlag : values()) {
			if (traineeFlag.getValue() == value) {
				return traineeFlag.desc;
			}
		}
		return null;
	}

	// 成员变量
	private String desc;
	private int value;

	// 构造方法
	private TraineeFlag(int value, String desc) {
		this.desc = desc;
		this.value = value;
	}
	public String getDesc() {
		return desc;
	}

	public int getValue() {
		return value;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
