package app.ui

import androidx.lifecycle.viewmodel.CreationExtras
import com.zennoren.ui.PlayVideoActivity

/**
 * Supplies creation extras from [fallbackProvider], or from [activity] when it gives none.
 */
class PlayVideoProvider(
    private val fallbackProvider: (() -> CreationExtras)?,
    private val activity: PlayVideoActivity
) : () -> CreationExtras {
    /**
     * Activity extras are built afresh on every call when no provider is set, and never cached.
     */
    override fun invoke(): CreationExtras {
        return fallbackProvider?.invoke()
            ?: PlayVideoActivity.createExtras(activity, activity)
    }
}
