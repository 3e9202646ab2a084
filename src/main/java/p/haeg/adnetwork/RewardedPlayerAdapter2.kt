/*
 * Rewarded VAST player adapter tied to OPEN_WRAP_DFP, whose config lists a single full-screen
 * activity class name. Construction binds the ad view and hands the mediator's ad data to the
 * event listener. bindAd installs a PlayerCallback built from the bound ad adapter. Showing that
 * activity posts the player-data-ready event with the activity itself as payload, and
 * onPlayerReady forwards to onDataReady.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class RewardedPlayerAdapter2(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, buildPlayerConfig(adNetworkParams), false) {

    init {
        initAdView(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
        eventListener.setAdData(adNetworkParams.adData?.adData)
    }

    override fun bindAd(context: Any?, listener: AdLoadListener?) {
        // Both a context and a listener are required; if either is null, the earlier
        // playerListener is left in place.
        if (context == null || listener == null) return

        // Nothing is bound unless adConfig.adData is an AdAdapterBase.
        val ad = adConfig.adData as? AdAdapterBase<*> ?: return
        playerListener = PlayerCallback(
            result = context,
            adProviderDetails = adConfigWrapper?.adConfigParams?.activityNames,
            adFormat = AdFormat.REWARDED,
            listener = listener,
            adAdapter = ad,
            eventContext = eventContext,
        )
    }

    override fun onShowActivity(activity: Activity) {
        super.onShowActivity(activity)
        // Runs after the superclass has handled the activity, with the Activity itself as the
        // event payload.
        eventContext.post(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun onPlayerReady(player: Any?) {
        onDataReady(player)
    }

    /**
     * These builders run as superclass constructor arguments, before the instance exists, so they
     * read only adNetworkParams.
     */
    companion object Factory {
        fun buildPlayerConfig(
            adNetworkParams: AdNetworkParams
        ) = AdConfigWrapper(
            adConfigParams = AdConfigParams(
                adNetworkParams.eventContext,
                adNetworkParams.coroutineScope,
                AdSdk.OPEN_WRAP_DFP,
                listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                AdFormat.REWARDED,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.mediationSdkName,
                buildMediaParams(adNetworkParams),
            )
        )

        /**
         * Uncacheable rewarded VAST media parameters: no player object yet, owner AD, and two
         * dispatchers passed by position.
         */
        fun buildMediaParams(adNetworkParams: AdNetworkParams): VastAdParams {
            return VastAdParams(
                PlayerParams(
                    AdSdk.OPEN_WRAP_DFP,
                    AdFormat.REWARDED,
                    AdDataType.VAST,
                    adNetworkParams.coroutineScope,
                    CacheStructure.UNCACHEABLE,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    player = null,
                    owner = PlayerConfigOwner.AD,
                )
            )
        }
    }
}
