/*
 * Questionnaire categories with integer codes and labels; toString returns the label, and
 * valueOf(int) converts stored codes, collapsing unknown ones to OTHER.
 */
package com.tortelin.trainer.enums;

public enum QuestionnaireType {
    // 枚举值：BASIC；整型值：1；中文意思：“基础问卷”
    BASIC(1, "基础问卷"),
    // 枚举值：RISK；整型值：2；中文意思：“风险评估”
    RISK(2, "风险评估"),
    // 枚举值：TRIAL；整型值：3；中文意思：“体验课评论问卷”
    TRIAL(3, "体验课评论问卷"),
    // 枚举值：OTHER；整型值：8；中文意思：“其他问卷类型”
    OTHER(8, "其他问卷类型");


    private int value;
    private String desc;

    private QuestionnaireType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the label rather than the constant name, so string concatenation and display show
     * the label.
     */
    public String toString() {
        return this.desc;
    }

    /**
     * Gives the stored code, for example 8 for OTHER, which valueOf maps back to OTHER.
     */
    public int value() {
        return this.value;
    }

    /**
     * Only 1, 2 and 3 get dedicated cases. Every other code, 8 included, returns OTHER.
     */
    public static QuestionnaireType valueOf(int value) {
        switch (value) {
            case 2:
                return RISK;
            case 3:
                return TRIAL;
            case 1:
                return BASIC;
            default:
                return OTHER;
        }
    }
}
