/*
 * Rewarded-format config built from a JSON object. The base class and RewardedSettingsData both
 * read the "rewarded" key. The settings object answers the attempt, timeout and retry getters.
 * config stays null until refresh or loadConfig runs. refresh reloads the base first and then
 * rebuilds config from the "rm" object through New Relic's instrumented JSON and Gson helpers.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

@Instrumented
public final class RewardedConfigHolder extends AdNetworkConfigBase implements MediationConfig {

    public final RewardedSettingsData rewardedSettings;
    public RefStringConfigAdNetworksDetails config;

    public RewardedConfigHolder(JSONObject data) {
        super(data, "rewarded");
        rewardedSettings = new RewardedSettingsData(data, "rewarded");
    }

    public final void loadConfig() {
        // The field is read from the base class's data, so refresh reloads the base before calling
        // this.
        JSONObject cfgJson = data.optJSONObject("rm");
        RefStringConfigAdNetworksDetails parsed = null;
        if (cfgJson != null) {
            Gson gson = this.gson;
            String json = JSONObjectInstrumentation.toString(cfgJson);
            parsed = (RefStringConfigAdNetworksDetails) (gson == null
                    ? gson.fromJson(json, RefStringConfigAdNetworksDetails.class)
                    : GsonInstrumentation.fromJson(gson, json, RefStringConfigAdNetworksDetails.class));
        }
        // A missing "rm" object, or a parse that returns null, leaves a default-constructed
        // config, so getConfig is non-null after this runs.
        config = parsed != null ? parsed : new RefStringConfigAdNetworksDetails();
    }

    @Override
    public int getMaxAttempts() {
        return rewardedSettings.getMaxAttempts();
    }

    @Override
    public int getTimeoutSeconds() {
        return rewardedSettings.getTimeoutSeconds();
    }

    @Override
    public int getRetryCount() {
        return rewardedSettings.getRetryCount();
    }

    @Override
    public void refresh() {
        super.refresh();
        loadConfig();
    }

    public final RefStringConfigAdNetworksDetails getConfig() {
        return config;
    }
}
