package p.haeg.adnetwork

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails
import org.json.JSONObject

/**
 * The config of a native ad's reader: where the ad keeps its data ("data") and its VAST
 * ("vast_data"); readers of more parts extend [parseConfig], which runs at construction.
 */
open class BigoNativeConfig(jsonObject: JSONObject?, key: String) : BaseConfig(jsonObject, key) {
    private val gson: Gson = GsonBuilder().create()
    private val json: JSONObject? = jsonObject?.optJSONObject(key)

    var data: RefStringConfigAdNetworksDetails = RefStringConfigAdNetworksDetails()
        private set
    var vastData: RefStringConfigAdNetworksDetails = RefStringConfigAdNetworksDetails()
        private set

    init {
        parseConfig()
    }

    fun getJsonObject(): JSONObject? = json

    fun getGson(): Gson = gson

    open fun parseConfig() {
        data = parse("data")
        vastData = parse("vast_data")
    }

    private fun parse(name: String): RefStringConfigAdNetworksDetails =
        json?.optJSONObject(name)?.let { gson.fromJson(it.toString(), RefStringConfigAdNetworksDetails::class.java) }
            ?: RefStringConfigAdNetworksDetails()
}
