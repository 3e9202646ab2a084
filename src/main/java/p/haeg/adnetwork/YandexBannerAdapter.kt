/*
 * Gives YandexAdNetworkBase the context, helper and config for Yandex banners. Under ADMOB, GAM or
 * MAX mediation the context is the Yandex BannerAdView found inside the ad view, and under any
 * other mediator it is the ad view itself. No config is supplied.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.banner.BannerAdView

class YandexBannerAdapter(val adNetworkParams: AdNetworkParams) : YandexAdNetworkBase() {

    override fun createContext(): Any? {
        // For example, with MAX as mediator the ad view is searched for a BannerAdView.
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX -> getYandexBannerView()
            else -> params.adView
        }
    }

    override fun createHelper(): AdNetworkAdapter2 =
        YandexBannerAdapterFactory().createAdapter(params)

    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createConfig(): Nothing? {
        return null
    }

    fun getYandexBannerView(): Any? {
        // Without the Yandex SDK this returns null, not adView, so under those mediators the
        // context is null.
        if (ClassChecker.isClassAvailable("com.yandex.mobile.ads.banner.BannerAdView")) {
            val adConfig = AdConfigRepository.getInstance().getConfig(AdSdk.YANDEX, AdFormat.BANNER)
            // Throws ClassCastException if the repository holds another config type for Yandex
            // banners.
            val yandexAdConfig: YandexBannerConfig = adConfig as YandexBannerConfig
            return AdObjectFactory2.findStructureObject(
                CacheStructure.YANDEX_BANNER_STRUCTURE_DATA,
                BannerAdView::class.java,
                params.adView,
                yandexAdConfig.adDetails.md
            ) ?: params.adView
        }
        return null
    }
}
