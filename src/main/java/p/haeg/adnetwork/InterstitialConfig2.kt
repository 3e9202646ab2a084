/*
 * Extends the base network config for the "interstitial" section with two WebView settings read
 * from the inherited json. The "wv_obj" member becomes a generic config and "wv_dpc" becomes a
 * dynamic poller config. parseConfig runs the base parsing first, then both of these.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class InterstitialConfig2(jsonObject: JSONObject?) :
    NetworkConfigBase(jsonObject, "interstitial") {


    /**
     * Both lateinit fields are filled by parseConfig; their getters throw if called before it has
     * run.
     */
    private lateinit var webViewConfig: RefGenericConfigAdNetworksDetails
    private lateinit var webViewDynamicPollerConfig: RefDynamicPollerConfigAdNetworksDetails

    fun getWebViewConfig(): RefGenericConfigAdNetworksDetails = webViewConfig
    fun getWebViewDynamicPollerConfig(): RefDynamicPollerConfigAdNetworksDetails = webViewDynamicPollerConfig


    override fun parseConfig() {
        super.parseConfig()
        parseWebViewDynamicPollerConfig()
        parseWebViewConfig()
    }

    protected fun parseWebViewConfig() {
        // Falls back to a default instance when json is null, "wv_obj" is missing or not an
        // object, or Gson returns null. A type mismatch inside the section makes Gson throw
        // instead.
        json?.optJSONObject("wv_obj")?.let { wvObj ->
            webViewConfig = gson.fromJson(wvObj.toString(), RefGenericConfigAdNetworksDetails::class.java) ?: RefGenericConfigAdNetworksDetails()
        } ?: run {
            webViewConfig = RefGenericConfigAdNetworksDetails()
        }
    }

    protected fun parseWebViewDynamicPollerConfig() {
        // Same fallback rules as parseWebViewConfig, applied to the "wv_dpc" member.
        json?.optJSONObject("wv_dpc")?.let { wvDynamicPollerObj ->
            webViewDynamicPollerConfig = gson.fromJson(wvDynamicPollerObj.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java) ?: RefDynamicPollerConfigAdNetworksDetails()
        } ?: run {
            webViewDynamicPollerConfig = RefDynamicPollerConfigAdNetworksDetails()
        }
    }
}
