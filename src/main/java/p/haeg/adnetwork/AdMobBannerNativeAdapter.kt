/*
 * Supplies the cached-helper hooks for an AdMob banner that may carry native ad content.
 * createContext returns the banner view unless the mediator is MAX, in which case loadAdObject
 * refreshes the bidding data and, when the params are paused, asks AdObjectFactory2 for a NativeAd
 * and then a NativeCustomFormatAd taken from the view. The banner config's md value is passed as
 * the slot, and every exception path yields the plain view.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class AdMobBannerNativeAdapter(
    val adNetworkParams: AdNetworkParams
) : CachedAdHelper() {

    override fun createHelper(): AdNetworkAdapter2 {
        return ProgramCarouselAdapter().createAdapter(adNetworkParams)
    }

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createConfig() = null

    override fun createContext(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> loadAdObject()
            else -> adNetworkParams.adView

        }
    }

    fun loadAdObject(): Any? {
        return try {
            adNetworkParams.adData = BiddingDataBuilder.buildBiddingData(adNetworkParams.adView)
            // Slot 2 is used when no RemoteAdConfig is stored for AdMob banners, or when its
            // generic config or md is null.
            val globalIndex = getMediationConfig()?.getGenericConfig()?.md ?: 2
            if (adNetworkParams.isPaused && isClassAvailable("com.google.android.gms.ads.nativead.NativeAd")) {
                // If both lookups return null, the context is null rather than the view.
                loadNativeAd(globalIndex) ?: loadCustomFormatNativeAd(globalIndex)
            } else if (adNetworkParams.isPaused && isClassAvailable("com.google.android.gms.ads.nativead.NativeCustomFormatAd")) {
                loadCustomFormatNativeAd(globalIndex)
            } else {
                adNetworkParams.adView
            }
        } catch (e: Exception) {
            adNetworkParams.adView
        }
    }

    fun isClassAvailable(className: String): Boolean {
        // The two negations cancel, so this returns exactly what ClassAvailability.isAvailable
        // returns.
        return !ClassAvailability.isAvailable(className).not()
    }

    fun getMediationConfig(): RemoteAdConfig? {
        return AdConfigRepository.getInstance()
            .getAdConfig(AdSdk.ADMOB, AdFormat.BANNER) as? RemoteAdConfig
    }

    fun loadNativeAd(globalIndex: Int): NativeAd? {
        return AdObjectFactory2.createObject(
            reflectionId = AdObjectType.ADMOB_BANNER_NATIVE_OBJECT,
            targetClass = NativeAd::class.java,
            target = adNetworkParams.adView,
            slot = globalIndex,
        )
    }

    fun loadCustomFormatNativeAd(globalIndex: Int): NativeCustomFormatAd? {
        return AdObjectFactory2.createObject(
            reflectionId = AdObjectType.ADMOB_BANNER_CUSTOM_FORMAT_NATIVE_OBJECT,
            targetClass = NativeCustomFormatAd::class.java,
            target = adNetworkParams.adView,
            slot = globalIndex,
        )
    }

}
