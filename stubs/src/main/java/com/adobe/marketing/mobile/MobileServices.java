// Stand-in for the Adobe Experience Platform Mobile SDK (MobileServices extension).
package com.adobe.marketing.mobile;

public final class MobileServices {
    private MobileServices() {}

    public static void registerExtension() {}
}
