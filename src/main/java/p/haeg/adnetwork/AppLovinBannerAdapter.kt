/*
 * Supplies the cached-ad helper with a BannerHelper and a context object to inspect. Under MAX
 * mediation that context is an AppLovinAdView located from the mediator's ad view, and otherwise
 * it is the ad view itself. No config is used, so createConfig returns null.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.applovin.adview.AppLovinAdView

class AppLovinBannerAdapter(
    private val adNetworkParams: AdNetworkParams,
) : CachedAdHelper<BannerHelper, Void, RefBannerApi33Utils>() {
    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createHelper(): BannerHelper {
        return BannerHelper(params)
    }

    override fun createConfig(): Void? {
        return null
    }

    override fun createContext(): Any? {
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> {
                getAppLovinBannerObject()
            }

            else -> {
                params.adView
            }
        }
    }

    /**
     * The class check guards the AppLovinAdView reference below, so without that class at runtime
     * this returns null; the lookup uses the APPLOVIN_BANNER_OBJECT structure and the md value of
     * the AppLovin banner config.
     */
    fun getAppLovinBannerObject(): Any? {
        if (ClassChecker.isClassAvailable("com.applovin.adview.AppLovinAdView")) {
            val bannerConfig =
                AdConfigRepository.getInstance()
                    .getAdNetworkConfig(AdSdk.APPLOVIN, AdFormat.BANNER) as ApplovinBannerConfig
            val structure = CacheStructure.APPLOVIN_BANNER_OBJECT
            return AdObjectFactory2.findObject(
                structure,
                AppLovinAdView::class.java,
                params.adView,
                bannerConfig.getRefConfig().md
            )
        }
        return null
    }

}
