/*
 * Prebid banner adapter that treats its media as VAST. Its config wrapper is built in the
 * companion object, because the superclass constructor needs it before the instance exists. The
 * init block binds the ad view, and bindAd wraps the incoming data in a PrebidResponse and
 * installs a PrebidBannerAdapter2 as the player listener. onPlayerReady posts the
 * player-data-ready event only once until destroy clears the flag. destroy also releases the
 * adapter's own PrebidPlayerHelper.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.atomic.AtomicBoolean

class PrebidBannerAdapter4(
    adNetworkParams: AdNetworkParams,
) : AdNetworkAdapter(adNetworkParams, buildConfigWrapper(adNetworkParams), false) {

    /**
     * getAndSet checks and sets the flag in a single step, so concurrent ready callbacks cannot
     * both post the event.
     */
    private val notified = AtomicBoolean(false)
    /**
     * Uses the same uncacheable VAST banner parameters as the config wrapper. It is nullable so
     * that destroy can drop it.
     */
    private var bannerHelper: PrebidPlayerHelper? = PrebidPlayerHelper(
        eventContext = eventContext,
        playerParams = PlayerParams(
            adSdk = AdSdk.PREBID,
            adFormat = AdFormat.BANNER,
            adDataType = AdDataType.VAST,
            coroutineScope = adNetworkParams.coroutineScope,
            cacheStructure = CacheStructure.UNCACHEABLE,
        ),
    )

    init {
        initAdView(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun bindAd(data: Any?, listener: AdLoadListener?) {
        val adResponse = PrebidResponse(data)
        // adConfig.adData must be a PrebidMetaDataExtractor; any other value, including null,
        // makes the cast throw here.
        playerListener = PrebidBannerAdapter2(
            prebidResponse = adResponse,
            backupRequest = null,
            adNetworkData = adConfig.adData as PrebidMetaDataExtractor,
            listener = listener,
            createResultContext = NativeAdType.NATIVE_BANNER_AD,
            eventContext = eventContext,
        )
    }

    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun onPlayerReady(data: Any?) {
        // Later calls are ignored until destroy resets the flag.
        if (notified.getAndSet(true)) return
        adConfig.eventContext.post(AdEvent.ON_AD_PLAYER_DATA_READY, data)
    }

    override fun destroy() {
        // The superclass is torn down first, then the helper. Resetting the flag lets a reused
        // instance post the ready event again.
        super.destroy()
        bannerHelper?.destroy()
        bannerHelper = null
        notified.set(false)
    }

    companion object {
        /**
         * This must be a companion function because it is evaluated as a superclass constructor
         * argument, before any instance state exists.
         */
        private fun buildConfigWrapper(adNetworkParams: AdNetworkParams) =
            AdConfigWrapper(
                adConfigParams =
                    AdConfigParams(
                        eventContext = adNetworkParams.eventContext,
                        coroutineScope = adNetworkParams.coroutineScope,
                        configKey = AdSdk.PREBID,
                        activityNames = emptyList(),
                        adFormats = AdFormat.BANNER,
                        mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                        mediationSdkName = adNetworkParams.mediatorExtraData.mediationSdkName,
                        adapterParams =
                            AdapterParams(
                                mediaParams =
                                    PlayerParams(
                                        adSdk = AdSdk.PREBID,
                                        adFormat = AdFormat.BANNER,
                                        adDataType = AdDataType.VAST,
                                        coroutineScope = adNetworkParams.coroutineScope,
                                        cacheStructure = CacheStructure.UNCACHEABLE,
                                    ),
                            ),
                    ),
            )
    }
}
