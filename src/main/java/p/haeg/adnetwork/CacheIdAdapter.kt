/*
 * Reads the prebid cache id from the bid in the ad response once, at construction, and passes it
 * to the inherited processAdView for every ad view. Exceptions during lookup are logged and leave
 * the id null, which processAdView replaces with an empty string.
 */
package p.haeg.adnetwork

import android.util.ArrayMap
import java.lang.ref.WeakReference

// Extracts the "hb_cache_id" value from the prebid bid object
class CacheIdAdapter(
    adNetworkParams: AdNetworkParams,
    private val adUUIDReflectionId: AdObjectType
) : PrebidBidParser(adNetworkParams) {

    private var cacheId: String? = null

    init {
        try {
            loadCacheId()
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun processAdView(adView: WeakReference<Any?>) {
        try {
            processAdView(adView, cacheId ?: "")
        } catch (e: Exception) {
        }
    }

    private fun loadCacheId() {
        // Any break in the chain yields null: no bid, no lookup result, a value that is not an
        // ArrayMap, or a non-String entry under "hb_cache_id".
        cacheId = adResponse.bid?.let { bid ->
            ReflectionLookup.find(
                adUUIDReflectionId,
                bid,
                "hb_cache_id",
                getPrebidConfig()?.cacheIdDetails?.md
            )?.value
        }?.let { it as? ArrayMap<*, *> }?.let { map ->
            map["hb_cache_id"]
        }?.let { it as? String }
    }
}
