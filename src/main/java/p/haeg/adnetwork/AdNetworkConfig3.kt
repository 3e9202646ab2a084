package p.haeg.adnetwork

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import org.json.JSONObject

/**
 * Base of the config readers whose lookups run under one reflection id ([reflectionId]): the
 * section they read ([configJson], empty until a reader picks its section), the Gson they parse
 * with and the lookup of the ad's tag; [parseAll] reads the sections (each reader adds its own).
 */
internal open class AdNetworkConfig3(
    val reflectionId: CacheStructure,
    json: JSONObject?,
    key: String,
) : BaseConfig(json, key) {
    val gson: Gson = GsonBuilder().create()
    var configJson: JSONObject = JSONObject()
    var tagConfig: RefJsonConfigAdNetworksDetails = RefJsonConfigAdNetworksDetails()

    open fun parseAll() {}
}
