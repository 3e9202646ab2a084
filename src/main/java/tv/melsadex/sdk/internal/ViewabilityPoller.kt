/*
 * Re-checks a view's viewability on the main thread at a fixed interval and passes each non-null
 * result to the listener. startPolling first cancels any earlier loop, then posts a new Runnable
 * at once; that Runnable reschedules itself after every run while it is still the current task.
 * stopPolling removes the pending post and clears the reference, which ends the loop.
 */
package tv.melsadex.sdk.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Polling-based viewability tracking.
 *
 * Periodically re-runs [ViewabilityChecker.checkViewability] every [intervalMs],
 * independent of scroll events, and reports each non-null state to [onVisibilityChanged].
 */
internal class ViewabilityPoller(
    private val view: View,
    private val onVisibilityChanged: (ViewabilityState) -> Unit,
    private val intervalMs: Long,
    private val trackFullVisibility: Boolean,
) {

    private val handler = Handler(Looper.getMainLooper())
    private var pollTask: Runnable? = null

    fun startPolling() {
        stopPolling()
        pollTask = object : Runnable {
            override fun run() {
                try {
                    ViewabilityChecker.checkViewability(view, trackFullVisibility)
                        ?.let { onVisibilityChanged(it) }
                } catch (e: Exception) {
                    LogInstrumentation.e("ViewabilityPolling", "Error in viewability polling", e)
                }
                // The identity check stops a run already in progress from rescheduling itself
                // after stopPolling or a restart replaced it.
                if (pollTask === this) handler.postDelayed(this, intervalMs)
            }
        }
        handler.post(pollTask!!)
    }

    fun stopPolling() {
        pollTask?.let { handler.removeCallbacks(it) }
        pollTask = null
    }
}
