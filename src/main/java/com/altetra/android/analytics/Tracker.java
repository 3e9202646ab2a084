package com.altetra.android.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import com.altetra.android.analytics.policy.DispatchMode;
import com.altetra.android.analytics.policy.Environment;
import com.altetra.android.analytics.policy.NetworkRestriction;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.Map;

/**
 * Event tracker.
 */
public final class Tracker {

    private static final String TAG = Tracker.class.getSimpleName();

    private static final int DEFAULT_DISPATCH_PERIOD = 300; // in seconds

    /**
     * Single shared instance. Every static method needs it, and each init call replaces it.
     */
    private static Tracker tracker = null;

    private Context context;

    /**
     * The network assistant.
     */
    private NetworkAssistant network;

    /**
     * Local events storage.
     */
    private TrackingDatabase database;

    /**
     * Dynamic constant parameters.
     */
    private Map<String, String> params;

    /**
     * The network restriction parameter.
     */
    private NetworkRestriction networkRestriction;

    /**
     * The dispatch scheduler.
     */
    private Handler dispatchHandler;
    private DispatchTask dispatchTask = new DispatchTask();
    private int dispatchPeriod = DEFAULT_DISPATCH_PERIOD;

    /**
     * The dispatch mode.
     */
    private DispatchMode dispatchMode;

    /**
     * The environment.
     */
    private Environment environment;

    /**
     * User Agent String.
     */
    private String userAgent;

    /**
     * @param context            app context
     * @param customerId         the user's customer id
     * @param dispatchMode       the dispatch mode
     * @param networkRestriction the network restriction
     * @param environment        the environment
     */
    private Tracker(Context context,
                    String customerId,
                    DispatchMode dispatchMode,
                    NetworkRestriction networkRestriction,
                    Environment environment) {
        // Handler() binds to the calling thread's Looper, so init must run on a thread that has
        // one.
        this.dispatchHandler = new Handler();
        this.context = context;
        this.dispatchMode = dispatchMode;
        this.networkRestriction = networkRestriction;
        this.environment = environment;
        // The user agent is read once, from a throwaway WebView, and reused for every report.
        this.userAgent = new WebView(context).getSettings().getUserAgentString();
        database = new TrackingDatabase(context);
        network = new NetworkAssistant(context);
        // Constant params sent with every event: device id, customer id and screen size.
        params = new HashMap<String, String>();
        params.put("usi", getUsi(context));
        params.put("sid", customerId);
        params.put("res", getScreenResolution(context));
    }

