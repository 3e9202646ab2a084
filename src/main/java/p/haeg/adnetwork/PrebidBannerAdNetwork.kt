/*
 * Connects Prebid banner ads to the shared AdNetworkAdapter base with a banner-format config, and
 * delegates player configuration and state to a PlayerConfigHelper. Construction runs setup and
 * hands the loader's ad data to the event listener. setup wraps the ad object's in-app bidding
 * data in a PrebidBannerAdapter2 when present. On load, the resolved ad object is registered so a
 * VAST WebView can be fetched and checked, and destroy releases the player helper after the base
 * teardown.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase

internal class PrebidBannerAdNetwork(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter(
    adNetworkParams = adNetworkParams,
    config = AdConfigWrapper(
        params = AdConfigParams(
            eventBus = adNetworkParams.eventBus,
            coroutineScope = adNetworkParams.dispatcher,
            adSdk = com.mibefen.sdk.engine.AdSdk.PREBID,
            displayActivityClassNameList = listOf(),
            presentationAdFormat = com.mibefen.sdk.engine.adformat.AdFormat.BANNER,
            mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
            adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
        )
    ),
    skipSwizzlingAdObjectAnalytics = false
) {

    /**
     * Source of player state and config; released on destroy.
     */
    private val playerDelegate = PlayerConfigHelper(adNetworkParams)

    init {
        // Runs during construction, so the ad view and loader data are in place before any load
        // callback.
        setup(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
        eventListener.setAdData(adNetworkParams.loader?.adData)
    }

    /**
     * Ad data reaches the event listener in init; later calls are ignored.
     */
    override fun setAdData(data: Any?) {}

    override fun onActivity(activity: Activity) {}

    override fun destroy() {
        super.destroy()
        // Player helper is released only after the base teardown.
        releasePlayer()
    }

    override fun getPlayerState(): PlayerState {
        return playerDelegate.playerState
    }

    override fun verificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    /**
     * The parameter is shadowed: the local resolves this.adObject, and that value is what the base
     * receives and what gets registered.
     */
    override fun onAdLoaded(adObject: Any?) {
        val adObject = AdObjectResolver.resolve(adObjectOrAdapter = this.adObject)
        super.onAdLoaded(adObject)

        // Registers only when player state has details; their vastMD selects the WebView under the
        // Prebid GAM banner reference id, and the WebView passed to startFetchingIfNotExists goes
        // to adBlockChecker.
        getPlayerState().details?.let {
            AdObjectFactory2.register(
                reflectionId = CacheStructure.PREBID_GAM_BANNER_VAST_WEBVIEW,
                clazz = WebView::class.java,
                adMd = it.vastMD,
                from = adObject,
                startFetchingIfNotExists = {
                    adBlockChecker.check(it as WebView)
                }
            )
        }
    }

    private fun releasePlayer() {
        playerDelegate.release()
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner,
    ): RefPlayerConfigBase? {
        return playerDelegate.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun setup(adView: Any?, adData: AdLoadListener?) {

        // Stays null without in-app bidding data, which leaves bannerAdapter null.
        var pbAdapter: BaseInAppBiddingAdapter<*>? = null

        // The data extractor is cast to PrebidMetaDataExtractor; any other type throws
        // ClassCastException here.
        adObject.inAppBidding?.let { inAppBidding ->
            pbAdapter = PrebidBannerAdapter2(
                inAppBidding = inAppBidding,
                inAppBiddingConfig = null,
                adNetworkData = adObject.dataExtractor as PrebidMetaDataExtractor,
                nativeAdData = adData,
                nativeAdType = NativeAdType.NATIVE_BANNER_AD,
                eventBus = eventBus,
            )
        }

        bannerAdapter = pbAdapter
    }
}
