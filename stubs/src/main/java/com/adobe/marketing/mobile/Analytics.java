// Stand-in for the Adobe Experience Platform Mobile SDK (Analytics extension).
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {}

    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension.class;

    public static void registerExtension() {}
}
