/*
 * Reports the AdColony network's engine enum, the adapter version it targets, and whether the
 * network's main class is present at runtime.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;

public final class AdColonyAdapterInfo extends AdNetworkInfo {

    public final AdSdk adSdk = AdSdk.ADCOLONY;

    @Override
    public AdSdk getSdk() {
        return adSdk;
    }

    @Override
    public String getSupportedVersion() {
        return "4.8.0";
    }

    @Override
    public boolean isSdkAvailable() {
        return ClassLookup.isClassPresent("com.adcolony.sdk.AdColony");
    }
}
