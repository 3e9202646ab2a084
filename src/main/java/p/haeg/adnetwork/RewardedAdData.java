package p.haeg.adnetwork;

import org.json.JSONObject;

/**
 * Passes "rewarded" as the section key to JsonAdConfigBase.
 */
public final class RewardedAdData extends JsonAdConfigBase {

    public RewardedAdData(JSONObject json) {
        super(json, "rewarded");
    }
}
