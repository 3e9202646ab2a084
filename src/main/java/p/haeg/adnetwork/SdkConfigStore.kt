/*
 * Keeps the SDK's remote JSON configuration in memory and in Database, under the cache keys given
 * to CachedResource. A fetched payload is unwrapped by decodeConfig and checked by isValidConfig.
 * loadConfig parses either the given data or the cached copy into config. The getters then read
 * per-SDK and mediation sections from that same object. Freshness depends on the stored
 * last-update time, and a corrupt cache clears the keys that mark it as present.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

internal class SdkConfigStore : CachedResource(
    CacheConfig("sdk_c.json", "sdk_c_last_update", "ge_sdk_c_exist")
), ConfigSource {

    @JvmField
    var config: JSONObject = JSONObject()

    override fun decodeConfig(rawData: String): String? {
        // Non-JSON raw data throws JSONException out to the caller.
        val jsonObject = JSONObject(rawData)
        val decodeString = jsonObject.optString("json", "")
        if (decodeString.isNotEmpty()) {
            // The "json" field carries URL-encoded config text, and UTF-8 decoding turns "%7B%7D"
            // into "{}".
            val decodedConfiguration = URLDecoder.decode(decodeString, "utf-8")
            // Version markers are stored only when decoding succeeds.
            Database.instance.put("sdk_last_version", "2.29.0")
            Database.instance.put("p_last_version", SdkEnvironment.getApiKey())
            return decodedConfiguration
        }
        // A missing or empty "json" field is treated as failure, and the raw payload goes into the
        // message.
        throw Exception("Can not decode SDKConfig, something is wrong with config [$rawData] or with key [json]")
    }

    override fun loadConfig(data: String?) {
        var dataLocal: String? = data
        // Null or empty input falls back to the cached copy, but only when the existence flag is
        // set.
        if (dataLocal.isNullOrEmpty()) {
            if (!Database.instance.getBoolean("ge_sdk_c_exist", false)) {
                return
            }
            dataLocal = Database.instance.getString("sdk_c.json", "ge_sdk_c_exist")
        }
        // An empty cached value leaves the current config untouched.
        if (dataLocal.isEmpty()) return
        try {
            config = JSONObject(dataLocal)
        } catch (exception: JSONException) {
            // Removing the existence flag and the timestamp makes the cache count as absent and
            // stale, so a corrupt copy is not loaded again.
            Database.instance.remove("ge_sdk_c_exist")
            Database.instance.remove("sdk_c_last_update")
            config = JSONObject()
            exception.report()
        }
    }

    override fun getEndPoint(): EndPoint<Any> {
        // The endpoint is created lazily on first call and reused after that.
        if (getCurrentEndPoint() == null) {
            this.setCurrentEndPoint(SdkConfigEndPoint(enrich = EnrichmentParams(false), result = Any::class.java, null))
        }
        return getCurrentEndPoint() as SdkConfigEndPoint
    }

    override fun getConfig(): JSONObject {
        return config
    }

    override fun isConfigFresh(): Boolean {
        val lastUpdate = Database.instance.getLong("sdk_c_last_update", 0L)
        // The default delay is 3 days, which is 259,200,000 ms. With no stored update the
        // timestamp is 0, so the config is stale unless delay_time is set larger than the current
        // epoch millis.
        val delayTime = SdkContext.getSettings().getLong("delay_time", 1000L * 60 * 60 * 24 * 3)

        return System.currentTimeMillis() - lastUpdate < delayTime;
    }

    override fun getUpdateInterval(): Long {
        return 0
    }

    /**
     * Only checks that the text parses as a JSON object, not what it contains.
     */
    override fun isValidConfig(decodedData: String): Boolean {
       return try {
            JSONObject(decodedData)
            true
        } catch (ex: JSONException) {
            false
        }
    }

    override fun isEndPointEnabled(): Boolean {
        // Gives false when the current endpoint is not an SdkConfigEndPoint.
        return (getEndPoint() as? SdkConfigEndPoint)?.isEnabled ?: false
    }

    override fun reset() {}

    /**
     * Counts as complete only with more than 12 top-level keys.
     */
    override fun isConfigComplete(): Boolean = config.length() > 12

    override fun saveSampleRate() {
        // Copies "e_s" to "exp_sample", and 0.0 is stored when the key is absent or not numeric.
        Database.instance.put("exp_sample", config.optDouble("e_s", 0.0))
    }

    override fun isLoading(): Boolean = getLoadingFlag().get()

    override fun resetLoading() {
        getLoadingFlag().set(false)
    }

    fun getAdSdkConfig(adSdk: AdSdk): JSONObject? {
        return try {
            // Gives null when "adSdks" is absent or has no entry for the lowercase name. A
            // non-object "adSdks" is reported and also gives null.
            if (config.has("adSdks")) config.getJSONObject("adSdks").optJSONObject(adSdk.lowerCaseName) else null
        } catch (e: JSONException) {
            e.report()
            null
        }
    }

    fun getMediationConfig(adSdk: AdSdk): JSONObject? {
        return try {
            // Same lookup as getAdSdkConfig, applied to the "mediations" section.
            if (config.has("mediations")) config.getJSONObject("mediations").optJSONObject(adSdk.lowerCaseName) else null
        } catch (e: JSONException) {
            e.report()
            null
        }
    }
}
