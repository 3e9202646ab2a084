/*
 * Adapts a Prebid rewarded VAST ad rendered through GAM to AdNetworkAdapter. Its feature config is
 * built by a companion extension while the superclass constructor arguments are evaluated. Loaded
 * ad data yields a PrebidBannerAdapter2 when the response carries in-app bidding. A loaded ad is
 * resolved from the response, and its WebView is located for ad-block checking. Once an activity
 * is ready, PlayerMuter polls for player views and publishes ON_AD_PLAYER_DATA_READY on the event
 * bus. Stopping the ad releases the shared playerDataSource.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.configuration.model.adnetworks.player.RefPlayerConfigBase
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class PrebidVastPlayerAdapter(
    adNetworkParams: AdNetworkParams
) : AdNetworkAdapter(adNetworkParams, adNetworkParams.createConfig(), false),
    PlayerConfigSource {

    /**
     * Shared by getPlayerConfig, getPlayerDataSource and releasePlayer; all of them read or
     * release this one instance.
     */
    private val playerDataSource: PlayerConfigHelper = PlayerConfigHelper(adNetworkParams)

    init {
        // Runs after the superclass constructor, so the config is already in place.
        setUp(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
        eventListener.setAdData(adNetworkParams.loader?.getData())
    }

    override fun getPlayerConfig(
        adDataType: AdDataType,
        playerConfigOwner: PlayerConfigOwner
    ): RefPlayerConfigBase? {
        return playerDataSource.getPlayerConfig(adDataType, playerConfigOwner)
    }

    override fun onAdDataLoaded(adObject: Any?, adNetworkLoadListener: AdLoadListener?) {
        // The adapter is replaced on every call and becomes null when the response has no in-app
        // bidding. The metaDataExtractor cast throws ClassCastException if it is not a
        // PrebidMetaDataExtractor.
        this.prebidAdapter = adNetworkDataResponse.inAppBidding?.let { inAppBidding ->
            PrebidBannerAdapter2(
                inAppBidding,
                featureManager?.config?.displayActivityClassNameList,
                adNetworkDataResponse.metaDataExtractor as PrebidMetaDataExtractor,
                adNetworkLoadListener,
                NativeAdType.REWARDED_AD_VAST,
                eventBus
            )
        }
    }

    override fun getPlayerDataSource(): PlayerState = playerDataSource.getState()

    override fun getVerificationStatus(): VerificationStatus = VerificationStatus.DO_NOT_WAIT

    override fun onAdLoaded(adObject: Any?) {
        // The superclass gets the object resolved from the response; the adObject parameter is
        // used only for the WebView lookup below.
        super.onAdLoaded(AdObjectResolver.resolve(adNetworkDataResponse))
        // Without genericDetails, no WebView is looked up and no ad-block check runs.
        getPlayerDataSource().genericDetails?.let {
            AdObjectFactory.create(
                AdObjectType.PREBID_GAM_REWARDED_VAST_WEBVIEW,
                WebView::class.java,
                adObject,
                it.vastMD,
            ) { adObjectView ->
                adBlockChecker.check(adObjectView as WebView)
            }
        }
    }

    override fun onAdPrepared(adObject: Any?) {
        triggerLoad(adObject)
    }

    override fun onActivityReady(activity: Activity?) {
        // Base activity handling runs before the player data polling starts.
        super.onActivityReady(activity)
        loadPlayerData(activity)
    }

    override fun onAdStopped() {
        super.onAdStopped()
        releasePlayer()
    }

    override fun releasePlayer() {
        playerDataSource.release()
    }

    /**
     * Does nothing for a null activity or when no dynamicPollerDetails exist. rootPackages is null
     * when no VAST player config is found.
     */
    fun loadPlayerData(activity: Activity?) {
        activity?.let {
            val playerConfig = getPlayerConfig(AdDataType.VAST, PlayerConfigOwner.PREBID)
            val rootPackages: Array<String>? = playerConfig?.playerViewPackageKeys?.toTypedArray()
            getPlayerDataSource().dynamicPollerDetails?.let {
                PlayerMuter.instance.load(
                    AdData(
                        initialDelayMS = it.initialDelayMS,
                        timeoutMS = it.timeoutMS,
                        delayMultiplier = it.delayMultiplier,
                        adUnitId = adNetworkDataResponse.adUnitId,
                        adWrapperName = PrebidVastPlayerAdapter::class.java.name,
                        adSdkVersion = "Google Prebid Exoplayer DynamicPoller"
                    ),
                    getViews = {
                        try {
                            // Exceptions here are logged, and the lambda returns Unit instead of
                            // the found views.
                            ViewFinder.findViews(activity, rootPackages)
                        } catch (e: Exception) {
                            ErrorLogger.logError(e)
                            Unit
                        }
                    },
                    onDataCallbackList = { data ->
                        data?.let { eventBus.publish(AdEventType.ON_AD_PLAYER_DATA_READY, data) }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Builds the adapter config: the ad itself is tagged as Prebid rewarded, and AdActivity is
         * the display activity. The player feature is tagged as GAM VAST, runs audio work on
         * Dispatchers.Default and delivers its callbacks on Dispatchers.Main.
         */
        private fun AdNetworkParams.createConfig(): FeatureManager2 {
            val adConfigParams = AdConfigParams(
                eventBus = this.eventBus,
                adUnitId = this.adUnitId,
                adSdk = AdSdk.PREBID,
                format = AdFormat.REWARDED,
                displayActivityClassNameList = listOf("com.google.android.gms.ads.AdActivity"),
                playerParams = PlayerFeature(
                    PlayerParams(
                        adSdk = AdSdk.GAM,
                        format = AdFormat.REWARDED,
                        dataType = AdDataType.VAST,
                        adUnitId = this.adUnitId,
                        adObjectType = AdObjectType.GAM_PREBID_REWARDED_VAST_AUDIO_TRACK,
                        audioList = Dispatchers.Default,
                        audioListCallback = Dispatchers.Main,
                        audioTrackKey = AdObjectType.GAM_PREBID_REWARDED_VAST_AUDIO_TRACK.toString(),
                        playerConfigOwner = PlayerConfigOwner.PREBID
                    )
                ),
                mediatorSdk = this.mediatorExtraData.mediatorSdk,
                mediatorAdUnitId = this.mediatorExtraData.adUnitId
            )
            return FeatureManager2(adConfigParams)
        }
    }
}
