/*
 * Filters key events for a RecyclerView, both before and after the normal dispatch. A key-down
 * that comes within 200 ms of the last accepted one is swallowed. After super.dispatchKeyEvent
 * runs, and only if a child had focus beforehand, the result is replaced by key: back key-up is
 * consumed, right is never consumed, and up and down are consumed only at an edge. Back key-down
 * goes to the handler that initOnBackPressListener installs.
 */
package com.zennoren.cna.widgets.keyboard

import keyboardsupport.BackKeyHandler

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP

import androidx.recyclerview.widget.RecyclerView

import android.view.FocusFinder

import keyhandling.KeyHandler

import keycallbacks.OnKeyNullCallback

class KeyEventInterceptRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    /**
     * lastEventTime holds the time of the last key-down that got through; 0 means none yet.
     */
    private val throttler by lazy { Throttler() }
    var onKeyNullCallback: OnKeyNullCallback? = null
    var keyHandler: KeyHandler? = null

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == ACTION_DOWN) {
            // Swallow key presses that arrive within 200 ms of the previous one
            val throttler = throttler
            // The first key-down only records its time and is never dropped.
            if (throttler.lastEventTime == 0L) {
                throttler.lastEventTime = System.currentTimeMillis()
            } else {
                // Example: presses at t and t+150 ms make the second one return true unhandled,
                // and the stored time stays at t, so a third press at t+210 ms passes.
                if (System.currentTimeMillis() - throttler.lastEventTime < 200L) {
                    return true
                }
                throttler.lastEventTime = System.currentTimeMillis()
            }
        }
        // Captured before super runs, because dispatch may move focus; the overrides below apply
        // only if a child was focused before the key.
        val focusedChild: View? = focusedChild
        // super runs for every event that passes the throttle, so children still receive the key
        // even when the returned value is replaced below.
        val consumed: Boolean = super.dispatchKeyEvent(event)
        if (null != focusedChild) {
            if (event != null && event.action == ACTION_UP) {
                if (event.keyCode == KEYCODE_BACK) {
                    return true
                }
            } else {
                // A null event also lands here; its keyCode is null, so the else case returns
                // super's result.
                when (event?.keyCode) {
                    KEYCODE_DPAD_RIGHT -> {
                        // Right always returns false, whatever the focus search finds.
                        FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_RIGHT)
                        return false
                    }
                    KEYCODE_DPAD_DOWN -> {
                        // Down and Up are consumed only when no next view is found. Otherwise they
                        // end at the false below.
                        if (null == FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_DOWN)) {
                            return true
                        }
                    }
                    KEYCODE_DPAD_UP -> {
                        if (null == FocusFinder.getInstance().findNextFocus(this, focusedChild, FOCUS_UP)) {
                            return true
                        }
                    }
                    KEYCODE_BACK -> {
                        val keyHandler = keyHandler
                        // Without a handler, back key-down falls through to the false below.
                        if (keyHandler != null && event != null) {
                            // keyHandler must be a BackKeyHandler, as set by
                            // initOnBackPressListener; any other KeyHandler fails this cast.
                            return (keyHandler as BackKeyHandler).handleKeyEvent(event)
                        }
                    }
                    else -> {
                        return consumed
                    }
                }
            }

            // Reached by down or up when a next view exists, and by back key-down with no handler;
            // the key is reported as not handled.
            return false
        }
        // When nothing was focused before dispatch, super's result stands unchanged.
        return consumed
    }

    /** Back on the keyboard is handed to [listener]. */
    fun initOnBackPressListener(listener: OnBackPressedKeyboardListener) {
        // Replaces any earlier handler.
        keyHandler = BackKeyHandler(listener)
    }

    /** A screen holding the keyboard, told when back is pressed on it. */
    interface OnBackPressedKeyboardListener {
        fun onBackPressed(event: KeyEvent): Boolean
    }

    companion object {
        const val DEFAULT_KEY_CODE = 0
    }
}
