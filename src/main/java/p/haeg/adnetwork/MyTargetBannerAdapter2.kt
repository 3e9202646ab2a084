package p.haeg.adnetwork

import android.view.ViewGroup
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * buildRequest runs before the superclass constructor body, so it lives in the companion and reads
 * only adNetworkParams.
 */
internal class MyTargetBannerAdapter2(
    adNetworkParams: AdNetworkParams,
) : AbstractAdController(adNetworkParams, buildRequest(adNetworkParams), false) {

    private var bannerAd: MyTargetBannerConfig? = null

    /**
     * The config is loaded before the loaded callback fires, so any adapter built during
     * onAdLoadedWithHolder sees it rather than null.
     */
    init {
        getBannerAd()
        onAdLoadedWithHolder(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }


    override fun createBiddingAdapter(
        ad: Any?,
        adLoader: AdLoadListener?
    ) {
        // Without both an ad and a listener, no adapter is built and adNetwork keeps its previous
        // value.
        if (ad == null || adLoader == null) return
        AdFormat.BANNER.let {
            adNetwork = MediatorBannerAdapter(
                ad = ad,
                null,
                adRequestType = it,
                listener = adLoader,
                adMetaParser = AdMetaParser(it, bannerAd),
                adEventDispatcher = adEventDispatcher
            )
        }
    }

    override fun onAdPaused() {
        super.onAdPaused()
        // The config is reloaded on pause, so a changed repository config applies to the next
        // adapter built.
        getBannerAd()
    }

    override fun onAdLoaded(adObject: Any?) {
        super.onAdLoaded(adObject)
        // Only a ViewGroup can contain a WebView; any other ad object sets the loader's WebView to
        // null so an earlier one is not kept.
        if (adObject is ViewGroup) {
            adLoader.setWebView(BlockReasonMapper.findWebView(adObject))
        } else adLoader.setWebView(null as WebView?)
    }

    /**
     * Retrieves and sets the banner ad configuration.
     */
    private fun getBannerAd() {
        // With a safe cast, a missing or differently typed config leaves bannerAd null.
        bannerAd = AdConfigRepository.getInstance()
            .getConfig(AdSdk.MYTARGET, AdFormat.BANNER) as? MyTargetBannerConfig
    }

    companion object {
        /**
         * Builds a request wrapper for configuring ad parameters.
         *
         * This function constructs an `AdConfigWrapper` by creating an instance of `AdConfigParams`
         * and passing it to the `AdConfigWrapper` constructor. The configuration is
         * set to retrieve banner ads from the MyTarget network.
         *
         * @param adNetworkParams The parameters required for ad network setup.
         * @return An `AdConfigWrapper` instance with the specified configuration.
         */
        private fun buildRequest(
            adNetworkParams: AdNetworkParams
        ): AdConfigWrapper = AdConfigParams(
            closestChannelEventBus = adNetworkParams.eventBus,
            adUnitId = adNetworkParams.dispatcher,
            adNetwork = AdSdk.MYTARGET,
            bannersSizes = emptyList(),
            adFormat = AdFormat.BANNER,
            mediator = adNetworkParams.mediatorExtraData.mediatorSdk,
            placementId = adNetworkParams.mediatorExtraData.placementId,
            null
        ).let { AdConfigWrapper(it) }
    }
}
