// Stand-in for the Adobe Experience Platform Mobile SDK (Analytics extension).
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {}

    public static void registerExtension() {}
}
