/*
 * Chooses a Yandex banner adapter after a YandexBannerTracker has inspected the ad view and been
 * set as the params' data extractor. The tracker is built from the banner config, which is null
 * when no YandexBannerAdapter is registered. isWebViewBanner then selects the WebView adapter, and
 * otherwise the JSON adapter is used.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class YandexBannerAdapterFactory : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {

        val yandexConfig = AdConfigRepository.getInstance().getAdapter(
            AdSdk.YANDEX, AdFormat.BANNER
        ) as? YandexBannerAdapter

        val yandexBannerTracker = YandexBannerTracker(yandexConfig)
        // Tracking must finish before isWebViewBanner is asked, because that answer comes from the
        // inspected view.
        yandexBannerTracker.trackView(WeakReference(adNetworkParams.adView))
        adNetworkParams.adDataExtractor = yandexBannerTracker

        return if (yandexBannerTracker.isWebViewBanner()) {
            YandexWebViewBannerAdapter(adNetworkParams)
        } else {
            YandexBannerJsonAdapter(adNetworkParams)
        }
    }
}
