/*
 * Supplies CachedAdHelper with a Bigo native-ad config and the object to inspect. createConfig
 * pairs a JSON extractor with a mediated-ad strategy built from the params. getContext chooses by
 * mediator SDK. For ADMOB and GAM, and for MAX after bidding data is reported, it wraps the ad
 * view as a Bigo NativeAd object. For any other mediator it returns the raw ad view.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import sg.bigo.ads.api.NativeAd

internal class NativeAdAdapter(
    private val adNetworkParams: AdNetworkParams
) : CachedAdHelper(){

    override fun createConfig(): CachedAdTypeHandler<*>? {
        return CachedAdTypeHandler(
            adExtractor = BigoNativeAdJsonExtractor(),
            oxAdStrategy = BigoMediatedAd(
                context = getCachedContext(),
                providerUrl = null,
                adFormat = AdFormat.NATIVE,
                mediatorExtraData = adNetworkParams.mediatorExtraData,
                listener = NativeAdEventListener(),
                eventBus = adNetworkParams.eventBus
            )
        )
    }

    /**
     * No helper is supplied; the return type Nothing? admits only null.
     */
    override fun createHelper(): Nothing? = null

    override fun getParams(): AdNetworkParams = adNetworkParams

    override fun getContext(): Any? {
        return when (getParams().mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB,
            AdSdk.GAM -> {
                loadBigoNativeAd()
            }
            AdSdk.MAX -> {
                loadBigoNativeAdVerified()
            }
            else -> {
                adNetworkParams.adView
            }
        }
    }

    private fun loadBigoNativeAd(): Any?  {
        // When the Bigo NativeAd class is absent, this returns null without reading the config.
        if (!ClassAvailability.isAvailable("sg.bigo.ads.api.NativeAd")) return null

        val config = AdConfigRepository.getInstance()
            .getConfig(AdSdk.BIGO_ADS, AdFormat.NATIVE) as BigoNativeAdConfig

        // The config's md value is passed as the movement-detection interval for the wrapped ad
        // view.
        return createAdObject<NativeAd>(
            adType = AdObjectType.BIGO_NATIVE_OBJECT,
            instance = adNetworkParams.adView,
            movementDetectionIntervalInMs = config.getDetails().md
        )
    }

    private fun loadBigoNativeAdVerified(): Any? {
        // Reporting comes before the class check, so bidding data is sent for MAX even when the
        // Bigo class is absent; the rest matches loadBigoNativeAd.
        BiddingDataReporter.instance.reportBiddingData(adNetworkParams)

        if (!ClassAvailability.isAvailable("sg.bigo.ads.api.NativeAd")) return null

        val config = AdConfigRepository.getInstance()
            .getConfig(AdSdk.BIGO_ADS, AdFormat.NATIVE) as BigoNativeAdConfig

        return createAdObject<NativeAd>(
            adType = AdObjectType.BIGO_NATIVE_OBJECT,
            instance = adNetworkParams.adView,
            movementDetectionIntervalInMs = config.getDetails().md
        )
    }
}
