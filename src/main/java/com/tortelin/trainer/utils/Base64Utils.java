package com.tortelin.trainer.utils;

import android.util.Base64;

/**
 * Base64 编解码
 */
public class Base64Utils {

    /**
     * 解码 Base64 字符串（可含换行），非法内容抛出 IllegalArgumentException。
     */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
