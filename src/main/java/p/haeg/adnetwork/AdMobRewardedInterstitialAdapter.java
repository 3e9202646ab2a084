/*
 * Passes a JSON configuration to its parent together with the AdMob rewarded-interstitial object
 * type.
 */
package p.haeg.adnetwork;

import org.json.JSONObject;

public final class AdMobRewardedInterstitialAdapter extends RewardedInterstitialConfig {

    public AdMobRewardedInterstitialAdapter(JSONObject configData) {
        super(configData, AdObjectType.ADMOB_REWARDED_INTERSTITIAL_CID);
    }

}
