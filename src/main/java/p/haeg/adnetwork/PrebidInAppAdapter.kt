/*
 * Controller for Prebid in-app banners that also acts as a source of player configuration,
 * delegating both to a PrebidPlayerConfigHelper. Its config parameters carry no adapterParams, and
 * init binds the ad view with a fresh AdViewHolder. bindAd creates a PrebidBannerAdapter2 only
 * when adConfig has in-app bidding data. onAdLoaded resolves a WebView from the loaded ad and
 * passes it to adLoader.check. onAdPaused stops the player after the superclass handles the pause.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class PrebidInAppAdapter(
    adNetworkParams: AdNetworkParams,
    private val reflectionParams: BidParams,
) : AbstractAdController(
    adNetworkParams,
    AdConfigWrapper(buildConfigParams(adNetworkParams)),
    false,
),
    PlayerConfigSource {
    /**
     * The single helper behind getPlayerConfig, getPlayerHelper and stopPlayer, so config, state
     * and stopping all refer to the same player.
     */
    private val playerHelper: PrebidPlayerConfigHelper = PrebidPlayerConfigHelper(adNetworkParams)

    init {
        bindAdView(
            adView = adNetworkParams.adView,
            mediatorExtraData = adNetworkParams.mediatorExtraData,
            mediatorAdView = null,
            adViewHolder = AdViewHolder(),
        )
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner,
    ) = playerHelper.getPlayerConfig(adDataType, playerConfigOwner)

    override fun onAdPaused() {
        super.onAdPaused()
        // Runs after the superclass pause handling, so the player is stopped last.
        stopPlayer()
    }

    override fun getPlayerHelper(): PlayerState = playerHelper.getState()

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // The WebView lookup runs only when the player state has config details; otherwise loading
        // finishes without it.
        getPlayerHelper().configDetails?.let {
            AdObjectFactory2.create(
                cacheStructure = reflectionParams.cacheStructure,
                returnType = WebView::class.java,
                parent = ad,
                mtd = it.md,
                action = adLoader::check,
            )
        }
    }

    fun stopPlayer() {
        playerHelper.stop()
    }

    override fun bindAd(
        context: Any?,
        listener: AdLoadListener?,
    ) {
        // Without in-app bidding data, inAppBidding becomes null, replacing any earlier adapter.
        inAppBidding = adConfig.inAppBidding?.let {
            PrebidBannerAdapter2(
                it,
                null,
                BidderLinker(adConfig),
                listener,
                null,
                eventContext,
            )
        }
    }

    companion object {
        private fun buildConfigParams(adNetworkParams: AdNetworkParams) =
            AdConfigParams(
                eventContext = adNetworkParams.eventContext,
                coroutineScope = adNetworkParams.coroutineScope,
                configKey = AdSdk.PREBID,
                activityNames = emptyList(),
                adFormats = AdFormat.BANNER,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                mediationSdkName = adNetworkParams.mediatorExtraData.mediationSdkName,
                adapterParams = null,
            )
    }
}
