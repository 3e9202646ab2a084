/*
 * Parses three network-detail configs out of the sub-object that the given JSON holds under key,
 * using Gson on the "wv", "obj" and "wv_dpc" entries. A missing key, a null JSON or a missing
 * entry falls back to a default-constructed details object. So once construction finishes, all
 * three lateinit fields are set.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

abstract class AdNetworkConfigBase(
    jsonObject: JSONObject?,
    key: String?
) : BaseConfig(jsonObject, key) {

    /**
     * Missing key or null input yields an empty JSONObject, so each parse step below takes its
     * default branch instead of failing.
     */
    var json: JSONObject = jsonObject?.optJSONObject(key) ?: JSONObject()
    val gson: Gson = GsonBuilder().create()

    lateinit var wv: RefGenericConfigAdNetworksDetails
    lateinit var obj: RefGenericConfigAdNetworksDetails
    lateinit var dynamicWV: RefDynamicPollerConfigAdNetworksDetails

    /**
     * This runs after json and gson are initialised only because they are declared above it.
     * Moving this block higher would parse with uninitialised properties. It also runs before any
     * subclass initialisers.
     */
    init {
        loadAllConfigs()
    }

    fun parseWebViewConfig() {
        val wvJson = json.optJSONObject("wv")
        val wvConfig = wvJson?.let {
            gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
        wv = wvConfig
    }

    fun parseObjectConfig() {
        val objJson = json.optJSONObject("obj")
        val objConfig = objJson?.let {
            gson.fromJson(it.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
        obj = objConfig
    }

    fun parseDynamicPollerConfig() {
        val dpcJson = json.optJSONObject("wv_dpc")
        val dpcConfig = dpcJson?.let {
            gson.fromJson(it.toString(), RefDynamicPollerConfigAdNetworksDetails::class.java)
        } ?: RefDynamicPollerConfigAdNetworksDetails()
        dynamicWV = dpcConfig
    }

    /**
     * Can be called again after json is replaced to re-parse all three configs in place.
     */
    fun loadAllConfigs() {
        parseWebViewConfig()
        parseObjectConfig()
        parseDynamicPollerConfig()
    }
}
