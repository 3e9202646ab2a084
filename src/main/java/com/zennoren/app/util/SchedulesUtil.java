/*
 * Date helpers for TV schedule lists in the Singapore time zone. Filtering keeps the schedules
 * that start on a given calendar day and have not yet ended, sorting orders them by start time,
 * and the other methods build the zone and the current time in it.
 */
package com.zennoren.app.util;

import com.zennoren.app.feature.content.model.json.TvSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class SchedulesUtil {
    public static final String SINGAPORE_TIME_ZONE = "Singapore";
    public static final String GMT_8_TEXT = "GMT +8";

    private SchedulesUtil() {
    }

    /**
     * Builds a new list and leaves the input unchanged. Start-of-day values are compared in each
     * DateTime's own zone, so the day only matches reliably when the date and the schedule times
     * share a zone. Example: for 5 Mar, a show running 22:00–23:00 that day is kept only while
     * 23:00 is still ahead of now.
     */
    public static List<TvSchedule> filterSchedulesByDate(List<TvSchedule> schedules, DateTime date) {
        List<TvSchedule> response = new ArrayList<>();

        for (TvSchedule tvSchedule : schedules) {
            DateTime startDate = tvSchedule.getStartDate();
            DateTime endDate = tvSchedule.getEndDate();
            if (date.withTimeAtStartOfDay()
                    .equals(startDate.withTimeAtStartOfDay()) && endDate.isAfterNow()) {
                response.add(tvSchedule);
            }
        }

        return response;
    }

    /**
     * Sorts the given list in place, earliest start first; Collections.sort is stable, so
     * schedules with equal starts keep their relative order.
     */
    public static void sortSchedules(final List<TvSchedule> schedules) {
        Collections.sort(schedules, (lhs, rhs) -> {
            DateTime endDate = lhs.getStartDate();
            DateTime startDate = rhs.getStartDate();
            return endDate.compareTo(startDate);
        });
    }

    /**
     * The instant comes from the system clock; only the zone attached to it changes.
     */
    public static DateTime getCurrentSingaporeDateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        return new DateTime(currentTimeMillis, getSingaporeDateTimeZone());
    }

    public static DateTimeZone getSingaporeDateTimeZone() {
        return DateTimeZone.forID(SINGAPORE_TIME_ZONE);
    }

    public static TimeZone getSingaporeTimeZone() {
        return TimeZone.getTimeZone(SINGAPORE_TIME_ZONE);
    }
}
