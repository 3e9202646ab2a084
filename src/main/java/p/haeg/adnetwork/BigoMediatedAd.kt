/*
 * Wraps a loaded Bigo ad for the controller. It keeps a weak reference to the ad and hands
 * creative id, ad type, markup, native type and render type to the given extractor. Unit id,
 * container, ad size and mediator info come from mediatorExtraData. Extraction happens only in
 * onAdLoaded, so earlier reads return whatever the extractor already holds.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class BigoMediatedAd(
    ad: Any,
    private val adUnitIds: List<String>?,
    private val adFormat: AdFormat,
    private val mediatorExtraData: AdLoadListener,
    private var extractor: AdAdapterBase<Any>,
    eventBus: AdNetworkContext
): AdBaseController(adUnitIds, eventBus), AdDataSource {

    init {
        // A weak reference lets the ad object be collected even while this wrapper is alive.
        setAdReference(WeakReference(ad))
    }

    override fun getAdditionalInfo(): String = ""

    override fun getMediatorInfo(): String = mediatorExtraData.mediatorInfo

    override fun getDataHolder(): AdDataHolder<Any> = extractor

    override fun getAdditionalData(): Void? = null

    override fun getMarkup(): String? {
        return extractor.getMarkup()
    }

    override fun getNativeType(): NativeAdType? {
        return extractor.getNativeType()
    }

    override fun getRenderType(): String? {
        return extractor.getRenderType()
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.adUnitId
    }


    override fun getAdSdk(): AdSdk = AdSdk.BIGO_ADS

    /**
     * The data argument is ignored; the id always comes from the extractor.
     */
    override fun getCreativeId(data: Any?): String {
        return extractor.getCreativeId()
    }

    override fun getAdContainer(): ViewGroup? {
        return mediatorExtraData.adView as? ViewGroup
    }

    override fun getAdRequest(): AdRequest = mediatorExtraData.getAdSize(adFormat)

    override fun getMediatorSdk(): AdSdk = mediatorExtraData.mediatorSdk

    override fun getAdType(): AdType {
        return extractor.getAdType()
    }

    /**
     * The argument is ignored; extraction reads the ad captured at construction, if its reference
     * is still set.
     */
    override fun onAdLoaded(o: Any?) {
        getAdReference()?.let {
            extractor.extractFromAdView(it)
        }
    }

    /**
     * Calls super.release first, then drops the ad reference, releases the mediator data and
     * clears the extractor's markup and data; reset, by contrast, only calls clearState.
     */
    override fun release() {
        super.release()
        getAdReference()?.clear()
        setAdReference(null)
        mediatorExtraData.release()
        extractor.reset()
    }

    override fun reset() {
        extractor.clearState()
    }


}
