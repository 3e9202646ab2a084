/*
 * Wraps a loaded ad object for a mediated banner and forwards lifecycle events to an AdMetaParser
 * extractor. The ad object is held by weak reference from construction. On load, the extractor is
 * bound to that reference; on pause, it is detached; on destroy, its data is cleared and the
 * listener is released. Most reported properties delegate either to the extractor or to the
 * AdLoadListener.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class MediatorBannerAdapter(
    adObject: Any,
    adSdksDisplayActivities: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: AdLoadListener,
    private var extractor: AdMetaParser,
    eventBus: AdNetworkContext,
) : AdBaseController(adSdksDisplayActivities, eventBus), AdDataSource {

    override val dataHolder: AdDataHolder<*>
        get() = extractor
    override val adUnitId: String
        get() = mediatorExtraData.adUnitId
    override val sourceName: String
        get() = extractor.getSource()
    override val adSizes: AdRequest
    get() = mediatorExtraData.getAdSize(adFormat)
    override val adType: RenderType
    get() = extractor.getRenderType()
    override val nativeAdType: NativeAdType
    get() = extractor.getAdType()
    /**
     * Fixed to MYTARGET whatever the listener's mediator SDK is.
     */
    override val adSdk: AdSdk
    get() = AdSdk.MYTARGET
    override val container: ViewGroup?
    get() = mediatorExtraData.getContainerView() as? ViewGroup
    override val mediationSdk: AdSdk
    get() = mediatorExtraData.mediatorSdk
    override val adSourceName: String?
    get() = mediatorExtraData.mediatorName
    override val verificationStatus: Nothing?
    get() = null
    override val extraData: Nothing?
    get() = null
    override val additionalData: Nothing?
    get() = null

    init {
        setAdView(WeakReference(adObject))
    }

    override fun onAdLoaded(adObject: Any?) {
        // Nothing is bound if the stored weak reference is missing; the extractor receives the
        // reference set in init, not the adObject argument.
        getAdViewReference()?.let {
            extractor.bindAdView(it)
        }
    }

    override fun onAdPaused() {
        extractor.onDetached()
    }

    override fun parseAdId(adObject: Any?): String? = extractor.getAdId()

    override fun destroy() {
        super.destroy()
        extractor.clearData()
        mediatorExtraData.release()
    }
}
