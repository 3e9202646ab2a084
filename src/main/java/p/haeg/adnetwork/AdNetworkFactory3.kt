/*
 * Builds the interstitial adapter for an ad network: the ad view is wrapped in an AdTypeDetector,
 * the detector is stored back into the params, and the detected ad type picks the adapter.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdNetworkFactory3 : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        val adTypeDetector = AdTypeDetector( AdFormat.INTERSTITIAL).apply { setAdView(WeakReference(adNetworkParams.adView)) }
        adNetworkParams.setAdView(adTypeDetector)
        return when (adTypeDetector.detectAdType()) {
            AdType.VAST -> VastInterstitialAdapter(adNetworkParams)
            else -> PubmaticInterstitialsAdapter(adNetworkParams)
        }
    }
}
