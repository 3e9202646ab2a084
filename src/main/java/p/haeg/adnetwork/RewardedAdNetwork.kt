/*
 * Adapts a Yandex rewarded ad. The companion object holds a RewardedAd2 from AdConfigRepository
 * that all instances share. It is loaded when the companion initializes and loaded again on each
 * pause. A Factory builds the feature config with Yandex's AdActivity name and a YandexPlayer for
 * JSON audio-track data, and construction runs initAd with adView. bindAd creates a YandexAdapter
 * whose data holder supplies the JSON. Verification does not wait, and display is reported as
 * shown right away.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import p.haeg.adnetwork.device.AdSizeProvider

class RewardedAdNetwork(adNetworkParams: AdNetworkParams) : BaseAdAdapter2(
    adNetworkParams, FACTORY.createFeatureConfig(adNetworkParams), false
) {

    companion object {
        private val FACTORY = Factory()

        /**
         * Declared before the companion init block, so its null initializer runs first and the
         * loaded value stands.
         */
        var cachedAd: RewardedAd2? = null

        init {
            FACTORY.loadCachedAd()
        }
    }

    /**
     * The ad data is passed through unchanged.
     */
    override fun createAd(adData: Any?, dataSource: String?): Any? = adData

    /**
     * Null until bindAd has set adLoader, or when the holder's data is not a JSONObject.
     */
    override fun getDataJson(data: Any): JSONObject? = adLoader?.getDataHolder()?.getData() as? JSONObject

    override fun getMediaSource(adData: Any?): Any? = null

    override fun getVerificationStatus(): VerificationStatus {
        return VerificationStatus.DO_NOT_WAIT
    }

    override fun onActivityDisplayed(activity: Activity?) {
        super.onActivityDisplayed(activity)
        // The superclass handler still runs for a null activity; only the event is skipped.
        activity ?: return
        eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun onAdPaused() {
        super.onAdPaused()
        // Overwrites the shared cachedAd for every instance.
        FACTORY.loadCachedAd()
    }

    init {
        initAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun bindAd(adData: Any?, si: AdLoadListener?) {
        // When either argument is missing, adLoader keeps any earlier value.
        if (adData == null || si == null) return

        adLoader = YandexAdapter(
            ad = adData,
            displayActivityClassNameList = getAdConfigWrapper()?.config?.displayActivityClassNameList,
            format = AdFormat.REWARDED,
            si = si,
            adapterBase = (getNetworkParams().loader as AdAdapterBase<Any>),
            eventBus = eventBus,
        )
    }

    override fun handleDisplay(data: Any?) {
        onAdShown(data)
    }

    internal class Factory {

        fun createFeatureConfig(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    contentID = adNetworkParams.adUnitId,
                    adSdk = AdSdk.YANDEX,
                    activityClassNames = listOf("com.yandex.mobile.ads.common.AdActivity"),
                    adFormat = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorPlacement = adNetworkParams.mediatorExtraData.mediatorPlacement,
                    player = createPlayer(adNetworkParams)
                )
            )
        }

        fun createPlayer(adNetworkParams: AdNetworkParams): YandexPlayer {
            return YandexPlayer(
                PlayerParams(
                    adSdk = AdSdk.YANDEX,
                    adFormat = AdFormat.REWARDED,
                    dataType = AdDataType.JSON,
                    contentID = adNetworkParams.adUnitId,
                    type = AdObjectType.YANDEX_REWARDED_AUDIO_TRACK,
                    screenWidthDp = AdSizeProvider.getScreenWidthDp(),
                    screenHeightDp = AdSizeProvider.getScreenHeightDp(),
                    paramName = AdObjectType.YANDEX_REWARDED_AUDIO_TRACK.name,
                    configOwner = PlayerConfigOwner.AD
                )
            )
        }

        /**
         * Sets cachedAd to null when the cache holds no RewardedAd2 for Yandex rewarded.
         */
        fun loadCachedAd() {
            cachedAd = AdConfigRepository.instance.getCachedAd(
                AdSdk.YANDEX,
                AdFormat.REWARDED
            ) as? RewardedAd2
        }
    }
}
