/*
 * Decides whether a loaded ad came from Prebid and, if so, returns a bidder adapter for its
 * format. The constructor stores the player config, whose md values steer the reflection lookups.
 * createResult first checks that an ad object resolves and that Prebid is allowed for the format.
 * It then reads a cache-id map from the ad object by reflection and takes a cache string from the
 * adapter, or from the ad view for native ads. It builds an adapter only when that string mentions
 * "prebid" and contains one of the cache ids.
 */
package p.haeg.adnetwork

import android.util.ArrayMap
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class CachePrebidAdapterFactory(private val adParams: AdNetworkParams) : AdResultFactory {

    /**
     * The order matters: findCacheMap returns the map for the first key that yields a non-empty
     * map, and findCacheValue tries missing keys in this order.
     */
    private val cacheIdKeys = listOf("hb_cache_id_local", "hb_cache_id", "hb_uuid")

    /**
     * Stays null when the found config is not a PlayerConfigSource, and the lookups then get a
     * null md.
     */
    private var config: PlayerState? = null

    init {
        loadPrebidConfig()
    }

    override fun createResult(adAdapter: AdAdapterBase<*>?): AdHandlerFactory? {
        if (!hasCacheSource()) return null
        if (isPrebidNotAllowed()) return null
        val cacheMap = findCacheMap()
        // Example: a map holding "hb_cache_id" -> "Prebid_abc" gives {"hb_cache_id" -> "abc"}.
        // Values that are not strings, or that are blank after the prefix is removed (such as
        // "Prebid_"), are dropped. associate keeps the key order of cacheIdKeys.
        val uuidsMap = cacheIdKeys
            .mapNotNull { key ->
                val uuid = cacheMap[key]
                    ?.takeIf { it is String }
                    ?.let { it as String }
                    ?.removePrefix("Prebid_")
                    ?.takeUnless { it.isBlank() }
                uuid?.let { key to it }
            }
            .associate { it }
        // A String in the adapter's data is preferred, and getCacheString is only asked when data
        // is not a String.
        var cache = adAdapter?.data as? String
        if (cache == null) {
            cache = adAdapter?.getCacheString()
        }
        // native ads: the cache string is looked up on the ad view by the cache id keys
        if (adParams.mediatorExtraData.adFormat == AdFormat.NATIVE) {
            // For native ads this replaces any earlier value, even with null.
            cache = findCacheValue(uuidsMap)
        }
        // The match is case-insensitive, and a null or non-matching cache ends the check with no
        // adapter.
        val prebidCache = cache?.takeIf { it.contains("prebid", ignoreCase = true) } ?: return null
        // Example: the cache "…prebid…abc…" and the uuid "abc" lead to a format adapter.
        if (uuidsMap.values.any { prebidCache.contains(it) }) {
            return createFormatAdapter()
        }
        return null
    }

    private fun findCacheMap(): ArrayMap<*, *> {
        // With no ad object an empty map is returned, so no uuids are found.
        val adObject = AdObjectResolver.resolveAdObject(adParams) ?: return ArrayMap<Any, Any>()
        for (key in cacheIdKeys) {
            val map = queryCacheMap(adObject, key)?.takeIf { it.isNotEmpty() }
            if (map != null) {
                return map
            }
        }
        return ArrayMap<Any, Any>()
    }

    private fun hasCacheSource(): Boolean {
        return AdObjectResolver.resolveAdObject(adParams) != null
    }

    private fun isPrebidNotAllowed(): Boolean {
        return !AdConfigRepository.instance.isAllowed(AdSdk.PREBID, adParams.mediatorExtraData.adFormat)
    }

    private fun loadPrebidConfig() {
        val prebidBasicConfig = AdConfigRepository.instance.findConfig(
            adParams.mediatorExtraData.mediatorSdk,
            adParams.mediatorExtraData.adFormat
        ) as? PlayerConfigSource
        config = prebidBasicConfig?.playerState
    }

    /**
     * Keys that produced a uuid are tried first, then the remaining cache-id keys. The first
     * non-blank http value wins.
     */
    private fun findCacheValue(cacheMap: Map<String, String>): String? {
        for ((key, _) in cacheMap) {
            extractCacheUrl(key)?.takeIf { it.isNotBlank() }?.let {
                return it
            }
        }
        val missingKeys = cacheIdKeys.filter { it !in cacheMap }
        for (key in missingKeys) {
            extractCacheUrl(key)?.takeIf { it.isNotBlank() }?.let {
                return it
            }
        }

        return null
    }

    /**
     * A failed lookup is logged and treated as no map, and a value that is not an ArrayMap also
     * gives null.
     */
    private fun queryCacheMap(adObject: Any, key: String): ArrayMap<*, *>? {
        return try {
            (ReflectionLookup.lookup(
                cacheStructure = CacheStructure.UNCACHEABLE,
                obj = adObject,
                keys = key,
                md = config?.genericDetails?.md
            )?.value as? ArrayMap<*, *>)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }

    /**
     * Any format other than these four gives null, so createResult returns no adapter for it.
     */
    private fun createFormatAdapter(): AdHandlerFactory? {
        return when (adParams.mediatorExtraData.adFormat) {
            AdFormat.BANNER -> BannerBidderAdapter("")
            AdFormat.INTERSTITIAL -> BidderAdapterFactory("")
            AdFormat.REWARDED -> BidderAdapterFactory2("")
            AdFormat.NATIVE -> BidderWrapper(BidderNativeAdapter(), "")
            else -> {
                null
            }
        }
    }

    private fun extractCacheUrl(key: String): String? {
        // Of the strings found under this key on the ad view, only the first one that starts with
        // "http" is used.
        return ReflectionLookup.getStringOrEmpty(
            CacheStructure.GAM_PREBID_NATIVE_STRING,
            adParams.adView,
            key,
            null,
            md = config?.adData?.md
        ).firstOrNull { it.`object`.startsWith("http") }?.`object`
    }

}
