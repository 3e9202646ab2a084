/*
 * Builds an adapter for a bidding ad. It returns null when there is no bidding data or no resolved
 * ad object. Otherwise it attaches a new AdContainer, which holds the ad weakly, to the params,
 * and picks FilledBidder or PrebidInterstitialAdapter by whether that container reports being
 * filled.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference

class BidderAdapterFactory(private val bidderUUID: String) : AdNetworkAdapterFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter? {
        adNetworkParams.bidding ?: return null

        val adObject = AdObjectResolver.resolveFilledAdObject(adNetworkParams) ?: return null

        val adContainer = AdContainer(adNetworkParams, bidderUUID)
        // The container is stored on the params before the adapters are built, so either adapter
        // can reach it through adNetworkParams.
        adNetworkParams.adContainer = adContainer
        adContainer.setAdData(WeakReference(adObject))

        return if (adContainer.isFilled) {
            FilledBidder(adNetworkParams)
        } else {
            PrebidInterstitialAdapter(adNetworkParams)
        }
    }
}
