package p.haeg.adnetwork

import org.json.JSONObject

/** The SDK's settings: the "settings" section of the SDK config it loaded (empty before). */
object SdkContext {
    @Volatile
    private var settings = Settings(JSONObject())

    @JvmStatic
    fun getSettings(): Settings = settings

    @JvmStatic
    fun setSettings(json: JSONObject?) {
        settings = Settings(json ?: JSONObject())
    }

    class Settings(private val json: JSONObject) {
        fun getLong(key: String, default: Long): Long = json.optLong(key, default)
    }
}
