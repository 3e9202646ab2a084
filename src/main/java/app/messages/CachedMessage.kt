package app.messages

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class CachedMessage {
    /**
     * Gets the message priority.
     *
     * @return The message's priority.
     */
    var priority: Int = 0

    /**
     * A string identifying the message.
     */
    var label: String? = null

    /**
     * The count value associated with the message.
     */
    var count: Int = 0

    /**
     * The message's display timeout in seconds.
     */
    var timeoutRaw: Long = 0

    /**
     * The message's display timeout as a duration, stored in whole seconds.
     */
    var timeout: Duration
        get() = timeoutRaw.seconds
        set(value) {
            // Truncates toward zero, so 1.9 seconds stores 1 and any sub-second duration,
            // including a negative one, stores 0.
            timeoutRaw = value.inWholeSeconds
        }
}