    /**
     * Gets the screen resolution.
     *
     * @param context app context
     * @return the screen resolution in format width x height (in px)
     */
    private static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return String.format("%dx%d", metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Gets unique identifier of the device.
     *
     * @param context app context
     * @return device id
     */
    private static String getUsi(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Tracks an event.
     *
     * @param params the event params
     */
    public static void trackEvent(Map<String, String> params) {
        throwIfUninitialized();
        // Copies the constants, then overlays the event's params, so the event's value wins on a
        // duplicate key.
        Map<String, String> allParams = new HashMap<String, String>(tracker.params);
        allParams.putAll(params);
        try {
            ContentValues values = new EventValuesBuilder(tracker.environment)
                    .withParams(allParams)
                    .withTime()
                    .build(tracker.context);

            // Events are stored before any send, so an event stays queued when the network is
            // restricted or the send fails.
            SQLiteDatabase trackingDatabase = tracker.database.getWritableDatabase();

            if (trackingDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.insert((SQLiteDatabase) trackingDatabase, TrackingDatabase.Tables.EVENTS, null, values);
            } else {
                trackingDatabase.insert(TrackingDatabase.Tables.EVENTS, null, values);
            }
            // In other modes, stored events wait for an explicit dispatch.
            if (tracker.dispatchMode == DispatchMode.ONLINE) {
                tracker.requestDispatch();
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
    }

    /**
     * Sets a parameter.
     *
     * @param key   parameter name
     * @param value parameter value
     */
    public static void set(String key, String value) {
        throwIfUninitialized();
        tracker.params.put(key, value);
    }

    /**
     * Gets a parameter value.
     *
     * @param key parameter name
     * @return parameter value
     */
    public static String get(String key) {
        throwIfUninitialized();
        return tracker.params.get(key);
    }

    /**
     * Sets a user type.
     *
     * @param externalUserType a user type of at most 10 characters
     */
    public static void setExternalUserType(String externalUserType) {
        // The length is checked before the init check, so a too-long value throws
        // IllegalArgumentException even before init, and null throws NullPointerException.
        if (externalUserType.length() <= 10) {
            throwIfUninitialized();
            tracker.params.put("eit", externalUserType);
        } else {
            throw new IllegalArgumentException("10 characters max length");
        }
    }

    /**
     * Sets a user id.
     *
     * @param externalUserId a user id of at most 40 characters
     */
    public static void setExternalUserId(String externalUserId) {
        // Same order as above: the length check comes first and the limit is 40.
        if (externalUserId.length() <= 40) {
            throwIfUninitialized();
            tracker.params.put("eid", externalUserId);
        } else {
            throw new IllegalArgumentException("40 characters max length");
        }
    }

    /**
     * Sets the network restriction parameter.
     *
     * @param networkRestriction network restriction
     */
    public static void setNetworkRestriction(NetworkRestriction networkRestriction) {
        throwIfUninitialized();
        tracker.networkRestriction = networkRestriction;
    }

    /**
     * Sets the dispatch mode.
     *
     * @param dispatchMode dispatch mode
     */
    public static void setDispatchMode(DispatchMode dispatchMode) {
        throwIfUninitialized();
        tracker.dispatchMode = dispatchMode;
    }

    /**
     * Sets the environment.
     *
     * @param environment environment
     */
    public static void setEnvironment(Environment environment) {
        throwIfUninitialized();
        tracker.environment = environment;
    }

    /**
     * Sets the dispatch period.
     *
     * @param seconds the dispatch period (value <= 0 disables scheduled dispatching)
     */
    private static void setDispatchPeriod(int seconds) {
        // Cancels any pending task before posting a new one. 300 s is posted as 300000 ms. A
        // period of zero or less leaves nothing scheduled.
        throwIfUninitialized();
        tracker.dispatchPeriod = seconds;
        tracker.scheduleDispatch();
    }

    /**
     * Sends stored events to provider.
     */
    public static void dispatch() {
        // Sends without checking networkRestriction. Only requestDispatch applies that check.
        throwIfUninitialized();
        try {
            new EventReporter(tracker.database, tracker.userAgent).report();
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
    }

    protected static void throwIfUninitialized() {
        if (tracker == null)
            throw new IllegalStateException("The tracker is not initialized! Make sure to call init before calling other methods.");
    }

    /**
     * Initializes the tracker plugin.
     *
     * @param context            app context
     * @param customerId         the user's customer id
     * @param dispatchMode       the dispatch mode @see DispatchMode
     * @param networkRestriction the network restriction @see NetworkRestriction
     * @param environment        the environment @see Environment
     * @return an instance of the tracker plugin
     */
    public static Tracker init(Context context,
                               String customerId,
                               DispatchMode dispatchMode,
                               NetworkRestriction networkRestriction,
                               Environment environment) {
        // The check runs before any state changes, so a rejected call keeps the previous tracker.
        if (TextUtils.isEmpty(customerId))
            throw new IllegalArgumentException("customerId must not be empty or null");
        // The application context is stored so the singleton does not hold an Activity.
        tracker = new Tracker(context.getApplicationContext(),
                customerId,
                dispatchMode,
                networkRestriction,
                environment);
        // Tries to send tracked events to the provider.
        if (dispatchMode == DispatchMode.ONLINE) {
            tracker.requestDispatch();
        }
        return tracker;
    }

    /**
     * Request the events are to be sent.
     */
    protected void requestDispatch() {
        // Reads the static instance rather than this, so it acts on the current tracker.
        if (!tracker.network.isRestricted(tracker.networkRestriction)) {
            dispatch();
        }
    }

    /**
     * Schedules next dispatching.
     */
    private void scheduleDispatch() {
        try {
            dispatchHandler.removeCallbacks(dispatchTask);
            if (dispatchPeriod > 0) {
                dispatchHandler.postDelayed(dispatchTask, dispatchPeriod * 1000);
            }
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage(), exception);
        }
    }

    /**
     * Dispatches events from database.
     */
    private class DispatchTask implements Runnable {
        @Override
        public void run() {
            requestDispatch();
        }
    }
}
