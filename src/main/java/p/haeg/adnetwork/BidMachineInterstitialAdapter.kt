/*
 * Wires a BidMachine interstitial into AbstractAdController. The companion builds a config that
 * names two full-screen activity classes. The BidMachine repository config is loaded in init and
 * reloaded on pause. bindAd builds a bid session only when the instance, the listener and an
 * AdAdapterBase loader are all present. The load and display callbacks do not inspect views
 * directly; each queues a RegisterAdInfo task that carries the current movement-detection
 * interval.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class BidMachineInterstitialAdapter(adNetworkParams: AdNetworkParams) : AbstractAdController(
    networkParams = adNetworkParams,
    ConfigFactory.createConfig(adNetworkParams),
    false
) {

    /**
     * Null before loading, and whenever the repository holds no BidMachineAdapter for this SDK and
     * format; registrations then use 0 as the movement interval.
     */
    private var bidMachineConfig: BidMachineAdapter? = null

    /**
     * Runs inside the superclass constructor argument, so it can read only the params passed to
     * it.
     */
    companion object ConfigFactory {
        fun createConfig(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    sdk = AdSdk.BID_MACHINE,
                    activityClassNames = listOf(
                        "com.explorestack.iab.mraid.MraidActivity",
                        "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity"
                    ),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatedSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    mediatedKey = adNetworkParams.mediatorExtraData.mediatorKey,
                    value = null
                )
            )
        }
    }

    /**
     * Property initializers run before this block, so bidMachineConfig starts as null and is
     * filled here before the ad view goes to onAdLoadedWithHolder.
     */
    init {
        loadBidMachineConfig()
        onAdLoadedWithHolder(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun bindAd(instance: Any?, si: AdLoadListener?) {
        // A missing instance or listener, or a loader that is not an AdAdapterBase, leaves
        // adNetwork as it was.
        if (instance != null && si != null) {
            val adapter = networkParams.loader as? AdAdapterBase
            adapter?.let {
                adNetwork = BidMachineBidSession(
                    ad = instance,
                    fullScreenActivityClassNames = this.config?.config?.displayActivityClassNameList,
                    adFormat = AdFormat.INTERSTITIAL,
                    adLoadListener = si,
                    eventBus = eventBus,
                    adLoader = it
                )
            }
        }
    }

    override fun onActivityDisplayed(activity: Activity) {
        super.onActivityDisplayed(activity)
        // Queues a registration against the displayed activity with a callback that does nothing.
        registerWebViewCallback(activity, "onAdDisplayed") { }
    }

    override fun onAdPaused() {
        super.onAdPaused()
        // Reloading means a later registration reads the repository's current interval and not the
        // one cached at construction.
        loadBidMachineConfig()
    }

    override fun onAdLoaded(adView: Any?) {
        super.onAdLoaded(adView)
        // When the callback receives no WebView, an AD_VALIDATED_ON_DISPLAY event is tracked; if
        // mediationParams is null, nothing is tracked.
        registerWebViewCallback(adView, "onAdLoaded") { webView ->
            if (webView == null) {
                networkParams.mediationParams?.trackEvent(
                    mediatorData = networkParams.mediatorExtraData.mediatorData,
                    adFormat = AdFormat.INTERSTITIAL,
                    adSdk = AdSdk.BID_MACHINE,
                    mediatorKey = networkParams.mediatorExtraData.mediatorKey,
                    reason = DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                    adListener = networkParams.listener
                )
            }
        }
    }

    private fun loadBidMachineConfig() {
        val config = AdConfigRepository.getInstance().getConfig(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL)
        bidMachineConfig = (config as? BidMachineAdapter)
    }

    private fun registerWebViewCallback(adView: Any?, methodName: String, callback: (WebView?) -> Unit) {
        // A null view queues nothing, so the callback never runs.
        adView ?: return
        val adInfo = RegisterAdInfo(
            dispatcher = networkParams.dispatcher,
            sdk = AdObjectType.BID_MACHINE_INTERSTITIAL_WV,
            adView = adView,
            movementDetectionIntervalInMs = bidMachineConfig?.getDetails()?.md ?: 0,
            adLoader = adLoader,
            adClass = BidMachineInterstitialAdapter::class.java,
            methodName = methodName,
            callback = callback
        )

        // Registration is deferred to the task queue and does not happen inside this call.
        taskQueue.add(adInfo)
    }
}
