/*
 * Controls a GAM rewarded interstitial ad. The companion builds its ad configuration with GAM as
 * mediation SDK, the AdActivity as display activity and an audio-track muter, and init loads the
 * GAM rewarded interstitial config before reporting the load with the publisher's ad view. bindAd
 * builds the ad network object from that config. onAdLoaded looks for a WebView in the loaded ad
 * and hands it to the ad loader, and onActivityDisplayed starts a WebView tracker on the display
 * activity. The config is fetched again on pause, and destroy releases the tracker before the base
 * cleanup.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class GamRewardedInterstitialAdapter(adNetworkParams: AdNetworkParams) :
    AbstractAdController<GamRewardedInterstitialAdNetwork>(
        adNetworkParams,
        AdConfigWrapper(createConfigParams(adNetworkParams)),
        false,
    ) {

    private var rewardedConfig: GAMRewardedInterstitialConfig? = null
    private var webViewTracker: WebViewTracker? = null

    init {
        // Loaded first so rewardedConfig is already set when the load is reported below.
        loadConfig()

        onAdLoadedWithHolder(
            rawAdData = adNetworkParams.getAdView(),
            mediatorExtraData = adNetworkParams.getMediatorExtraData(),
            nativeAdType = NativeAdType.REWARDED_INTERSTITIAL_AD_HTML,
            isNativeInvokedByPublisher = null,
        )
    }

    companion object {
        private fun createConfigParams(adNetworkParams: AdNetworkParams): AdConfigParams {
            return AdConfigParams(
                eventBusApp = adNetworkParams.getEventBus(),
                coroutineScope = adNetworkParams.getDispatcher(),
                mediationSdk = AdSdk.GAM,
                displayActivityClassNameList = listOf("com.google.android.gms.ads.AdActivity"),
                adFormat = AdFormat.REWARDED_INTERSTITIAL,
                currentSdk = adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                currentSdkVersion = adNetworkParams.getMediatorExtraData().getMediatorSdkVersion(),
                audioMuter = AudioTrackMuter(
                    PlayerParams(
                        AdSdk.GAM,
                        AdFormat.REWARDED_INTERSTITIAL,
                        coroutineScope = adNetworkParams.getDispatcher(),
                        cacheStructure = CacheStructure.GAM_REWARDED_INTERSTITIAL_AUDIO_TRACK,
                        tag = CacheStructure.GAM_REWARDED_INTERSTITIAL_AUDIO_TRACK.toString(),
                    ),
                ),
            )
        }

        /**
         * Passes a WebView found in the loaded ad to this adapter's ad loader.
         */
        private fun forwardView(view: WebView, adapter: GamRewardedInterstitialAdapter) {
            adapter.adLoader.handleWebView(view)
        }
    }

    override fun bindAd(adView: Any?, listener: AdLoadListener) {
        // The display activity list comes from the config built in createConfigParams;
        // rewardedConfig is null if the config lookup did not return the expected type.
        adNetwork = GamRewardedInterstitialAdNetwork(
            adView,
            getAdConfigWrapper()?.getConfig()?.getDisplayActivityClassNameList(),
            listener,
            rewardedConfig,
            AdFormat.REWARDED_INTERSTITIAL,
            CacheStructure.GAM_REWARDED_INTERSTITIAL_OBJECT,
            getAdNetworkContext()
        )
    }

    override fun onActivityDisplayed(activity: Activity) {
        try {
            super.onActivityDisplayed(activity)
            // A tracker from an earlier display is released before a new one replaces it, so only
            // one tracker is kept; without a config nothing is tracked.
            rewardedConfig?.let {
                webViewTracker?.release()
                webViewTracker = WebViewTracker(
                    it.getTrackingDetails(),
                    it.getWebViewDetails(),
                    getAdNetworkParams().getDispatcher(),
                    getAdNetworkParams().getEventBus()
                )

                webViewTracker?.track(activity)
            }
        } catch (t: Exception) {
            ErrorLogger.logException(t)
        }
    }

    override fun onAdPaused() {
        // Fetches the config again so later displays and WebView lookups use the config the
        // manager holds now.
        loadConfig()
        adNetwork.onAdPaused()
    }

    override fun onAdLoaded(ad: Any?) {
        super.onAdLoaded(ad)
        // Searches the loaded ad object for a WebView using the config's lookup details for the
        // mediation SDK; when one is found, the callback forwards it to the ad loader.
        AdObjectFactory2.findObjectWithCallback(
            CacheStructure.GAM_REWARDED_INTERSTITIAL_WEBVIEW,
            WebView::class.java,
            ad,
            rewardedConfig?.getDetails()?.getActualMd(adNetwork.getMediationSdk(), AdFormat.REWARDED_INTERSTITIAL),
            { forwardView(it, this) },
        )
    }

    private fun loadConfig() {
        rewardedConfig =
            ConfigManager.getInstance().getConfig(AdSdk.GAM, AdFormat.REWARDED_INTERSTITIAL) as? GAMRewardedInterstitialConfig
    }

    override fun destroy() {
        // The tracker is released and cleared before super.destroy so it does not outlive the
        // adapter.
        webViewTracker?.release()
        webViewTracker = null
        super.destroy()
    }
}
