/*
 * Parses the "interstitial" object of a JSON configuration into two
 * RefGenericConfigAdNetworksDetails, one from "max_adview" and one from "wv". Each keeps a default
 * instance when its section is missing or empty. The same JSON and key are also passed to
 * BaseConfig.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class InterstitialConfig(json: JSONObject?) : BaseConfig(json, "interstitial") {

    var webViewConfig: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails()
        private set
    var maxAdViewConfig: RefGenericConfigAdNetworksDetails = RefGenericConfigAdNetworksDetails()
        private set

    /**
     * A null json or a missing "interstitial" object leaves both details at their defaults.
     */
    init {
        json?.let { _json ->
            _json.optJSONObject("interstitial")?.let { skipSDKConfig ->
                parseMaxAdView(skipSDKConfig)
                parseWebView(skipSDKConfig)
            }
        }
    }

    fun parseMaxAdView(skipSDKConfig: JSONObject) {
        val config = skipSDKConfig.optJSONObject("max_adview")
        val gson = GsonBuilder().create()
        // Gson yields null for an empty document, so fall back to the default details
        maxAdViewConfig = gson.fromJson(config?.toString() ?: "", RefGenericConfigAdNetworksDetails::class.java)
            ?: RefGenericConfigAdNetworksDetails()
    }

    fun parseWebView(skipSDKConfig: JSONObject) {
        // Parsing works as in parseMaxAdView, and a new Gson instance is built on each call.
        val config = skipSDKConfig.optJSONObject("wv")
        val gson = GsonBuilder().create()
        webViewConfig = gson.fromJson(config?.toString() ?: "", RefGenericConfigAdNetworksDetails::class.java)
            ?: RefGenericConfigAdNetworksDetails()
    }
}
