/*
 * Maps each character to an uppercase initial for sorting. ASCII is uppercased. Other characters
 * are encoded in GB2312, and their area-position code is looked up in the AREA_CODES ranges;
 * characters outside those ranges are returned unchanged.
 */
package com.tortelin.trainer.utils;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母（按 GB2312 一级汉字的拼音分区），用于分组名称排序。
 */
public class PinyinUtils {

    // GB2312 一级汉字中各声母首字的区位码起点，与 LETTERS 一一对应
    private static final int[] AREA_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * 每个汉字取拼音首字母（大写），英文字母转大写，其他字符保留原样。
     * 例如 "力量组A" 得到 "LLZA"。
     */
    public static String getPinyinFirstLetters(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // All ASCII goes through toUpperCase, letters or not, so digits and punctuation stay
            // as they are.
            if (c < 128) {
                sb.append(Character.toUpperCase(c));
            } else {
                sb.append(getFirstLetter(c));
            }
        }
        return sb.toString();
    }

    private static char getFirstLetter(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        } catch (Exception e) {
            return c;
        }
        // Characters that GB2312 cannot encode come back as a single replacement byte, so they are
        // kept unchanged.
        if (bytes.length < 2) {
            return c;
        }
        // Each GB2312 byte minus 0xA0 gives the area and the position, combined as
        // area*100+position; code 1601 is area 16, position 1, the first range, 'A'.
        int area = (bytes[0] & 0xFF) - 0xA0;
        int pos = (bytes[1] & 0xFF) - 0xA0;
        int code = area * 100 + pos;
        if (code < AREA_CODES[0] || code >= AREA_CODES[AREA_CODES.length - 1]) {
            // 不是一级汉字（二级汉字、符号等），保留原字符
            return c;
        }
        for (int i = 0; i < LETTERS.length; i++) {
            // AREA_CODES has one more entry than LETTERS, so i+1 is always in range and the last
            // entry only closes the Z range.
            if (code >= AREA_CODES[i] && code < AREA_CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
