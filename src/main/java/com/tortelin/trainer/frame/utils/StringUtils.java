/*
 * String checks, number parsing and relative-time formatting. isEmpty treats only four whitespace
 * characters as blank, and isPhone and deleteFile-style callers rely on that rule. friendlyTime
 * parses a fixed pattern, compares calendar days through startOfDay, and chooses minutes, hours or
 * day labels from the difference.
 */
package com.tortelin.trainer.frame.utils;

import com.tortelin.trainer.utils.PhoneUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串操作工具类
 */
public class StringUtils {

    private static final String FRIENDLY_TIME_PATTERN = "yyyy/MM/dd HH:mm";

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean isEmpty(CharSequence input) {
        if (input == null || input.length() == 0) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only space, tab, CR and LF count as blank; a full-width space or a non-breaking
            // space counts as content.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 任意一个为空（见 isEmpty(CharSequence)）时为 true
     */
    public static boolean isEmpty(String... inputs) {
        // Returns at the first blank argument; a call with no arguments returns false.
        for (String input : inputs) {
            if (isEmpty((CharSequence) input)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 中国大陆手机号
     */
    public static boolean isPhone(String phone) {
        return isPhone("+86", phone);
    }

    /**
     * 按地区代码校验手机号，规则见 PhoneUtils。没有地区代码时按 +86 校验。
     */
    public static boolean isPhone(String countryCode, String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        // An empty validation message means the number passed; a blank country code is treated as
        // "+86".
        return PhoneUtils.getPhoneValidationMessage(isEmpty(countryCode) ? "+86" : countryCode, phone).isEmpty();
    }

    /**
     * 字符串转整数，转换失败返回默认值
     */
    public static int toInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // The text is trimmed first: " 42 " gives 42, while "4.2" or "" give defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 按给定格式返回当前时间
     */
    public static String getDataTime(String format) {
        return DateUtils.getNowTime(format);
    }

    /**
     * 以友好的方式显示时间 (yyyy/MM/dd HH:mm)：刚刚、x分钟前、x小时前、昨天、前天、x天前，更早的原样返回。
     * 无法解析的文本原样返回。
     */
    public static String friendlyTime(String sdate) {
        if (isEmpty(sdate)) {
            return "";
        }
        Date time;
        try {
            // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
            // thread-safe.
            time = new SimpleDateFormat(FRIENDLY_TIME_PATTERN, Locale.getDefault()).parse(sdate);
        } catch (ParseException e) {
            return sdate;
        }
        if (time == null) {
            return sdate;
        }
        Calendar now = Calendar.getInstance();
        long diff = now.getTimeInMillis() - time.getTime();
        // Times in the future are returned unchanged.
        if (diff < 0) {
            return sdate;
        }
        // 按自然日计算相差天数
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        // 四舍五入以抵消夏令时带来的一小时误差
        int days = (int) Math.round((startOfDay(now) - startOfDay(then)) / 86400000.0);
        if (days == 0) {
            // Same calendar day: 09:00 seen at 11:30 is 150 minutes, and 150 / 60 = 2 gives
            // "2小时前"; under one minute gives "刚刚".
            long minutes = diff / 60000;
            if (minutes < 1) {
                return "刚刚";
            }
            if (minutes < 60) {
                return minutes + "分钟前";
            }
            return (minutes / 60) + "小时前";
        } else if (days == 1) {
            return "昨天";
        } else if (days == 2) {
            return "前天";
        } else if (days <= 10) {
            return days + "天前";
        }
        return sdate;
    }

    /** 当天零点的毫秒数 */
    private static long startOfDay(Calendar c) {
        Calendar day = Calendar.getInstance();
        // clear() resets the hour, minute, second and millisecond fields, so the result is
        // midnight local time of the given date.
        day.clear();
        day.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return day.getTimeInMillis();
    }
}
