/*
 * Connects a Bigo Ads interstitial to the ad controller. The companion builds a FeatureManager and
 * player placement fixed to BIGO_ADS and INTERSTITIAL before the superclass is constructed. init
 * then loads the Bigo config and registers the ad view. bindAd wraps the view in a BigoMediatedAd,
 * and onAdLoaded searches the ad object for a WebView and hands it to the load listener. Display
 * events queue hooks onto AdInteractionListener methods by name. The config is fetched again on
 * every pause, and its md value sets the search depth for both the WebView lookup and the hooks.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BigoInterstitialAdapter(
    adNetworkParams: AdNetworkParams,
) : AbstractAdController(adNetworkParams, buildAdConfig(adNetworkParams), false) {

    var config: BigoInterstitialConfig? = null

    /**
     * The config is loaded before registration, because bindAd builds nothing while config is
     * null.
     */
    init {
        loadConfig()
        registerAd(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            null,
        )
    }

    override fun bindAd(adView: Any?, adLoader: AdLoadListener?) {
        // If the view, the listener, an adapter in adHolder.data or the config is missing,
        // adNetwork is left as it was, with no error.
        if (adView != null && adLoader != null) {
            val adapter = adHolder.data as? AdAdapterBase<*>
            if (adapter != null && config != null) {
                // Null when the feature manager or its config is absent.
                val activities = featureManager?.config?.activityNames
                adNetwork = BigoMediatedAd(
                    adView,
                    activities,
                    AdFormat.INTERSTITIAL,
                    adLoader,
                    adapter,
                    adNetworkContext
                )
            }
        }
    }

    override fun onActivityDisplayed(activity: Activity) {
        super.onActivityDisplayed(activity)
        // Player data is published for the activity before the displayed hook is queued.
        adNetworkContext.publish(AdEvent.ON_AD_PLAYER_DATA_READY, activity)
        notifyAdEvent(activity, "onAdActivityDisplayed")
    }

    override fun onAdPaused() {
        super.onAdPaused()
        // Fetches the config again, so repository changes reach the next WebView search and hook
        // depth.
        loadConfig()
    }

    override fun onAdLoaded(adView: Any?) {
        super.onAdLoaded(adView)
        // The search depth is config's md, or null when no config or details exist; the callback
        // forwards the found WebView to the load listener.
        AdObjectFactory.create(
            AdObjectType.BIGO_INTERSTITIAL_WV,
            WebView::class.java,
            adView,
            maxDepth = config?.details?.md
        ) { obj ->
            notifyWebViewReady(adView, obj)
        }
    }

    /**
     * The cast is to a non-null type, so a null or differently typed repository result throws
     * here.
     */
    fun loadConfig() {
        config = AdConfigRepository.getConfig(
            AdSdk.BIGO_ADS,
            AdFormat.INTERSTITIAL
        ) as BigoInterstitialConfig
    }

    override fun handleDisplay(adView: Any?) {
        super.handleDisplay(adView)
        notifyAdEvent(adView, "onAdDisplayed")
    }

    private fun notifyWebViewReady(adObject: Any?, webView: WebView?) {
        // Only the WebView reaches the listener; the ad object is not passed on.
        adLoader.onViewReady(webView)
    }

    fun notifyAdEvent(adObject: Any?, eventName: String) {
        // A null ad object queues no hook.
        adObject ?: return

        // The hook attaches to the AdInteractionListener method named by eventName, searching up
        // to md levels deep, or 7 when no config details are set.
        taskQueue.add(
            AdNetworkHook(
                scope = adHolder.scope,
                type = AdObjectType.BIGO_INTERSTITIAL_WV,
                data = adObject,
                maxDepth = config?.details?.md ?: 7,
                networkHook = adLoader,
                adNetworkClass = AdInteractionListener::class.java,
                hookToMethod = eventName
            ) { }
        )
    }

    companion object {
        /**
         * Bigo activity class names passed to the feature manager as the ones this format uses.
         */
        private fun supportedActivities() = listOf(
            "sg.bigo.ads.api.AdActivity",
            "sg.bigo.ads.api.CompanionAdActivity"
        )

        private fun buildAdConfig(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                dispatcher = adNetworkParams.dispatcher,
                adSdkType = AdSdk.BIGO_ADS,
                activityNames = supportedActivities(),
                adFormat = AdFormat.INTERSTITIAL,
                adNetworkType = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                adPlayerPlacement = buildPlacement(adNetworkParams),
            )

            return FeatureManager(featuresParams)
        }

        /**
         * The player is described as MRAID data with the media object type, whose enum name also
         * serves as the ad tag.
         */
        private fun buildPlacement(adNetworkParams: AdNetworkParams): PlayerPlacement {
            val playerParams = PlayerParams(
                adSdkType = AdSdk.BIGO_ADS,
                adFormat = AdFormat.INTERSTITIAL,
                adDataType = AdDataType.MRAID,
                dispatcher = adNetworkParams.dispatcher,
                adObjectType = AdObjectType.BIGO_INTERSTITIAL_MEDIA,
                forcedWidthPx = Dispatchers.Default,
                forcedHeightPx = Dispatchers.Main,
                adTags = AdObjectType.BIGO_INTERSTITIAL_MEDIA.name,
                configOwner = PlayerConfigOwner.AD,
            )

            return PlayerPlacement(playerParams)
        }
    }
}
