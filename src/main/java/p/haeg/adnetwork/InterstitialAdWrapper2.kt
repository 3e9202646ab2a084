/*
 * Supplies the interstitial ad object for caching, choosing how to find it from the mediator's ad
 * SDK, and builds its adapter through the BidMachine interstitial factory.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.ironsource.mediationsdk.IronSource
import io.bidmachine.BidMachineAd

internal class InterstitialAdWrapper2(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {
    override fun createHelper(): AdNetworkAdapter2? =
        BidMachineInterstitialAdapterFactory().createAdapter(adNetworkParams)

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createContext(): Any? {
        return when (adNetworkParams.mediatorExtraData.adSdk) {
            AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX -> RewardedAdHelper.getAd(
                AdFormat.INTERSTITIAL,
                adNetworkParams.adView
            )

            AdSdk.IRONSOURCE -> loadBidMachineAd()
            else -> adNetworkParams.adView
        }
    }

    override fun createConfig() = null

    /**
     * Walks from the ad view through the BidMachine container's mAdUnitAdapters map to the
     * interstitial adapter, returning null if any step is missing; only when that adapter lacks
     * mInterstitialAd does it fall back to the ad view. A found ad is also shared under the ad
     * unit ID, which is skipped when that ID is null.
     */
    private fun loadBidMachineAd(): Any? {
        val interstitialAdapter = adNetworkParams.adView?.let {
            AdObjectFactory2.createContainer(
                it, "BidMachine", 4
            )
        }
            ?.let { container -> container.key.getField("mAdUnitAdapters", Map::class.java) }
            ?.get(IronSource.AD_UNIT.INTERSTITIAL)
            ?: return null
        return interstitialAdapter.getField("mInterstitialAd", 0, BidMachineAd::class.java)
            ?.also {
                adNetworkParams.mediatorExtraData.adUnitId?.let { adUnitId ->
                    setSharedData(mapOf(adUnitId to it))
                }
            } ?: adNetworkParams.adView
    }
}
