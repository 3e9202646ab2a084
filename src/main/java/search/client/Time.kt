/*
 * Supplies millisecond timestamps for RetryableHost from MonotonicClock's current instance.
 */
package search.client

import clock.MonotonicClock

internal fun currentTime(): Long {
    return MonotonicClock.current().nowMillis()
}
