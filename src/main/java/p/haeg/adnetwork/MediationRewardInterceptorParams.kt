/*
 * Bundles what a reward interceptor needs: weak references to the ad and an optional listener, the
 * event bus, a scope and config.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

data class MediationRewardInterceptorParams<T>(
    val weakRefOfAd: WeakReference<Any>,
    val eventBus: AdNetworkContext,
    val coroutineScope: CoroutineScope,
    val config: MediationConfig,
    val weakRefOfRewardListener: WeakReference<T>?
) {
    /**
     * Only the two weak references are emptied; the bus, scope and config stay held.
     */
    fun clearReferences() {
        weakRefOfAd.clear()
        weakRefOfRewardListener?.clear()
    }
}
