/*
 * Turns a loaded Prebid native ad into provider data for the native ad pipeline. loadNativeAd
 * builds a new load listener, event dispatcher, network context and params around the ad. It wraps
 * them in a PrebidBannerAdapter2 with the NATIVE_AD format and resolves a provider through
 * AdProviderBuilder. When a provider resolves, its ad object and headers replace the adapter's
 * own.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import org.prebid.mobile.PrebidNativeAd

/**
 * Adapter class for Prebid native ads received through In-App bidding.
 *
 * This class extends [NativeAdapterBase] and wires a loaded Prebid native ad into the
 * ad provider pipeline.
 */
internal class PrebidNativeAdapter(
    mediationParams: MediationParams
) : NativeAdapterBase<PrebidNativeAd>(
    mediationParams, null
) {

    /**
     * No native object is created here; adObject is assigned in loadNativeAd instead.
     */
    override fun createNativeObject(): Any? {
        return null
    }

    /**
     * The ad and args are ignored. The info holds only the placement id and the name params of the
     * current headers, which the last loadNativeAd may have replaced.
     */
    override fun createAdInfo(nativeAdObject: PrebidNativeAd, args: JSONObject?): EnrichmentParams {
        return EnrichmentParams(
            placementId = placementId,
            nameParams = headers.nameParams
        )
    }

    override fun loadNativeAd(nativeAdObject: PrebidNativeAd) {
        val adLoadListener: AdLoadListener =
            AdLoadListener(AdSdk.PREBID, nativeAdObject, AdFormat.NATIVE, placementId)
        val adEventDispatcher: AdEventDispatcher = AdEventDispatcher()
        val adNetworkContext: AdNetworkContext = AdNetworkContext(ScopeProvider.getDefaultScope())

        val adParams: AdNetworkParams = AdNetworkParams(
            adEventDispatcher,
            adLoadListener,
            nativeAdObject,
            adNetworkContext,
            inAppBidding = inAppBidding
        )

        val callback = AdResponseCallback()

        val adViewAdapter = AdViewAdapter(
            params = adParams
        )
        val bannerPrebidAdapterBase: PrebidBannerAdapter2 = PrebidBannerAdapter2(
            adFormat = NativeAdType.NATIVE_AD,
            placementId = null,
            mediatorAdapterWrapper = adViewAdapter,
            listener = adLoadListener,
            inAppBidding = inAppBidding,
            mediationContext = adContext
        )
        val prebidNativeRenderer = AdProvider(callback, bannerPrebidAdapterBase)
        // providerBuilder is kept in a field. If resolveProvider returns null, adObject and
        // headers keep their earlier values.
        providerBuilder = AdProviderBuilder(adParams, prebidNativeRenderer)
        val handleAdView = providerBuilder.resolveProvider()
        handleAdView?.let {
            adObject = handleAdView.adObject
            headers = handleAdView.headers
        }
    }
}
