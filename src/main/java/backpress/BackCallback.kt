package backpress

import androidx.activity.OnBackPressedCallback

/**
 * Takes the system back press while enabled and does nothing with it, so the screen stays until
 * its own button closes it.
 */
class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
