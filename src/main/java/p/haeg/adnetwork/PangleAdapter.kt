/*
 * Adapts a Pangle ad to the AdBaseController and AdDataSource interfaces. Creative id, metadata,
 * native format and release go to metaDataExtractor, while ad view, unit id, source and mediator
 * come from mediatorExtraData. onAdLoaded stores the loaded ad in the extractor as a weak
 * reference; for banners it stores the view inside the PAGBannerAd rather than the wrapper.
 * destroy runs the base destroy and then clears the extractor's ad object. Every banner type test
 * first confirms through ClassChecker that the PAGBannerAd class is available.
 */
package p.haeg.adnetwork

import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import java.lang.ref.WeakReference

class PangleAdapter(
    private val mediatorExtraData: AdLoadListener,
    private val nativeFormatClass: NativeAdType,
    private val adFormat: AdFormat,
    private val metaDataExtractor: AdAdapterBase<Any>,
    nestedList: List<String>?,
    eventBus: AdNetworkContext,
) : AdBaseController(nestedList, eventBus), AdDataSource {

    override fun getMetaDataExtractor(): AdAdapterBase<Any> {
        return metaDataExtractor
    }

    override fun getCreativeId(eventData: Any?): String {
        return metaDataExtractor.getCreativeId()
    }

    override fun getAdSdk(): AdSdk {
        return AdSdk.PANGLE
    }

    override fun release() {
        getMetaDataExtractor().release()
    }

    override fun getRawData(): Nothing? {
        return null
    }

    override fun getMetaData(): AdType {
        return getMetaDataExtractor().getMetaData()
    }

    override fun getAdContainer(): ViewGroup? {
        // A ViewGroup ad view is returned directly. Otherwise, for a banner, the PAGBannerAd's
        // banner view is used, but only if it is itself a ViewGroup.
        if (mediatorExtraData.getAdView() is ViewGroup) {
            return mediatorExtraData.getAdView() as ViewGroup
        } else if (adFormat == AdFormat.BANNER && isBannerAd(mediatorExtraData.getAdView())) {
            (mediatorExtraData.getAdView() as PAGBannerAd).getBannerView()
                ?.let { return if (it is ViewGroup) return it else null }
        }
        return null
    }

    override fun getAdUnitId(): String {
        return mediatorExtraData.getAdUnitId()
    }

    override fun getNativeFormat(): NativeAdType {
        // Interstitial, rewarded and banner ask the extractor for their format; any other format
        // returns the constructor's nativeFormatClass.
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> getMetaDataExtractor().getNativeFormat()
            AdFormat.REWARDED -> getMetaDataExtractor().getNativeFormat()
            AdFormat.BANNER -> getMetaDataExtractor().getNativeFormat()
            else -> nativeFormatClass
        }
    }

    override fun getAdSource(): String {
        return mediatorExtraData.getAdNetworkName()
    }

    /**
     * Synchronized so that concurrent load callbacks set the extractor's ad view one at a time.
     */
    @Synchronized
    override fun onAdLoaded(eventData: Any?) {
        var innerAd = eventData
        if (adFormat == AdFormat.BANNER && isBannerAd(eventData)) {
            // The extractor gets the banner view, not the PAGBannerAd that wraps it.
            innerAd = (eventData as PAGBannerAd).getBannerView()
        }
        metaDataExtractor.setAdView(
            WeakReference(
                innerAd
            )
        )
    }

    override fun getPlacement(): Nothing? {
        return null
    }

    override fun getDataString(): Nothing? {
        return null
    }

    override fun getAdSize(): AdRequest {
        // Always requests the banner size, whatever adFormat is.
        return mediatorExtraData.getAdSizeFor(AdFormat.BANNER)
    }

    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.getMediatorSdk()
    }

    override fun getExtraInfo(): Nothing? {
        return null
    }

    override fun destroy() {
        super.destroy()
        // Runs after the base destroy, so the extractor's ad object is cleared last.
        metaDataExtractor.clearAdObject()
    }

    fun isBannerAd(eventData: Any?): Boolean {
        // Checking that the class is available first means the PAGBannerAd type test runs only
        // when that class can be loaded.
        return if (!ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd"))
            return false
        else eventData is PAGBannerAd
    }
}
