// Stand-in for the Adobe Experience Platform Mobile SDK (Identity extension).
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {}

    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.identity.IdentityExtension.class;

    public static void registerExtension() {}

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) callback.call("");
    }
}
