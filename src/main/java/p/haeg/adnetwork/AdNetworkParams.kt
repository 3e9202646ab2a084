/*
 * Bundles what one ad's handling needs and is shared by the adapters that work on it: mediation
 * data, a weakly held ad view, a listener, bidding, and mutable state such as the container, the
 * loader, the active and paused flags and the extracted ad data. Adapters read adView and write
 * active and adData while they resolve the ad. destroy resets the load listener, drops the view,
 * loader and handle, and cancels the instance's coroutine scope.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the parameters of one ad: its mediation data, the ad object, listener, bidding
 * and the state that is set while the ad is handled.
 */
class AdNetworkParams(

    val mediationParams: AdEventDispatcher?,

    val mediatorExtraData: AdLoadListener,

    initialAdView: Any?,

    val eventBus: AdNetworkContext,

    val listener: AHListener? = null,

    val bidding: InAppBidding? = null,

    ) {

    /**
     * The view is held weakly, so adView turns null once nothing else keeps the view alive, and
     * callers must handle null.
     */
    private var adViewRef: WeakReference<Any?> = WeakReference(initialAdView)
    val adView: Any?
        get() = adViewRef.get()

    /**
     * A new reference replaces the old one, so a view that was already collected can be set again
     * here.
     */
    fun updateAdView(adView: Any) {
        adViewRef = WeakReference(adView)
    }

    /**
     * Every instance starts with ScopeProvider.getDefaultScope(), and destroy passes that same scope to
     * cancelScope.
     */
    val dispatcher: CoroutineScope = ScopeProvider.getDefaultScope()

    var container: ViewGroup? = null
    var loader: AdDataHolder<*>? = null
    var active = false
    var paused = false
    var adData: Any? = null
    var handle: ScarBiddingRedirectData? = null
    var contentId: String = ""

    val bid: Boolean
        get() = bidding != null

    val hasHandle: Boolean get() = handle != null

    /**
     * Gives false both when mediationParams is null and when it has no adapter.
     */
    fun hasAdapter(): Boolean = mediationParams?.adapter != null

    fun destroy() {
        mediatorExtraData.reset()
        adViewRef.clear()
        loader = null
        // The raw tag is cleared through the handle before the reference is dropped, since it
        // can't be reached afterwards.
        handle?.clearRawTag()
        handle = null
        ScopeProvider.cancelScope(dispatcher)
    }

    companion object Factory {
        /**
         * Sets up an instance with a fresh dispatcher, a banner load listener for AdSdk.NONE, no
         * view, and a context on its own default scope.
         */
        fun createDefault(): AdNetworkParams {
            return AdNetworkParams(
                AdEventDispatcher(),
                AdLoadListener(AdSdk.NONE, Object(), AdFormat.BANNER),
                null,
                AdNetworkContext(ScopeProvider.getDefaultScope()),
            )
        }
    }
}
