/*
 * Controls a BidMachine banner. A shared Factory builds the feature config before the superclass
 * constructor runs. Construction then caches the BidMachineAdapter held in AdConfigRepository and
 * reports adView as loaded. bindAd wraps ad data in a BidMachineBidSession tied to that cached
 * adapter. onAdLoaded resolves a WebView from the loaded data and binds it to adLoader. The cached
 * adapter is fetched again on every pause.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BidMachineBannerAdNetwork(adNetworkParams: AdNetworkParams) :
    AbstractAdController(adNetworkParams, factory.createFeatureConfig(adNetworkParams), false) {

    /**
     * Declared above the init block, so its null initializer runs first and the lookup in init is
     * not overwritten.
     */
    private var bannerHolder: BidMachineAdapter? = null

    override fun onAdPaused() {
        super.onAdPaused()
        // Fetched again after a pause so later binds and loads use the adapter cached at that
        // point.
        loadBannerHolder()
    }

    override fun onAdLoaded(data: Any?) {
        super.onAdLoaded(data)
        // The adapter's md is passed as null when no adapter is cached. adLoader.bindView runs
        // with the WebView found in the data.
        AdObjectFactory2.create(
            AdObjectType.BID_MACHINE_BANNER_WV,
            WebView::class.java,
            data,
            bannerHolder?.getDetails()?.md
        ) { adView ->
            adLoader.bindView(adView)
        }
    }

    init {
        loadBannerHolder()
        onAdLoadedWithHolder(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun bindAd(adData: Any?, si: AdLoadListener?) {
        // When either argument is missing, any earlier adNetwork is kept.
        if (adData == null || si == null) return

        // adNetwork becomes null when no adapter is cached, replacing any earlier session.
        adNetwork = bannerHolder?.let {
            BidMachineBidSession(
                data = adData,
                mediationUtils = null,
                format = AdFormat.BANNER,
                si = si,
                listener = BidMachineBannerListener(AdFormat.BANNER, it),
                eventBus = eventBus
            )
        }
    }

    companion object {
        private val factory = Factory()
    }

    internal class Factory {
        fun createFeatureConfig(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    contentID = adNetworkParams.adUnitId,
                    adSdk = AdSdk.BID_MACHINE,
                    activityClassNames = listOf(),
                    adFormat = AdFormat.BANNER,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorPlacement = adNetworkParams.mediatorExtraData.mediatorPlacement,
                    player = null
                )
            )
        }
    }

    private fun loadBannerHolder() {
        // The result is null when the cache holds nothing for BidMachine banners or holds some
        // other type.
        bannerHolder = AdConfigRepository.instance.getCachedAd(
            AdSdk.BID_MACHINE, AdFormat.BANNER
        ) as? BidMachineAdapter
    }
}
