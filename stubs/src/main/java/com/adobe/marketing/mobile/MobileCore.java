// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile:core): MobileCore.
// Nothing is sent anywhere; calls are accepted and the start callback runs at once.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private MobileCore() {}

    public static void setApplication(Application application) {}

    public static void setLogLevel(LoggingMode mode) {}

    public static void start(AdobeCallback<?> callback) {
        if (callback != null) callback.call(null);
    }

    /** Registers nothing; the callback runs at once. */
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> callback) {
        if (callback != null) callback.call(null);
    }

    public static void configureWithAppID(String appId) {}

    public static void lifecycleStart(Map<String, String> additionalContextData) {}

    public static void lifecyclePause() {}

    public static void trackAction(String action, Map<String, String> contextData) {}

    public static void trackState(String state, Map<String, String> contextData) {}

    public static void updateConfiguration(Map<String, Object> configMap) {}
}
