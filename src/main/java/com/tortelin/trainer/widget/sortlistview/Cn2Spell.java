/*
 * Converts the Han characters in a string to lowercase pinyin without tones, either in full or as
 * initials, and copies every other character unchanged. Each Han character is transliterated on
 * its own by one shared ICU transliterator, which is created on first use. If creating or using it
 * throws, a static flag turns transliteration off for the rest of the process, and Han characters
 * then pass through as they are.
 */
package com.tortelin.trainer.widget.sortlistview;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音。每个汉字由系统 ICU 的 "Han-Latin" 转写为不带声调的小写拼音；
 * 非汉字原样保留，转写不可用时也保留汉字本身。
 */
public class Cn2Spell {

    /**
     * Shared by all callers; spell is synchronized so that only one thread at a time checks and
     * sets this field and the flag.
     */
    private static Transliterator transliterator;
    private static boolean unavailable = false;

    /**
     * 获取汉字串的拼音，例如 "张三" 得到 "zhangsan"，"Tom张" 得到 "Tomzhang"。
     */
    public static String getPinYin(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            if (isChinese(c)) {
                sb.append(spell(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 获取汉字串的拼音首字母，例如 "张三" 得到 "zs"；非汉字原样保留。
     */
    public static String getPinYinHeadChar(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            if (isChinese(c)) {
                String spell = spell(c);
                if (spell.length() > 0) {
                    sb.append(spell.charAt(0));
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Tests a single UTF-16 unit, so a Han character outside the BMP is seen as two surrogates,
     * neither of them HAN, and is copied through unchanged.
     */
    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * 单个汉字的拼音（小写、无空格），无法转写时返回汉字本身。
     */
    private static synchronized String spell(char c) {
        String source = String.valueOf(c);
        if (unavailable) {
            return source;
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            // Latin-ASCII removes the tone marks left by Han-Latin; spaces are stripped and the
            // text lowercased so the syllables join, as in "zhangsan".
            String result = transliterator.transliterate(source).replace(" ", "").toLowerCase();
            return result.length() == 0 ? source : result;
        } catch (Throwable e) {
            unavailable = true;
            return source;
        }
    }
}
