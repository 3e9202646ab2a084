/*
 * Runs a callback once, on the first draw after the caller registers this listener. The listener
 * then removes itself.
 */
package ui.render

import android.view.View
import android.view.ViewTreeObserver

class OnFirstDrawListener(private val view: View, private val callback: () -> Unit): ViewTreeObserver.OnDrawListener {
    var hasDrawn: Boolean = false
    private var observer: ViewTreeObserver = view.viewTreeObserver

    private fun removeDrawListener(it: ViewTreeObserver.OnDrawListener) {
        // The observer was captured at construction and may have died since. Calling remove on a
        // dead observer throws.
        if (observer.isAlive) {
            observer.removeOnDrawListener(it)
        }
    }

    override fun onDraw() {
        // The guard covers any frames drawn before the posted removal runs.
        if (hasDrawn) {
            return
        }
        hasDrawn = true
        callback.invoke()
        // Removal is posted because removing a draw listener during onDraw dispatch throws.
        view.post {
            removeDrawListener(this)
        }
    }
}
