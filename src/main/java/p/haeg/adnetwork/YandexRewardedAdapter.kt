/*
 * Supplies Yandex rewarded parameters to YandexAdNetworkBase. createHelper builds the adapter via
 * AdNetworkFactory4. createContext picks the object to monitor based on the mediator SDK, and no
 * config is supplied.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.rewarded.RewardedAd

class YandexRewardedAdapter(
    private val adNetworkParams: AdNetworkParams
) : YandexAdNetworkBase() {

    override fun createHelper(): AdNetworkAdapter2? {
        return AdNetworkFactory4().createAdapter(params)
    }

    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createContext(): Any? {
        return when (params.mediatorExtraData.mediatorSdk) {
            // For these five mediators, the Yandex RewardedAd is looked up inside the ad view.
            // Every other mediator gets the ad view itself.
            AdSdk.ADMOB,
            AdSdk.GAM,
            AdSdk.MAX,
            AdSdk.ADMOST,
            AdSdk.GRAVITE -> getYandexRewardedAd()
            else -> params.adView
        }
    }

    override fun createConfig(): Nothing? {
        return null
    }

    private fun getYandexRewardedAd(): Any? {
        // Returns null when the Yandex class is not on the classpath. In that case the five
        // mediators above receive a null context rather than the ad view.
        if (!ClassAvailability.isClassAvailable(
                className = "com.yandex.mobile.ads.rewarded.RewardedAd"
            )
        ) return null
        val config = AdConfigRepository.getInstance().getConfig(
            AdSdk.YANDEX,
            AdFormat.REWARDED
        ) as RewardedAd2

        // Searches the ad view with the repository's md and falls back to the ad view when nothing
        // is found. The cast above throws if the repository returns another config type.
        return AdObjectFactory2.findObject(
            AdObjectType.YANDEX_REWARDED_OBJECT,
            RewardedAd::class.java,
            params.adView,
            config.configDetails.md,
        ) ?: params.adView
    }


}
