/*
 * Converts the apparatus-weight text from the custom action screen into a number, falling back to
 * 0 for any blank, unparsable or negative input.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.text.TextUtils;

/**
 * 自定义动作界面的输入解析
 */
public class ActionInputParser {

    private ActionInputParser() {
    }

    /**
     * 器械重量（kg）。空输入、非数字或负数都按 0 处理，前后空格忽略；上限由调用方检查。
     */
    public static double parseApparatusWeight(String input) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(input.trim())) {
            return 0;
        }
        double weight;
        try {
            // For example, " 12.5 " gives 12.5, "abc" gives 0, and "-3" gives 0.
            weight = Double.parseDouble(input.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        if (Double.isNaN(weight) || weight < 0) {
            return 0;
        }
        return weight;
    }
}
