// Stand-in for the Adobe Experience Platform Mobile SDK (Lifecycle extension).
package com.adobe.marketing.mobile;

public final class Lifecycle {
    private Lifecycle() {}

    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.lifecycle.LifecycleExtension.class;

    public static void registerExtension() {}
}
