/*
 * Supplies CachedAdHelper with these params, a Fyber rewarded handler, no config and a context
 * object. Under IronSource or LevelPlay mediation, the context is the Fyber rewarded adapter found
 * by reflection inside LevelPlay's adapter wrapper; otherwise it is the ad view.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.unity3d.mediation.LevelPlayAdInfo

class FyberRewardedAdNetworkAdapter(private val adNetworkParams: AdNetworkParams): CachedAdHelper() {
    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createHelper(): AdNetworkAdapter2 = FyberRewardedAdNetworkHandler().create(adNetworkParams)

    override fun createConfig(): FyberRewardedConfig? = null

    override fun createContext(): Any? =  when(adNetworkParams.mediatorExtraData.mediatorSdk) {
        AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> levelPlayAd
        else -> params.adView
    }

    private val levelPlayAd: Any? get() {
        // Yields null if the wrapper class is absent, the view has no LevelPlay ad id, or no
        // container holding that id is found.
        if (isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper").not()) return null

        val levelPlayInfo: LevelPlayAdInfo? = AdReflectionHelper.findLevelPlayAdInfo(adNetworkParams.adView)
        val id = levelPlayInfo?.adId ?: return null
        val placementsMap = ReflectionLookup.lookupAdContainer(
            className = AdReflectionHelper.getAdapterWrapperClass(),
            containsValue = id,
            0,
        ) ?: return null

        val instanceMap = placementsMap.value as Map<*, *>? ?: return null

        val entry = instanceMap.entries
            .asSequence()
            .filter { (key, value) ->
                val keyString = key.toString()
                // An entry qualifies only when its key text contains both the ad id and
                // "rewardedVideo-Fyber" and its value is a rewarded entry; the first qualifying
                // entry is converted to the adapter.
                keyString.contains(id) && keyString.contains("rewardedVideo-Fyber") && AdReflectionHelper.isRewardedEntry(value)
            }

        return entry
            .toList()
            .firstOrNull()
            ?.let { AdReflectionHelper.toAdapter(it) }
    }
}
