/*
 * Converts between date strings, Date, Calendar and epoch-millisecond timestamps, and derives
 * period boundaries, differences and display labels from them. Most string helpers go through
 * str2Timestamp or a SimpleDateFormat built inside the call, so parsing and formatting use the
 * device's default time zone and locale; unixTimestampToDate is the exception and pins GMT+8. The
 * class has no static formatter fields, so no formatter instance is shared between calls or
 * threads. Parse failures are handled differently from method to method: some return 0, some
 * return null, and some fall back to the current time, so a caller must know which rule the method
 * it calls follows.
 */
package com.tortelin.trainer.frame.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 时间操作工具类
 */
public class DateUtils {

    /**
     * 时间格式 yyyy/MM/dd HH:mm
     */
    public static final String DATE_MIDDLE_STR_5 = "yyyy/MM/dd HH:mm";

    /**
     * yyyy-MM
     */
    public static final String DATE_SMALL_STR_6 = "yyyy-MM";

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";
    /**
     * yyyy-MM-dd HH:mm
     */
    public static final String DATE_MIDDLE_STR = "yyyy-MM-dd HH:mm";
    /**
     * yyyyMMdd HH:mm
     */
    public static final String DATE_MIDDLE_STR_3 = "yyyyMMdd HH:mm";
    /**
     * MM月dd日 HH:mm
     */
    public static final String DATE_MONTH_STR_2 = "MM月dd日 HH:mm";
    /**
     * yyyy/MM/dd HH:mm
     */
    public static final String DATE_MIDDLE_STR_2 = "yyyy/MM/dd HH:mm";
    /**
     * yyyy-MM-dd
     */
    public static final String DATE_SMALL_STR = "yyyy-MM-dd";
    /**
     * yyyy.MM.dd 分割
     */
    public static final String DATE_SMALL_STR_5 = "yyyy.MM.dd";
    /**
     * yyyy/MM/dd
     */
    public static final String DATE_SMALL_STR_2 = "yyyy/MM/dd";
    /**
     * yyyyMMdd
     */
    public static final String DATE_SMALL_STR_4 = "yyyyMMdd";
    /**
     * yyyy年MM月dd日
     */
    public static final String DATE_SMALL_STR_3 = "yyyy年MM月dd日";
    /**
     * yyyyMM
     */
    public static final String DATE_JFP_STR = "yyyyMM";
    /**
     * MM
     */
    public static final String DATE_JFP_STR_2 = "MM";
    /**
     * HH:mm
     */
    public static final String DATE_HOUR_STR = "HH:mm";
    /**
     * HH:mm
     */
    public static final String DATE_HOUR_STR_2 = "HH:mm";
    /**
     * HHmm
     */
    public static final String DATE_HOUR_STR_3 = "HHmm";
    /**
     * HH
     */
    public static final String DATE_HOUR_STR_4 = "HH";
    /**
     * yyMMddHHmmss
     */
    public static final String DATE_KEY_STR = "yyMMddHHmmss";
    /**
     * MM-dd
     */
    public static final String DATE_MON_STR = "MM-dd";
    /**
     * MM月
     */
    public static final String DATE_MON_STR_2 = "MM月";
    /**
     * mm
     */
    public static final String DATE_MIN_STR = "mm";
    /**
     * MM月
     */
    public static final String DATE_MON_STR_3 = "MM月";
    /**
     * mm 分 ss秒 分割
     */
    public static final String DATE_MIN_STR_2 = "mm分ss秒";

    /**
     * yyyy年MM
     */
    public static final String DATE_YEAR_MONTH_STR = "yyyy年MM";
    /**
     * yyyy
     */
    public static final String DATE_YEAR_STR = "yyyy";

