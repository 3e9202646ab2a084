/*
 * Finds the object behind an ad mediated by LevelPlay, ironSource or MAX and records in the shared
 * AdNetworkParams whether one was found (active) and which ad data came with it. createContext
 * picks the path by the mediator SDK, and other SDKs get the view itself. The constructor calls
 * getHelper at once, which works only because resolver is declared above the init block and Kotlin
 * initializes in declaration order. After release the resolver is null, so createHelper returns
 * null.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

/**
 * Resolves the ad object of ads mediated by LevelPlay, ironSource or MAX.
 */
internal class LevelPlayAdapter(
    private val adNetworkParams: AdNetworkParams,
) : CachedAdHelper() {

    private var resolver: AdHandlerFactory? = AdRendererSelector()

    init {
        getHelper()
    }

    /**
     * The cast is tried only when the ironSource AdData class can be loaded; otherwise, or if the
     * cast gives null, there is no server data.
     */
    private fun getData(data: Any?): String? {
        if (!ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")) return null
        return cast(AdData::class.java, data, 0)?.serverData
    }

    override fun createConfig(): Nothing? = null

    override fun createHelper(): AdNetworkAdapter2? = resolver?.createRenderer(getParams())

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun release() {
        resolver = null
        super.release()
    }

    override fun createContext(): Any? {
        return when (adNetworkParams.mediatorExtraData.sdk) {
            AdSdk.LEVELPLAY, AdSdk.IRONSOURCE -> {
                resolveLevelPlay()
            }

            AdSdk.MAX -> {
                resolveMax()
            }

            else -> {
                adNetworkParams.adView
            }
        }
    }

    /**
     * For MAX the view is always returned, and only active and adData depend on it: a failed
     * bidding data build clears both.
     */
    private fun resolveMax(): Any? {
        val data = BiddingDataBuilder.buildBiddingData(adNetworkParams.adView)
        if (data != null) {
            adNetworkParams.active = true
            adNetworkParams.adData = data
        } else {
            adNetworkParams.active = false
            adNetworkParams.adData = null
        }
        return adNetworkParams.adView
    }

    /**
     * A view that isn't from LevelPlay is marked inactive and resolves to null, and adData keeps
     * its earlier value in that case.
     */
    private fun resolveLevelPlay(): Any? {
        if (AdReflectionHelper.isLevelPlay(adNetworkParams.adView)) {
            adNetworkParams.active = true
            // apply keeps the Unity ad as the return value and stores its server data in adData,
            // which becomes null when no ad was found.
            return findUnityAd().apply {
                adNetworkParams.adData = getData(this)
            }
        }
        adNetworkParams.active = false

        return null
    }

    /**
     * Finds the Unity rewarded ad object registered in the adapter map under the current ad id.
     */
    private fun findUnityAd(): Any? {
        // Without the ironSource wrapper class there is no adapter map to search.
        if (!ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper"))
            return null
        val adInfo = AdReflectionHelper.getAdInfo(adNetworkParams.adView)
        val adId = adInfo?.adId ?: return null
        val adapter =
            ReflectionLookup.lookup(AdReflectionHelper.getAdapterMap(), adId, 0)
        // The cast is unchecked. An entry matches only when its key contains both the ad id and
        // "rewardedVideo-UnityAds" and its value passes isAdEntry, and only the first match is
        // turned into an ad object.
        val map = adapter?.value as Map<*, *>?
        return map
            ?.asSequence()
            ?.filter { entry ->
                adId in entry.key.toString() && "rewardedVideo-UnityAds" in entry.key.toString() &&
                        AdReflectionHelper.isAdEntry(entry.value)
            }
            ?.toList()
            ?.firstOrNull()?.value?.let { AdReflectionHelper.toAdObject(it) }
    }

}
