package com.altetra.android.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.text.format.Time;

import com.altetra.android.analytics.policy.Environment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Builder for event values.
 */
final class EventValuesBuilder {

    private Environment mEnvironment;
    private Map<String, String> mParams;
    private Time mTime;

    /**
     * Constructor.
     *
     * @param environment environment
     */
    EventValuesBuilder(Environment environment) {
        mEnvironment = environment;
        mParams = new HashMap<String, String>();
    }

    /**
     * Adds params.
     *
     * @param params params
     * @return builder
     */
    public EventValuesBuilder withParams(Map<String, String> params) {
        // Replaces any earlier params instead of merging with them.
        mParams = params;
        return this;
    }

    /**
     * Sets the time.
     *
     * @param time time
     * @return builder
     */
    public EventValuesBuilder withTime(Time time) {
        mTime = time;
        return this;
    }

    /**
     * Adds current time.
     *
     * @return builder
     */
    public EventValuesBuilder withTime() {
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        return withTime(time);
    }

    /**
     * Builds content values from the added parameters.
     *
     * @param context context
     * @return content values
     */
    public ContentValues build(Context context) throws UnsupportedEncodingException {
        ContentValues values = new ContentValues();
        values.put(TrackingDatabase.Events.EVENT, buildEvent(mEnvironment.getEndpoint(), mParams));
        if (mTime != null) {
            // Stores time in epoch seconds. The time zone is gmtoff in minutes: +28800 s becomes
            // 480.
            values.put(TrackingDatabase.Events.TIME, mTime.toMillis(false) / 1000);
            values.put(TrackingDatabase.Events.TIME_ZONE, TimeUnit.SECONDS.toMinutes(mTime.gmtoff));
        }
        return values;
    }

    /**
     * Builds event string.
     *
     * @param endPoint endpoint
     * @param params   params
     * @return event string
     */
    private String buildEvent(String endPoint, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder event = new StringBuilder();
        event.append(endPoint);
        event.append("?ver=1");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            event.append(String.format("&%s=%s", URLEncoder.encode(entry.getKey(), "UTF-8"), URLEncoder.encode(entry.getValue(), "UTF-8")));
        }
        // Random cache-busting value, from 0 to 10,000,000.
        long r = Math.round(Math.random() * 10000000);
        return event.append("&rnd=" + String.format("%d", r)).toString();
    }
}
