/*
 * Chooses the interstitial adapter. A PrebidInterstitialAdapter is returned when
 * PrebidWinningBidParser reports isPrebid, and an InterstitialAdapter otherwise. The parser is
 * stored in the params before either adapter is constructed.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference

class InterstitialAdapterFactory : AdNetworkFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        // create one time handle
        val handle = PrebidWinningBidParser(adNetworkParams).also {
            adNetworkParams.setHandle(it)
            it.setAdViewReference(WeakReference(adNetworkParams.adView))
        }
        if (handle.isPrebid) {
            return PrebidInterstitialAdapter(adNetworkParams)
        }
        return InterstitialAdapter(adNetworkParams)
    }

}
