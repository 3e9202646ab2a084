/*
 * Builds a RewardedAdapter after attaching a tracker chosen by params.active. When active, a
 * MediatorRewardedTracker is fed with adData. Otherwise a RewardedJsonTracker reads the
 * ADMOB_REWARDED_JSON structure from adView using the params' handle. trackView runs and the
 * tracker is stored as the data extractor before the adapter is created.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class RewardedAdapterFactory3 : AdNetworkFactory {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        val rewardedTracker = if (adNetworkParams.active) {
            MediatorRewardedTracker(
                adNetworkParams.mediatorExtraData.mediatorSdk
            ).also { it.trackView(WeakReference(adNetworkParams.adData)) }
        } else {
            RewardedJsonTracker(
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.REWARDED,
                AdObjectType.ADMOB_REWARDED_JSON,
                adNetworkParams.handle
            ).also { it.trackView(WeakReference(adNetworkParams.adView)) }
        }
        adNetworkParams.adDataExtractor = rewardedTracker
        rewardedTracker.getRenderType()
        return RewardedAdapter(adNetworkParams)
    }
}
