// Stand-in for the Adobe Experience Platform Mobile SDK (Signal extension).
package com.adobe.marketing.mobile;

public final class Signal {
    private Signal() {}

    public static void registerExtension() {}
}
