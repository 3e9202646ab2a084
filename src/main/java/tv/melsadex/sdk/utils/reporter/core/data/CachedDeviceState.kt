package tv.melsadex.sdk.utils.reporter.core.data

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Thread-safe cache for device state values read from the [DataManager].
 *
 * ## Thread Safety:
 * All values are stored in atomic types and safe to read from any thread.
 *
 * @param dataManager The DataManager to sync state from.
 */
internal class CachedDeviceState(private val dataManager: DataManager) {

    /**
     * Reads before initialize() or a successful refresh() return these defaults: zero and false.
     */
    private val counter = AtomicInteger(0)
    private val flag = AtomicBoolean(false)
    private val durationMs = AtomicLong(0L)
    private val lastTimestamp = AtomicLong(0L)

    /** Last cached timestamp value. */
    val lastTimeStamp: Long get() = lastTimestamp.get()

    /** Last cached duration value. */
    val durationInMs: Long get() = durationMs.get()

    /** Last cached count value. */
    val count: Int get() = counter.get()

    /** Last cached flag value. */
    val booleanFlag: Boolean get() = flag.get()

    /**
     * Loads the initial state from the database.
     */
    fun initialize() {
        refresh()
    }

    /**
     * Refreshes the cached state from the database.
     */
    fun refresh() {
        // The four loads are not atomic as a group. If a later load throws, earlier fields already
        // hold new values, and concurrent readers can see a mix of old and new.
        try {
            counter.set(dataManager.loadCount())
            flag.set(dataManager.loadFlag())
            durationMs.set(dataManager.loadDurationInMs())
            lastTimestamp.set(dataManager.loadLastTimeStamp())
        } catch (e: Exception) {
            // Failures leave the previously cached values in place
        }
    }
}
