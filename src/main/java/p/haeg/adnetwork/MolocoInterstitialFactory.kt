/*
 * Builds the network adapter for a Moloco interstitial. An active extractor reading adData is
 * chosen, or a markup tracker reading adView. The extractor is registered on the params, and the
 * network adapter is then picked from the data type it detected.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class MolocoInterstitialFactory : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        val adapter: AdAdapterBase<*>

        if (adNetworkParams.isActive) {
            adapter = MolocoActiveInterstitialAdapter()
            (adapter as MolocoActiveInterstitialAdapter).loadFromAdView(WeakReference(adNetworkParams.adData))
        } else {
            // The safe cast gives a null config when the repository returns another type, and the
            // tracker is built with that null.
            val interstitialConfig = AdConfigRepository.getInstance().getAdNetworkConfig(
                AdSdk.MOLOCO,
                AdFormat.INTERSTITIAL
            ) as? MolocoInterstitialConfig

            adapter = MolocoMarkupTracker(
                interstitialConfig,
                AdObjectType.MOLOCO_INTERSTITIAL_DATA
            )
            (adapter as MolocoMarkupTracker).loadFromAdView(WeakReference(adNetworkParams.adView))
        }

        adNetworkParams.setAdAdapter(adapter)

        // Only VAST gets the dedicated adapter; every other detected type uses
        // MolocoInterstitialAdapter.
        return when (adapter.getAdDataType()) {
            AdDataType.VAST -> {
                MolocoVastInterstitialAdapter(adNetworkParams)
            }
            else -> {
                MolocoInterstitialAdapter(adNetworkParams)
            }
        }
    }
}
