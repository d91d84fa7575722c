package com.tortelin.trainer.service;

public interface ColorSelectListener {
    /**
     * 选中颜色
     * @param color
     */
    void selectedColor(int color);
}
