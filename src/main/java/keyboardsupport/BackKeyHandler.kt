package keyboardsupport

import android.view.KeyEvent
import com.zennoren.cna.widgets.keyboard.KeyEventInterceptRecyclerView
import keyhandling.KeyHandler

/** Back on the on-screen keyboard goes to the screen that holds it. */
class BackKeyHandler(private val listener: KeyEventInterceptRecyclerView.OnBackPressedKeyboardListener) : KeyHandler {
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return listener.onBackPressed(event)
    }
}
