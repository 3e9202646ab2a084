/*
 * Runs an AdMob rewarded interstitial through the ad controller base. Construction passes
 * buildConfig's feature settings to the superclass, then the init block loads the AdMob config and
 * registers the ad view. bindAd wraps the data model in a ReorderButtonBinder that becomes
 * adManager. Each time an activity is displayed, a new WebViewTracker is started on it. onAdLoaded
 * searches for the ad's WebView asynchronously and hands it to adHandler.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AdmobRewardedInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AbstractAdController(adNetworkParams, buildConfig(adNetworkParams), false) {

    /**
     * Set by loadConfig, first in init and again on every onAdPaused. The cast in loadConfig
     * throws on a null or wrong-typed result, so once construction finishes this is non-null.
     */
    private var admobConfig: AdMobRewardedInterstitialAdapter? = null

    /**
     * The tracker for the most recently displayed activity. It is released before being replaced
     * and again in destroy, so at most one tracker from this adapter is live.
     */
    private var adLoader2: WebViewTracker? = null

    override fun bindAd(dataModel: Any?, adLoadListener: AdLoadListener?) {

        // The final argument is left null; only the mediator SDK, format and object type identify
        // this ad.
        val adInfo = AdObjectInfo(
            adNetworkParams.mediatorExtraData.mediatorSdk,
            AdFormat.REWARDED_INTERSTITIAL,
            AdObjectType.ADMOB_REWARDED_INTERSTITIAL_OBJECT,
            null
        )

        // Replaces any earlier adManager. The activity filter is null when the wrapper or its
        // config is absent.
        adManager = ReorderButtonBinder(
            adView = dataModel,
            displayActivityFilter = adConfigWrapper?.config?.displayActivityClassNameList,
            adLoadListener = adLoadListener,
            adObjectInfo = adInfo,
            eventBus = eventBus,
        )
    }

    override fun onActivityDisplayed(adActivity: Activity?) {
        // Failures from the base class or the tracker are logged rather than rethrown, so tracking
        // problems never abort the display callback.
        try {
            super.onActivityDisplayed(adActivity)
            admobConfig?.let {
                // Release the old tracker first; otherwise a second display would leave the
                // previous one running.
                adLoader2?.release()
                adLoader2 = WebViewTracker(
                    it.webViewConfig,
                    it.webViewRules,
                    adEngineParams.coroutineScope,
                    adEngineParams.eventBus
                )
                // A null adActivity is passed on unchanged.
                adLoader2?.startTracking(adActivity)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }


    override fun onAdPaused() {
        // Refreshes admobConfig from the repository before the pause reaches adManager.
        loadConfig()
        adManager.onAdPaused()
    }

    override fun onAdLoaded(adLoader: Any?) {
        // The base class handles the load first. admobConfig!! throws if it was never loaded. The
        // lookup key comes from getActualMd applied to adManager.md for this format.
        super.onAdLoaded(adLoader)

        // Look up the ad's WebView and hand it to the ad handler
        AdObjectFactory2.findObjectAsync(
            AdObjectType.ADMOB_REWARDED_INTERSTITIAL_WEBVIEW,
            WebView::class.java,
            adLoader,
            admobConfig!!.configDetails.getActualMd(
                adManager.md,
                AdFormat.REWARDED_INTERSTITIAL
            )
        ) { webView ->
            adHandler.onWebViewFound(webView)
        }
    }

    companion object {

        /**
         * Called inside the superclass constructor argument, before the instance exists, so it may
         * use only adNetworkParams. The object type's string form also serves as the
         * shared-preference stats key.
         */
        private fun buildConfig(adNetworkParams: AdNetworkParams) = AdConfigWrapper(
            FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.dispatcher,
                AdSdk.ADMOB,
                listOf("com.google.android.gms.ads.AdActivity"),
                AdFormat.REWARDED_INTERSTITIAL,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                AudioTrackMuter(
                    PlayerParams(
                        sdk = AdSdk.ADMOB,
                        format = AdFormat.REWARDED_INTERSTITIAL,
                        coroutineScope = adNetworkParams.dispatcher,
                        reflectionId = AdObjectType.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK,
                        sharedPrefKeyForStats = AdObjectType.ADMOB_REWARDED_INTERSTITIAL_AUDIO_TRACK.toString(),
                    )
                )
            )
        )
    }

    private fun loadConfig() {
        // Throws if the repository returns null or another type; in init this aborts construction.
        admobConfig = AdConfigRepository.getInstance()
            .getConfig(
                AdSdk.ADMOB,
                AdFormat.REWARDED_INTERSTITIAL
            ) as AdMobRewardedInterstitialAdapter
    }

    override fun destroy() {
        // Setting the field to null makes a second destroy release nothing.
        adLoader2?.release()
        adLoader2 = null
        super.destroy()
    }

    /**
     * Kotlin runs initializers in declaration order, so admobConfig's null initializer runs before
     * this block loads it. Moving this block above that field would let the null overwrite the
     * loaded config.
     */
    init {
        loadConfig()
        onAdLoadedWithHolder(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            NativeAdType.REWARDED_INTERSTITIAL_AD_HTML,
            null
        )
    }
}
