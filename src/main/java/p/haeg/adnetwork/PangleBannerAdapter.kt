/*
 * Adapts Pangle banner ads to the shared adapter base. It reads the Pangle banner config at
 * construction and on every pause, and bindAd builds a PangleAdapter as ad manager only while a
 * config is held. On creation it looks for the banner's WebView so the verification tracker can
 * follow it. JSON data comes from the manager's extractor after the ad handler is told the ad
 * type.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import common.AdSizeProvider
import org.json.JSONObject

class PangleBannerAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdAdapter2(adNetworkParams, createAdDataFactory(adNetworkParams), true) {
    private var bannerConfig: PangleBannerConfig? = null

    init {
        loadBannerConfig()
        adAdapterInit(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }


    override fun bindAd(ad: Any?, listener: AdLoadListener?) {
        // With a null listener nothing is assigned and any previous adManager stays; with a
        // listener but no bannerConfig, adManager is cleared to null.
        listener?.let {
            adManager = if (bannerConfig != null) {
                PangleAdapter(
                    listener = it,
                    adType = NativeAdType.NATIVE_BANNER_AD,
                    adFormat = AdFormat.BANNER,
                    adData = AdDataFactory(adNetworkParams.dispatcher),
                    banner = null,
                    eventBus = eventBus
                )
            } else null
        }
    }

    override fun onAdPaused() {
        super.onAdPaused()
        // Rereads the banner config so the next bind sees the repository's current value.
        loadBannerConfig()
    }

    override fun getPrimaryView(ad: Any?): Any? = null

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // Player data is published only when the manager reports UNIFIED_NATIVE_AD_WITH_VIDEO;
        // PlayerBlockerEventsCollector listens for this event.
        if (isUnifiedVideoAd()) {
            eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, ad)
        }
    }

    private fun isUnifiedVideoAd(): Boolean {
        return adManager?.adType == NativeAdType.UNIFIED_NATIVE_AD_WITH_VIDEO
    }

    private fun loadBannerConfig() {
        bannerConfig = AdConfigRepository.getInstance().getConfig(AdSdk.PANGLE, AdFormat.BANNER) as PangleBannerConfig
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // The ad handler gets the manager's ad type before data is read; with no manager both
        // steps are skipped and null is returned.
        adManager?.adType?.let { adType ->
            adHandler?.update(adType)
        }

        val extractedData = adManager?.metaDataExtractor?.getData<Any?>()
        return extractedData as? JSONObject
    }

    override fun createAd(ad: Any?, adUnit: String?): Any? {
        ad ?: return null
        // When the Pangle banner class is absent at runtime, the ad is returned untouched, with no
        // WebView lookup or tracking.
        if (!ClassAvailability.isClassAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd")) return ad

        // Try webView before processing jsonWeb
        val webView = (ad as? PAGBannerAd)?.let { bannerAd ->
            BlockReasonMapper.findWebView(bannerAd.bannerView)
                ?: AdObjectFactory2.find(
                    AdObjectType.PANGLE_JSON_BANNER_WEBVIEW,
                    WebView::class.java,
                    bannerAd.bannerView,
                    bannerConfig?.jsonDetails?.jsonMD,
                )
        }

        // webView is null when the ad is not a PAGBannerAd or neither lookup finds one, and it is
        // still passed to trackWebView.
        verificationTracker.trackWebView(webView)

        return ad
    }

    companion object {
        /**
         * Builds the banner config wrapper for the base constructor, taking event bus, dispatcher
         * and mediator SDK details from the given params, with no intent exclusions.
         */
        fun createAdDataFactory(size: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = size.eventBus,
                    dispatcher = size.dispatcher,
                    adSdk = AdSdk.PANGLE,
                    intentExclusions = emptyList(),
                    adFormat = AdFormat.BANNER,
                    classJsonMD = size.mediatorExtraData.mediatorSdk,
                    networkSDKVersion = size.mediatorExtraData.networkSdkVersion,
                    adDataParams = createAdDataParams(size),
                )
            )
        }

        /**
         * Player parameters for JSON ad data, bounded by AdSizeProvider's minimum and maximum
         * sizes, with PANGLE_JSON_BANNER_CUSTOM_VIDEO_PLAYER as default factory type.
         */
        fun createAdDataParams(size: AdNetworkParams): PangleBannerPlayerParams {
            return PangleBannerPlayerParams(
                PlayerParams(
                    adSdk = AdSdk.PANGLE,
                    adFormat = AdFormat.BANNER,
                    adDataType = AdDataType.JSON,
                    dispatcher = size.dispatcher,
                    defaultFactoryType = AdObjectType.PANGLE_JSON_BANNER_CUSTOM_VIDEO_PLAYER,
                    minSize = AdSizeProvider.minSize(),
                    maxSize = AdSizeProvider.maxSize(),
                    dataFactory = null,
                    owner = PlayerConfigOwner.AD
                )
            )
        }
    }
}
