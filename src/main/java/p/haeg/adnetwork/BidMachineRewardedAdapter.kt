/*
 * Rewarded ad controller for the BID_MACHINE SDK. The companion builds its feature config with two
 * full-screen activity class names. init loads the SDK's adapter settings and reports the ad as
 * loaded, and bindAd wraps the loader in a BidMachineBidSession once both loader and listener are
 * present. Display and load events become AdNetworkHook tasks queued on taskQueue, each carrying
 * an event name and a WebView callback. The adapter settings are read again on every pause, so
 * later hooks use the current placement value.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BidMachineRewardedAdapter(adNetworkParams: AdNetworkParams) : AbstractAdController(
    adNetworkParams,
    createBidMachineConfig(adNetworkParams),
    false
) {

    companion object {
        internal fun createBidMachineConfig(adNetworkParams: AdNetworkParams) = FeatureManager2(
            FeaturesParams(
                adNetworkParams.getEventBus(),
                adNetworkParams.getDispatcher(),
                AdSdk.BID_MACHINE,
                listOf(
                    "com.explorestack.iab.mraid.MraidActivity",
                    "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity"
                ),
                AdFormat.REWARDED,
                adNetworkParams.getMediatorExtraData().getMediatorSdk(),
                adNetworkParams.getMediatorExtraData().getAdUnitId()
            )
        )
    }

    /**
     * Null until loadBidMachineParams finds an adapter of type BidMachineAdapter; reportEvent then
     * falls back to a placement value of 0.
     */
    private var bidMachineParams: BidMachineAdapter? = null

    /**
     * Settings are loaded first so they are in place before onAdLoadedWithHolder runs.
     */
    init {
        loadBidMachineParams()
        onAdLoadedWithHolder(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null, null)
    }

    /**
     * Does nothing unless both arguments are non-null and the tracker's data holder is an
     * AdAdapterBase; only then is adNetwork replaced by a new session bound to the rewarded
     * format.
     */
    override fun bindAd(adLoader: Any?, loadListener: AdLoadListener?) {
        if (adLoader != null && loadListener != null) {
            (trackerData.getAdDataHolder() as? AdAdapterBase)?.let { dataExtractor ->
                adNetwork = BidMachineBidSession(
                    adLoader,
                    featureManager?.getConfig()?.getDisplayActivityClassNameList(),
                    AdFormat.REWARDED,
                    loadListener,
                    dataExtractor,
                    eventBus
                )
            }
        }
    }

    /**
     * A single shared instance serves every display hook because it keeps no state.
     */
    object  OnDisplayedCallback: (WebView) -> Unit {
        override fun invoke(webView: WebView) {

        }
    }

    /**
     * A new instance is made per load so the hook's callback carries the loaded ad object.
     */
    class OnLoadedCallback(private val adObject: Any?): (WebView) -> Unit {
        override fun invoke(webView: WebView) {

        }

    }


    override fun onActivityDisplayed(activity: Activity) {
        super.onActivityDisplayed(activity)
        reportEvent(activity, "onAdDisplayed", OnDisplayedCallback)
    }

    /**
     * Reads the adapter settings again after the superclass has handled the pause.
     */
    override fun onAdPaused() {
        super.onAdPaused()
        loadBidMachineParams()
    }

    override fun onAdLoaded(adObject: Any?) {
        super.onAdLoaded(adObject)
        reportEvent(adObject, "onAdLoaded", OnLoadedCallback(adObject))
    }

    protected fun loadBidMachineParams() {
        val adapter = AdConfigRepository.getInstance().findAdapter(AdSdk.BID_MACHINE, AdFormat.REWARDED)
        bidMachineParams = (adapter as? BidMachineAdapter)
    }

    /**
     * Drops the event when adLoader is null. Otherwise the hook is keyed by the tracker's ad unit
     * id and tagged BID_MACHINE_REWARDED_WV. It uses the adapter's md as the placement id, or 0
     * when no adapter or no details were found.
     */
    protected fun reportEvent(adLoader: Any?, eventName: String, callback: (WebView) -> Unit) {
        if (adLoader == null) return
        val placementId = bidMachineParams?.getDetails()?.md ?: 0
        val parentLoader = this.parentLoader
        val keyRule = trackerData.getAdUnitId()
        val cachedAdType = AdObjectType.BID_MACHINE_REWARDED_WV
        val className = BidMachineRewardedAdapter::class.java
        taskQueue.enqueue(
            AdNetworkHook(
                keyRule,
                cachedAdType,
                adLoader,
                placementId,
                parentLoader,
                className,
                eventName,
                callback
            )
        )
    }

}
