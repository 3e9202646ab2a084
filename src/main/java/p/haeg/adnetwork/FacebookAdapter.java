/*
 * Describes the Facebook Audience Network SDK to the base class: a fixed AdSdk value, the version
 * read from the VERSION_NAME field of its BuildConfig, and availability judged by whether that
 * class exists by name.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.facebook.ads.BuildConfig;

public final class FacebookAdapter extends AdNetworkInfo {

    public final AdSdk sdk = AdSdk.FACEBOOK;

    @Override
    public AdSdk getAdSdk() {
        return this.sdk;
    }

    @Override
    public String getSdkVersion() {
        // Refers to BuildConfig directly, so check isSdkAvailable first when the SDK may be
        // absent.
        return FieldReader.Companion.readString(BuildConfig.class, "VERSION_NAME");
    }

    @Override
    public boolean isSdkAvailable() {
        return ClassAvailability.isClassAvailable("com.facebook.ads.BuildConfig");
    }
}
