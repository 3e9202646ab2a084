/*
 * Formats the current or a given time with pattern strings, parses date strings, turns elapsed
 * time into "time ago" text and maps the current hour to a schedule slot. The slot mappings differ
 * for weekday and weekend programs. All methods are static and read the device clock or the time
 * passed in. Formatting uses the default locale and time zone, except getCurrentDateZone, which
 * uses US locale and UTC.
 */
package com.zennoren.app.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static final String DATE_FORMAT_MMM_dd_yyyy_hh_mm_aa = "MMM dd, yyyy h:mm aa";
    //yyyy-MM-dd'T'HH:mm:ssZ" : 2013-05-15T10:00:00-0700
    public static final String DATE_FORMAT_MMM_yyyy_MM_ddTHH_mm_ssz = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_FORMAT = "yyyyMMdd";
    public static final String DATE_FORMAT_dd_mm_yyyy = "dd/MM/yyyy";
    public static final String DATE_FORMAT_ddmmyyyy = "ddMMyyyy";
    public static final String DATE_FORMAT_yyyy_mm_dd = "yyyy-MM-dd";
    String strDate = "2013-05-15T10:00:00-0700";

    /**
     * Android's DateFormat.format applies the pattern in the device's default time zone.
     */
    public static String getCurrentDate(String DATE_FORMAT) {
        CharSequence s = DateFormat.format(DATE_FORMAT, new Date());
        return s.toString();
    }

    /**
     * A parse failure returns the current time instead of null, so callers always get a Date.
     */
    public static Date getDate(String dateFormat, String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * Formats in UTC with US locale, so the result does not depend on the device's zone or
     * language.
     */
    public static String getCurrentDateZone(String DATE_FORMAT) {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = dateFormatGmt.format(new Date());
        return date;
    }

    public static String getCurrentDate(String DATE_FORMAT, long timeInMillis) {
        CharSequence s = DateFormat.format(DATE_FORMAT, new Date(timeInMillis));
        return s.toString();
    }

    public static String getCurrentDate(String DATE_FORMAT, Calendar cal) {
        // A null Calendar means the current moment.
        if (cal == null) {
            cal = Calendar.getInstance();
        }
        CharSequence s = DateFormat.format(DATE_FORMAT, cal);
        return s.toString();
    }

    /**
     * Months count as 4 weeks and years as 52 weeks. For example, a 10-day gap gives 10/7 = 1, so
     * "1 week ago". A 60-day gap is past 28 days, and 60/28 = 2 gives "2 months ago".
     */
    public static String getTimeAgo(long timestamp) {
        long now = System.currentTimeMillis();
        long diff = now - timestamp;
        final long sec = 1000;
        final long min = 60 * sec;
        final long week = 7 * 24 * 60 * 60 * sec;
        final long month = 4 * week;
        final long year = 52 * week;

        if (diff < week) {
            // Recent
            if (diff <= sec) {
                return "Just now";
            }
            // Gaps under a week are rendered by Android with minute resolution, such as "5 minutes
            // ago" or "Yesterday".
            CharSequence timeAgo = android.text.format.DateUtils.getRelativeTimeSpanString(timestamp, now, min);
            return timeAgo.toString();
        } else if (diff <= month) {
            // Weeks
            int newdiff = (int) (diff / week);
            return ((newdiff > 1) ? newdiff + " weeks ago" : newdiff + " week ago");
        } else if (diff < year) {
            // Months
            int newdiff = (int) (diff / month);
            return ((newdiff > 1) ? newdiff + " months ago" : newdiff + " month ago");
        }

        // Year and older
        int newdiff = (int) (diff / year);
        return ((newdiff > 1) ? newdiff + " years ago" : newdiff + " year ago");
    }

    public static int getProgramPosition() {
        Calendar rightNow = Calendar.getInstance();
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);
        int position = 0;

        // Calendar never returns a negative minute, so only the hour decides the slot. Hours 6–9
        // give 1, 10–13 give 2, 14–16 give 3 and 17–19 give 4. Hour 20 gives 5, 21–22 give 6 and
        // 23 gives 7. Hours before 6 give 0.
        if (hour > 0 || minute < 0) {
            if (hour >= 6) {
                if (hour <= 6 && minute >= 0 || hour < 10) {
                    position = 1;
                } else if (hour <= 10 && minute >= 0 || hour < 14) {
                    position = 2;
                } else if (hour <= 14 && minute >= 0 || hour < 17) {
                    position = 3;
                } else if (hour <= 17 && minute >= 0 || hour < 20) {
                    position = 4;
                } else if (hour <= 20 && minute >= 0 || hour < 21) {
                    position = 5;
                } else if (hour <= 21 && minute >= 0 || hour < 23) {
                    position = 6;
                } else if (hour <= 23 && minute >= 0) {
                    position = 7;
                }
            }
        }

        return position;
    }

    public static int getWkndProgramPosition() {
        Calendar currentTime = Calendar.getInstance();
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);

        // Weekend slots by hour: 6 gives 1, 7 gives 2, 8–9 give 3 and 10 gives 4. Then 11–12 give
        // 5, 13–14 give 6, 15 gives 7, 16 gives 8 and 17 gives 9. Then 18–19 give 10, 20 gives 11,
        // 21 gives 12 and 22–23 give 13. Hours before 6 give 0.
        if (hour >= 6) {
            if (hour < 7) {
                return 1;
            } else if (hour < 8) {
                return 2;
            } else if (hour < 10) {
                return 3;
            } else if (hour < 11) {
                return 4;
            } else if (hour < 13) {
                return 5;
            } else if (hour < 15) {
                return 6;
            } else if (hour < 16) {
                return 7;
            } else if (hour < 17) {
                return 8;
            } else if (hour < 18) {
                return 9;
            } else if (hour < 20) {
                return 10;
            } else if (hour < 21) {
                return 11;
            } else if (hour < 22) {
                return 12;
            } else if (hour <= 23) { //NOSONAR
                return 13;
            } else {
                return 0;
            }
        }

        return 0;
    }


    /**
     * Turns a 24-hour "HH:mm" time into an hour with an AM/PM marker and drops the minutes. For
     * example, "14:30" becomes "2PM" in an English locale. Input that fails to parse comes back
     * unchanged.
     */
    public static String getTimeAmPM(final String time) {
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date dateObj;
        try {
            dateObj = sdf.parse(time);
            final SimpleDateFormat sdf1 = new SimpleDateFormat("haa", Locale.getDefault());
            return sdf1.format(dateObj);
        } catch (final ParseException e) {
            //do nothing and return exact time
            e.printStackTrace();
            return time;
        }

    }
}
