/*
 * Feeds a CachedAdHelper for Yandex interstitials with a YandexInterstitialAdapter2 helper and no
 * config. For AdMob, GAM, MAX, AdMost and Gravite mediation, the context is a Yandex
 * InterstitialAd created from the ad view through AdObjectFactory2. For any other mediator the
 * context is the ad view itself.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.interstitial.InterstitialAd

class YandexInterstitialAdapter(private val params: AdNetworkParams) :
    CachedAdHelper() {

    override fun getParams(): AdNetworkParams = params

    override fun createContext(): Any? =
        when (params.mediatorExtraData.sdk) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> createYandexInterstitial()
            else -> params.adView
        }

    override fun createHelper(): YandexInterstitialAdapter2 = YandexInterstitialAdapter2(params)

    override fun createConfig(): Void? = null

    fun createYandexInterstitial(): Any? {
        // The class check runs before InterstitialAd::class.java is referenced. A missing Yandex
        // SDK yields null here.
        if (!ClassAvailability.isClassAvailable("com.yandex.mobile.ads.interstitial.InterstitialAd")) {
            return null
        }

        val config = AdConfigRepository.getInstance()
            .obtainConfigData(AdSdk.YANDEX, AdFormat.INTERSTITIAL) as YandexInterstitialConfig

        // If creation yields null, the ad view is returned instead, unlike the missing-class case
        // above. A non-null result of another type makes the cast throw.
        val interstitialAd = AdObjectFactory2.createAdObject(
            AdObjectType.YANDEX_INTERSTITIAL_OBJECT,
            InterstitialAd::class.java,
            params.adView,
            config.ejectUpdates().md
        ) as InterstitialAd?

       return interstitialAd ?: params.adView
    }
}
