/*
 * Sets up a BIGO_ADS interstitial adapter. The companion builds a FeatureManager2 holding a
 * PlayerWrapper and passes it to the base constructor, and init then attaches the ad view. A load
 * is reported at once as shown. When the player is ready, the ad is wrapped in a BigoMediatedAd
 * that uses the manager's display activity list and this adapter's event bus.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class BannerPlayerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(
        adNetworkParams = adNetworkParams,
        config = buildPlayer(adNetworkParams),
        useMibeFenWrapper = false
    ) {

    companion object {
        /**
         * Lives in the companion because its result is a superclass constructor argument, needed
         * before the instance exists.
         */
        private fun buildPlayer(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.dispatcher,
                    adSdk = AdSdk.BIGO_ADS,
                    activityList = getActivityNames(),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorAdUnitId = adNetworkParams.mediatorExtraData.mediatorAdUnitId,
                    playerMuter = createBigoPlayer(adNetworkParams)
                )
            )
        }

        private fun createBigoPlayer(adNetworkParams: AdNetworkParams): PlayerWrapper {
            return PlayerWrapper(
                PlayerParams(
                    adSdk = AdSdk.BIGO_ADS,
                    adFormat = AdFormat.INTERSTITIAL,
                    adDataType = AdDataType.VAST,
                    dispatcher = adNetworkParams.dispatcher,
                    adObjectType = AdObjectType.BIGO_INTERSTITIAL_MEDIA,
                    backgroundCoroutineDispatcher = Dispatchers.Default,
                    mainCoroutineDispatcher = Dispatchers.Main,
                    screenName = AdObjectType.BIGO_INTERSTITIAL_MEDIA.name,
                    configOwner = PlayerConfigOwner.AD
                )
            )
        }

        /**
         * These two class names are passed as activityList in the feature parameters.
         */
        private fun getActivityNames(): MutableList<String?> {
            return mutableListOf(
                "sg.bigo.ads.api.AdActivity",
                "sg.bigo.ads.api.CompanionAdActivity"
            )
        }
    }

    /**
     * Runs after the base constructor, so the view is attached to an adapter that already holds
     * its feature manager.
     */
    init {
        val adObj = adNetworkParams.adView

        attachView(
            adObj,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    /**
     * A load counts as the ad being shown, and no separate display signal is waited for.
     */
    override fun onAdLoaded(adObj: Any?) {
        onAdShown(adObj)
    }

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    /**
     * mediatedAd is replaced only when both arguments are non-null and the data holder is an
     * AdAdapterBase. Otherwise the previous value stays.
     */
    override fun onPlayerReady(adObj: Any?, listener: AdLoadListener?) {
        if (adObj != null && listener != null) {
            val adapterBase = getAdDataHolder() as? AdAdapterBase<*>
            if (adapterBase != null) {
                val activityList = getFeatureManager()?.config?.displayActivityClassNameList
                mediatedAd = BigoMediatedAd(
                    wrappedAd = adObj,
                    displayActivityClassNameList = activityList,
                    format = AdFormat.INTERSTITIAL,
                    onAdListener = listener,
                    dataParser = adapterBase,
                    eventBus = eventBus
                )
            }
        }
    }

    /**
     * After the base handling, every started activity is published as ON_AD_PLAYER_DATA_READY,
     * with no filtering here.
     */
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        eventBus.publish(
            AdEvent.ON_AD_PLAYER_DATA_READY,
            activity
        )
    }
}
