/*
 * Read-only row; value and count stay strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.tortelin.trainer.domain.achievement;

/**
 * 权益卡销售按卡统计的一项，服务端以字符串返回数值
 */
public class RightsCardHistoryForCardItem {
    private String name;
    private String value; // 金额
    private String count; // 数量

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCount() {
        return count;
    }
}
