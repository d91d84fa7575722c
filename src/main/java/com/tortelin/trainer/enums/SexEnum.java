/*
 * Two sexes coded 0 and 1 with labels; converts a code to its label, or a label string to a
 * constant.
 */
package com.tortelin.trainer.enums;

public enum SexEnum {
	Man(0, "男"), Woman(1, "女");

	// 成员变量
	private String name;
	private int index;

	// 构造方法
	private SexEnum(int index, String name) {
		this.name = name;
		this.index = index;
	}

	// 通过整数反向获得枚举值名字
	public static String getString(int index) {
		for (SexEnum se : SexEnum.values()) {
			if (se.getIndex() == index) {
				return se.name;
			}
		}
		return null;
	}

	/**
	 * Only the first character is checked, so any string not starting with the male label gives
	 * Woman. An empty string throws ArrayIndexOutOfBoundsException and null throws
	 * NullPointerException.
	 */
	public static SexEnum toValue(String sex){
		if(sex.toCharArray()[0] != '男'){
			return SexEnum.Woman;
		}
		return SexEnum.Man;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}
}
