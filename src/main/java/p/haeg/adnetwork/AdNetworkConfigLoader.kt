/*
 * Selects the sub-object for one ad format from an optional JSON config and deserializes its
 * "w_b_r" entry with Gson into adNetworkConfig. The constructor narrows the JSON first and then
 * calls init, which runs parseConfig, so adNetworkConfig is already set when construction ends.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

open class AdNetworkConfigLoader(
    mUnparsedJson: JSONObject?, adFormat: String
) {

    private val gson: Gson = GsonBuilder().create()
    private var mJson: JSONObject? = JSONObject()
    lateinit var adNetworkConfig: RefGenericConfigAdNetworksDetails
        private set

    init {
        // If the JSON is null or lacks the format key, mJson stays an empty object. If the key
        // holds something other than an object, optJSONObject makes mJson null. Both cases end in
        // a default details object.
        if (mUnparsedJson?.has(adFormat) == true) {
            mJson = mUnparsedJson.optJSONObject(adFormat)
        }
        init()
    }

    fun parseConfig() {
        val jsonObject = mJson?.optJSONObject("w_b_r") ?: kotlin.run {
            adNetworkConfig = RefGenericConfigAdNetworksDetails()
            return
        }
        val json = jsonObject.toString()
        // The object is turned back into a string so that Gson can map it onto the details class.
        adNetworkConfig =
            gson.fromJson(json, RefGenericConfigAdNetworksDetails::class.java)
    }

    fun init() {
        parseConfig()
    }
}
