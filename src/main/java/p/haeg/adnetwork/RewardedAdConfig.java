/*
 * Reads the "rewarded" section of a JSON object and maps six subsections (wv, ba, raw, cid, lat,
 * res) into config detail objects with Gson. A missing subsection yields a default-constructed
 * instance instead of null, so every field is set once the constructor returns. Gson is fed each
 * subsection's text, so a type mismatch in the JSON surfaces as a Gson exception thrown from the
 * constructor.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.Instrumented;

import org.json.JSONObject;

@Instrumented
public class RewardedAdConfig {
    public RefStringConfigAdNetworksDetails latencyConfig;
    public RefStringConfigAdNetworksDetails clickIdConfig;
    public RefGenericConfigAdNetworksDetails webViewConfig;
    public RefGenericConfigAdNetworksDetails bannerConfig;
    public RefStringConfigAdNetworksDetails rawConfig;
    public RefGenericConfigAdNetworksDetails resultConfig;
    /**
     * The empty default lets parsing run when the input is null or has no "rewarded" object.
     */
    public JSONObject json = new JSONObject();
    /**
     * Field initializers run before the constructor body, so gson is ready when parseConfigs is
     * called.
     */
    public final Gson gson = new GsonBuilder().create();

    public RewardedAdConfig(JSONObject json) {
        // A "rewarded" value that is not an object, such as a string, counts as missing and all
        // six configs get defaults.
        if (json != null && json.optJSONObject("rewarded") != null) {
            this.json = json.optJSONObject("rewarded");
        }

        parseConfigs();
    }

    /**
     * Each parser reads only this.json and writes its own field, so the call order does not change
     * the result.
     */
    public final void parseConfigs() {
        parseWebViewConfig();
        parseBannerConfig();
        parseRawConfig();
        parseCidConfig();
        parseLatConfig();
        parseResConfig();
    }

    public final void parseResConfig() {
        JSONObject resJson = json.optJSONObject("res");
        if (resJson == null) {
            resultConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            // The org.json object is converted to text because Gson parses strings, not org.json
            // trees.
            resultConfig = gson.fromJson(resJson.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }

    public void parseBannerConfig() {
        JSONObject banerJson = this.json.optJSONObject("ba");
        if (banerJson == null) {
            bannerConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            bannerConfig = gson.fromJson(banerJson.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void parseWebViewConfig() {
        JSONObject webViewJson = this.json.optJSONObject("wv");
        if (webViewJson == null) {
            webViewConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            webViewConfig = gson.fromJson(webViewJson.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void parseCidConfig() {
        JSONObject cidJson = this.json.optJSONObject("cid");
        if (cidJson == null) {
            clickIdConfig = new RefStringConfigAdNetworksDetails();
        } else {
            clickIdConfig = gson.fromJson(cidJson.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }

    public final void parseLatConfig() {
        JSONObject latencyJson = this.json.optJSONObject("lat");
        if (latencyJson == null) {
            latencyConfig = new RefStringConfigAdNetworksDetails();
        } else {
            latencyConfig = gson.fromJson(latencyJson.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }

    public final void parseRawConfig() {
        JSONObject rawJson = this.json.optJSONObject("raw");
        if (rawJson == null) {
            rawConfig = new RefStringConfigAdNetworksDetails();
        } else {
            rawConfig = gson.fromJson(rawJson.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }
}
