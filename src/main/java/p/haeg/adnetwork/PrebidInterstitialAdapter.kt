/*
 * Controls a Prebid interstitial. The base controller gets a FeatureManager2 set up for Prebid
 * interstitials that watches the Google ads AdActivity, and player configuration is delegated to a
 * PlayerConfigHelper. When the player state has details, a loaded ad is searched for its MRAID
 * WebView, and bindAd builds a PrebidBannerAdapter2 from the bidding data.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AbstractAdController(
        adNetworkParams,
        FeatureManager2(
            FeaturesParams(
                adNetworkParams.adNetworkContext,
                adNetworkParams.coroutineScope,
                AdSdk.PREBID,
                listOf("com.google.android.gms.ads.AdActivity"),
                AdFormat.INTERSTITIAL,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.extraData,
                null,
            ),
        ),
        shouldCheckVideoView = false
    ), PlayerConfigSource {

    /**
     * resolvePlayerConfig, getPlayerStatus and releasePlayer all use this helper, and pausing the
     * ad releases it.
     */
    private val playerDelegate = PlayerConfigHelper(adNetworkParams)

    init {
        // The ad view already in the params is treated as loaded during construction, with a fresh
        // AdViewHolder.
        onAdLoadedWithHolder(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, AdViewHolder())
        adTracker.data = adNetworkParams.loader?.data
    }

    override fun resolvePlayerConfig(
        adDataType: AdType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase {
        return playerDelegate.resolvePlayerConfig(adDataType, playerConfigOwner)
    }

    override fun onAdPaused() {
        super.onAdPaused()
        releasePlayer()
    }

    override fun getPlayerStatus(): PlayerState {
        return playerDelegate.playerStatus
    }

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // Without player details no search is made. With them, the md of the details drives the
        // lookup, and the WebView that is found goes to the loader's checkWebView.
        getPlayerStatus().details?.let { details ->
            val webViewChecker = adLoader
            AdObjectFactory2.findObjectOfClassWithCallback(
                AdObjectType.PREBID_GAM_INTERSTITIAL_MRAID_WEBVIEW,
                WebView::class.java,
                ad,
                details.md,
            ) {
                webViewChecker.checkWebView(it as WebView)
            }
        }
    }

    fun releasePlayer() {
        playerDelegate.release()
    }

    override fun bindAd(ad: Any?, adLoadListener: AdLoadListener?) {
        // With no bidding data adNetwork becomes null. The loader is cast to
        // PrebidMetaDataExtractor, and the cast throws if the loader is of another type.
        adNetwork = params.bidding?.let {
            PrebidBannerAdapter2(
                it,
                controller?.config?.displayActivityClassNameList,
                params.loader as PrebidMetaDataExtractor,
                adLoadListener,
                null,
                adNetworkContext
            )
        }
    }
}
