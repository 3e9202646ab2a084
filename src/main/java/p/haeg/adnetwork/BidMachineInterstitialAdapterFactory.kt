/*
 * Picks the BidMachine interstitial adapter. Without a BidMachineAdapter config, the plain adapter
 * is returned and no data extractor is attached. Otherwise a tracker inspects the ad view and is
 * stored as the params' data extractor, and its readiness chooses the web adapter or the plain
 * one.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BidMachineInterstitialAdapterFactory : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        val config = AdConfigRepository.getInstance().getAdapter(AdSdk.BID_MACHINE, AdFormat.INTERSTITIAL) as? BidMachineAdapter
            ?: return BidMachineInterstitialAdapter(adNetworkParams)

        val tracker = BidMachineInterstitialTracker(AdFormat.INTERSTITIAL, config)
        // trackView must run before isReady is read, since readiness depends on what the tracker
        // found in the view.
        tracker.trackView(WeakReference(adNetworkParams.adView))
        adNetworkParams.adDataExtractor = tracker

        return if (tracker.isReady) {
            BidMachineInterstitialWebAdapter(adNetworkParams)
        } else {
            BidMachineInterstitialAdapter(adNetworkParams)
        }
    }
}
