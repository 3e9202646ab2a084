package p.haeg.adnetwork

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

/**
 * Base of the config readers that read their section ([json], null when the config lacks it)
 * once, at construction: [parseConfig] is where each reader parses its parts.
 */
open class NetworkConfigBase(jsonObject: JSONObject?, key: String) : BaseConfig(jsonObject, key) {
    val gson: Gson = GsonBuilder().create()
    val json: JSONObject? = jsonObject?.optJSONObject(key)

    init {
        parseConfig()
    }

    open fun parseConfig() {}
}
