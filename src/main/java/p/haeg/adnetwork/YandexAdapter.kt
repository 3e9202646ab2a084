/*
 * Adapts a Yandex ad object to AdBaseController and AdDataSource, holding the ad weakly in the
 * inherited adRef from construction onward. Metadata, format and data come from the extractor; ad
 * view, unit id, source and mediator come from mediatorExtraData. destroy runs the base destroy,
 * then clears the reference and the extractor's ad object, then resets mediatorExtraData.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class YandexAdapter(
    ad: Any,
    nestedList: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: AdLoadListener,
    private val extractor: AdAdapterBase<Any>,
    eventBus: AdNetworkContext,
) : AdBaseController(nestedList, eventBus), AdDataSource {

    init {
        adRef = WeakReference(ad)
    }

    override fun getCreativeId(eventData: Any?): String {
        // An empty extractor id falls back to the mediator's lookup for this mediator and Yandex,
        // and to "" if that is null too.
        return extractor.getCreativeId().takeIf { it.isNotEmpty() }
            ?: (mediatorExtraData.getCreativeId(getMediatorSdk(), getAdSdk()) ?: "")
    }

    override fun getAdSdk() = AdSdk.YANDEX

    override fun release() {
        extractor.release()
    }

    override fun getAdContainer(): ViewGroup? {
        return mediatorExtraData.getAdView() as? ViewGroup
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.getAdUnitId()
    }

    override fun getMetaData(): AdType {
        return extractor.getMetaData()
    }

    /**
     * Returns the same value as getDataString: the extractor data if it is a String, else null.
     */
    override fun getRawData(): String? {
        return (extractor.getData() as? String)
    }

    override fun getMetaDataExtractor(): AdDataHolder<Any> {
        return extractor
    }

    override fun getNativeFormat(): NativeAdType {
        return extractor.getNativeFormat()
    }

    override fun getDataString(): String? {
        return (extractor.getData() as? String)
    }

    override fun getPlacement(): String {
        return ""
    }

    override fun getAdSource(): String {
        return mediatorExtraData.getAdNetworkName()
    }

    override fun onAdLoaded(eventData: Any?) {
        // Ignores eventData and passes the reference taken at construction; after destroy adRef is
        // null, so nothing is set.
        adRef?.let { extractor.setAdView(it) }
    }

    override fun getAdSize(): AdRequest {
        // The size depends only on the ad format.
        return AdRequest(adFormat)
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.getMediatorSdk()
    }

    override fun getExtraInfo(): Nothing? {
        return null
    }

    override fun destroy() {
        super.destroy()
        adRef?.clear()
        adRef = null
        extractor.clearAdObject()
        mediatorExtraData.reset()
    }
}
