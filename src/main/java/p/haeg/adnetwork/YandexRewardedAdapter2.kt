/*
 * Adapter for Yandex rewarded ads. Its companion builds the AdConfigWrapper handed to the
 * superclass, naming Yandex's AdActivity as the display class and attaching a VAST player request.
 * During construction the Yandex rewarded config is looked up and the ad view is bound.
 * createRewardedAd builds a YandexAdapter only when the ad, the listener and a suitable loader all
 * exist. An attached activity is also published as ON_AD_PLAYER_DATA_READY.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class YandexRewardedAdapter2(adNetworkParams: AdNetworkParams) : AdNetworkAdapter(
    adNetworkParams,
    createWrapper(adNetworkParams),
    hasNativeFallback = false
) {

    private var rewardedProvider: RewardedAd2? = null

    init {
        resolveRewardedProvider()
        bindAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun createRewardedAd(ad: Any?, listener: AdLoadListener?) {
        if (ad == null || listener == null) return
        // A loader that is not an AdAdapterBase leaves adapter unchanged.
        val loaderObject = adNetworkParams.loader as? AdAdapterBase<Any> ?: return
        // Null when adConfig or its config is null; YandexAdapter receives it as is.
        val activityList = adConfig?.config?.displayActivityClassNameList
        adapter = YandexAdapter(
            ad,
            activityList,
            AdFormat.REWARDED,
            listener,
            loaderObject,
            eventBus
        )

    }

    override fun onActivityAttached(activity: Activity?) {
        super.onActivityAttached(activity)
        activity?.let { eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, it) }
    }

    override fun loadAd(networkAd: Any?) {
        loadAdInternal(networkAd)
    }

    /**
     * The provider is looked up again rather than cleared, so after release it reflects the
     * repository's current config.
     */
    override fun release() {
        super.release()
        resolveRewardedProvider()
    }

    override fun getVerificationStatus(): VerificationStatus = VerificationStatus.DO_NOT_WAIT

    /**
     * rewardedProvider is null whenever the repository's Yandex rewarded config is not a
     * RewardedAd2.
     */
    fun resolveRewardedProvider() {
        val adControllerConfig =
            AdConfigRepository.getInstance().getAdNetworkConfig(AdSdk.YANDEX, AdFormat.REWARDED)

        rewardedProvider = adControllerConfig as? RewardedAd2
    }

    companion object {

        /**
         * Runs while the superclass constructor arguments are evaluated, before the instance
         * exists, so it lives in the companion and uses only the passed params.
         */
        private fun createWrapper(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            val adConfigParams = AdConfigParams(
                eventBusInstance = adNetworkParams.eventBus,
                adReference = adNetworkParams.dispatcher,
                adSdk = AdSdk.YANDEX,
                displayClassNames = listOf("com.yandex.mobile.ads.common.AdActivity"),
                adFormat = AdFormat.REWARDED,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitIds = adNetworkParams.mediatorExtraData.adUnitId,
                playerRequest = buildRequest(adNetworkParams)
            )
            return AdConfigWrapper(adConfigParams)
        }

        /**
         * The two dispatchers fill their positional slots between named arguments, and the cache
         * key is the structure's name, "YANDEX_REWARDED_AUDIO_TRACK".
         */
        fun buildRequest(adNetworkParams: AdNetworkParams): PlayerRequest {
            val cacheStructure = CacheStructure.YANDEX_REWARDED_AUDIO_TRACK
            val playerParams = PlayerParams(
                sdkType = AdSdk.YANDEX,
                format = AdFormat.REWARDED,
                adType = AdDataType.VAST,
                adReference = adNetworkParams.dispatcher,
                cacheStructure = cacheStructure,
                Dispatchers.Default,
                Dispatchers.Main,
                cacheKey = cacheStructure.name,
                playerConfigOwner = PlayerConfigOwner.AD
            )
            return PlayerRequest(playerParams)
        }
    }
}
