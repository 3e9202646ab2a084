/*
 * Tracks Unity interstitial ads. The config lists two Unity activity names and a VAST player-data
 * provider. prepareAd builds an InterstitialPlayerTracker. onShow posts a player-data-ready event
 * and then registers a display-monitor hook. Timeout and clearTracking both send tracking with the
 * mediator's display-monitor timeout delay before the base class runs.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class UnityInterstitialAdapter2(adNetworkParams: AdNetworkParams) :
    UnityAdNetworkBase(adNetworkParams, UnityInterstitialFactory.createAdConfig(adNetworkParams), false),
    PlayerListener {

    init {
        initialize(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun prepareAd(ad: Any?, networkExtraData: AdLoadListener?) {
        // Both the ad and the listener are required; if either is null, adTracker is left
        // unchanged.
        if (ad == null || networkExtraData == null) return
        val activityClassNames = adConfig?.configParams?.activityClassNames
        // Safe cast: null when the latest response is not an AdAdapterBase.
        val playerId = responseHolder.latestResponse as? AdAdapterBase
        val initPlayerId = eventBus
        adTracker = InterstitialPlayerTracker(
            ad,
            activityClassNames,
            networkExtraData,
            playerId,
            initPlayerId,
            networkParams.shouldTrackPlayer
        )
    }

    /**
     * Goes through trackTimeout so tracking is sent before the base timeout handling.
     */
    override fun handleTimeout(timeoutTime: Long?) {
        trackTimeout(timeoutTime)
    }

    override fun onShow(view: Activity?) {
        super.onShow(view)
        // The event is posted before trackDisplay registers the hook for the same view.
        eventBus.post(PlayerEvent.ON_AD_PLAYER_DATA_READY, view)
        trackDisplay(view)
    }

    override fun clearTracking() {
        // Tracking is sent before super clears state, so it still sees the current tracking data.
        sendTracking(networkParams.mediatorExtraData.displayMonitorTimeOutDelayMs)
        super.clearTracking()
    }

    fun trackTimeout(timeoutTime: Long?) {
        sendTracking(networkParams.mediatorExtraData.displayMonitorTimeOutDelayMs)
        // Calls super rather than handleTimeout, which would call trackTimeout again and recurse
        // without end.
        super.handleTimeout(timeoutTime)
    }

    fun trackDisplay(viewContainer: Any?) {
        // A null container registers no hook.
        viewContainer?.let {
            displayMonitor.register(
                AdNetworkHook(
                    networkParams.dispatcher,
                    adDataType = CacheStructure.UNCACHEABLE,
                    container = it,
                    playerId = GenericConfigStore.currentConfig()?.genericDetails?.vastMD ?: 0,
                    trackerFlag,
                    UnityInterstitialAdapter2::class.java,
                    "onAdDisplayed"
                )
            )
        }
    }

    override fun bindView(adView: Any?) {
        handleAdView(adView)
    }

    companion object UnityInterstitialFactory {
        fun createAdConfig(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.dispatcher,
                    AdSdk.UNITY,
                    listOf(
                        "com.unity3d.services.ads.adunit.AdUnitActivity",
                        "com.unity3d.ads.adplayer.FullScreenWebViewDisplay"
                    ),
                    AdFormat.INTERSTITIAL,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayerDataProvider(adNetworkParams)
                )
            )
        }

        /**
         * Describes a Unity interstitial VAST player: uncacheable data, Default and Main
         * dispatchers, owned by AD.
         */
        fun createPlayerDataProvider(adNetworkParams: AdNetworkParams): PlayerConfig {
            return FeaturePlayerProvider(
                PlayerParams(
                    AdSdk.UNITY,
                    AdFormat.INTERSTITIAL,
                    AdType.VAST,
                    adNetworkParams.dispatcher,
                    CacheStructure.UNCACHEABLE,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    null,
                    PlayerConfigOwner.AD,
                    null
                )
            )
        }
    }
}
