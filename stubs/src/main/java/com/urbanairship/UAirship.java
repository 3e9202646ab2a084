// Stand-in for Airship's com.urbanairship.UAirship (urbanairship-core, not served): one shared instance; push as PushManager does it here.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;

import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contacts.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship sharedAirship = new UAirship();
    private static Context applicationContext;

    private final AirshipChannel channel = new AirshipChannel();
    private final PushManager pushManager = new PushManager();
    private final Contact contact = new Contact();
    private final Analytics analytics = new Analytics();
    private DeepLinkListener deepLinkListener;

    /**
     * Returns at once even before takeOff, unlike Airship's UAirship.shared(), which throws
     * IllegalStateException when takeOff has not been called.
     */
    public static UAirship shared() {
        return sharedAirship;
    }

    private final AirshipConfigOptions airshipConfigOptions = new AirshipConfigOptions();

    /** Set by the application once it starts; null before. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** As the app starts (Autopilot): keeps its context, readies push and listens for taps on the notifications it posts. */
    public static void takeOff(Context context) {
        // Airship ignores a second takeOff, but here each call registers another receiver, so a
        // tap is handled once per call.
        setApplicationContext(context);
        final PushManager push = sharedAirship.pushManager;
        push.init(applicationContext);
        ContextCompat.registerReceiver(applicationContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                push.onNotificationOpened(applicationContext, intent);
            }
        }, new IntentFilter(PushManager.ACTION_OPENED), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public Contact getContact() {
        return contact;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setDeepLinkListener(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public DeepLinkListener getDeepLinkListener() {
        return deepLinkListener;
    }
}
