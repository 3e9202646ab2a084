/*
 * Supplies the banner hooks for CachedAdHelper: an adapter from BannerAdapterFactory, no config,
 * and a context object chosen by the mediator SDK.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class BannerAdHelper(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createHelper() = BannerAdapterFactory().createAdapter(params)

    override fun createConfig() = null

    override fun createContext() = params.mediatorExtraData.mediatorSdk.run {
        when (this) {
            // Under MAX, ADMOB or GAM mediation, the context is whatever VungleObjectLocator finds
            // in the ad view for the VUNGLE_BANNER_OBJECT slot.
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> {
                VungleObjectLocator.locate(
                    params.adView,
                    AdFormat.BANNER,
                    CacheStructure.VUNGLE_BANNER_OBJECT
                )
            }
            else -> {
                params.adView
            }
        }
    }

}
