/*
 * Builds an ad network config from a JSON object, using its "banner" section when one is present.
 * parseConfig first runs the base parsing. It then fills three detail objects from the banner's
 * "tag", "obj" and "data" entries. When an entry is missing, the matching field gets a fresh empty
 * instance instead, so each field is set either way.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public class RemoteAdConfig extends AdNetworkConfig {

    public RefJsonConfigAdNetworksDetails jsonConfig;

    public RefGenericConfigAdNetworksDetails genericConfig;

    public RemoteAdConfig(JSONObject jsonObject) {
        // Starts from a fixed cache structure constant and null base arguments. bannerConfig must
        // be set before parseConfig runs, because every sub-parser reads it.
        super(CacheStructure.ADMOB_BANNER_CID, null, null);
        // A missing or non-object "banner" leaves bannerConfig as the base constructor left it.
        if (null != jsonObject && jsonObject.optJSONObject("banner") != null) {
            bannerConfig = jsonObject.optJSONObject("banner");
        }
        parseConfig();
    }

    @Override
    public void parseConfig() {
        // Base parsing runs first, then tag, obj and data in that order.
        super.parseConfig();
        parseTagConfig();
        parseGenericConfig();
        parseJsonConfig();
    }

    public RefJsonConfigAdNetworksDetails getJsonConfig() {
        return jsonConfig;
    }

    public RefGenericConfigAdNetworksDetails getGenericConfig() {
        return genericConfig;
    }

    public final void parseJsonConfig() {
        // A missing "data" object gives an empty details instance rather than leaving the field
        // unset.
        JSONObject jsonCfg = bannerConfig.optJSONObject("data");
        if (null == jsonCfg) {
            jsonConfig = new RefJsonConfigAdNetworksDetails();
        } else {
            jsonConfig = gson == null ? gson.fromJson(JSONObjectInstrumentation.toString(jsonCfg), RefJsonConfigAdNetworksDetails.class) : GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(jsonCfg), RefJsonConfigAdNetworksDetails.class);
        }
    }

    public final void parseGenericConfig() {
        // The "obj" entry maps to the generic details class, while "data" and "tag" use the JSON
        // details class.
        JSONObject genericCfg = bannerConfig.optJSONObject("obj");
        if (null == genericCfg) {
            genericConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            genericConfig = gson == null ? gson.fromJson(JSONObjectInstrumentation.toString(genericCfg), RefGenericConfigAdNetworksDetails.class) : GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(genericCfg), RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void parseTagConfig() {
        // The tag section goes into the inherited tagConfig field and shares its details class
        // with the data section.
        JSONObject genericCfg = bannerConfig.optJSONObject("tag");
        if (null == genericCfg) {
            tagConfig = new RefJsonConfigAdNetworksDetails();
        } else {
            tagConfig = gson == null ? gson.fromJson(JSONObjectInstrumentation.toString(genericCfg), RefJsonConfigAdNetworksDetails.class) : GsonInstrumentation.fromJson(gson, JSONObjectInstrumentation.toString(genericCfg), RefJsonConfigAdNetworksDetails.class);
        }
    }
}
