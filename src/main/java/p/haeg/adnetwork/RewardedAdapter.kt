/*
 * Supplies a cached helper for rewarded ads and picks how to get the ad object from the mediator
 * SDK in the params. MAX, AdMob, GAM, AdMost and Gravite use AdObjectFactory with the Vungle
 * rewarded cache structure. LevelPlay and ironSource check rewarded availability by reflection,
 * mark the params active or inactive, store the matching placement data, and then dig the rewarded
 * object out of the mediation instance. Any other mediator gets the raw ad view.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.ironsource.mediationsdk.IronSource

class RewardedAdapter(adNetworkParams: AdNetworkParams) : CachedAdHelper(){

    private val params: AdNetworkParams = adNetworkParams

    override fun createHelper(): Logger {
        return RewardedAdapterFactory().createAdapter(params)
    }

    override fun createConfig(): Void? {
        return null;
    }

    override fun getParams(): AdNetworkParams {
        return params
    }

    override fun createContext(): Any? {
        return when (params.getMediatorExtraData().getMediatorSdk()) {
            AdSdk.MAX,
            AdSdk.ADMOB,
            AdSdk.GAM,
            AdSdk.ADMOST,
            AdSdk.GRAVITE -> AdObjectFactory.create(params.getAdView(), AdFormat.REWARDED, CacheStructure.VUNGLE_REWARDED_OBJECT)
            AdSdk.LEVELPLAY,
            AdSdk.IRONSOURCE -> getIronSourceRewardedObject()
            else -> params.getAdView()
        }
    }

    fun getIronSourceRewardedObject(): Any? {
        return if(AdReflectionHelper.isRewardedAvailable(params.getAdView())) {
            params.setActive(true)
            // Keeps only the entries whose PlacementId equals the mediator's placement id.
            params.setAdData(AdReflectionHelper.filterPlacementIds(params.getAdView(), "PlacementId") {
                it == params.getMediatorExtraData().getPlacementId()
            })
            getVungleRewardedObject()
        } else {
            params.setActive(false)
            null
        }
    }

    fun getVungleRewardedObject(): Any? {
        // Walks from the mediation instance to the Vungle adapter, its mAdUnitAdapters map, the
        // rewarded-video entry and its mPlacementIdToListener map. A null at any step yields null.
        return AdReflectionHelper.getMediationInstance()?.let { mediation ->
            val placementListeners = AdapterLocator.findAdapter(mediation, "Vungle", 0)?.let { vungleAdapter ->
                    FieldReflection.getFieldValue(vungleAdapter.adapter, "mAdUnitAdapters", Map::class.java)?.let { adUnitAdapters ->
                            (adUnitAdapters as Map<*, *>)[IronSource.AD_UNIT.REWARDED_VIDEO]?.let { videoAdapter ->
                                    FieldReflection.getNestedFieldValue(videoAdapter, "mPlacementIdToListener", Map::class.java)
                            }
                        }
            }
            // Only the first listener is used, so with several placements the choice follows the
            // map's iteration order.
            val placementHolder = placementListeners as Map<*, *>?
            placementHolder?.values?.firstOrNull()?.let { adCallback ->
                AdReflectionHelper.toRewardedObject(adCallback)
            }
        }
    }
}
