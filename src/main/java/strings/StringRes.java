/*
 * Holds the remaining-time unit strings as singular and plural id pairs for seconds, minutes,
 * hours and days. These are plain strings, not plurals resources, so the caller picks the field by
 * count.
 */
package strings;

import com.rallazo3.R;

/**
 * String resources this layer names, as R references.
 */
public final class StringRes {
    public static final int second = R.string.remaining_time_second;
    public static final int seconds = R.string.remaining_time_seconds;
    public static final int minute = R.string.remaining_time_minute;
    public static final int minutes = R.string.remaining_time_minutes;
    public static final int hour = R.string.remaining_time_hour;
    public static final int hours = R.string.remaining_time_hours;
    public static final int day = R.string.remaining_time_day;
    public static final int days = R.string.remaining_time_days;

    private StringRes() {
    }
}
