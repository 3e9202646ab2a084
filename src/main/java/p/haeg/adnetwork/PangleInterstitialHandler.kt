/*
 * Finds the Pangle interstitial object behind a mediated ad so that InterstitialAdWrapper can wrap
 * it. createContext picks the lookup by mediator. For MAX, AdMob, GAM, AdMost and Gravite it runs
 * a config-driven search for PAGInterstitialAd, and for IronSource it looks inside IronSource's
 * adapter. Any other mediator gets the ad view itself.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd

internal class PangleInterstitialHandler(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override fun createContext() = when (adNetworkParams.mediatorExtraData.mediatorSdk) {
        AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM, AdSdk.ADMOST, AdSdk.GRAVITE -> getPangleInterstitial()
        AdSdk.IRONSOURCE -> getIronSourceInterstitial()
        else -> adNetworkParams.adView
    }

    override fun getParams() = adNetworkParams

    private fun getPangleInterstitial(): Any? {
        // This returns before PAGInterstitialAd is referenced when that class is missing.
        if (!ClassAvailability.isClassAvailable("com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd")) {
            return null
        }
        // The cast throws if the stored config is not an InterstitialUrlConfig.
        val config = AdConfigRepository.getInstance().getConfig(
            AdSdk.PANGLE,
            AdFormat.INTERSTITIAL
        ) as InterstitialUrlConfig

        return AdObjectFactory2.findInstance(
            PAGInterstitialAd::class.java,
            adNetworkParams.adView,
            config.urls.md
        )
    }

    private fun getIronSourceInterstitial(): Any? {
        // A cached entry for the placement id is returned without another reflective search.
        cachedData?.get(adNetworkParams.mediatorExtraData.placementId)?.let { return it }

        // The placement id is used as the slot key, and the ad view is the fallback when no slot
        // matches.
        return adNetworkParams.adView?.let { adObject ->
            AdObjectFactory2.findByName(
                adObject,
                "Pangle",
                4
            )?.let { ironSourceAdapter ->
                ReflectionUtils.getFieldValue(
                    ironSourceAdapter.getTarget(),
                    "mSlotIdToInterstitialAd",
                    1,
                    MutableMap::class.java
                )?.let {
                    @Suppress("UNCHECKED_CAST")
                    cachedData = ironSourceAdapter as? Map<String, Any>
                    it[adNetworkParams.mediatorExtraData.placementId] ?: adNetworkParams.adView
                }
            }
        }
    }

    override fun createHelper() =
        InterstitialAdWrapper(adNetworkParams)

    override fun createConfig() = null
}
