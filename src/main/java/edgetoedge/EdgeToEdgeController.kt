package edgetoedge

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Lays an activity's window out edge to edge (behind the system bars) and hands the window insets
 * to a listener; a listener that returns true consumes them.
 */
open class EdgeToEdgeController(protected val activity: Activity) {

    open fun enable() {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    fun setOnApplyInsets(listener: (WindowInsetsCompat) -> Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { _, insets ->
            if (listener(insets)) WindowInsetsCompat.CONSUMED else insets
        }
    }
}
