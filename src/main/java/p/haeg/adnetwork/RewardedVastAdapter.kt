/*
 * Rewarded VAST video adapter for BID_MACHINE. The companion builds the player configuration that
 * is passed to the superclass constructor. The init block then prepares the ad, and loadPlayerAd
 * opens a BidMachineBidSession. attachActivity publishes that player data is ready once the
 * superclass has handled the activity.
 */
package p.haeg.adnetwork

import android.app.Activity

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

import runtime.AdSizeProvider

internal class RewardedVastAdapter(adNetworkParams: AdNetworkParams) :
    UnityAdNetworkBase(
        adNetworkParams,
        createPlayerData(adNetworkParams),
        false
    ) {

    init {
        prepareAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun loadPlayerAd(adView: Any?, data: ADMediatorExtraData?) {
        // A missing view or missing extra data skips the load without any error.
        if (adView == null || data == null) return

        val dataHolder = adNetworkAdapter.adDataHolder
        // A session is created only when the data holder is an AdAdapterBase. Any other holder
        // leaves bidSession unchanged.
        if (dataHolder !is AdAdapterBase) return

        bidSession = BidMachineBidSession(
            adView, playerData?.getAdConfig()?.displayActivityClassNameList, AdFormat.REWARDED,
            data, dataHolder, adNetworkContext
        )
    }

    override fun attachActivity(activity: Activity?) {
        super.attachActivity(activity)
        // Publishes only after super.attachActivity has run, so listeners see the activity already
        // attached.
        adNetworkContext.publish(AdLifecycleEvent.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun loadAd(adView: Any?) {
        // Loading goes straight to display handling for this adapter.
        handleDisplay(adView)
    }

    companion object {
        fun createPlayerData(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.dispatcher,
                    AdSdk.BID_MACHINE,
                    listOf(
                        "com.explorestack.iab.vast.activity.VastActivity",
                        "io.bidmachine.iab.vast.activity.VastActivity"
                    ),
                    AdFormat.REWARDED,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    buildMediaPlayerParams(adNetworkParams)
                )
            )
        }

        fun buildMediaPlayerParams(adNetworkParams: AdNetworkParams): PlayerMuter {
            // The safe cast gives null when the repository config is not a PlayerPollerData, and
            // then no poller data is built.
            val poller =
                (AdConfigRepository.getInstance().getConfig(
                    AdSdk.BID_MACHINE,
                    AdFormat.REWARDED
                ) as? PlayerPollerData)?.playerPoller

            val pollerData = poller?.let {
                AdData2(
                    it.initialDelayMS, it.timeoutMS, 0, it.delayMultiplier,
                    adNetworkParams.dispatcher, null, AdSizeProvider.secondary(),
                    "javaClassBm_Shared_Pref_key", "javaClass"
                )
            }

            // pollerData may be null here, in which case PlayerParams gets no poller settings.
            return PlayerMuter(
                PlayerParams(
                    AdSdk.BID_MACHINE, AdFormat.REWARDED, AdDataType.VAST,
                    adNetworkParams.dispatcher, CacheStructure.BID_MACHINE_REWARDED_MEDIA_PLAYER,
                    AdSizeProvider.primary(), AdSizeProvider.secondary(),
                    null,
                    PlayerConfigOwner.AD,
                    pollerData
                )
            )
        }
    }
}
