/*
 * Banner controller for Nimbus ads that works from the data holder's bidding object instead of the
 * ad object passed in. Construction binds the ad view and copies the loader payload to the
 * tracker. bindAd then wraps the bidding object in a NimbusAdDataState. onAdLoaded builds a
 * WebView from the Nimbus response and hands it to the block checker.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class NimbusBannerAdapter(adNetworkParams: AdNetworkParams) : AdNetworkController(adNetworkParams, createConfigWrapper (adNetworkParams), false) {

    internal companion object {
        private fun createConfigWrapper(adNetworkParams: AdNetworkParams) = AdConfigWrapper(
            AdConfigParams(
                eventBus = adNetworkParams.eventBus,
                dispatcher = adNetworkParams.dispatcher,
                adNetworkSdk = AdSdk.NIMBUS,
                displayActivityClassNameList = listOf(),
                format = AdFormat.BANNER,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                prebidAdapterParams = null
            )
        )
    }

    override val verificationStatus: VerificationStatus
        get() = VerificationStatus.DO_NOT_WAIT

    init {
        bindAdWithHolder(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
        // Null when the params carry no loader.
        adTracker.payload = adNetworkParams.loader?.payload
    }

    override fun onAdLoaded(adObject: Any?) {
        // Without a bidding object, loading is skipped entirely, including the base class handling
        // and the WebView creation below.
        if (dataHolder.bidding == null) return
        dataHolder.bidding.let { super.onAdLoaded(it) }

        AdObjectFactory2.createView(
            WebView::class.java,
            NimbusBridge.getNimbusResponse(dataHolder),
            10
        ) {
            blockChecker.checkView(it as WebView)
        }
    }

    override fun bindAd(adObject: Any?, mediatorExtraData: AdLoadListener?) {
        // adLoader becomes null when there is no bidding object; the adObject argument is not
        // used.
        adLoader = dataHolder.bidding?.let {
            NimbusAdDataState(
                it,
                dataHolder.loader as NimbusMetaDataExtractor,
                mediatorExtraData,
                NativeAdType.NATIVE_BANNER_AD,
                eventBus
            )
        }
    }

    override fun handleDisplay(adObject: Any?) {}
}
