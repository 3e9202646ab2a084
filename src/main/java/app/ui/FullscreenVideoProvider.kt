/*
 * Supplies ViewModel creation extras from the fallback provider when it gives them. When it gives
 * none, the extras are built from the activity.
 */
package app.ui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zennoren.ui.FullscreenVideoActivity

class FullscreenVideoProvider(
    private val fallbackProvider: (() -> CreationExtras)?,
    private val activity: FullscreenVideoActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fallbackProvider?.invoke()
            ?: FullscreenVideoActivity.buildExtras(activity, activity)
    }
}
