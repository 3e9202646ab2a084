/*
 * Chooses the banner adapter. A fresh BANNER InterstitialAdTypeHandler is stored in the params and
 * given the ad view. Its adDataType then picks VungleBannerAdapter for JSON and BannerAdapter for
 * anything else.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class BannerAdapterFactory : AdNetworkFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        // create one time handle
        val handle = InterstitialAdTypeHandler(AdFormat.BANNER).also {
            adNetworkParams.setHandle(it)
            // A weak reference, so the handle does not keep the ad view alive.
            it.setAdViewReference(WeakReference(adNetworkParams.adView))
        }

        return when (handle.adDataType) {
            AdDataType.JSON -> VungleBannerAdapter(adNetworkParams)
            else -> BannerAdapter(adNetworkParams)
        }
    }
}
