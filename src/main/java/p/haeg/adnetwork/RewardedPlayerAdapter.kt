/*
 * Adapts Unity rewarded ads shown through a hidden player view. The companion builds a
 * PlayerViewHidden that lists two Unity display activity classes and carries a VAST
 * UnityVideoPlayerAdapter. The class hands that view to AdFormatAdapterBase and attaches the ad
 * view at construction. On impression it posts ON_AD_PLAYER_DATA_READY and dispatches an
 * AdNetworkHook naming onAdDisplayed. Refresh and reset re-apply the mediator's player config
 * before the base logic runs.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

/**
 * createAdAdapter runs inside the superclass argument list, before any instance exists, so it has
 * to live in the companion.
 */
class RewardedPlayerAdapter(adNetworkParams: AdNetworkParams) :
    AdFormatAdapterBase(
        adNetworkParams,
        createAdAdapter(adNetworkParams),
        liveJsonInspectorEnabled = false,
    ), PlayerListener {

    init {
        // Runs right after the base constructor, so each instance is bound from the start to the
        // ad view and mediator data it was built with.
        attachAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun regularOnAdImpressionRecorded(activity: Activity?) {
        super.regularOnAdImpressionRecorded(activity)
        // The event is posted before notifyDisplayed, so subscribers see player data ready ahead
        // of the displayed hook. With a null activity the event is still posted, but the hook is
        // skipped.
        getEventBus().post(
            AdEvent.ON_AD_PLAYER_DATA_READY,
            activity
        )
        notifyDisplayed(activity)
    }

    fun notifyDisplayed(displayedAd: Any?) {
        displayedAd ?: return

        // The hook reports the UNCACHEABLE object type and a zero argument, and names this class
        // and onAdDisplayed as its source.
        getDispatcher().onEvent(
            AdNetworkHook(
                getAdNetworkParams().dispatcher,
                AdObjectType.UNCACHEABLE,
                displayedAd,
                0,
                adUnitInfo,
                clsHook = RewardedPlayerAdapter::class.java,
                methodNameHook = "onAdDisplayed"
            )
        )
    }

    override fun refreshPlayer(timeout: Long?) {
        // The player config is re-applied before the base refresh, so the refresh starts from the
        // mediator's config.
        setupPlayer(getAdNetworkParams().mediatorExtraData.playerConfig)
        super.refreshPlayer(timeout)
    }

    override fun initTracker(adObject: Any?, displayInfo: AdDisplayInfo?) {
        // Without an ad object, display info or an AdAdapterBase data holder, displayTracker keeps
        // its previous value.
        if (adObject != null && displayInfo != null) {
            // Tracking needs an adapter-backed data holder
            val adAdapterBase = getAdDataSource().dataHolder as? AdAdapterBase ?: return
            // These class names may be null. They come from the same player params field that
            // createAdAdapter fills.
            val classNames = getPlayerView()?.playerParams?.displayActivityClassNames
            displayTracker = AdDisplayTracker(
                adObject,
                classNames,
                displayInfo,
                getEventBus(),
                adAdapterBase,
                getAdNetworkParams().isActive
            )
        }
    }

    override fun showPlayer(activity: Any?) {
        showPlayerCommon(activity)
    }


    override fun resetState() {
        // Uses the same order as refreshPlayer: config first, then the base reset.
        setupPlayer(getAdNetworkParams().mediatorExtraData.playerConfig)
        super.resetState()
    }

    companion object UnityRewardedFactory {
        fun createAdAdapter(adNetworkParams: AdNetworkParams): PlayerViewHidden {
            // Each instance gets these two Unity activity class names as its display activities.
            val displayActivityClassNames: List<String> =
                listOf(
                    "com.unity3d.services.ads.adunit.AdUnitActivity",
                    "com.unity3d.ads.adplayer.FullScreenWebViewDisplay"
                )
            val unityPlayerParams = UnityPlayerParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.dispatcher,
                adAppSdk = AdSdk.UNITY,
                displayActivityClassNames = displayActivityClassNames,
                adFormat = AdFormat.REWARDED,
                sdkType = adNetworkParams.mediatorExtraData.sdk,
                sdkVersion = adNetworkParams.mediatorExtraData.sdkVersion,
                playerSettings = createPlayerSettings(adNetworkParams)
            )
            return PlayerViewHidden(unityPlayerParams)
        }

        fun createPlayerSettings(adNetworkParams: AdNetworkParams): PlayerConfig {
            // The player uses the mediator's dispatcher as its scope, with IO and Main
            // dispatchers. It has no player config, and AD owns the config. The final positional
            // argument is null.
            val playerParams = PlayerParams(
                sdkType = AdSdk.UNITY,
                adFormat = AdFormat.REWARDED,
                playerImplType = AdDataType.VAST,
                coroutineScope = adNetworkParams.dispatcher,
                adObjectType = AdObjectType.UNCACHEABLE,
                ioDispatcher = Dispatchers.IO,
                mainDispatcher = Dispatchers.Main,
                playerConfig = null,
                playerConfigOwner = PlayerConfigOwner.AD,
                null
            )

            return UnityVideoPlayerAdapter(playerParams)
        }
    }
}
