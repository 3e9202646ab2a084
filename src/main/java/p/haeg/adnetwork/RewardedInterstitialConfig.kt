/*
 * Reads rewarded-interstitial ad network settings from JSON. It narrows configJson to the
 * "rewardedinterstitial" sub-object when one exists, then parses the tag, obj, adpc and epdpc
 * sections. A section that is missing becomes a default-constructed object, so every lateinit
 * field is set once construction finishes.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails

import org.json.JSONObject

internal open class RewardedInterstitialConfig(obj: JSONObject?, reflectionId: CacheStructure) :
    AdNetworkConfig3(reflectionId, obj, "rewardedinterstitial") {

    lateinit var exoplayerDynamicPoller: RefDynamicPollerConfigAdNetworksDetails
        private set
    private lateinit var adpcDynamicPoller: RefDynamicPollerConfigAdNetworksDetails
    private lateinit var genericObjConfig: RefGenericConfigAdNetworksDetails

    init {
        // Without this key, configJson keeps whatever value the base class gave it.
        if (obj?.has("rewardedinterstitial") == true) {
            configJson = obj.optJSONObject("rewardedinterstitial")
        }
        // Parsing runs in init, after the narrowing above, so every section is read from the
        // sub-object.
        parseAll()
    }

    /**
     * The method is final, so a subclass cannot change the parse order while the constructor calls
     * it.
     */
    final override fun parseAll() {
        super.parseAll()
        parseTagConfig()
        parseObjConfig()
        parseAdpcPoller()
        parseEpdpcPoller()
    }

    fun parseAdpcPoller() {
        val adpcObj = configJson.optJSONObject("adpc")

        if (adpcObj == null) {
            // A default instance stands in when "adpc" is absent, so later reads never hit an
            // uninitialized lateinit.
            adpcDynamicPoller = RefDynamicPollerConfigAdNetworksDetails()
        } else {
            adpcDynamicPoller = gson.fromJson(
                adpcObj.toString(),
                RefDynamicPollerConfigAdNetworksDetails::class.java
            )
        }
    }

    fun parseEpdpcPoller() {
        val epdpcObj = configJson.optJSONObject("epdpc")

        if (epdpcObj == null) {
            exoplayerDynamicPoller = RefDynamicPollerConfigAdNetworksDetails()
        } else {
            exoplayerDynamicPoller = gson.fromJson(
                epdpcObj.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java
            )
        }
    }

    fun parseObjConfig() {
        val objObj = configJson.optJSONObject("obj")
        // Same fallback as the pollers: a missing "obj" gives RefGenericConfigAdNetworksDetails().
        genericObjConfig = objObj?.let {
            gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }

    fun parseTagConfig() {
        tagConfig = configJson.optJSONObject("tag")?.let {
            gson.fromJson(it.toString(), RefJsonConfigAdNetworksDetails::class.java)
        } ?: RefJsonConfigAdNetworksDetails()
    }
}
