/*
 * Builds the network adapter for a Bigo interstitial. An extractor is picked by isActive, fed its
 * ad object and registered on the params. The network adapter class is then chosen from the data
 * type that the extractor detected. Extraction has to run before the when, because getAdDataType
 * reflects what loadFromAdView found.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class BigoInterstitialFactory : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        val config = AdConfigRepository.getInstance()
            .getAdNetworkConfig(
                AdSdk.BIGO_ADS,
                AdFormat.INTERSTITIAL,
            ) as BigoInterstitialConfig

        val adapter: AdAdapterBase<*>

        // Active mode reads from adData, and passive mode reads from adView through a tracker that
        // knows both the VAST and the MRAID object types.
        if (adNetworkParams.isActive) {
            adapter = BigoActiveInterstitialAdapter(
                AdFormat.INTERSTITIAL,
                config
            )
            (adapter as BigoActiveInterstitialAdapter).loadFromAdView(WeakReference(adNetworkParams.adData))
        } else {
            val adObjectStructure = BigoDataStructures(
                AdObjectType.BIGO_INTERSTITIAL_VAST_DATA,
                AdObjectType.BIGO_INTERSTITIAL_MRAID_DATA
            )
            adapter = BigoAdMarkupTracker(AdFormat.INTERSTITIAL, config, adObjectStructure)
            (adapter as BigoAdMarkupTracker).loadFromAdView(WeakReference(adNetworkParams.adView))
        }

        adNetworkParams.setAdAdapter(adapter)

        // VAST goes to the player adapter and JSON to BigoInterstitialAdNetwork; every other type,
        // MRAID included, falls to BigoInterstitialAdapter.
        return when (adapter.getAdDataType()) {
            AdDataType.VAST -> {
                BannerPlayerAdapter(adNetworkParams)
            }
            AdDataType.JSON -> {
                BigoInterstitialAdNetwork(adNetworkParams)
            }
            else -> {
                BigoInterstitialAdapter(adNetworkParams)
            }
        }
    }
}
