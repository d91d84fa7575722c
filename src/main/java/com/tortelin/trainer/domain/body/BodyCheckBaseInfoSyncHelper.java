/*
 * Fills in a missing birthday by counting a positive age back from a measurement date, with both
 * dates as yyyy-MM-dd text.
 */
package com.tortelin.trainer.domain.body;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BodyCheckBaseInfoSyncHelper {

    private BodyCheckBaseInfoSyncHelper() {
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * A non-empty existing birthday is returned unchanged. A null result means no birthday could
     * be derived, and that includes measurement text that fails to parse.
     */
    public static String resolveBirthday(String existingBirthday, Integer age, String measurementDate) {
        if (!isEmpty(existingBirthday)) {
            return existingBirthday;
        }
        if (age == null || age <= 0 || isEmpty(measurementDate)) {
            return null;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(measurementDate));
            // Only the year moves: age 30 shifts the year back by 30 and keeps the month and day
            // of the measurement.
            calendar.add(Calendar.YEAR, -age);
            return sdf.format(calendar.getTime());
        } catch (Exception ignored) {
            return null;
        }
    }
}
