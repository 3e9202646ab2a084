/*
 * Describes the AppLovin MAX SDK: a fixed AdSdk value, its version from SdkVersions, and
 * availability judged by whether AppLovinSdk can be found by class name.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;

public final class MaxAdapter extends AdNetworkInfo {

    public final AdSdk sdk = AdSdk.MAX;

    @Override
    public AdSdk getAdSdk() {
        return this.sdk;
    }

    @Override
    public String getSdkVersion() {
        return SdkVersions.MAX.getVersion();
    }

    @Override
    public boolean isSdkAvailable() {
        return ClassAvailability.isClassAvailable("com.applovin.sdk.AppLovinSdk");
    }
}
