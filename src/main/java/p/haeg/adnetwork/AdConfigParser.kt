/*
 * Reads the section of a root JSON object that is keyed by the ad format, and turns its "wv" and
 * "nav" objects into two RefGenericConfigAdNetworksDetails values with Gson. The init block runs
 * loadFormatJson first because both parse methods read formatJson. A missing format section or
 * sub-object falls back to a built-in default, so both lateinit properties are set once the
 * constructor returns.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.google.gson.GsonBuilder
import org.json.JSONObject

class AdConfigParser(
    private val rootJson: JSONObject,
    private val adFormat: String
) {
    private val gson = GsonBuilder().create()

    private var formatJson = JSONObject()

    lateinit var wvConfig: RefGenericConfigAdNetworksDetails private set

    lateinit var navConfig: RefGenericConfigAdNetworksDetails private set

    init {
        loadFormatJson()
        parseWvConfig()
        parseNavConfig()
    }

    private fun loadFormatJson() {
        // optJSONObject gives null when the key is absent or holds a non-object. Using an empty
        // JSONObject instead sends both parsers to their default branch.
        formatJson = rootJson.optJSONObject(adFormat) ?: JSONObject()
    }

    private fun parseNavConfig() {
        val navJson = formatJson.optJSONObject("nav")
        navConfig = if (navJson == null) {
            RefGenericConfigAdNetworksDetails(3, 0, 0, null)
        } else {
            gson.fromJson(navJson.toString(), RefGenericConfigAdNetworksDetails::class.java)
        }
    }

    private fun parseWvConfig() {
        val wvJson = formatJson.optJSONObject("wv")
        wvConfig = if (wvJson == null) {
            // Unlike the "nav" default, which starts with 3, this default starts with 10; the
            // remaining arguments are the same.
            RefGenericConfigAdNetworksDetails(10, 0, 0, null)
        } else {
            gson.fromJson(wvJson.toString(), RefGenericConfigAdNetworksDetails::class.java)
        }
    }
}
