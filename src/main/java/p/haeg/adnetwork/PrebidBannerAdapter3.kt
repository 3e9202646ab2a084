/*
 * Attaches the Prebid banner MRAID WebView to this SDK's ad controller. The controller is built
 * with a Prebid banner feature manager, loads the banner config from AdConfigRepository, then runs
 * the load path on the given ad view. Each load that finds config details creates an ad object
 * whose callback binds the WebView to adLoader.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidBannerAdapter3(
    adNetworkParams: AdNetworkParams,
) : AbstractAdController(
    adNetworkParams,
    FeatureManager2(buildConfigParams(adNetworkParams)),
    false
) {

    var bannerConfig: PrebidAdNetworkBannerConfig? = null

    companion object {
        private fun buildConfigParams(adNetworkParams: AdNetworkParams): AdConfigParams {
            return AdConfigParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.dispatcher,
                adSdk = AdSdk.PREBID,
                supportedPackages = listOf(),
                adFormat = AdFormat.BANNER,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId
            )
        }
    }

    /**
     * This runs after the bannerConfig initializer above, so the loaded config is not reset to
     * null.
     */
    init {
        loadBannerConfig()
        onAdLoaded(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            AdViewHolder()
        )
    }

    override fun bindAd(
        ad: Any?,
        listener: AdLoadListener?,
    ) {
        adNetwork = PrebidBannerAdapter2(
            PrebidResponse(ad),
            null,
            adNetworkParams.loader as BaseAdNetworkData,
            listener,
            null,
            eventBus
        )
    }

    override fun onAdPaused() {
        // Each pause refetches the config, so the next load uses the repository's current details.
        loadBannerConfig()
    }

    override fun onAdLoaded(
        ad: Any?,
    ) {
        super.onAdLoaded(ad)
        // With no config or no details, no WebView object is created for this load.
        bannerConfig?.details?.let { details ->
            createAdObject(
                adObjectType = AdObjectType.PREBID_BANNER_MRAID_WEBVIEW,
                resultClass = WebView::class.java,
                setInstance = ad,
                adSdkDetails = details.md
            ) {
                adLoader.bindWebView(it as WebView)
            }
        }
    }

    fun loadBannerConfig() {
        // The cast throws if the repository returns null or a different config type.
        bannerConfig = AdConfigRepository.instance()
            .getConfig(AdSdk.PREBID, AdFormat.BANNER) as PrebidAdNetworkBannerConfig
    }
}
