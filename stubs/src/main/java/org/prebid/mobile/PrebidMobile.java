// Stand-in for Prebid Mobile's org.prebid.mobile.PrebidMobile (prebid-mobile-sdk, not served here): keeps the
// settings; initialising succeeds at once without reaching the server, and no bid is ever requested.
package org.prebid.mobile;

import android.content.Context;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public class PrebidMobile {
    public enum LogLevel {
        NONE, DEBUG, WARN, ERROR
    }

    private static String prebidServerAccountId = "";
    private static Host prebidServerHost = Host.CUSTOM;
    private static boolean shareGeoLocation;
    private static LogLevel logLevel = LogLevel.NONE;
    private static boolean initialized;

    private PrebidMobile() {
    }

    public static void setPrebidServerAccountId(String accountId) {
        prebidServerAccountId = accountId;
    }

    public static String getPrebidServerAccountId() {
        return prebidServerAccountId;
    }

    public static void setPrebidServerHost(Host host) {
        prebidServerHost = host;
    }

    public static Host getPrebidServerHost() {
        return prebidServerHost;
    }

    public static void setShareGeoLocation(boolean share) {
        shareGeoLocation = share;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    /**
     * In this stub, initialising succeeds at once without contacting any server; Prebid Mobile
     * checks the Prebid Server's status and can report a warning or failure.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete(InitializationStatus.SUCCEEDED);
        }
    }

    public static void setStoredAuctionResponse(String response) {
    }
}
