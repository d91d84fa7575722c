/*
 * Writes training schedule entries into the device's system calendar through the CalendarContract
 * provider and attaches an alert reminder to each one. Each public method first needs a context
 * and both calendar permissions, and then runs its provider calls inside a catch that logs the
 * exception and gives up. Adding an event finds or creates one local calendar, identified by a
 * fixed account name and type, builds the event row with buildEvent, inserts it, and then inserts
 * a reminder keyed by the new event id. Updating rewrites the same event fields and replaces the
 * reminder, while deleting removes the event row by its id.
 */
package com.tortelin.trainer.utils;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tortelin.trainer.frame.utils.KJLoger;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 把日程写入系统日历并设置提醒。没有日历权限或写入失败时 addReminderInCalendar 返回 -1，其他方法静默返回。
 */
public class CalendarUtils {

    private static final String CALENDAR_NAME = "tortelin";
    /**
     * The account name and type together form the lookup key in checkCalendarAccount, so changing
     * either one makes the code create a new calendar instead of reusing the existing one.
     */
    private static final String CALENDAR_ACCOUNT_NAME = "tortelin@trainer";
    private static final String CALENDAR_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDAR_DISPLAY_NAME = "教练日程";
    // 没有结束时间时，默认日程时长（毫秒）
    private static final long DEFAULT_DURATION = 60 * 60 * 1000L;

    /**
     * Both permissions are required because the account lookup queries the provider, while the
     * other steps insert, update or delete rows.
     */
    public static boolean hasCalendarPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 添加日程和提醒。
     *
     * @param beginTime  开始时间
     * @param endTime    结束时间，为 null 时取开始后 1 小时
     * @param advanceMin 提前提醒的分钟数
     * @return 日程 id，失败返回 -1
     */
    public static int addReminderInCalendar(Context context, String title, String description, Calendar beginTime,
                                            Calendar endTime, int advanceMin) {
        // This guard returns the same -1 that the later failure paths return, so callers can treat
        // any negative result as "not added".
        if (context == null || beginTime == null || !hasCalendarPermission(context)) {
            return -1;
        }
        try {
            // The lookup runs before any creation, so repeated calls reuse one calendar rather
            // than adding a calendar per event.
            long calendarId = checkAndAddCalendarAccount(context);
            if (calendarId < 0) {
                return -1;
            }
            ContentValues event = buildEvent(title, description, beginTime, endTime);
            // buildEvent leaves out CALENDAR_ID and HAS_ALARM, so these two values are set only
            // when the row is inserted and are never touched by UpdateCalendarEntry.
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (newEvent == null) {
                return -1;
            }
            // The new event id is the last path segment of the returned URI. It is narrowed to int
            // on return, which is the form that UpdateCalendarEntry and deleteCalendarEntry
            // accept.
            long eventId = ContentUris.parseId(newEvent);
            // The reminder can only be inserted after the event row exists, because it is keyed by
            // the event id parsed above.
            addReminder(context, eventId, advanceMin);
            return (int) eventId;
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
            return -1;
        }
    }

    /**
     * 修改已添加的日程，并把提醒替换为新的提前分钟数。
     */
    public static void UpdateCalendarEntry(Context context, int entryID, String title, String description, Calendar beginTime,
                                           Calendar endTime, int advanceMin) {
        if (context == null || beginTime == null || !hasCalendarPermission(context)) {
            return;
        }
        try {
            ContentValues event = buildEvent(title, description, beginTime, endTime);
            // Appending entryID to the events URI targets a single row, so the update needs no
            // selection arguments.
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, entryID);
            int rows = context.getContentResolver().update(uri, event, null, null);
            // Reminders are replaced only when the update matched a row, so an unknown entryID
            // gets no reminder. The old reminders are deleted first so that the event does not
            // keep the previous lead time next to the new one.
            if (rows > 0) {
                context.getContentResolver().delete(CalendarContract.Reminders.CONTENT_URI,
                        CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(entryID)});
                addReminder(context, entryID, advanceMin);
            }
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    /**
     * 删除日程（其提醒随之删除）。
     */
    public static void deleteCalendarEntry(Context context, int entryID) {
        if (context == null || !hasCalendarPermission(context)) {
            return;
        }
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, entryID);
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    private static ContentValues buildEvent(String title, String description, Calendar beginTime, Calendar endTime) {
        long start = beginTime.getTimeInMillis();
        // With no end time, the event lasts DEFAULT_DURATION. For example, a start of 09:00 gives
        // an end of 10:00, which is start plus 3,600,000 ms.
        long end = endTime == null ? start + DEFAULT_DURATION : endTime.getTimeInMillis();
        // An end earlier than the start is clamped to the start, which gives a zero-length event
        // instead of a negative one. For example, start 10:00 with end 09:30 stores 10:00 for
        // both.
        if (end < start) {
            end = start;
        }
        ContentValues event = new ContentValues();
        // A null or empty title and a null description are stored as empty strings, so the
        // provider never receives null for these columns.
        event.put(CalendarContract.Events.TITLE, TextUtils.isEmpty(title) ? "" : title);
        event.put(CalendarContract.Events.DESCRIPTION, description == null ? "" : description);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        // The event's time zone is the device default at the moment of the call, so later changes
        // to the device zone do not update stored events.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        return event;
    }

    private static void addReminder(Context context, long eventId, int advanceMin) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Negative lead times are clamped to 0, so the alert fires at the event start. For
        // example, -5 becomes 0.
        values.put(CalendarContract.Reminders.MINUTES, Math.max(advanceMin, 0));
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
    }

    /**
     * 已有本应用的日历账户时返回其 id，否则创建一个本地账户；失败返回 -1。
     */
    private static long checkAndAddCalendarAccount(Context context) {
        // A negative id means that the query returned no cursor or matched no calendar.
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    private static long checkCalendarAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{CALENDAR_ACCOUNT_NAME, CALENDAR_ACCOUNT_TYPE}, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // If several calendars share the account name and type, only the first row is used.
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } finally {
            // The cursor is closed on both the found path and the not-found path.
            cursor.close();
        }
    }

    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF2EB873);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // The insert URI marks the caller as a sync adapter and carries the account name and type
        // as query parameters, because the provider accepts new calendar rows only in this form.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
