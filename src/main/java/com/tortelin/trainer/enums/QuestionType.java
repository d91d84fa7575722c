/*
 * Question and display-item kinds with integer codes and labels, read and written through getters
 * and setters; the codes run from 1 to 6 and then from 88 to 99.
 */
package com.tortelin.trainer.enums;

public enum QuestionType {
    SINGLE(1, "单选"),
    MULTI_SORT(2, "多选排序"),
    TRUE_FALSE(3, "是非题"),
    TRUE_FALSE_INPUT(4, "是非输入题"),
    SINGLE_INPUT(5, "单选输入题"),
    FILL_IN_THE_BLANKS(6, "填空题"),
    /**
     * Labels are not unique here: 88 and 89 share one label, as do 91 and 96, so a label cannot
     * identify a constant.
     */
    RISK_QUESTION_NO_HINT(88, "风险评估结果分析"),
    RISK_QUESTION_YES_HINT(89, "风险评估结果分析"),
    QUESTION_HINT(90, "提示"),
    TRAINEE_TAG_DARK(91, "会员标签"),
    EMPTY_WHITE(92, "空白"),
    SLIDER_BAR(93, "滑动选择"),
    SECTION(94, "部分"),
    BodyData(95, "身体测试数据"),
    TRAINEE_TAG(96, "会员标签"),
    IMAGE(97, "图片"),
    DELETE(98, "删除"),
    RESULT(99, "结果");

    private int value;

    private String desc;

    private QuestionType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * Writes to the shared constant, so every user of it sees the new label or code.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
