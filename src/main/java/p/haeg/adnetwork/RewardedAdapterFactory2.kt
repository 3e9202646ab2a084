/*
 * Chooses the rewarded adapter. A REWARDED RewardedAdTypeHandler receives a weak reference to the
 * ad view and is stored in the params. Its adDataType then picks RewardedPlayerAdapter2 for VAST
 * and OpenWrapRewardedAdapter for anything else.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class RewardedAdapterFactory2 : AdNetworkFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        // create one time handle
        val handle = RewardedAdTypeHandler(AdFormat.REWARDED).apply {
            setAdViewReference(WeakReference(adNetworkParams.adView))
        }
        // keep handle in the ad network params
        adNetworkParams.setHandle(handle)
        // The handle is already stored in the params when the chosen adapter is constructed.
        return when (handle.adDataType) {
            AdDataType.VAST -> RewardedPlayerAdapter2(adNetworkParams)
            else -> OpenWrapRewardedAdapter(adNetworkParams)
        }
    }


}
