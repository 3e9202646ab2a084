package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose front view (the last child) slides sideways to reveal the view behind it (the first
 * child, e.g. a delete button). The front follows a horizontal drag and settles open or closed.
 * Drag states, as [SwipeStateManager] reads them: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var lockDrag = false
    private var keepOpen = false
    private var state = STATE_CLOSE
    private var dragStateChangeListener: ((Int) -> Unit)? = null
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false

    private val front: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val behind: View? get() = if (childCount > 1) getChildAt(0) else null

    /** How far the front moves to uncover the view behind it. */
    private val revealWidth: Float get() = (behind?.width ?: 0).toFloat()

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    /** An open row that keeps open is not closed when another row opens. */
    fun setKeepOpen(keep: Boolean) {
        keepOpen = keep
    }

    fun setDragStateChangeListener(listener: (Int) -> Unit) {
        dragStateChangeListener = listener
    }

    fun needsLayout(): Boolean = isLayoutRequested

    /** Puts the front back where the current state has it. */
    fun refresh() {
        front?.translationX = if (state == STATE_OPEN) -revealWidth else 0f
    }

    fun open(animation: Boolean) = settle(STATE_OPEN, animation)

    fun close(animation: Boolean) {
        if (keepOpen && state == STATE_OPEN && animation) return
        settle(STATE_CLOSE, animation)
    }

    private fun settle(target: Int, animation: Boolean) {
        val view = front ?: return changeState(target)
        val to = if (target == STATE_OPEN) -revealWidth else 0f
        view.animate().cancel()
        if (animation && view.translationX != to) {
            changeState(if (target == STATE_OPEN) STATE_OPENING else STATE_CLOSING)
            view.animate().translationX(to).setDuration(SETTLE_MILLIS).withEndAction { changeState(target) }.start()
        } else {
            view.translationX = to
            changeState(target)
        }
    }

    private fun changeState(newState: Int) {
        if (state == newState) return
        state = newState
        dragStateChangeListener?.invoke(newState)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag || front == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = front?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = abs(event.x - downX) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = front
        if (lockDrag || view == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = view.translationX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                view.translationX = (startOffset + event.x - downX).coerceIn(-revealWidth, 0f)
                changeState(STATE_DRAGGING)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the width it opens, else it closes.
                if (view.translationX < -revealWidth / 2) open(true) else close(true)
                dragging = false
            }
        }
        return true
    }

    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop

    companion object {
        const val STATE_CLOSE = 0
        const val STATE_CLOSING = 1
        const val STATE_OPEN = 2
        const val STATE_OPENING = 3
        const val STATE_DRAGGING = 4
        private const val SETTLE_MILLIS = 200L
    }
}
