/*
 * Extends the interstitial ad network config with a urls section, which gson parses after the base
 * fields.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

class InterstitialUrlConfig(json: JSONObject?) : AdNetworkConfig(json, "interstitial") {

    lateinit var urls: RefGenericConfigAdNetworksDetails

    override fun parseAll() {
        super.parseAll()
        parseUrls()
    }

    fun parseUrls() {
        // A missing JSON or urls object yields an empty default details object, so urls is set
        // after parseUrls.
        urls = getJson()?.optJSONObject("urls")?.let {
            gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }
}
