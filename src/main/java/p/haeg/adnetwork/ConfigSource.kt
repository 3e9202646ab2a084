package p.haeg.adnetwork

import org.json.JSONObject

/** A config the SDK fetches from its server and keeps (the SDK config and the like). */
interface ConfigSource {
    /** The config text inside the server's answer [rawData]; throws when there is none. */
    fun decodeConfig(rawData: String): String?

    /** Takes [data] as the config; with none, the stored copy. */
    fun loadConfig(data: String?)

    fun getEndPoint(): EndPoint<Any>

    fun getConfig(): JSONObject

    fun isConfigFresh(): Boolean

    fun getUpdateInterval(): Long

    fun isValidConfig(decodedData: String): Boolean

    fun isEndPointEnabled(): Boolean

    fun reset()

    fun isConfigComplete(): Boolean

    fun saveSampleRate()

    fun isLoading(): Boolean

    fun resetLoading()
}
