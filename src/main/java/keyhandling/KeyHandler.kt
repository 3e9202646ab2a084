package keyhandling

import android.view.KeyEvent

/** Takes a key the keyboard grid passes on; true when it was handled. */
interface KeyHandler {
    fun handleKeyEvent(event: KeyEvent): Boolean
}
