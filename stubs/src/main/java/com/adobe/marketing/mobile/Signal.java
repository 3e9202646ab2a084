// Stand-in for the Adobe Experience Platform Mobile SDK (Signal extension).
package com.adobe.marketing.mobile;

public final class Signal {
    private Signal() {}

    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.signal.internal.SignalExtension.class;

    public static void registerExtension() {}
}
