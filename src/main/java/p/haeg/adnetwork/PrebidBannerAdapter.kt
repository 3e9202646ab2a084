/*
 * Drives Prebid banner ads through the shared controller base, with player and Prebid configs both
 * taken from one PrebidHelper. At construction the adapter initialises and passes the metadata
 * extractor's data to the ad handler. Once an ad loads, a configured WebView lookup hands any
 * WebView it finds to the ad tracker. Pausing resets the helper, and bindAd builds a
 * PrebidBannerAdapter2 only when in-app bidding data is present.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

class PrebidBannerAdapter(adNetworkParams: AdNetworkParams) : AbstractAdController(
    adNetworkParams,
    AdConfigWrapper(
        AdConfigParams(
            eventBus = adNetworkParams.eventBus,
            dispatcher = adNetworkParams.dispatcher,
            adSdk = AdSdk.PREBID,
            intentExclusions = emptyList(),
            adFormat = AdFormat.BANNER,
            classJsonMD = adNetworkParams.mediatorExtraData.mediatorSdk,
            networkSDKVersion = adNetworkParams.mediatorExtraData.networkSdkVersion,
            adDataParams = null,
        )
    ),
    false
), PlayerConfigSource {
    val prebidHelper = PrebidHelper(adNetworkParams)

    init {
        adAdapterInit(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, AdapterOptions())
        // Runs after adAdapterInit; metaData is null when no extractor is set.
        adHandler.update(adNetworkParams.metaDataExtractor?.metaData)
    }

    override fun getPlayerConfig(adDataType: AdDataType, playerConfigOwner: PlayerConfigOwner): RefPlayerConfigBase? {
        return prebidHelper.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun onAdPaused() {
        super.onAdPaused()
        releasePrebidHelper()

    }

    override fun getPrebidConfig() = prebidHelper.getPrebidConfig()

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // No lookup happens when the Prebid config has no webViewDetails.
        getPrebidConfig().webViewDetails?.let {
            AdObjectFactory2.find(
                AdObjectType.PREBID_GAM_BANNER_MRAID_WEBVIEW,
                WebView::class.java,
                ad,
                it.md,
            ) { webView ->
                adTracker.trackWebView((webView as WebView))
            }
        }
    }

    private fun releasePrebidHelper() {
        prebidHelper.reset()
    }

    override fun bindAd(ad: Any?, listener: AdLoadListener?) {
        val inAppBidding: InAppBidding? = adNetworkParams.inAppBidding
        // adNetwork becomes null without in-app bidding; otherwise the metadata extractor must be
        // a PrebidMetaDataExtractor or the cast throws.
        adNetwork = inAppBidding?.let {
            PrebidBannerAdapter2(
                it,
                null,
                adNetworkParams.metaDataExtractor as PrebidMetaDataExtractor,
                listener,
                null,
                eventBus
            )
        }
    }
}
