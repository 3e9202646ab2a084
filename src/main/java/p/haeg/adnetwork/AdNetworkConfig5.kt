/*
 * Runs the base parse, then reads the nested "obj" and "m_obj" JSON objects into detail models
 * with Gson. Each field is non-null after parse: it falls back to a default-constructed instance
 * when its key is missing, is not a JSON object, or Gson returns null.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import org.json.JSONObject

open class AdNetworkConfig5(jsonObject: JSONObject?, format: String) : AdNetworkConfigBase(jsonObject, format) {
    var objDetails: RefGenericConfigAdNetworksDetails? = null
    var mObjDetails: RefGenericConfigAdNetworksDetails? = null

    override fun parse() {
        // The base parse must run first, because both helpers below read jsonObject and use gson.
        super.parse()
        parseObjDetails()
        parseMObjDetails()
    }

    private fun parseMObjDetails() {
        val obj = jsonObject.optJSONObject("m_obj")?.toString()?.let {
            gson.fromJson(
                it,
                RefGenericConfigAdNetworksDetails::class.java,
            )
        }
        mObjDetails = obj
            ?: RefGenericConfigAdNetworksDetails()
    }

    private fun parseObjDetails() {
        val obj = jsonObject.optJSONObject("obj")?.toString()?.let {
            gson.fromJson(
                it,
                RefGenericConfigAdNetworksDetails::class.java,
            )
        }
        objDetails = obj
            ?: RefGenericConfigAdNetworksDetails()
    }
}
