/*
 * Adapts a rewarded ad to the base adapter. The companion builds its AdConfigWrapper for
 * AdSdk.VUNGLE with one display activity class name, and it caches a RewardedListener looked up
 * from AdConfigRepository. Construction calls setupAd, onAdDataReady replaces adManager with a
 * wrapper built from the incoming data, and resetAd refreshes the cached listener. When the
 * display activity appears, onActivityDisplayed starts PlayerMuter polling for a web view, but
 * only if that cached listener is an AdNetworkConfigBase with a dynamic poller config.
 */
package p.haeg.adnetwork

import android.app.Activity
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class VungleRewardedAdapter(adNetworkParams: AdNetworkParams) : BaseAdAdapter2(
    adNetworkParams,
    VungleRewardedAdapter.createAdapter(adNetworkParams),
    false
) {

    companion object {
        /**
         * Shared by all instances. It is set when the companion initializes and again on each
         * resetAd, and it is null when the repository's config is not a RewardedListener.
         */
        private var rewardedCallback: RewardedListener? = null

        init {
            initListener()
        }

        fun initListener() {
            val listener = AdConfigRepository.getInstance()
                .getAdNetworkConfig(AdSdk.VUNGLE, AdFormat.REWARDED) as? RewardedListener
            storeListener(listener)
        }

        fun storeListener(
            listener: RewardedListener?
        ) {
            rewardedCallback = listener
        }

        /**
         * Runs while the superclass constructor arguments are evaluated, so it can use only
         * adNetworkParams and no instance state.
         */
        fun createAdapter(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.dispatcher,
                    AdSdk.VUNGLE,
                    listOf("com.vungle.ads.internal.ui.VungleActivity"),
                    AdFormat.REWARDED,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.mediatorSdkVersion,
                    null
                )
            )
        }
    }

    init {
        setupAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun extractJsonData(data: Any): JSONObject? {
        return adManager?.getDataExtractor()?.data as? JSONObject
    }

    override fun extractMetaData(data: Any?): Any? {
        return null
    }

    override fun resetAd() {
        super.resetAd()
        initListener()
    }

    override fun onAdDataReady(data: Any?, listener: AdLoadListener?) {
        if (data == null || listener == null) return
        // requireAdManager() is read before the assignment, so the new wrapper reuses the previous
        // manager's data extractor; a manager must already exist.
        adManager = AdInstanceWrapper(
            data,
            getAdConfigWrapper()?.config?.displayActivityClassNameList,
            listener,
            AdFormat.REWARDED,
            requireAdManager().getDataExtractor() as AdMetaDataExtractor<Any>,
            getEventBus()
        )
    }

    override fun handleDisplay(adInstance: Any?) {
        processAdInstance(adInstance)
    }

    override fun createAd(adViewParam: Any?, format: String?): Any? {
        return adViewParam
    }

    override fun onActivityDisplayed(activity: Activity) {
        super.onActivityDisplayed(activity)
        (rewardedCallback as? AdNetworkConfigBase)?.dynamicPollerConfig?.let {
            PlayerMuter.startPolling(
                AdData2(
                    it.initialDelayMS,
                    it.timeoutMS,
                    it.delayMultiplier,
                    getNetworkParams().dispatcher,
                    "VungleRewardedJsonAdNetwork_dmp_pref_key",
                    "VungleRewardedJsonAdNetwork"
                ),
                { BlockReasonMapper.findWebView(activity) },
                { webView -> verificationTracker.onWebViewFound(webView) }
            )
        }
    }

}
