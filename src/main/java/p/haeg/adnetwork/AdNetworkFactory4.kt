/*
 * Builds the adapter for Yandex rewarded ads. A RewardedAdDataLoader is created from the stored
 * config, started on a weakly held ad view and kept on the params as handle. Its isJsonFormat
 * answer then picks between RewardedAdNetwork and YandexRewardedAdapter2.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdNetworkFactory4 : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {

        val afyRewardedAdDataLoader = RewardedAdDataLoader(
            AdConfigRepository.getInstance()
                .getAdConfig(AdSdk.YANDEX, AdFormat.REWARDED) as? RewardedAd2
        )

        afyRewardedAdDataLoader.loadAd(WeakReference(adNetworkParams.adView))
        adNetworkParams.handle =  afyRewardedAdDataLoader

        return if (afyRewardedAdDataLoader.isJsonFormat()) {
            RewardedAdNetwork(adNetworkParams)
        } else {
            YandexRewardedAdapter2(adNetworkParams)
        }
    }

}
