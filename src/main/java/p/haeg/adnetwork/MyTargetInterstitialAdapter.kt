/*
 * Adapter for a mediated myTarget interstitial. The companion keeps one InterstitialConfig2,
 * loaded when the companion initializes and reloaded on each release. buildAdData assembles the
 * FeatureManager2 handed to the base constructor, with placement params carrying the current
 * config and JSON player settings. initAd wraps the raw ad in a MediatorBannerAdapter. When an
 * activity is displayed and the extracted render type is VIDEO, ON_AD_PLAYER_DATA_READY is
 * published with that activity.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class MyTargetInterstitialAdapter(
    adNetworkParams: AdNetworkParams,
) : BaseAdAdapter2<Any, Any, MyTargetMetaDataExtractor>(
    adNetworkParams, buildAdData(adNetworkParams), false
) {

    companion object Factory {

        /**
         * Shared by every instance, and the placement params keep the reference current when they
         * were built, so a reload affects only adapters built afterwards.
         */
        var interstitialHelper: InterstitialConfig2? = null

        init {
            loadHelper()
        }

        fun loadHelper() {
            interstitialHelper =
                AdConfigRepository.getInstance()
                    .getAdNetworkConfig(
                        AdSdk.MYTARGET,
                        AdFormat.INTERSTITIAL
                    ) as? InterstitialConfig2
        }

        /**
         * Runs before the instance exists because its result is a superclass constructor argument,
         * so it can use only the params and companion state.
         */
        fun buildAdData(
            adNetworkParams: AdNetworkParams,
        ): FeatureManager2 =
            FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    sdk = AdSdk.MYTARGET,
                    displayActivityClassNameList = listOf(
                        "com.my.target.common.MyTargetActivity"
                    ),
                    adFormat = AdFormat.INTERSTITIAL,
                    adNetworkListener = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorAdUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    placementParams = buildPlacementParams(adNetworkParams)
                )
            )

        fun buildPlacementParams(
            adNetworkParams: AdNetworkParams,
        ): MyTargetPlacementParams =
            MyTargetPlacementParams(
                config = interstitialHelper,
                playerParams = PlayerParams(
                    AdSdk.MYTARGET,
                    AdFormat.INTERSTITIAL,
                    AdDataType.JSON,
                    adNetworkParams.dispatcher,
                    AdObjectType.UNCACHEABLE,
                    Dispatchers.Default,
                    Dispatchers.Main,
                    null,
                    PlayerConfigOwner.AD
                )
            )
    }

    init {
        setupAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun createAd(rawAd: Any?, responseInfo: String?): Any? = rawAd

    override fun extractExtras(ad: Any?): MyTargetMetaDataExtractor? = null

    /**
     * Ignores its argument and reads from the current manager's extractor, returning null when
     * there is no manager or the data is not a JSONObject.
     */
    override fun extractJson(data: Any): JSONObject? =
        (adManager?.getMetaDataExtractor()?.getData() as? JSONObject)

    override fun initAd(
        rawAd: Any?,
        adLoadListener2: AdLoadListener?,
    ) {
        val ad = rawAd ?: return
        val listener = adLoadListener2 ?: return

        // Reads back the activity class names set in buildAdData.
        val displayClasses = getFeatureManager()?.getFeaturesParams()?.displayActivityClassNameList

        // The meta data extractor is taken from the manager in place before this assignment, so a
        // manager must already exist, and the cast throws if its extractor is not a
        // MyTargetMetaDataExtractor.
        adManager = MediatorBannerAdapter(
            ad,
            displayClasses,
            AdFormat.INTERSTITIAL,
            listener,
            requireAdManager().getMetaDataExtractor() as MyTargetMetaDataExtractor,
            getEventBus()
        )
    }

    override fun handleDisplay(activity: Any?) {
        processDisplayedAd(activity)
    }

    override fun onActivityDisplayed(activitySimpleName: Activity?) {
        super.onActivityDisplayed(activitySimpleName)

        // A null activity still reaches the base handler but never triggers the player event.
        if (activitySimpleName == null) return

        val metaData = adManager?.getMetaDataExtractor() as? MyTargetMetaDataExtractor
        if (metaData?.renderType == AdType.VIDEO) {
            getEventBus().publish(
                event = AdEvent.ON_AD_PLAYER_DATA_READY,
                data = activitySimpleName
            )
        }
    }

    override fun release() {
        super.release()
        // Reloads the shared config so adapters built after this release pick up the latest
        // repository value.
        loadHelper()
    }
}
