/*
 * Tracks Vungle banner ads with a feature manager that lists no supported packages. The
 * constructor binds the ad from the given params, and createAd takes the ad data from the loader.
 * initBannerAd wraps the banner view in an AdInstanceWrapper when the loader is an
 * InterstitialAdTypeHandler. getJsonData reports the native ad type before returning the holder's
 * JSON.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

class VungleBannerAdapter(adNetworkParams: AdNetworkParams) : BaseAdAdapter2(
    adNetworkParams,
    buildParams(adNetworkParams),
    true
) {

    companion object {

        private fun buildParams(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.dispatcher,
                    adSdk = AdSdk.VUNGLE,
                    supportedPackages = listOf(),
                    adFormat = AdFormat.BANNER,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId
                )
            )
        }
    }

    init {
        bindAdWithType(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    override fun getJsonData(adDataTyped: Any): JSONObject? {
        // Each call reports the native ad type to adHandler whenever the manager resolves one, so
        // this is not a pure getter.
        adManager?.getNativeAdType()?.let {
            adHandler?.onAdTypeResolved(it)
        }
        return adManager?.getAdDataHolder()?.data as? JSONObject
    }

    override fun resolveAdView(ad: Any?): Nothing? {
        return null
    }

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
    }

    /**
     * Nothing is built when the listener is null or the loader is not an
     * InterstitialAdTypeHandler.
     */
    override fun initBannerAd(
        adView2: Any?,
        adLoadListener: AdLoadListener?
    ) {
        (adLoadListener ?: return).let { listener ->
            (adNetworkParams.loader as? InterstitialAdTypeHandler)?.let { adTypeHandler ->
                runCatchingSafely {
                    adManager = AdInstanceWrapper(
                        ad = adView2,
                        adObject = null,
                        mediatorData = adNetworkParams.mediatorExtraData,
                        adFormat = AdFormat.BANNER,
                        adTypeHandler = adTypeHandler,
                        eventBus = adNetworkParams.eventBus
                    )
                }
            }
        }
    }

    override fun createAd(raw: Any?, adUnitId: String?): Any? {
        // Both arguments are ignored, and the result is null when there is no loader.
        return adNetworkParams.loader?.getData()
    }
}
