/*
 * Interstitial ad network config that, on loadAll, also parses the a_data JSON object into
 * RefStringConfigAdNetworksDetails through Gson.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

@Instrumented
class InterstitialAdData(json: JSONObject?) : AdNetworkConfig2(json, "interstitial") {

    /**
     * lateinit: getAdditionalData throws if called before loadAdditionalData or setAdditionalData.
     */
    private lateinit var additionalData: RefStringConfigAdNetworksDetails

    fun setAdditionalData(additionalData: RefStringConfigAdNetworksDetails) {
        this.additionalData = additionalData
    }

    override fun loadAll() {
        super.loadAll()
        loadAdditionalData()
    }

    fun loadAdditionalData() {
        // A missing JSON, a missing a_data object, a missing Gson or a null parse result all fall
        // back to an empty details instance, so the field is always set after this call.
        setAdditionalData(
            getJson()?.optJSONObject("a_data")?.let {
                getGson()?.fromJson(
                    JSONObjectInstrumentation.toString(it),
                    RefStringConfigAdNetworksDetails::class.java
                )
            } ?: RefStringConfigAdNetworksDetails()
        )
    }

    fun getAdditionalData(): RefStringConfigAdNetworksDetails {
        return additionalData
    }

}
