/*
 * Checks mediation params and tags them before creation. ADMOB and GAM each need a load callback
 * and get their own rewarded-interstitial type, and any other SDK throws ToolbarBinding2. On
 * success the format is set to REWARDED_INTERSTITIAL and RewardedInterstitialAdCreator builds the
 * ad.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class RewardedInterstitialFactory {
    companion object {

        /**
         * Mutates the passed params in place; when it throws, neither rewardedType nor format has
         * been changed.
         */
        fun createRewardedInterstitialAd(mediationParams: MediationParams): RewardedInterstitialAd {
            when (mediationParams.adSdk) {
                AdSdk.ADMOB -> if (mediationParams.loadCallback != null) {
                    mediationParams.rewardedType = RewardedAdType.ADMOB_REWARDED_INTERSTITIAL_AD
                } else {
                    throw ToolbarBinding2("AdMob Rewarded Ad Integration must have 'RewardedInterstitialAdLoadCallback' listener")
                }
                AdSdk.GAM -> if (mediationParams.loadCallback != null) {
                    mediationParams.rewardedType = RewardedAdType.GAM_REWARDED_INTERSTITIAL_AD
                } else {
                    throw ToolbarBinding2("GAM Rewarded Ad Integration must have 'RewardedAdLoadCallback' listener")
                }
                else -> throw ToolbarBinding2("Unsupported Mediation: ${mediationParams.adSdk}")
            }
            mediationParams.format = AdFormat.REWARDED_INTERSTITIAL
            return RewardedInterstitialAdCreator.create(mediationParams)
        }

    }

}
