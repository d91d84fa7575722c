/*
 * Builds a report-view token by hashing two ids plus a fixed salt with Utils.md5 and lowercasing
 * the hex.
 */
package com.tortelin.trainer.frame.utils;

import com.tortelin.trainer.utils.Utils;

/**
 * 签名工具
 */
public class CipherUtils {

    /**
     * 体测报告查看口令的盐。与服务端约定的真实值不在代码库中，这里是占位值。
     */
    private static final String VIEW_RPT_SALT = "_RPT_SALT_PLACEHOLDER";

    /**
     * 体测对比报告的查看口令：按传入顺序拼接两份体测 id 与盐后取 MD5（32 位小写十六进制）
     */
    public static String getViewRptToken(long bodyCheckId, long compareBodyCheckId) {
        // The order matters: ids 12 and 34 hash "12_34" plus the salt, which differs from "34_12"
        // plus the salt.
        return Utils.md5(bodyCheckId + "_" + compareBodyCheckId + VIEW_RPT_SALT).toLowerCase();
    }
}
