/*
 * Supplies the DefaultAdCallbacks hooks for an AppLovin native ad. The ad view is held weakly and
 * read as a MaxAd for its unit id and size. A NativeAdWrapper built from the AppLovin native
 * config receives the loaded ad and supplies the identifiers. destroyNativeAd only releases the
 * wrapper. destroy also clears the reference, releases the listener and drops the wrapper, after
 * which onAdLoaded does nothing.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.view.ViewGroup
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.mediation.MaxAd
import java.lang.ref.WeakReference

class ApplovinNativeAdapter(
    adView: Any,
    private val mediatorExtraData: AdLoadListener,
) : DefaultAdCallbacks() {

    var adRef: WeakReference<Any>? = WeakReference(adView)
    /**
     * mediatorRegistry is getter-only with no backing field, so reading it here works even though
     * it is declared below.
     */
    private var nativeAdWrapper: NativeAdWrapper? =
        NativeAdWrapper(
            mediatorRegistry = mediatorRegistry,
            mediatorSdk = mediatorExtraData.mediatorSdk,
            adFormat = AdFormat.NATIVE,
            placementId = mediatorExtraData.getExtra("placement_id")
        )

    override fun getNullLabel(): String? {
        return null
    }

    override fun getNativeAdHolder(): AdDataHolder<Any>? {
        return nativeAdWrapper
    }

    fun getMaxAd(): MaxAd? {
        return adRef?.get() as? MaxAd
    }

    override fun getSdk() = AdSdk.APPLOVIN

    /**
     * The cast is non-nullable, so a missing AppLovin native config, or one of another type,
     * throws here and during construction.
     */
    val mediatorRegistry: ApplovinConfig
        get() = AdConfigRepository.getInstance()
            .getAdConfig(AdSdk.APPLOVIN, AdFormat.NATIVE) as ApplovinConfig


    override fun getAdFormat(): NativeAdType = NativeAdType.NATIVE_AD

    override fun getAdUnitId(): String = getMaxAd()?.adUnitId.orEmpty()

    override fun getPlacement(): String? = mediatorExtraData.getPlacement()

    override fun onAdLoaded(ad: Any?) {
        nativeAdWrapper?.setAdRef(WeakReference(ad))
    }

    override fun getBannerSize(): AdRequest? {
        // The MaxAd's own width and height are used when available; otherwise a default
        // native-format request is returned.
        return getMaxAd()?.size?.let { AdRequest(it.width, it.height) } ?: AdRequest(AdFormat.NATIVE)
    }
    override fun getMediatorSdk(): AdSdk {
        return mediatorExtraData.mediatorSdk
    }

    override fun getCreativeId(): String? {
        return nativeAdWrapper?.getAdIdentifier()
    }

    override fun getCreativeId(ad: Any?): String {
        if (getMediatorSdk() == AdSdk.MAX) {
            val creativeId = mediatorExtraData.getMaxCreativeId()
            // Under MAX, a non-empty creative id from the listener wins. Otherwise the wrapper's
            // identifier is used, or an empty string.
            if (creativeId.isNullOrEmpty().not()) return creativeId.orEmpty()
        }
        return nativeAdWrapper?.getCreativeIdentifier().orEmpty()
    }

    override fun getNullHeader(): String? = null

    override fun getContainer(): ViewGroup? = null

    override fun getNullBidder(): Nothing? = null

    override fun onActivityAttached(activity: Activity) {}

    override fun onPrepared() {}

    override fun destroyNativeAd() {
        nativeAdWrapper?.release()
    }

    override fun destroy() {
        adRef?.clear()
        adRef = null
        mediatorExtraData.release()
        nativeAdWrapper?.dispose()
        nativeAdWrapper = null
    }

}
