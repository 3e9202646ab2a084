package p.haeg.adnetwork

import java.lang.ref.WeakReference

class AdViewAdapter(adNetworkParams: AdNetworkParams) : PrebidBidParser(adNetworkParams) {
    override fun bindAdView(adView: WeakReference<Any?>) {
        // Exceptions are dropped here, but Errors still reach the caller.
        try {
            processAdView(adView, "")
        } catch (e: Exception) {
            // failures while processing the ad view are ignored
        }
    }
}
