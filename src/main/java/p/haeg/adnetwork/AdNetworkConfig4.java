/*
 * Parses the "banner" section of a raw JSON configuration into four typed detail objects, one for
 * each sub-key ("data", "wv", "fview", "fno"), using Gson. The constructor selects the section and
 * then calls parseAll once, so all four fields are set before the object is used. Each parse
 * method stores a fresh empty details object when its key is absent. The getters return fields
 * whose names differ from their own, so callers must go by the field each getter returns.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class AdNetworkConfig4 extends BaseConfig {
    public final Gson gson = new GsonBuilder().create();
    /**
     * Starts as an empty object so the parse methods can still run when the raw configuration is
     * null or has no "banner" section; every field then falls back to empty details.
     */
    public JSONObject rootJson = new JSONObject();

    public RefJsonConfigAdNetworksDetails dataConfig;
    public RefGenericConfigAdNetworksDetails webViewConfig;
    public RefGenericConfigAdNetworksDetails fullViewConfig;
    public RefGenericConfigAdNetworksDetails fullScreenOverlayConfig;

    public AdNetworkConfig4(JSONObject rawConfig) {
        super(rawConfig, "banner");

        // optJSONObject returns null for a missing key or a non-object value, and in either case
        // rootJson keeps its empty default.
        if (rawConfig != null && rawConfig.optJSONObject("banner") != null) {
            rootJson = rawConfig.optJSONObject("banner");
        }

        parseAll();
    }

    /**
     * Returns the details parsed from the "fview" key, not the "wv" ones; those come from
     * getWebViewConfig2.
     */
    public RefGenericConfigAdNetworksDetails getWebViewConfig() {
        return fullViewConfig;
    }

    /**
     * Returns the details parsed from the "fno" key.
     */
    public RefGenericConfigAdNetworksDetails getFullViewConfig() {
        return fullScreenOverlayConfig;
    }

    public RefJsonConfigAdNetworksDetails getDataConfig() {
        return dataConfig;
    }

    public RefGenericConfigAdNetworksDetails getWebViewConfig2() {
        return webViewConfig;
    }

    public final void parseDataConfig() {
        JSONObject dataConfigData = rootJson.optJSONObject("data");
        if (dataConfigData == null) {
            dataConfig = new RefJsonConfigAdNetworksDetails();
        } else {
            // The JSON object is turned back into a string and read by Gson into the typed details
            // class.
            dataConfig = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(dataConfigData), RefJsonConfigAdNetworksDetails.class);
        }
    }

    public final void parseFullViewConfig() {
        JSONObject fullViewConfigData = rootJson.optJSONObject("fview");
        if (fullViewConfigData == null) {
            fullViewConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            fullViewConfig = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(fullViewConfigData), RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void parseFullScreenOverlayConfig() {
        JSONObject fullScreenOverlayConfigData = rootJson.optJSONObject("fno");
        if (fullScreenOverlayConfigData == null) {
            fullScreenOverlayConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            fullScreenOverlayConfig = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(fullScreenOverlayConfigData), RefGenericConfigAdNetworksDetails.class);
        }
    }

    /**
     * Each step reads only its own key from rootJson and writes only its own field, so the order
     * of the four calls does not change the result.
     */
    public final void parseAll() {
        parseDataConfig();
        parseWebViewConfig();
        parseFullScreenOverlayConfig();
        parseFullViewConfig();
    }

    public final void parseWebViewConfig() {
        JSONObject webViewConfigData = rootJson.optJSONObject("wv");
        if (webViewConfigData == null) {
            webViewConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            webViewConfig = GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(webViewConfigData), RefGenericConfigAdNetworksDetails.class);
        }
    }
}
