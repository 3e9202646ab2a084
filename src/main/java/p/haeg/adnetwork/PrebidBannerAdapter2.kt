/*
 * Banner controller for the PREBID SDK that answers ad-data queries by delegating. Markup, VAST,
 * HTML and ad type come from the data extractor. Ad unit, content id, request and mediator come
 * from the load listener, with defaults when the listener is null. onAdLoaded hands the extractor
 * a weak reference to the resolved ad object so it can fetch the response. destroy detaches the
 * hierarchy listener before the base teardown and releases the load listener last.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

class PrebidBannerAdapter2(
    val inAppBidding: InAppBidding,
    activeActivityFlowList: List<String>?,
    private val dataExtractor: BaseAdNetworkData,
    private val listener: AdLoadListener?,
    private val nativeAdType: NativeAdType?,
    eventBus: AdNetworkContext?
) : AdBaseController(activeActivityFlowList, eventBus),
    AdDataSource {

    override fun getRawMarkup(adLoader: Any?): String = dataExtractor.getRawMarkup()
    override fun getAdSdk(): AdSdk = AdSdk.PREBID

    override fun onAdPaused() {
        // No-op
    }

    override fun getAdType(): AdType = dataExtractor.getAdType()
    /**
     * Returns the listener's view only if it is a ViewGroup, and null otherwise.
     */
    override fun getContainer(): ViewGroup? {
        val view = listener?.getView()
        return if (null != view && view is ViewGroup) {
            view
        } else null
    }

    /**
     * Without a listener these fall back to an empty id, a new BANNER AdRequest and AdSdk.NONE.
     */
    override fun getAdUnitId(): String  = listener?.getAdUnitId() ?: ""
    override fun getAdData(): Void? = null
    override fun getAdView(): Void? = null
    override fun getVastData(): String = dataExtractor.getVastData()
    override fun getNativeAdType(): NativeAdType? = nativeAdType
    override fun getHtmlData(): String = dataExtractor.getHtmlData()
    override fun getContentId(): String? = listener?.getContentId()
    override fun getAdRequest(): AdRequest  = listener?.getAdRequest(AdFormat.BANNER) ?: AdRequest(AdFormat.BANNER)
    override fun getMediatorSdk(): AdSdk = listener?.getMediatorSdk() ?: AdSdk.NONE

    override fun getDataExtractor(): BaseAdNetworkData = dataExtractor
    override fun onAdLoaded(adObject: Any?) {
        dataExtractor.fetchResponseString(WeakReference(AdObjectResolver.resolve(inAppBidding, listener)))
    }

    /**
     * The hierarchy listener is cleared only when inAppBidding is a ViewGroup; the load listener
     * is released after the base destroy.
     */
    override fun destroy() {
        (inAppBidding as? ViewGroup)?.setOnHierarchyChangeListener(null)
        super.destroy()
        listener?.release()
    }
}
