/*
 * Base class for delivering a mediated rewarded ad's reward when the ad is force-closed. At
 * construction it derives a listener and a reward from the ad. If a listener is found, it
 * subscribes to both force-close events and the blocked event on the params' event bus. A
 * force-close posts delivery to the main dispatcher, then releases state and marks the instance
 * finished. A blocked event whose reasons do not count as a block releases without rewarding, and
 * release drops both references, clears the params' references and unsubscribes every callback.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import com.mibefen.sdk.engine.AdBlockReason
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class MediationRewardInterceptor<L, R : Any?>(
    val mediationRewardInterceptorParams: MediationRewardInterceptorParams<L>,
) {
    @Volatile
    private var adData: L?
    @Volatile
    var rewardHandler: R?

    private val isFinished = AtomicBoolean(false)

    private val callbacks = mutableListOf<EventSubscription<*>>()

    init {
        // The !! throws when the ad is already gone; the subclass's createListener and
        // createReward run here, before the subclass's own initializers.
        val ad = mediationRewardInterceptorParams.weakRefOfAd.get()!!
        adData = createListener(ad)
        rewardHandler = createReward(ad)
        registerCallbacks()
    }

    abstract fun deliverReward(listener: L?, reward: R)
    abstract fun createReward(ad: Any): R
    abstract fun createListener(ad: Any): L?

    open fun release() {
        adData = null
        rewardHandler = null
        mediationRewardInterceptorParams.clearReferences()
        mediationRewardInterceptorParams.eventBus.unsubscribeAll(callbacks)
    }

    fun markFinished() {
        // Returns early only when already finished with both references cleared; otherwise it sets
        // the flag and releases again.
        if (isFinished() && adData == null && rewardHandler == null) return
        isFinished.set(true)
        release()
    }

    @Synchronized
    private fun grantReward(listener: L?, reward: R) {
        deliverReward(listener, reward)
        release()
    }

    fun isFinished(): Boolean = isFinished.get()

    fun beforeAdForceClose(unused: Any?) {
        callRewardListenerManually()
    }

    private fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        // When the reasons count as a block, state and subscriptions are kept, so a later
        // force-close can still deliver the reward.
        if (AdBlockReasonUtils.wasBlocked(reasons)) return

        release()
    }

    fun callRewardListenerManually() {
        // Checked here to avoid launching needlessly, and checked again inside the coroutine
        // because a release may clear the fields before it runs.
        if (adData == null || rewardHandler == null) return

        ScopeProvider.getSharedScope().launch(Dispatchers.Main) {
            val listener = adData ?: return@launch
            val reward = rewardHandler ?: return@launch
            grantReward(listener, reward)
            markFinished()
        }
    }

    fun registerCallbacks() {
        // Without a listener nothing is subscribed, so neither force-close nor blocked events
        // reach this instance.
        if (adData == null) return

        callbacks += EventSubscription(
            AdEvent.BEFORE_AD_FORCE_CLOSED_TIME_LIMIT,
            ::beforeAdForceClose
        )

        callbacks += EventSubscription(
            AdEvent.BEFORE_AD_FORCE_CLOSED_CLICK_THRESHOLD,
            ::beforeAdForceClose
        )

        callbacks += EventSubscription(
            AdEvent.ON_AD_BLOCKED,
            ::onAdBlocked
        )

        mediationRewardInterceptorParams.eventBus.subscribeAll(callbacks)
    }
}
