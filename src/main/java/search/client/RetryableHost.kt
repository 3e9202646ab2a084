/*
 * Wraps a Host2 with retry state: a retry count, an available flag and the time of the last change
 * from currentTime. markUnavailable, markFailed and reset each restamp that time.
 */
package search.client

import app.net.Host2
import com.algolia.client.configuration.CallType

internal class RetryableHost(val host: Host2) {
    var retryCount = 0

    var available = true

    var timestamp = currentTime()

    val callType: CallType
        get() {
            return host.callType
        }

    val priority: Int?
        get() {
            return host.port
        }

    val hostName: String
        get() {
            return host.protocol
        }

    val baseUrl: String
        get() {
            return host.url
        }

    fun markUnavailable() {
        available = false
        timestamp = currentTime()
    }

    fun markFailed() {
        // A failed host stays usable; only the retry count grows.
        available = true
        timestamp = currentTime()
        retryCount++
    }

    fun reset() {
        timestamp = currentTime()
        available = true
        retryCount = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetryableHost) return false

        // Identity is the host alone, so retry state never affects equals or hashCode, and entries
        // stay stable in sets and maps.
        if (host != other.host) return false

        return true
    }

    override fun hashCode(): Int {
        return host.hashCode()
    }

    override fun toString(): String {
        return "RetryableHost(host=$host)"
    }
}
