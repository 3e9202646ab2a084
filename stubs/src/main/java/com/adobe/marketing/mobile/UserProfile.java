// Stand-in for the Adobe Experience Platform Mobile SDK (UserProfile extension).
package com.adobe.marketing.mobile;

public final class UserProfile {
    private UserProfile() {}

    public static void registerExtension() {}
}
