/*
 * Adapts a Moloco rewarded ad to the shared adapter pipeline. Before the superclass is built, the
 * companion prepares the AdConfigWrapper, which holds Moloco's two renderer activity names and
 * VAST player parameters. The init block then loads the Moloco rewarded config and calls setupAd.
 * prepareAd creates a MolocoRewardedAdHandler only when a network ad, a listener and an
 * AdAdapterBase loader are all present. The molocoAd config is reloaded on every reset.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class MolocoRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(
        adNetworkParams, adData = createMolocoAdData(adNetworkParams),
        shouldRemoveOnEndFlow = false
    ) {
    private var molocoAd: MolocoAd? = null

    init {
        loadMolocoRewardedAd()
        setupAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun reset() {
        super.reset()
        // Reloaded after super.reset, so molocoAd reflects whatever the repository holds at the
        // time of the reset.
        loadMolocoRewardedAd()
    }

    private fun loadMolocoRewardedAd() {
        molocoAd = AdConfigRepository.getInstance()
            .getConfig(AdSdk.MOLOCO, AdFormat.REWARDED) as? MolocoAd
    }

    override fun handleAdData(bannerAdData: Any?) {
        processAd(bannerAdData)
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onActivityReady(activity: Activity?) {
        super.onActivityReady(activity)
        // Publishes the activity as player data ready after the base handling has run, and does so
        // even when the activity is null.
        eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun prepareAd(
        networkAd: Any?,
        listener: AdLoadListener?
    ) {
        // Returns without building a handler when either argument is null, so adHandler keeps
        // whatever value it had before.
        if (networkAd == null || listener == null) {
            return
        }
        val format = AdFormat.REWARDED
        // Stops silently when the params' loader is not an AdAdapterBase, because the handler
        // takes it as its data extractor.
        val dataExtractor = networkParams.loader as? AdAdapterBase ?: return
        val adConfig = adConfigWrapper
        adHandler = MolocoRewardedAdHandler(
            networkAd, adConfig?.configParams?.activityNames,
            format, listener, dataExtractor, eventBus
        )
    }

    companion object {
        /**
         * Lives in the companion because its result is a superclass constructor argument, which
         * must be computed before any instance state exists.
         */
        private fun createMolocoAdData(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    adNetworkParams.eventBus, adNetworkParams.dispatcher, AdSdk.MOLOCO,
                    listOf(
                        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity",
                        "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity"
                    ),
                    AdFormat.REWARDED, adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createVastPlayerParams(adNetworkParams)
                )
            )
        }

        private fun createVastPlayerParams(adNetworkParams: AdNetworkParams): PrebidAdapterParams {
            // The object type's name also forms the preference key, for example
            // MOLOCO_REWARDED_EXOPLAYER_Pref_Key.
            val objectType = AdObjectType.MOLOCO_REWARDED_EXOPLAYER
            return PrebidAdapterParams(
                PlayerParams(
                    AdSdk.MOLOCO,
                    AdFormat.REWARDED,
                    AdDataType.VAST,
                    adNetworkParams.dispatcher,
                    objectType,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    objectType.name + "_Pref_Key",
                    PlayerConfigOwner.AD
                )
            )
        }
    }
}