    /***
     * 日期转换
     *
     * @return
     */
    public static Calendar str2Calendar(String dateStr) {
        // Empty input returns null rather than a Calendar. Non-empty input is parsed only as
        // yyyy-MM-dd, so a time part is ignored and the calendar lands on local midnight.
        if (StringUtils.isEmpty(dateStr)) {
            return null;
        }
        Date d = null;
        SimpleDateFormat format = new SimpleDateFormat(DATE_SMALL_STR);
        try {
            d = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar;
    }

    /**
     * 时间转时间戳
     *
     * @param time
     * @return
     */
    public static long str2Timestamp(String time, String dateFormat) {
        // 0 is the "no time" result for empty input, for the "未填" placeholder, and for text the
        // pattern cannot parse, because ts keeps its initial 0 when parse throws.
        if (TextUtils.isEmpty(time)) {

            return 0;
        }

        if (time.equals("未填")) {
            return 0;
        }
        DateFormat df = new SimpleDateFormat(dateFormat);
        long ts = 0;
        try {
            ts = df.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 按一种格式解析时间字符串，再按另一种格式输出
     *
     * @param time
     * @param fromFormat
     * @param toFormat
     * @return
     */
    public static String str2Str(String time, String fromFormat, String toFormat) {
        // A 0 from str2Timestamp (empty or unparsable input) is passed on and formatted like any
        // other instant, because it is a non-null long.
        return timestamp2Str(str2Timestamp(time, fromFormat), toFormat);
    }

    /**
     * 获取当前时间戳
     *
     * @return
     */
    public static long getTimestamp() {
        return new Date().getTime();
    }

    /**
     * 时间比较大小
     *
     * @param date1
     * @param date2
     * @param dateFormat 时间格式 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static int compareDate(String date1, String date2, String dateFormat) {
        // Both strings are parsed with the same formatter. If either one fails to parse, the catch
        // leaves that Date as null and still passes both on to compareDate.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = sdf.parse(date1);
            dateEnd = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return compareDate(dateStart, dateEnd);
    }

    /**
     * 时间比较大小
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int compareDate(Date date1, Date date2) {

        // Follows Date.compareTo: negative when date1 is earlier, 0 when the two are equal,
        // positive when date1 is later.
        return date1.compareTo(date2);


    }

    /**
     * 传入的时间和现在的时间比较
     *
     * @param time2
     * @param format
     * @return 前 <= 后 -1
     * 前 > 后 1
     */
    public static int compareDateWithNow2(String time2, String format) {

        // The current time is formatted through the same pattern before it is converted, so both
        // sides are cut down to the pattern's precision. With yyyy-MM-dd, any moment today equals
        // "now" and gives -1. This method never returns 0.
        return str2Timestamp(time2, format) <= str2Timestamp(getNowTime(format), format) ? -1 : 1;
    }

    /**
     * 更具时间戳计算天数差
     * 结果都是正数
     *
     * @param time 时间戳
     * @return
     */
    public static int compareDayDiff(long time) {
        // Divides the millisecond gap by 86,400,000 and truncates before taking the absolute
        // value, so past and future times give the same count. For example, 36 hours in either
        // direction gives 1.
        long ts = dateToUnixTimestamp();
        return Math.abs((int) ((ts - time) / (24 * 3600 * 1000)));
    }

    /**
     * 计算两个日期之间的天数
     *
     * @param time1
     * @param time2
     * @return
     */
    public static int compareDayDiff2(String time1, String time2, String format) {
        long ts1 = str2Timestamp(time1, format);
        long ts2 = str2Timestamp(time2, format);
        // Signed result: positive when time2 is later. Integer division truncates toward zero, so
        // a gap of minus 1.5 days gives -1.
        return (int) ((ts2 - ts1) / (24 * 3600 * 1000));

    }

    /**
     * 字符串的日期格式的计算 计算两个时间差，返回的是分钟数
     *
     * @param time1
     * @param time2
     * @return
     */
    public static int compareMinDiff(String time1, String time2, String format) {
        long ts1 = str2Timestamp(time1, format);
        long ts2 = str2Timestamp(time2, format);
        // Converts to whole seconds first and then to whole minutes, truncating at each step. A
        // 90-second gap gives 1 and a minus 90-second gap gives -1.
        long diff = (ts2 - ts1) / 1000; // 相差时间(单位：秒)
        return (int) (diff / 60);
    }

    /**
     * 计算两个时间差，返回的是分钟数
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int compareMinDiff(long date1, long date2) {
        long diff = (date2 - date1) / 1000; // 相差时间(单位：秒)
        return (int) (diff / 60);
    }

    /**
     * 计算当前时间与给定时间戳相差的秒数
     *
     * @param time 时间戳
     * @return
     */
    public static int compareSecsDiff(long time) {
        long ts = dateToUnixTimestamp();
        // Positive when the given timestamp is in the past, negative when it is in the future.
        return (int) ((ts - time) / 1000);
    }

    /**
     * 计算当前时间与给定时间（yyyy-MM-dd HH:mm:ss）相差的分钟数
     *
     * @param time
     * @return
     */
    public static int compareTime(String time) {
        // The string must match yyyy-MM-dd HH:mm:ss. parse returns null when it does not match.
        Date d = parse(time, DATE_FULL_STR);
        // The result is positive when the parsed time is earlier than now, counted in whole
        // minutes and truncated.
        return (int) ((new Date().getTime() - d.getTime()) / (1000 * 60));
    }

    /***
     * 与现有时间作比较
     *
     * @param date
     * @return -1：小于 0：等于 1：大于
     */
    public static int compareDateWithNow(Date date) {
        return date.compareTo(new Date());
    }

    /***
     * 与现有时间作比较
     *
     * @param timestamp
     * @return -1：小于 0：等于 1：大于
     */
    public static int compareDateWithNow(long timestamp) {
        // Exact millisecond comparison, so 0 is returned only when timestamp equals the clock
        // reading taken here.
        long tsnow = dateToUnixTimestamp();
        int result = 0;
        if (timestamp > tsnow) {
            result = 1;
        } else {
            if (timestamp < tsnow) {
                result = -1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /***
     * 与现有时间作比较
     *
     * @param dateStr
     * @return -1：小于 1：大于或等于
     */
    public static int compareDateWithNow(String dateStr, String format) {
        long timestamp = str2Timestamp(dateStr, format);
        // Like compareDateWithNow2, "now" is cut down to the format's precision first. The result
        // is -1 only when dateStr is strictly earlier, and 1 when it is equal or later, so this
        // method never returns 0.
        long tsnow = str2Timestamp(getNowTime(format), format);
        int result = 0;
        if (timestamp < tsnow) {
            result = -1;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * 具体的两个日期相比较，返回天数
     *
     * @param fromDateStr
     * @param toDate
     * @return
     */
    public static int compareDayDiff(String fromDateStr, Long toDate, String format) {
        long ts1 = str2Timestamp(fromDateStr, format);

        // toDate is unboxed here. The gap is truncated to whole days and then made positive, so
        // the order of the two arguments does not matter.
        return Math.abs((int) ((toDate - ts1) / (24 * 3600 * 1000)));
    }

    /**
     * 具体的两个日期相比较，返回天数
     *
     * @param fromDateStr
     * @param toDateStr
     * @return
     */
    public static int compareDayDiff(String fromDateStr, String toDateStr, String format) {
        long ts1 = str2Timestamp(fromDateStr, format);
        long ts2 = str2Timestamp(toDateStr, format);

        return Math.abs((int) ((ts2 - ts1) / (24 * 3600 * 1000)));
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差天数
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // Formatting each Date to yyyy-MM-dd and parsing it back drops the time of day, leaving
        // local midnight. Because of this, 23:00 and 01:00 on the next day count as 1 day apart
        // rather than 0. The catch is empty: formatting and parsing with the same pattern is
        // expected to round-trip.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            smdate = sdf.parse(sdf.format(smdate));
            bdate = sdf.parse(sdf.format(bdate));
        } catch (ParseException e) {
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Signed result: negative when smdate is after bdate. Integer.parseInt of the long's text
        // throws NumberFormatException if the count does not fit in an int.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 获取当前日期是星期几<br>
     *
     * @param time
     * @param format
     * @return int
     */
    public static int getWeek(String time, String format) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format);

        Date date = null;
        try {
            date = simpledateformat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers Sunday as 1 and Saturday as 7. Subtracting 1 gives Monday 1 through
        // Saturday 6 and Sunday 0, and Sunday is then remapped to 7, giving an ISO-style range
        // from 1 to 7.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            week = 7;
        }
        return week;
    }

    /**
     * 根据一个日期，返回该日期所在星期第一天（星期一）的日期
     */
    public static String getWeekFirstDayByDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The Calendar comes from str2Calendar and is then set again from str2Date. If the text
        // cannot be parsed, str2Date falls back to the current time truncated to the format.
        Calendar calendar = str2Calendar(date, format);
        calendar.setTime(str2Date(date, format));
        // 设置每周第一天为星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) is treated as 8 so that it counts as the last day of a Monday-first week. The
        // offset MONDAY(2) minus day is then always 0 or negative. For example, Wednesday (4)
        // moves back 2 days and Sunday (8) moves back 6.
        day_of_week = day_of_week == 1 ? 8 : day_of_week;
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day_of_week);
        return sdf.format(calendar.getTime());
    }

    /**
     * 取得本周的第一天
     *
     * @param format 输入格式
     * @return string
     */
    public static String getWeekFirstDay(String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);

        Date date = Calendar.getInstance().getTime();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Setting DAY_OF_WEEK picks the Monday inside the current week as the default locale
        // defines that week, so which Monday is chosen on a Sunday depends on the locale's first
        // day of week.
        gc.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        return simpleDateFormat.format(gc.getTime());
    }

    /**
     * 获取当前日期所在星期的最后一天
     *
     * @param format
     * @return
     */
    public static String getWeekLastDay(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        /**将日期定位到周日，再加一个星期*/
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        // The Sunday chosen by set depends on the locale's first day of week. Adding 7 to
        // DAY_OF_WEEK moves exactly one week forward and keeps the time of day.
        calendar.add(Calendar.DAY_OF_WEEK, 7);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 取得本月的第一天
     *
     * @return 按format格式化的日期
     */
    public static String getMonthFirstDay(String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = java.util.Calendar.getInstance().getTime();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Only the day of the month is changed. The current time of day stays and is visible if
        // the format includes hours.
        gc.set(Calendar.DATE, 1);

        return sdf.format(gc.getTime());
    }

    /**
     * 取得本月的最后一天
     *
     * @param format dd,yyyyMMdd,yyyy-MM-dd
     * @return 按format格式化的日期
     */
    public static String getMonthLastDay(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        // getActualMaximum takes the current month's real length into account, giving 28 or 29 for
        // February and 30 or 31 for other months.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return sdf.format(cal.getTime());
    }

    /**
     * 取得某个月（yyyyMM）的第一天
     *
     * @param yearMonth yyyyMM
     * @return yyyy-MM-dd
     */
    public static String getFirstDayOfMonth(String yearMonth) {
        Calendar cal = Calendar.getInstance();
        // yearMonth must have at least six leading digits in the form yyyyMM. A shorter string
        // makes substring throw, and non-digit text makes parseInt throw. The month is reduced by
        // 1 because Calendar months start at 0.
        cal.set(Calendar.YEAR, Integer.parseInt(yearMonth.substring(0, 4)));
        cal.set(Calendar.MONTH, Integer.parseInt(yearMonth.substring(4, 6)) - 1);
        // getMinimum(DAY_OF_MONTH) is 1. Calendar set calls are deferred until the calendar is
        // read, so the stale day never gets applied to the new month.
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * 取得某个月（yyyyMM）的最后一天
     *
     * @param yearMonth yyyyMM
     * @return yyyy-MM-dd
     */
    public static String getLastDayOfMonth(String yearMonth) {
        Calendar cal = Calendar.getInstance();
        // The day is reset to 1 before the month changes. Without this, a current day of 31
        // combined with a shorter target month would spill into the following month when
        // getActualMaximum forces the calendar to recompute, and it would report the wrong month's
        // length.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, Integer.parseInt(yearMonth.substring(0, 4)));
        cal.set(Calendar.MONTH, Integer.parseInt(yearMonth.substring(4, 6)) - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * 取得上个月的最后一天
     *
     * @param format
     * @return
     */
    public static String getLastMonthLastDay(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();// 获取当前日期
        // add moves to the previous month and clamps the day when needed. From the 31st into a
        // 30-day month, for example, it lands on the 30th, so the month never skips before the day
        // is set to the last one.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));// 设置为该月最后一天
        return sdf.format(cal.getTime());
    }

    /**
     * 取得上个月的第一天
     *
     * @param format
     * @return
     */
    public static String getLastMonthFirstDay(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();// 获取当前日期
        cal.add(Calendar.MONTH, -1);
        // Only the day is changed after the month shift, so the time of day is kept.
        cal.set(Calendar.DAY_OF_MONTH, 1);// 设置为该月第一天
        return sdf.format(cal.getTime());
    }

    /**
     * 取得某年开始时间
     *
     * @param n    与当前年的差值
     * @param format
     * @return
     */
    public static String getYearStartDate(int n, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = java.util.Calendar.getInstance().getTime();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // n is an offset from the current year: 0 for this year, -1 for last year. Setting
        // DAY_OF_YEAR to 1 then gives the first day of that year at the current time of day.
        gc.add(Calendar.YEAR, n);
        gc.set(Calendar.DAY_OF_YEAR, 1);
        return sdf.format(gc.getTime());
    }

    /**
     * 取得某年结束时间
     *
     * @param n    与当前年的差值
     * @param format
     * @return
     */
    public static String getYearEndDate(int n, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, n);
        // getActualMaximum(DAY_OF_YEAR) is 365 or 366, depending on whether the shifted year is a
        // leap year.
        cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
        return sdf.format(cal.getTime());
    }

    /**
     * 取得与当前月相差n个月的的结束日期
     *
     * @param n
     * @param format 输出格式
     * @return yyyy,yyyy-MM-dd,yyyyMMdd
     */
    public static String getMonthLastDay(int n, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        // Month arithmetic clamps the day, so starting from the 31st never spills into the month
        // after the target before the last day is set.
        cal.add(Calendar.MONTH, n);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return sdf.format(cal.getTime());
    }

    /**
     * 取得与当前月相差n个月的的第一天日期
     *
     * @param n
     * @param format
     * @return
     */
    public static String getMonthFirstDay(int n, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, n);
        // n may be negative. For example, -1 gives the first day of the previous month, the same
        // as getLastMonthFirstDay.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(cal.getTime());
    }

    /**
     * 获取上个月时间
     *
     * @param format
     * @return
     */
    public static String getMonth(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        // The day of the month is clamped if the previous month is shorter, so the result always
        // falls in the previous month.
        cal.add(Calendar.MONTH, -1);
        return sdf.format(cal.getTime());
    }


    /**
     * 获取当前时间
     *
     * @return String
     */
    public static String getNowTime(String format) {
        Date date = new Date();
        SimpleDateFormat d = new SimpleDateFormat(format);
        return d.format(date);
    }


    /**
     * 获取当前时间
     *
     * @return String
     */
    public static String getNowTime() {
        // Always formats as yyyy-MM-dd, unlike the overload that takes a format.
        return new SimpleDateFormat(DATE_SMALL_STR).format(new Date());
    }

    /**
     * 将字符串转换成时间类型
     *
     * @param strDate
     * @param format
     * @return Date
     */
    public static Date str2Date(String strDate, String format) {
        SimpleDateFormat sb = new SimpleDateFormat(format);
        try {
            // On failure the method does not return null. It recurses on the current time
            // formatted with the same pattern, so a bad string turns into "now" cut down to the
            // pattern's fields.
            return sb.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return str2Date(DateUtils.getNowTime(format), format);
        }
    }

    public static Date parse(final String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Unlike str2Date, a parse failure here gives null, so callers must check for it.
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static long dateToUnixTimestamp(String dateStr) {
        long timestamp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FULL_STR);
        try {
            // Parsed only as yyyy-MM-dd HH:mm:ss. Text in any other form leaves the 0 default.
            timestamp = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static long dateToUnixTimestamp(String dateStr, String format) {
        long timestamp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            timestamp = sdf.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static long dateToUnixTimestamp() {
        return new Date().getTime();
    }

    public static String unixTimestampToDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FULL_STR);
        // The zone is fixed at GMT+8 whatever the device setting is, so on a device in another
        // zone this output differs from date2Str or timestamp2Str for the same instant.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date(timestamp));
    }

    public static Date parse(final String dateStr) {
        return parse(dateStr, DateUtils.DATE_FULL_STR);
    }


    /**
     * 将时间类型转换成字符串格式
     *
     * @param date
     * @param format
     * @return Date
     */
    public static String date2Str(Date date, String format) {
        SimpleDateFormat sb = new SimpleDateFormat(format);
        return sb.format(date);
    }

    public static String timestamp2Str(Long date, String format) {
        // A null timestamp formats the current time instead of failing.
        if (date != null) {
            SimpleDateFormat sb = new SimpleDateFormat(format);
            return sb.format(new Date(date));
        } else {
            return DateUtils.getNowTime(format);
        }
    }

    public static String calendar2Str(Calendar calendar, String format) {
        SimpleDateFormat sb = new SimpleDateFormat(format);
        return sb.format(calendar.getTime());
    }

    public static Date getDate(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // Same fallback as str2Date: an unparsable string becomes the current time cut down to
            // the format's fields.
            return getDate(DateUtils.getNowTime(format), format);
        }
    }

    /**
     * 获取当前日期转换为 yyyyMM格式
     *
     * @return String
     */
    public static String getJFPTime() {
        return new SimpleDateFormat(DATE_JFP_STR).format(new Date());
    }

    /**
     * 在当前时间上增加指定的小时数
     *
     * @return Calendar
     */
    public static Calendar addTime(Calendar calender, int i) {
        // Starts from the current instant and adds i hours. Calendar carries any overflow into the
        // day, month and year.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, i);
        return c;
    }

    /**
     * 根据分钟数来添加小时和分钟具体时间的格式化
     *
     * @param time    "15:43:00"
     * @param time_in
     * @param format
     * @return
     */
    public static String addTime(String time, int time_in, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            // The parsed Date holds only the fields the format has. For an HH:mm pattern, the time
            // sits on the epoch day.
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Adding minutes can cross midnight. With an HH:mm pattern, the date part is not printed,
        // so the output wraps: for example, 23:30 plus 45 gives 00:15. A negative time_in
        // subtracts.
        cal.add(Calendar.MINUTE, time_in);
        return sdf.format(cal.getTime());
    }

    /**
     * 在时间戳上增加分钟数，并按格式输出
     *
     * @param time    时间戳
     * @param time_in 分钟数
     * @param format
     * @return
     */
    public static String addTime(Long time, int time_in, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // time is unboxed, so it must not be null.
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.MINUTE, time_in);
        return sdf.format(cal.getTime());
    }

    /**
     * <p>
     * 根据分钟数来添加小时和分钟时间的格式化
     *
     * @return hh:mm
     */
    public static String addTime(String time, int time_in) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date d = null;
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // The format is fixed at HH:mm, so results wrap past midnight: 23:50 plus 20 gives 00:10.
        cal.add(Calendar.MINUTE, time_in);
        return sdf.format(cal.getTime());
    }

    /**
     * 在时间戳上增加分钟数，返回新的时间戳
     *
     * @param time    时间戳
     * @param time_in 分钟数
     * @return
     */
    public static long getAddTimeTs(Long time, int time_in) {
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.MINUTE, time_in);
        // Adding minutes through Calendar is the same as adding time_in times 60,000 ms to the
        // timestamp.
        return cal.getTime().getTime();
    }

    /**
     * 在日期上增加天数，日期为空时取当前日期
     *
     * @param time
     * @param format
     * @param day
     * @return
     */
    public static String addDay(String time, String format, int day) {
        // An empty string means "start from today", formatted with the same pattern so the parse
        // below accepts it.
        if (TextUtils.isEmpty(time)) {
            time = getNowTime(format);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Adding to DAY_OF_YEAR rolls over into the next or previous year as needed, so negative
        // counts and year boundaries are handled.
        cal.add(Calendar.DAY_OF_YEAR, day);
        return sdf.format(cal.getTime());
    }

    /**
     * 在日期上增加天数，格式中不含"-"时先去掉日期中的"-"再解析
     *
     * @param time
     * @param day
     * @param format
     * @return
     */
    public static String addDay2(String time, int day, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        SimpleDateFormat sdf1 = new SimpleDateFormat(format);
        Date d = null;
        try {
            // When the pattern has no hyphen, hyphens are removed from the input first, so a
            // hyphenated date can be parsed with a compact pattern such as yyyyMMdd. The output
            // still uses the compact pattern.
            d = !format.contains("-") ? sdf.parse(time.replace("-", "")) : sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DAY_OF_MONTH, day);
        return sdf1.format(cal.getTime());
    }

    /**
     * 获取与今天相差指定天数的日期
     *
     * @return yyyy-MM-dd
     */
    public static String getStateTime(int time_in) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // time_in is a day offset from today: 0 is today, 1 is tomorrow, -1 is yesterday.
        cal.add(Calendar.DAY_OF_MONTH, time_in);
        return sdf.format(cal.getTime());
    }

    /**
     * 根据日月年构造时间字符串
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @return
     */
    public static String getDateStr(int year, int monthOfYear, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        // monthOfYear starts at 0, as Calendar months do, so 1 is added before padding. For
        // example, month 0 and day 5 append "0105" after the year, giving a yyyyMMdd string.
        if (monthOfYear + 1 < 10) {
            sb.append("0");
        }
        sb.append(monthOfYear + 1);
        if (dayOfMonth < 10) {
            sb.append("0");
        }
        sb.append(dayOfMonth);
        return sb.toString();
    }

    /**
     * 输出两个时间相差的分钟数
     *
     * @param from
     * @param to
     * @return
     */
    public static int getDuration(Calendar from, Calendar to) {
        long fromL = from.getTime().getTime();
        long toL = to.getTime().getTime();
        // The result is signed whole minutes, truncated. It is negative when to is before from.
        return (int) ((toL - fromL) / (1000 * 60));
    }

    public static int getDuration(String from, String to, String format) {
        SimpleDateFormat myFmt = new SimpleDateFormat(format);
        long du = 0l;
        // to is parsed before from. Any failure in either parse leaves du at 0, so a bad input
        // cannot be told apart from two equal times.
        try {
            Date dateTo = myFmt.parse(to);
            Date dateFrom = myFmt.parse(from);
            du = (dateTo.getTime() - dateFrom.getTime()) / (1000 * 60);
        } catch (Exception e) {
        }
        return (int) du;
    }

    /**
     * <p>
     * 取数值的最后两位，不足两位时前面补0
     *
     * @param l
     */
    public static String getLongMill(long l) {
        // Values under 10 get one leading zero, so 7 gives "07".
        if (l < 10) {
            return "0" + l;
        } else {
            String s = "" + l;
            // Keeps the last two decimal digits. 1234 gives "34". 105 gives "5" when parsed back,
            // and it is padded again to "05".
            s = s.substring(s.length() - 2, s.length());
            if (Long.parseLong(s) < 10) {
                return "0" + Long.parseLong(s);
            } else {
                return "" + Long.parseLong(s);
            }
        }
    }

    /**
     * 将以百分之一秒计的时间转换成秒数（两位）
     *
     * @return ss
     */
    public static String getSec(long l) {
        long nowMinute;
        // l is in hundredths of a second. It is divided by 100 to get whole seconds, then taken
        // modulo 60. For example, 12345 is 123 s, which gives "03".
        nowMinute = ((l / 100) % 60);
        if (nowMinute < 10) {
            return "0" + nowMinute;
        } else {
            return nowMinute + "";
        }

    }

    /**
     * 将以百分之一秒计的时间转换成分钟数（至少两位）
     *
     * @return mm
     */
    public static String getMin(long l) {
        long nowMinute;
        // Divides by 6,000 hundredths per minute and does not wrap at 60. For example, 12345 gives
        // "02", and an hour or more gives three digits only once it reaches 100 minutes.
        nowMinute = ((l / (100 * 60)));
        if (nowMinute < 10) {
            return "0" + nowMinute;
        } else {
            return nowMinute + "";
        }

    }

    /**
     * <p>
     * 根据出生时间戳返回年龄，不足10位的按秒级时间戳处理
     */
    public static String getAge(Long age) {

        if (age == null) {
            // A null birth value gives the fixed string "20".
            return "20";
        }
        String ss = age + "";
        // Values with fewer than 10 digits are treated as seconds and multiplied by 1000.
        // Millisecond values for present-day times have 13 digits, so they are left as they are.
        if (ss.length() < 10) {
            age = age * 1000;
        }
        long date = System.currentTimeMillis();
        long mSeconds = (date - age.longValue());
        // Elapsed whole days divided by 365, truncated. Leap days are ignored, so the age can go
        // up a day or so away from the exact birthday.
        return String.valueOf((int) (mSeconds / (86400000L) / 365));
    }

    /**
     * 根据数字返回星期
     *
     * @param week
     * @return
     */
    public static String getWeek(int week) {
        // 1 to 6 map to Monday through Saturday. Every other value, including 0 and 7, keeps the
        // Sunday label.
        String weekday = "周日";
        if (week == 1) {
            weekday = "周一";
        } else if (week == 2) {
            weekday = "周二";
        } else if (week == 3) {
            weekday = "周三";
        } else if (week == 4) {
            weekday = "周四";
        } else if (week == 5) {
            weekday = "周五";
        } else if (week == 6) {
            weekday = "周六";
        }
        return weekday;
    }

    /**
     * 返回当前日期和星期的字符描述
     *
     * @return
     */
    public static String getDateAndWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK minus 1 gives Sunday as 0, which getWeek(int) maps to the Sunday label
        // through its default.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return DateUtils.getNowTime(DATE_SMALL_STR_3) + " · " + getWeek(week);
    }

    /**
     * 返回一个整数的字符串类型数据，自定义固定长度，长度不足就在前边补0
     *
     * @return
     */
    public static String getStrByInt(int src) {

        int len = ("" + src).length();

        // The fixed width is 4. 42 gives "0042", and values with 4 or more characters, such as
        // 12345, are returned unchanged.
        int cutLen = 4;
        StringBuilder sb = new StringBuilder();
        if (len < cutLen) {
            int lenReal = cutLen - len;
            for (int i = 0; i < lenReal; i++) {
                sb.append("0");
            }
            sb.append(src + "");
        } else {
            sb.append(src + "");
        }

        return sb.toString();
    }

    public static String getTimeStr(Date date) {
        return new SimpleDateFormat(DATE_SMALL_STR).format(date);
    }

    /**
     * 将秒数格式化为 mm:ss
     *
     * @param stamp 秒数
     */
    public static String getSecFormat(int stamp) {
        //得到分钟
        int min = stamp / 60;
        // Minutes are not capped at 59, so 3600 seconds gives "60:00". 125 gives "02:05".
        String minstr = min < 10 ? "0" + min : String.valueOf(min);
        //得到秒
        int sec = stamp % 60;
        String secstr = sec < 10 ? "0" + sec : String.valueOf(sec);
        return minstr + ":" + secstr;
    }

    /**
     * 按format解析时间字符串，再按outFormat输出
     *
     * @param time
     * @param format
     * @param outFormat
     */
    public static String timeParse(String time, String format, String outFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        SimpleDateFormat outSdf = new SimpleDateFormat(outFormat);

        Date d = null;

        try {
            // A failed parse leaves d null, and the formatter below then receives that null.
            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outSdf.format(d);
    }

    /**
     * 计算给定时间的年份与当前年份之差
     *
     * @param startTime
     * @return
     */
    public static int getYearBetween(String startTime, String format) {

        // Both years are read as numbers through the yyyy pattern.
        int NowYear = Integer.parseInt(getNowTime(DateUtils.DATE_YEAR_STR));

        int Birthdayyear = Integer.parseInt(DateUtils.timestamp2Str(str2Timestamp(startTime, format), DateUtils.DATE_YEAR_STR));
        // Positive when the given time's year is after the current year. For example, a past year
        // gives a negative count.
        return Birthdayyear - NowYear;
    }

    public static Calendar str2Calendar(String datestr, String format) {
        // Writes both inputs through KJLoger's debug before parsing.
        KJLoger.debug("dateStr:" + datestr);
        KJLoger.debug("format:" + format);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar;
    }

    public static Calendar date2Calendar(Date date) {
        Calendar cal = Calendar.getInstance();
        // Null stands for the current instant, so this method always returns a set Calendar.
        if (date == null) {
            date = new Date();
        }
        cal.setTime(date);
        return cal;
    }
}
