package com.tortelin.trainer.frame.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        return md5(bodyCheckId + "_" + compareBodyCheckId + VIEW_RPT_SALT);
    }

    private static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
