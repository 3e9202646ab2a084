/*
 * Adapts a myTarget rewarded ad, keeping a single RewardedAdData config in the companion that all
 * instances share. The companion builds the AdConfigWrapper and picks a media-player or ExoPlayer
 * source from the registered SDK version. prepareAd installs a MyTargetMetaDataExtractor as the
 * params' loader and wraps it in a MediatorBannerAdapter handler. That extractor later supplies
 * the JSON metadata. Once an activity is displayed, it also gives the ad type, so the player-ready
 * event is published only for video ads.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class MyTargetRewardedAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdAdapter2(
        adNetworkParams,
        adData = createAdData(adNetworkParams),
        shouldRemoveOnEndFlow = false
    ) {

    init {
        setupAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun reset() {
        super.reset()
        // Refreshes the config for every instance, not just this one, because sharedAdObject lives
        // in the companion.
        loadSharedAd()
    }

    override fun prepareAd(
        networkAd: Any?,
        listener: AdLoadListener?
    ) {
        if (networkAd == null || listener == null) {
            return
        }
        val format = AdFormat.REWARDED
        // The extractor is stored on adNetworkParams and read back below, which is why the cast to
        // MyTargetMetaDataExtractor holds. The extractor receives whatever sharedAdObject holds at
        // this call.
        adNetworkParams.loader = MyTargetMetaDataExtractor(format, sharedAdObject)
        val adConfig = adConfigWrapper
        val loader = adNetworkParams.loader
        adHandler = MediatorBannerAdapter(
            networkAd, adConfig?.configParams?.activityNames,
            format, listener, loader as MyTargetMetaDataExtractor, eventBus
        )
    }

    override fun createAd(networkAd: Any?, empty: String?): Any? {
        // The network ad itself serves as the ad, and the string argument is ignored.
        return networkAd
    }

    override fun getAdFromData(data: Any?): Any? {
        return null
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // Ignores data and returns the handler's extractor data. The result is null when that data
        // is not a JSONObject or when no handler or extractor exists.
        val metaData =
            adHandler?.metaDataExtractor?.getData()
        return metaData as? JSONObject
    }

    override fun onActivityDisplayed(activity: Activity?) {
        super.onActivityDisplayed(activity)
        if (activity == null) {
            return
        }
        // Stops when the extractor is not a myTarget one or its ad type is still unknown, so no
        // event fires before the type is known.
        val extractor = adHandler.metaDataExtractor as? MyTargetMetaDataExtractor ?: return
        val adsType = extractor.adType ?: return
        if (adsType == AdType.VIDEO) {
            eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
        }
    }

    companion object {
        /**
         * Shared by all adapter instances, written only through setSharedAd, and null when the
         * repository has no matching RewardedAdData.
         */
        private var sharedAdObject: RewardedAdData? = null

        /**
         * Runs once, when the companion is first initialized, so the constructor's createAdData
         * call already sees the loaded config.
         */
        init {
            loadSharedAd()
        }

        fun loadSharedAd() {
            setSharedAd(
                AdConfigRepository.getInstance().getConfig(
                    AdSdk.MYTARGET, AdFormat.REWARDED
                ) as? RewardedAdData
            )
        }

        /**
         * When the chosen source is not a PlayerConfig, the as? cast hands AdConfigParams a null
         * player config.
         */
        fun createAdData(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    adNetworkParams.eventBus, adNetworkParams.dispatcher, AdSdk.MYTARGET,
                    listOf("com.my.target.common.MyTargetActivity"),
                    AdFormat.REWARDED, adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId,
                    createPlayerSource(adNetworkParams) as? PlayerConfig
                )
            )
        }

        /**
         * Without a registered SdkInfo entry it falls back to the media-player source. With one,
         * 5.20.3 compares below 5.21.0 and gets the media player, while 5.21.0 itself compares
         * equal and gets the ExoPlayer source.
         */
        private fun createPlayerSource(adNetworkParams: AdNetworkParams): Any {
            val sdkInfo = AdNetworkRegistry.sdkInfos[AdSdk.MYTARGET] as SdkInfo? ?: return MyTargetMediaPlayerSource(
                getSharedAd(), createJsonPlayerParams(
                    adNetworkParams, AdObjectType.MYTARGET_REWARDED_JSON_MEDIA_PLAYER
                )
            )

            // SDK versions below 5.21.0 use the media player, newer ones the ExoPlayer
            return if (AppUtils.compareVersions(sdkInfo.version, "5.21.0") < 0) {
                MyTargetMediaPlayerSource(
                    getSharedAd(), createJsonPlayerParams(
                        adNetworkParams, AdObjectType.MYTARGET_REWARDED_JSON_MEDIA_PLAYER
                    )
                )
            } else {
                // Unlike the media-player source, this source receives no shared RewardedAdData.
                ExoPlayerSource(
                    createJsonPlayerParams(
                        adNetworkParams, AdObjectType.MYTARGET_REWARDED_JSON_EXO_PLAYER
                    )
                )
            }
        }


        /**
         * Both player object types share the same preference key, the class's simple name,
         * MyTargetRewardedAdapter.
         */
        private fun createJsonPlayerParams(
            adNetworkParams: AdNetworkParams,
            objectType: AdObjectType
        ): PlayerParams {
            return PlayerParams(
                AdSdk.MYTARGET,
                AdFormat.REWARDED,
                AdDataType.JSON,
                adNetworkParams.dispatcher,
                objectType,
                Dispatchers.Default,
                Dispatchers.Main,
                MyTargetRewardedAdapter::class.java.simpleName,
                PlayerConfigOwner.AD
            )
        }

        fun getSharedAd(): RewardedAdData? {
            return sharedAdObject
        }

        fun setSharedAd(sharedAd: RewardedAdData?) {
            sharedAdObject = sharedAd
        }
    }
}
