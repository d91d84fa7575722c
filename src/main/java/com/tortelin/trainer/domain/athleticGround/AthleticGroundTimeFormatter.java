/*
 * Turns loosely written times into two-digit hour and minute form, and compares two of them
 * through that form.
 */
package com.tortelin.trainer.domain.athleticGround;

public final class AthleticGroundTimeFormatter {
    private AthleticGroundTimeFormatter() {
    }

    /**
     * Both values must normalize to exactly two digits, a colon and two digits, otherwise the
     * result is false. The string comparison then orders them: "9:30" and "10:00" become "09:30"
     * and "10:00", giving true. Equal times give false.
     */
    public static boolean isEndTimeAfterStartTime(String startTime, String endTime) {
        String normalizedStart = normalizeToHourMinute(startTime);
        String normalizedEnd = normalizeToHourMinute(endTime);
        if (!normalizedStart.matches("\\d{2}:\\d{2}") || !normalizedEnd.matches("\\d{2}:\\d{2}")) {
            return false;
        }
        return normalizedEnd.compareTo(normalizedStart) > 0;
    }

    public static String normalizeToHourMinute(String time) {
        if (time == null) {
            return "";
        }
        String value = time.trim();
        if (value.length() == 0) {
            return "";
        }
        // Full-width colons become ':', and any text up to the last space is dropped, so a prefix
        // before the time is removed.
        value = value.replace('：', ':');
        int lastSpaceIndex = value.lastIndexOf(' ');
        if (lastSpaceIndex >= 0 && lastSpaceIndex + 1 < value.length()) {
            value = value.substring(lastSpaceIndex + 1).trim();
        }

        // With seconds present, only the hour and minute are kept. Each part is padded, so
        // "9:5:00" becomes "09:05".
        if (value.matches("\\d{1,2}:\\d{1,2}:\\d{1,2}")) {
            String[] parts = value.split(":");
            return padTwoDigit(parts[0]) + ":" + padTwoDigit(parts[1]);
        }
        if (value.matches("\\d{1,2}:\\d{1,2}")) {
            String[] parts = value.split(":");
            return padTwoDigit(parts[0]) + ":" + padTwoDigit(parts[1]);
        }
        // Bare digits are split by position: "930" becomes "09:30" and "1730" becomes "17:30". Any
        // other form is returned trimmed but otherwise unchanged.
        if (value.matches("\\d{3}")) {
            return "0" + value.substring(0, 1) + ":" + value.substring(1);
        }
        if (value.matches("\\d{4}")) {
            return value.substring(0, 2) + ":" + value.substring(2);
        }
        return value;
    }

    private static String padTwoDigit(String part) {
        if (part == null) {
            return part;
        }
        if (part.length() == 1) {
            return "0" + part;
        }
        return part;
    }
}
