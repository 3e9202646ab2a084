/*
 * Adapts a Bigo Ads interstitial to BaseAdAdapter2. A shared Factory builds the feature config
 * with the two Bigo activity names and a BigoPlayer for JSON data sized to the screen in dp.
 * Construction then calls initAd with adView. Both the ad object and its JSON come from the loader
 * on the params. bindAd builds a BigoMediatedAd only when that loader is an AdAdapterBase. Display
 * is reported as shown right away, and each displayed activity publishes ON_AD_PLAYER_DATA_READY.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import android.app.Activity
import p.haeg.adnetwork.device.AdSizeProvider

class BigoInterstitialAdNetwork(adNetworkParams: AdNetworkParams) : BaseAdAdapter2(
    adNetworkParams, factory.createFeatureConfig(adNetworkParams), false
) {

    companion object {
        private val factory = Factory()
    }

    /**
     * Ignores data and returns the loader's data only when it is a JSONObject.
     */
    override fun getDataJson(data: Any): JSONObject? = getParams().loader?.getData() as? JSONObject

    override fun getMediaSource(adData: Any?): Any? = null

    /**
     * adData and dataSource are not used; the ad always comes from the loader.
     */
    override fun createAd(adData: Any?, dataSource: String?): Any? = getParams().loader?.getData()

    override fun onActivityDisplayed(activity: Activity?) {
        super.onActivityDisplayed(activity)
        // Published with the activity exactly as received, including null.
        eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
    }

    override fun handleDisplay(data: Any?) {
        onAdShown(data)
    }

    init {
        initAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun bindAd(adData: Any?, si: AdLoadListener?) {
        // When either argument is missing, adLoader keeps any earlier value.
        if (adData == null || si == null) return

        (getParams().loader as? AdAdapterBase<*>)?.let {
            adLoader = BigoMediatedAd(
                ad = adData,
                displayActivityClassNameList = getAdConfigWrapper()?.config?.displayActivityClassNameList,
                format = AdFormat.INTERSTITIAL,
                si = si,
                adapterBase = it,
                eventBus = eventBus
            )
        }
    }

    internal class Factory {

        fun createFeatureConfig(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    contentID = adNetworkParams.adUnitId,
                    adSdk = AdSdk.BIGO_ADS,
                    activityClassNames = getActivityClassNames(),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatorPlacement = adNetworkParams.mediatorExtraData.mediatorPlacement,
                    player = createPlayer(adNetworkParams)
                )
            )
        }

        /**
         * Screen width and height are read once, when the player is created.
         */
        fun createPlayer(adNetworkParams: AdNetworkParams): BigoPlayer {
            return BigoPlayer(
                PlayerParams(
                    adSdk = AdSdk.BIGO_ADS,
                    adFormat = AdFormat.INTERSTITIAL,
                    dataType = AdDataType.JSON,
                    contentID = adNetworkParams.adUnitId,
                    type = AdObjectType.BIGO_INTERSTITIAL_MEDIA,
                    screenWidthDp = AdSizeProvider.getScreenWidthDp(),
                    screenHeightDp = AdSizeProvider.getScreenHeightDp(),
                    paramName = AdObjectType.BIGO_INTERSTITIAL_MEDIA.name,
                    configOwner = PlayerConfigOwner.AD
                )
            )
        }

        /**
         * Given to the feature config as activityClassNames for this interstitial.
         */
        fun getActivityClassNames(): List<String> {
            return listOf(
                "sg.bigo.ads.api.AdActivity",
                "sg.bigo.ads.api.CompanionAdActivity"
            )
        }
    }
}
