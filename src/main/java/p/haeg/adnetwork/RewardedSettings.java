/*
 * Rewarded-format settings that the base class reads under the "rewarded" key.
 */
package p.haeg.adnetwork;

import org.json.JSONObject;

public final class RewardedSettings extends AdNetworkConfig5 {

    public RewardedSettings(JSONObject data) {
        super(data, "rewarded");
    }

}
