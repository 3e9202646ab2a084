/*
 * Finds the Vungle interstitial ad object behind an ad. Several mediators go through
 * AdObjectLocator, ironSource goes through reflection into the placement maps of the Vungle
 * adapter, and any other SDK gets the view itself. The placement map found by reflection is kept
 * as shared data in the CachedAdHelper base, so later ironSource lookups read it first and reflect
 * again only on a miss.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.ironsource.mediationsdk.IronSource

internal class VungleInterstitialAdapter(
    private val adNetworkParams: AdNetworkParams,
) : CachedAdHelper() {

    override fun getParams(): AdNetworkParams = adNetworkParams

    override fun createConfig(): Nothing? = null

    override fun createContext(): Any? =
        when (adNetworkParams.mediatorExtraData.sdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> AdObjectLocator.create(
                adNetworkParams.adView, AdFormat.INTERSTITIAL, AdObjectType.VUNGLE_INTERSTITIAL_OBJECT,
            )

            AdSdk.IRONSOURCE -> resolveCachedAd()

            else -> {
                adNetworkParams.adView
            }
        }

    override fun createHelper(): AdNetworkAdapter2? = AdRendererFactory().createRenderer(
        getParams(),
    )

    /**
     * The cached map is used only when it is non-empty and has the placement. An empty or missing
     * map, or a missing placement, falls back to reflection, which also refreshes the cache.
     */
    fun resolveCachedAd(): Any? {
        return getSharedData()
            ?.takeIf {
                it.isNotEmpty()
            }?.let { ads ->
                val placement = adNetworkParams.mediatorExtraData.placementId
                ads[placement] ?: resolveVungleAd()
            } ?: resolveVungleAd()
    }

    private fun findInterstitialAdapter(adapterMap: Map<*, *>, key: String): Map<*, *>? =
        adapterMap[IronSource.AD_UNIT.INTERSTITIAL]?.findField(key, 1, Map::class.java)

    /**
     * Looks up the Vungle interstitial ad of the current placement through the ad unit adapters
     * of the Vungle mediation instance and keeps the placement map as shared data.
     */
    private fun resolveVungleAd(): Any? {
        adNetworkParams.adView?.let { adView ->
            adView.find("Vungle", 4)?.let { res ->
                res.target.getField("mAdUnitAdapters", Map::class.java)
                    ?.let { adapterMap ->
                        val sharedData =
                            findInterstitialAdapter(adapterMap, "mPlacementToInterstitialAd")?.takeIf { it.isNotEmpty() }
                                ?: findInterstitialAdapter(adapterMap, "mInterstitialPlacementToListenerMap")
                        // The cast is unchecked, and a null map is stored too, which empties the
                        // cache.
                        setSharedData(sharedData as MutableMap<String, Any>?)
                        getSharedData()?.get(adNetworkParams.mediatorExtraData.placementId)
                            ?.let { ad ->
                                return ad
                            }
                        // When the adapter map exists but has nothing for the placement, the view
                        // itself is returned; without a Vungle instance or adapter map the result
                        // is null.
                        return adNetworkParams.adView
                    }
            }
        }
        return null
    }

}
