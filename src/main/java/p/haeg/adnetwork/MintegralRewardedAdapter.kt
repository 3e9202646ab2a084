/*
 * Locates the Mintegral rewarded ad object behind a mediated ad and picks the helper that reads
 * it. createContext branches on the mediator SDK. AdMob and GAM look up a cached Mintegral adapter
 * object, MAX, AdMost and Gravite look up a cached bid reward handler, and Meson looks up an
 * uncached handler. IronSource and LevelPlay read an adapter bridge's listener map by reflection.
 * That path stores its listener in the shared CachedAdHelper.sharedData keyed by ad unit id, and
 * findCachedAd reads that map first on later calls.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.app.Application
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.ads.mediation.mintegral.mediation.MintegralRewardedAd
import com.mbrg.adapter.custom.rewardbetaadapter.AdmobNewRewardVideoAdapter
import com.mbridge.msdk.out.MBBidRewardVideoHandler

internal class MintegralRewardedAdapter(
    private val adNetworkParams: AdNetworkParams
) : CachedAdHelper() {

    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createConfig(): Nothing? {
        return null
    }

    override fun createContext(): Any? {
        // Any mediator not listed falls back to the ad view itself as the context.
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB, AdSdk.GAM -> {
                createAdmobRewardAd()
            }

            AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                createMaxRewardAd()
            }

            AdSdk.MESON -> {
                createBidRewardAd()
            }

            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> {
                createIronSourceRewardAd()
            }

            else -> params.adView
        }
    }

    private fun createAdmobRewardAd(): Any? {
        // The custom Mintegral AdMob adapter class is tried first and the Google mediation adapter
        // second. Both are cached under the same object type, and Activity and Application
        // instances are excluded from the search.
        return if (ClassAvailability.isClassAvailable("com.mbrg.adapter.custom.rewardbetaadapter.AdmobNewRewardVideoAdapter")) {
            AdObjectFactory2.findCachedObjectByTypeExcluding(
                AdObjectType.MINTEGRAL_ADMOB_REWARDED_OBJECT,
                AdmobNewRewardVideoAdapter::class.java,
                params.adView,
                arrayOf(Activity::class.java, Application::class.java),
                9
            )
        } else if (ClassAvailability.isClassAvailable("com.google.ads.mediation.mintegral.mediation.MintegralRewardedAd")) {
            AdObjectFactory2.findCachedObjectByTypeExcluding(
                AdObjectType.MINTEGRAL_ADMOB_REWARDED_OBJECT,
                MintegralRewardedAd::class.java,
                params.adView,
                arrayOf(Activity::class.java, Application::class.java),
                9
            )
        } else null
    }

    private fun createMaxRewardAd(): Any? {
        return if (ClassAvailability.isClassAvailable("com.mbridge.msdk.out.MBBidRewardVideoHandler")) {
            // The Mintegral rewarded config supplies details.md, which is passed as the last
            // argument of the cached search.
            val config = AdConfigRepository.getInstance()
                .getConfig(AdSdk.MINTEGRAL, AdFormat.REWARDED) as MintegralRewardedConfig
            AdObjectFactory2.findCachedObjectByType(
                AdObjectType.MINTEGRAL_MAX_REWARDED_OBJECT,
                MBBidRewardVideoHandler::class.java,
                params.adView,
                config.details.md
            )
        } else null
    }

    private fun createBidRewardAd(): Any? {
        return if (ClassAvailability.isClassAvailable("com.mbridge.msdk.out.MBBidRewardVideoHandler")) {
            AdObjectFactory2.findObjectByType(MBBidRewardVideoHandler::class.java, params.adView, 3)
        } else null
    }

    private fun createIronSourceRewardAd(): Any? {
        val cachedAd = AdReflectionHelper.findAdapterBridge(params.adView, AdSdk.MINTEGRAL)
        return findCachedAd(cachedAd)
    }

    fun findCachedAd(bridge: Any?): Any? {
        // The shared map is checked first, and the bridge is searched only when that map gives no
        // ad object for this ad unit id.
        val cachedAd = sharedData?.let { data ->
            AdReflectionHelper.extractAdObject(data[params.mediatorExtraData.adUnitId])
        }
        return cachedAd ?: bridge?.let {
            val internalAdapter = AdObjectFactory2.findAdapterByName(bridge, "Mintegral", 0)
            // Reads the adapter's placement-to-listener map by reflection. If no adapter or field
            // is found, the result is null.
            val mRewardedVideoPlacementIdToSmashListener = internalAdapter?.let { adapterHolder ->
                ReflectionUtils.getFieldValue<Map<*, *>>(
                    adapterHolder.adapter,
                    "mRewardedVideoPlacementIdToSmashListener",
                    0,
                    Map::class.java
                )
            }
            // An empty map gives null, while a non-empty map goes to resolveListenerAd.
            mRewardedVideoPlacementIdToSmashListener?.let {
                if (it.isNotEmpty()) {
                    resolveListenerAd(mRewardedVideoPlacementIdToSmashListener)
                } else null
            }
        }
    }

    private fun resolveListenerAd(mRewardedVideoPlacementIdToSmashListener: Map<*, *>): Any? {
        // Takes the first listener in map order, whatever its placement key. When an ad unit id
        // exists, that listener becomes the only entry of sharedData, replacing any earlier map,
        // and its ad object is returned. The elvis covers the whole chain, so a missing id or a
        // null extracted object returns the ad view.
        return mRewardedVideoPlacementIdToSmashListener.values.let { values ->
            values.firstOrNull()
        }?.let { listenerAdapter ->
            params.mediatorExtraData.adUnitId?.let { placementId ->
                CachedAdHelper.sharedData = mapOf(placementId to listenerAdapter)
                AdReflectionHelper.extractAdObject(listenerAdapter)
            }
        } ?: params.adView
    }

    override fun createHelper(): AdNetworkAdapter2 {
        // IronSource and LevelPlay use MediatedAdWrapper, which gets two Mintegral reward video
        // activity class names. All other mediators use MintegralRewardedPlayer.
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> {
                MediatedAdWrapper(
                    mediatedAdApiAdapter = MintegralAdapterFactory(),
                    adNetworkParams = params,
                    activityClassNames = listOf(
                        "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
                        "com.mbridge.msdk.newreward.player.MBRewardVideoActivity"
                    )
                )
            }

            else -> MintegralRewardedPlayer(
                params
            )
        }
    }
}
