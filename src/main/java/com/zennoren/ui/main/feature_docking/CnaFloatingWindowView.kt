package com.zennoren.ui.main.feature_docking

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Window that holds the dockable video player. DockingFeatureUtility moves it between parents:
 * INITIAL fills the media placeholder, PIC_IN_PIC floats as a small window in a corner of the root
 * (draggable while dragAndDropEnabled), FULL_SCREEN fills the decor view.
 */
class CnaFloatingWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class State { UNDEFINED, INITIAL, DOCKED, PIC_IN_PIC, FULL_SCREEN }

    /** Share of the parent's width the picture-in-picture window takes; its height follows 16:9. */
    enum class PicInPicWindowSize(val widthFraction: Float) { SMALL(0.5f), LARGE(0.75f) }

    enum class PicInPicGravity(val gravity: Int) {
        TOP_START(Gravity.TOP or Gravity.START),
        TOP_END(Gravity.TOP or Gravity.END),
        BOTTOM_START(Gravity.BOTTOM or Gravity.START),
        BOTTOM_END(Gravity.BOTTOM or Gravity.END)
    }

    data class Bounds(val left: Float, val top: Float, val width: Float, val height: Float)

    /**
     * What a list row's video needs to know about the floating window: whether it shows a close
     * button, whether this row's video is the one docked now, and what a click on it does.
     */
    data class DockingState(
        val showCloseButton: Boolean,
        val isCurrentlyDocked: Boolean = false,
        val onClick: () -> Unit
    ) {
        /** The video rows' names for the same state: the row's video plays in the floating window now. */
        fun isFloating(): Boolean = isCurrentlyDocked

        val isPlayingInPip: Boolean get() = isCurrentlyDocked

        /** The video can be played (and docked) from the row. */
        fun canPlayInline(): Boolean = showCloseButton

        val canPlay: Boolean get() = showCloseButton

        /** What a tap on the row's play button does. */
        fun playAction(): () -> Unit = onClick

        val onPlayClick: () -> Unit get() = onClick
    }

    /** Told (isInPictureInPicture, gravity) each time the window enters or leaves picture-in-picture. */
    var onPicInPicModeStateChangedListener: ((Boolean, PicInPicGravity) -> Unit)? = null

    var dragAndDropEnabled = false

    private var pipGravity = PicInPicGravity.BOTTOM_END
    private var lastRawX = 0f
    private var lastRawY = 0f

    var currentState: State = State.UNDEFINED
        set(value) {
            val wasPip = field == State.PIC_IN_PIC
            field = value
            if (wasPip != (value == State.PIC_IN_PIC)) {
                onPicInPicModeStateChangedListener?.invoke(value == State.PIC_IN_PIC, pipGravity)
            }
        }

    fun setContent(view: View) {
        removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun isContentEmpty(): Boolean = childCount == 0

    /** The view the window floats over, and the insets at its top and bottom it must keep clear of. */
    private var boundsRoot: View? = null
    private var topInset = 0
    private var bottomInset = 0

    /** Told false while the window is being touched (so the pages behind do not swipe) and true after. */
    private var touchListener: ((Boolean) -> Unit)? = null

    /** Whether the video floats over the page (docked or picture-in-picture) rather than inline. */
    fun isDocked(): Boolean = currentState == State.DOCKED || currentState == State.PIC_IN_PIC

    /** Sets the area the window may float in: [root] less [topOffset] at its top and [bottomOffset] at its bottom. */
    fun initBounds(root: View, topOffset: Int, bottomOffset: Int) {
        boundsRoot = root
        topInset = topOffset
        bottomInset = bottomOffset
    }

    /** Sets the area again (after a rotation or layout change) and keeps a floating window inside it. */
    fun updateBounds(root: View, topOffset: Int, bottomOffset: Int) {
        initBounds(root, topOffset, bottomOffset)
        if (isDocked()) snapToEdge()
    }

    /** Moves a floating window to the nearer side of its area, inside the area's top and bottom insets. */
    fun snapToEdge() {
        val area = boundsRoot ?: return
        val minY = (topInset - top).toFloat()
        val maxY = (area.height - bottomInset - height - top).toFloat()
        translationY = translationY.coerceIn(minY, maxOf(minY, maxY))
        val centreX = left + translationX + width / 2f
        translationX = if (centreX < area.width / 2f) -left.toFloat() else (area.width - width - left).toFloat()
    }

    /** Back to the state before any video: not floating, not moved, not draggable. The content stays. */
    fun resetState() {
        dragAndDropEnabled = false
        translationX = 0f
        translationY = 0f
        currentState = State.UNDEFINED
    }

    fun setFloatingWindowBeingTouched(listener: ((Boolean) -> Unit)?) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchListener?.invoke(false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.invoke(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    fun isPipActive(): Boolean = currentState == State.PIC_IN_PIC

    /** Whether [y], in the parent's coordinates, falls on the floating window. */
    fun isInsideDroppableBounds(y: Float): Boolean {
        val windowTop = top + translationY
        return y >= windowTop && y <= windowTop + height
    }

    fun setWindowSizeAndGravity(size: PicInPicWindowSize, gravity: PicInPicGravity = pipGravity) {
        pipGravity = gravity
        val parentWidth = (parent as? View)?.width ?: resources.displayMetrics.widthPixels
        val windowWidth = (parentWidth * size.widthFraction).toInt()
        val params = (layoutParams as? LayoutParams) ?: LayoutParams(windowWidth, windowWidth * 9 / 16)
        params.width = windowWidth
        params.height = windowWidth * 9 / 16
        params.gravity = gravity.gravity
        layoutParams = params
        translationX = 0f
        translationY = 0f
        currentState = State.PIC_IN_PIC
    }

    /** Leaves picture-in-picture for the inline place given by [bounds]. */
    fun restoreBounds(bounds: Bounds) {
        dragAndDropEnabled = false
        val params = layoutParams ?: LayoutParams(0, 0)
        params.width = bounds.width.toInt()
        params.height = bounds.height.toInt()
        (params as? LayoutParams)?.gravity = Gravity.TOP or Gravity.START
        layoutParams = params
        translationX = bounds.left
        translationY = bounds.top
        currentState = State.INITIAL
    }

    fun expandToFullScreen() {
        layoutParams = (layoutParams ?: LayoutParams(0, 0)).apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
        }
        translationX = 0f
        translationY = 0f
        currentState = State.FULL_SCREEN
    }

    fun hideAndReset() {
        visibility = View.GONE
        removeAllViews()
        dragAndDropEnabled = false
        translationX = 0f
        translationY = 0f
        currentState = State.UNDEFINED
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            lastRawX = ev.rawX
            lastRawY = ev.rawY
        }
        // Only a move is taken from the player, so taps still reach its controls.
        return dragAndDropEnabled && isPipActive() && ev.actionMasked == MotionEvent.ACTION_MOVE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragAndDropEnabled || !isPipActive()) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            translationX += event.rawX - lastRawX
            translationY += event.rawY - lastRawY
        }
        lastRawX = event.rawX
        lastRawY = event.rawY
        return true
    }
}
