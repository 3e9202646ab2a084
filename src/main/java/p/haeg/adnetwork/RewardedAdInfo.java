/*
 * Config section read from the "rewarded" key via BaseConfig.
 */
package p.haeg.adnetwork;

import org.json.JSONObject;

public class RewardedAdInfo extends BaseConfig {

    public RewardedAdInfo(JSONObject json) {
        super(json, "rewarded");
    }

}
