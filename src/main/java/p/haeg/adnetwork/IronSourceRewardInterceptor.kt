/*
 * Reward interceptor for ironSource rewarded video. It finds a RewardedVideoSmashListener in the
 * ad object, and when the base class grants the reward it calls onRewardedVideoAdRewarded on that
 * listener. The reward type is Unit because that callback takes no payload. create returns null
 * instead of an instance when the ironSource listener class is not present at runtime.
 */
package p.haeg.adnetwork

import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener

internal class IronSourceRewardInterceptor(
    mediationRewardInterceptorParams: MediationRewardInterceptorParams<RewardedVideoSmashListener?>,
) : MediationRewardInterceptor<RewardedVideoSmashListener?, Unit>(mediationRewardInterceptorParams) {

    companion object Factory {
        fun create(
            mediationRewardInterceptorParams: MediationRewardInterceptorParams<RewardedVideoSmashListener?>,
        ): IronSourceRewardInterceptor? {
            val hasNetworkClass = ClassAvailability.isClassAvailable(
                "com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener"
            )
            return if (hasNetworkClass) {
                IronSourceRewardInterceptor(mediationRewardInterceptorParams)
            } else {
                null
            }
        }
    }

    override fun deliverReward(listener: RewardedVideoSmashListener?, reward: Unit) {
        listener?.onRewardedVideoAdRewarded()
    }

    /**
     * Returns Unit, which the base stores as rewardHandler; being non-null, it lets the manual
     * reward path proceed once a listener was found.
     */
    override fun createReward(ad: Any) {
        onBeforeReward(ad)
    }

    fun onBeforeReward(ad: Any) {
        // Nothing to prepare before the reward is delivered.
    }

    override fun createListener(ad: Any): RewardedVideoSmashListener? {
        // A null result here makes the base class skip subscribing to events, so no reward is
        // delivered for this ad.
        val lookupDepth = mediationRewardInterceptorParams.config.getLookupDepth()
        return AdObjectFactory2.findInstance(
            RewardedVideoSmashListener::class.java,
            ad,
            lookupDepth
        )
    }
}
