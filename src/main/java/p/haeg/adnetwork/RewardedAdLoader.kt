/*
 * Supplies the Bigo rewarded ad object the cached ad helper works on, picking the lookup by
 * mediation SDK, and creates a BigoRewardedAdapter as the helper; no config object is created.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import sg.bigo.ads.api.RewardVideoAd

class RewardedAdLoader(private val adNetworkParams: AdNetworkParams) :
    CachedAdHelper<BigoRewardedConfig, Void, BigoRewardedAdapter>() {

    override fun getParams(): AdNetworkParams = adNetworkParams

    override fun createHelper(): BigoRewardedAdapter = BigoRewardedAdapter(getParams())

    override fun createContext(): Any? {
        getParams().getMediatorExtraData().getMediatorSdk().let {
            // For example, under MAX the preloaded path is used, under AdMob, GAM, AdMost or
            // Gravite the plain lookup, and for any other mediator the raw ad view is returned
            // unchanged.
            return when (it) {
                AdSdk.MAX -> getBigoRewardedAdPreloaded()
                AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> getBigoRewardedAd()
                else -> getParams().getAdView()
            }
        }
    }

    override fun createConfig(): Nothing? = null

    private fun getBigoRewardedAd(): Any? {
        // Logs and returns null when the Bigo SDK class is absent, so no ad object is found.
        if (!ReflectionUtils.isClassPresent("sg.bigo.ads.api.RewardVideoAd")) {
            ErrorLogger.logError("Bigo class [sg.bigo.ads.api.RewardVideoAd] does not exists, please check!")
            return null
        }

        val adConfig = ConfigManager.getInstance().getConfig(AdSdk.BIGO_ADS, AdFormat.REWARDED) as BigoRewardedConfig

        return AdObjectFactory2.findObject(
            CacheStructure.BIGO_REWARDED_OBJECT,
            RewardVideoAd::class.java,
            getParams().getAdView(),
            adConfig.getDetails().md
        )
    }

    private fun getBigoRewardedAdPreloaded(): Any? {
        // Bidding data is reported before the class check, so it is sent even when the Bigo SDK is
        // absent; the lookup after it is the same as in getBigoRewardedAd.
        BiddingDataReporter.instance.reportBiddingData(getParams())

        if (!ReflectionUtils.isClassPresent("sg.bigo.ads.api.RewardVideoAd")) {
            ErrorLogger.logError("Bigo class [sg.bigo.ads.api.RewardVideoAd] does not exists, please check!")
            return null
        }

        val adConfig = ConfigManager.getInstance().getConfig(AdSdk.BIGO_ADS, AdFormat.REWARDED) as BigoRewardedConfig

        return AdObjectFactory2.findObject(
            CacheStructure.BIGO_REWARDED_OBJECT,
            RewardVideoAd::class.java,
            getParams().getAdView(),
            adConfig.getDetails().md
        )
    }
}
