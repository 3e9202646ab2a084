/*
 * Caches a wrapper script under wrapper.js and keeps a copy with a JSON config substituted for the
 * #{cfg} placeholder. Freshness is the time since the sdk_w_last_update timestamp, compared with
 * w_delay_time from the remote w_s section. Restoring from cache or from the last stored copy both
 * go through applyConfig. applyConfig is the only place wrapperScript is set, so hasWrapper stays
 * false until a restore succeeds with non-empty text.
 */
package p.haeg.adnetwork

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

@Instrumented
class WrapperScriptCache :
    CachedResource(CacheConfig("wrapper.js", "sdk_w_last_update", "ge_sdk_w_exist")) {

    private var wrapperScript: String? = null


    override fun transformRawData(rawData: String): String = rawData

    override fun onLoadFinished() {

    }

    /**
     * Creates the endpoint lazily on the first call and returns the stored one on later calls.
     */
    override fun getEndPoint(): EndPoint<Any> {
        if (getCurrentEndPoint() == null) {
            setCurrentEndPoint(WrapperEndpoint(AdRequest2(false), Any::class.java, null))
        }
        return getCurrentEndPoint() as WrapperEndpoint
    }

    override fun getRefreshInterval(): Long = 0L
    override fun clearState() {

    }

    /**
     * For example, a timestamp written 1,000 ms ago against an interval of 5,000 gives 1000 <
     * 5000, so the cache is current. A missing timestamp reads as 0, which makes delta the whole
     * current epoch time.
     */
    override fun isUpToDate(): Boolean {
        val delta =
            System.currentTimeMillis() -
                    Database.reuse().getLong("sdk_w_last_update", 0L)
        val interval = SdkSettings.getRemoteConfig().getJsonSection("w_s").optLong("w_delay_time", 432000000L
        )
        return delta < interval
    }

    override fun isLoaded(): Boolean {
        return getLoadedFlag().get()
    }


    override fun isValidData(decodedData: String): Boolean = true


    fun applyConfig(json: String) {
        if (json.isNotEmpty()) {
            // Starts from the remote c object, or an empty one if it is absent, and always forces
            // debug to false.
            val wrapperConf = SdkSettings.getRemoteConfig().getJsonSection("w_s").optJSONObject("c") ?: JSONObject()
            wrapperConf.put("debug", false)
            val sdkConf = DebugSettings.getConfiguration()
            // autoMute is true only when auto-mute is enabled and, in addition, either the debug
            // configuration mutes ads or fake mode is on.
            wrapperConf.put(
                "autoMute",
                (sdkConf?.isMuteAds() == true || SdkSettings.getSdkState().isFakeEnabled())
                        && SdkSettings.getSdkState().isAutoMuteEnabled()
            )
            // Every occurrence of the placeholder is replaced, and case is ignored when matching.
            wrapperScript = json.replace(
                "#{cfg}", JSONObjectInstrumentation.toString(wrapperConf),
                true
            )
        }
    }

    override fun restoreFromCache(cachedData: String?) {
        // A null or empty argument falls back to the stored raw data, but only when the
        // ge_sdk_w_exist flag is set. Otherwise the method returns without changing anything.
        val dataString = if (cachedData.isNullOrEmpty()) {
            if (!Database.reuse().getBoolean("ge_sdk_w_exist", false)) return
            Database.reuse().getRawData("wrapper.js", "ge_sdk_w_exist")
        } else {
            cachedData
        }
        if (dataString.isEmpty()) return

        applyConfig(dataString)
    }


    override fun restoreLastCopy() {
        super.restoreLastCopy()

        // After the superclass restore, it re-reads the stored raw data and applies the config; an
        // empty read leaves wrapperScript as it was.
        val lastWrapperFile = Database.reuse().getRawData("wrapper.js", "ge_sdk_w_exist")
        applyConfig(lastWrapperFile)
    }

    fun getWrapperScript(): String? = wrapperScript

    override fun hasWrapper(): Boolean = !wrapperScript.isNullOrEmpty()

    override fun markNotLoading() {
        getLoadedFlag().set(false)
    }

    override fun supportsRemoteUpdate(): Boolean = false
}
