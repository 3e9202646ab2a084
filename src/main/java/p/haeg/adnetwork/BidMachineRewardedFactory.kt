/*
 * Chooses the rewarded adapter for BID_MACHINE. When the repository holds a BidMachineAdapter
 * config, a request bound to the ad view is stored on the params, and it yields
 * RewardedVastAdapter only if that request is ready. A missing config or a request that is not
 * ready yields BidMachineRewardedAdapter.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

internal class BidMachineRewardedFactory : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val bidMachineAdapter =
            AdConfigRepository.instance().getConfig(AdSdk.BID_MACHINE, AdFormat.REWARDED)
                    as? BidMachineAdapter

        return if (bidMachineAdapter == null) {
            BidMachineRewardedAdapter(adNetworkParams)
        } else {
            val handle = BidMachineAdRequest(AdFormat.REWARDED, bidMachineAdapter).apply {
                bindAdView(WeakReference(adNetworkParams.adView))
            }
            // The handle is stored before the readiness check, so it stays on the params even when
            // the fallback adapter is returned.
            adNetworkParams.setHandle(handle)
            if (handle.isReady()) {
                RewardedVastAdapter(adNetworkParams)
            } else {
                BidMachineRewardedAdapter(adNetworkParams)
            }
        }
    }
}
