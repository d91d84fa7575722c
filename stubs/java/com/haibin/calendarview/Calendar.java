// Replacement for CalendarView (com.haibin.calendarview): a calendar day (year, month 1-12, day of month).
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Only year, month and day are kept, so equality, hashing and ordering rest on those three;
 * scheme, lunar and other fields of the library's day are absent.
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Today's date on this device. */
    public static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar o) {
        if (year != o.year) return year < o.year ? -1 : 1;
        if (month != o.month) return month < o.month ? -1 : 1;
        return Integer.compare(day, o.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
