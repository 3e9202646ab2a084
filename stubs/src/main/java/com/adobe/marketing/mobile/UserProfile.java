// Stand-in for the Adobe Experience Platform Mobile SDK (UserProfile extension).
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {}

    public static final Class<? extends Extension> EXTENSION = com.adobe.marketing.mobile.userprofile.UserProfileExtension.class;

    public static void registerExtension() {}
}
