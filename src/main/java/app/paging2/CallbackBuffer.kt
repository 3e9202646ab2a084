/*
 * Holds items until a one-time flush, then passes each item straight to callbackInvoker.
 * flushCondition, when given, is checked on every dispatch and triggers the flush once it returns
 * true. Flushed items are delivered in arrival order, outside the lock.
 */
package app.paging2

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CallbackBuffer<T>(
    private val callbackInvoker: (T) -> Unit,
    private val flushCondition: (() -> Boolean)? = null
) {

    private val lock = ReentrantLock()
    private val pending = mutableListOf<T>()
    private var flushed = false

    fun pendingSize(): Int = pending.size

    fun isFlushed(): Boolean = flushed

    fun flush(): Boolean {
        // Unlocked fast check; repeated under the lock so only one caller delivers the queue.
        if (flushed) return false

        val items = lock.withLock {
            if (flushed) return false
            flushed = true

            pending.toList().also {
                pending.clear()
            }
        }

        // Buffered callbacks run outside the lock.
        items.forEach { item -> callbackInvoker(item) }

        return true
    }

    fun dispatch(item: T) {
        if (flushCondition?.invoke() == true) {
            flush()
        }

        if (flushed) {
            callbackInvoker(item)
            return
        }

        val addedToPending = lock.withLock {
            if (!flushed) {
                pending.add(item)
                true
            } else {
                false
            }
        }

        // Another thread flushed between the checks, so the item is delivered directly.
        if (!addedToPending) {
            callbackInvoker(item)
        }
    }

    fun removePending(item: T) {
        lock.withLock {
            pending.remove(item)
        }
    }
}
