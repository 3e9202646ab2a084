/*
 * Binds AdNetworkConfigBase to the "interstitial" section of the JSON.
 */
package p.haeg.adnetwork;

import org.json.JSONObject;

public final class InterstitialAdInfo extends AdNetworkConfigBase {

    public InterstitialAdInfo(JSONObject json) {
        super(json, "interstitial");
    }

}
