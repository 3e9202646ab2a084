package p.haeg.adnetwork

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * How the SDK polls for a part of an ad that appears late (a player's audio track, a web view):
 * first after [initialDelay] ms, each next wait [multiplier] times longer, until [timeOut] ms;
 * the search runs on [extractorDispatcher] and reports on [callbackDispatcher] within [scope].
 * The shared-preference keys name where the retries and their statistics are kept.
 */
data class AdData2(
    val initialDelay: Long,
    val timeOut: Long,
    val multiplier: Double,
    val scope: CoroutineScope,
    val extractorDispatcher: CoroutineDispatcher,
    val callbackDispatcher: CoroutineDispatcher,
    val sharedPrefKeyForRetry: String?,
    val sharedPrefKeyForStats: String?,
)
