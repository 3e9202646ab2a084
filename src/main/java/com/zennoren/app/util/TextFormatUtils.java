/*
 * Formats millisecond values for display: a duration as minutes and seconds, and epoch timestamps
 * as date, year or date-and-time strings in the device's default locale and time zone. Each call
 * creates a new SimpleDateFormat, so no formatter is shared between calls.
 */
package com.zennoren.app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TextFormatUtils {
    private static final String DEFAULT_DATE_FORMAT = "d MMM yyyy";
    private static final String DEFAULT_YEAR_FORMAT = "yyyy";
    private static final String FULL_DEFAULT_DATE_FORMAT = "d MMM yyyy h:mm a";

    private TextFormatUtils() {
    }

    /**
     * Seconds are the total seconds minus whole minutes, so 125000 ms gives "02:05". Minutes are
     * not capped at 59: 3725000 ms gives "62:05".
     */
    public static String getMinutesAndSeconds(long millis) {
        return String.format(Locale.ENGLISH, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    public static String getDateString(long date) {
        SimpleDateFormat simpleDateFormat = getDateFormatter(DEFAULT_DATE_FORMAT);
        return simpleDateFormat.format(date);
    }

    public static String getYearString(long date) {
        SimpleDateFormat simpleDateFormat = getDateFormatter(DEFAULT_YEAR_FORMAT);
        return simpleDateFormat.format(date);
    }

    public static String getDateAndTimeString(long date) {
        SimpleDateFormat simpleDateFormat = getDateFormatter(FULL_DEFAULT_DATE_FORMAT);
        return simpleDateFormat.format(date);
    }

    private static SimpleDateFormat getDateFormatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
