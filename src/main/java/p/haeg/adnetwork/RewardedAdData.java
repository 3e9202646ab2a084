/*
 * Config section read from the "rewarded" key via BaseConfig.
 */
package p.haeg.adnetwork;

import org.json.JSONObject;

public final class RewardedAdData extends BaseConfig {

    public RewardedAdData(JSONObject json) {
        super(json, "rewarded");
    }
}
