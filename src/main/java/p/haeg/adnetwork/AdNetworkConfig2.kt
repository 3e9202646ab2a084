/*
 * Parses one ad network's section of a JSON config into four detail objects, each read with Gson
 * from a named child object: obj, wv, data or in_data. The constructor first narrows json to the
 * entry keyed by adNetworkName and then calls loadAll. A missing section or a missing child leaves
 * the matching field as a default-constructed object.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

open class AdNetworkConfig2 (json: JSONObject?, adNetworkName: String?) : BaseConfig(json, adNetworkName) {
    val gson: Gson = GsonBuilder().create()
    var json: JSONObject? = JSONObject()

    lateinit var objDetails: RefGenericConfigAdNetworksDetails
    lateinit var wvDetails: RefGenericConfigAdNetworksDetails
    lateinit var dataDetails: RefStringConfigAdNetworksDetails
    lateinit var internalDetails: RefStringConfigAdNetworksDetails

    init {
        // If the input is null or lacks the key, this.json stays an empty JSONObject, so every
        // parse yields defaults; if the key holds a non-object, optJSONObject returns null and the
        // same defaults follow.
        if (json != null && json.has(adNetworkName)) {
            this.json = json.optJSONObject(adNetworkName)
        }
        loadAll()
    }

    open fun loadAll() {
        parseObj()
        parseWv()
        parseData()
        parseInternalData()
    }

    fun parseData() {
        dataDetails = json?.optJSONObject("data")?.let { obj ->
            gson.fromJson(obj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } ?: RefStringConfigAdNetworksDetails()
    }

    fun parseInternalData() {
        internalDetails = json?.optJSONObject("in_data")?.let { obj ->
            gson.fromJson(obj.toString(), RefStringConfigAdNetworksDetails::class.java)
        } ?: RefStringConfigAdNetworksDetails()
    }

    fun parseObj() {
        objDetails = json?.optJSONObject("obj")?.let { obj ->
            gson.fromJson(obj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }

    fun parseWv() {
        wvDetails = json?.optJSONObject("wv")?.let { obj ->
            gson.fromJson(obj.toString(), RefGenericConfigAdNetworksDetails::class.java)
        } ?: RefGenericConfigAdNetworksDetails()
    }
}
