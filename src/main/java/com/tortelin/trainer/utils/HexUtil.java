/*
 * Converts bytes to lowercase hex by looking up each byte's high and low nibble in a table, giving
 * two characters per byte.
 */
package com.tortelin.trainer.utils;

/**
 * 字节与十六进制字符串转换（小写）。
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 例如 {0x0A, (byte) 0xFF} 得到 "0aff"；null 得到空串。
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking with 0xF0 after the byte widens to int drops the sign bits, so 0xFF (-1)
            // gives index 15, 'f', and never a negative index.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * 单个字节，固定两位，例如 0x05 得到 "05"。
     */
    public static String encodeHexStr(byte data) {
        return encodeHexStr(new byte[]{data});
    }
}
