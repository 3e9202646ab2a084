/*
 * Picks a markup loader based on isActive: active params read adData and inactive params read
 * adView. It registers the loader on the params and then chooses the JSON or default rewarded
 * adapter from the loader's adDataType.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

internal class RewardedAdapterFactory: AdNetworkFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        val adapter = if (adNetworkParams.isActive) {
            AdMarkupExtractor(AdFormat.REWARDED).apply {
                setAdDataReference(WeakReference(adNetworkParams.adData))
            }
        } else {
            InterstitialAdTypeHandler(AdFormat.REWARDED).apply {
                setAdDataReference(WeakReference(adNetworkParams.adView))
            }
        }
        // The loader is set on the params before an adapter is built, so the chosen adapter can
        // reach it through adNetworkParams.
        adNetworkParams.setLoader(adapter)

        return when (adapter.adDataType) {
            AdDataType.JSON -> RewardedJsonAdapter(adNetworkParams)
            else -> RewardedDefaultAdapter(adNetworkParams)
        }
    }
}
