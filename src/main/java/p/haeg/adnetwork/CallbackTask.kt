/*
 * Runs a registered completion callback at most once, however often finish is called.
 */
package p.haeg.adnetwork

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class CallbackTask {
    private var onDoneCallback : (() -> Unit)? = null
    private val finished = AtomicBoolean(false)

    open fun create(onDoneCallback: () -> Unit): CallbackTask {
        this.onDoneCallback = onDoneCallback
        return this
    }

    fun finish() {
        // Before create, finish does nothing and leaves the flag unset, so a later finish still
        // fires.
        if (onDoneCallback != null && finished.compareAndSet(false, true)) {
            onDoneCallback?.invoke()
        }
    }

    abstract fun releaseResources()
}
