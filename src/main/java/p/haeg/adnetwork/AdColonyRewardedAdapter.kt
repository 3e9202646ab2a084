/*
 * Adapter for AdColony rewarded ads: its base config is built from fixed AdColony/rewarded
 * parameters, and a typed rewarded config from AdConfigRepository supplies the display-time
 * lookups. bindAd wraps the loaded ad in an AdColonyRewardedNetwork, and handleDisplay finds the
 * AdColonyInterstitial in the shown view and polls for its WebView, falling back to the display
 * monitor when none turns up. onAdLoaded reports the ad as not verified, with reason
 * AD_VALIDATED_ON_DISPLAY. The config field must be set before bindAd or handleDisplay reads it,
 * and init sets it first.
 */
package p.haeg.adnetwork

import android.webkit.WebView
import com.adcolony.sdk.AdColonyInterstitial
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AdColonyRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AbstractAdController<Any?>(
        adNetworkParams,
        AdColonyRewardedFactory.createAdConfig(adNetworkParams),
        false
    ) {

    /**
     * Assigned only by loadRewardedConfig; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: AdColonyRewardedConfig

    init {
        // Runs before initialize so config is already set when initialize and the overrides that
        // read it run.
        loadRewardedConfig()
        initialize(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    fun loadRewardedConfig() {
        val adConfig = AdConfigRepository.getInstance().getConfig(AdSdk.ADCOLONY, AdFormat.REWARDED)
        // Unchecked cast: if the repository holds another config type, this throws
        // ClassCastException inside the constructor.
        config = adConfig as AdColonyRewardedConfig
    }

    override fun bindAd(ad: Any?, networkExtraData: AdLoadListener?) {
        // Passed on as the adapter id: the activity class names from createAdConfig, here the
        // single AdColony interstitial activity.
        val adapterId = adConfig?.configParams?.activityClassNames
        adNetwork = AdColonyRewardedNetwork(
            ad,
            adapterId,
            networkExtraData,
            LayoutUtils(CacheStructure.ADCOLONY_REWARDED_DATA, config),
            eventBus
        )
    }

    override fun handleDisplay(view: Any?) {
        super.handleDisplay(view)
        // A null result means no AdColonyInterstitial was found, and no polling starts.
        AdObjectFactory2.findObjectOfType(AdColonyInterstitial::class.java, view, config.adDetails.md)
            ?.let { interstitial ->
                val loadTime = System.currentTimeMillis()
                // The initial delay, timeout and multiplier come from config.dynamicPoller. The
                // WebView lookup is passed as a lambda, and its result, possibly null, goes to
                // onWebViewRetrieved.
                PlayerMuter.startPolling(
                    adData = AdData2(
                        initialDelayMs = config.dynamicPoller.initialDelayMS,
                        timeoutMS = config.dynamicPoller.timeoutMS,
                        delayMultiplier = config.dynamicPoller.delayMultiplier,
                        dispatcher = networkParams.dispatcher,
                        adapterClass = AdColonyRewardedAdapter::class.java.simpleName,
                        adEventName = "Adcolony Webview"
                    ),
                    webView = {
                        AdObjectFactory2.findStructureObject(
                            CacheStructure.ADCOLONY_REWARDED_WEBVIEW,
                            WebView::class.java,
                            interstitial,
                            config.wv.md
                        )
                    },
                    onWebViewRetrieved = { webView: WebView? ->
                        displayTracker.onWebViewFound(webView)
                        if (webView == null) {
                            // Reached only when no WebView was retrieved; it monitors the
                            // interstitial directly. totalWaitTime is the elapsed milliseconds, so
                            // a loadTime of 1000 and a callback at 1750 give 750.
                            displayMonitor.monitorDisplay(
                                ad = interstitial,
                                playerId = config.wv.md.toInt(),
                                adapterClass = AdColonyRewardedAdapter::class.java,
                                methodName = "onAdDisplayed",
                                totalWaitTime = (System.currentTimeMillis() - loadTime)
                            )
                        }
                    }
                )
            }
    }

    /**
     * Loading does not verify the ad. The listener is optional, and when it is null nothing is
     * reported.
     */
    override fun onAdLoaded(ad: Any?) {
        networkParams.directMediationListener?.onAdNotVerified(
            networkParams.mediatorExtraData.mediatorAd,
            AdFormat.REWARDED,
            AdSdk.ADCOLONY,
            networkParams.mediatorExtraData.adUnitId,
            DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
            networkParams.extraInfo
        )
    }

    override fun onAdPaused() {
        adNetwork.onAdPaused()
    }

    /**
     * Called inside the superclass constructor arguments, so createAdConfig can use only
     * adNetworkParams and no instance state.
     */
    companion object AdColonyRewardedFactory {
        fun createAdConfig(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    adNetworkParams.eventBus,
                    adNetworkParams.dispatcher,
                    AdSdk.ADCOLONY,
                    listOf("com.adcolony.sdk.AdColonyInterstitialActivity"),
                    AdFormat.REWARDED,
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    adNetworkParams.mediatorExtraData.adUnitId
                )
            )
        }
    }
}
