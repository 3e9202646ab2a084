package ui.floating

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.util.DeviceUtils as ScreenUtils
import app.util.isApi35OrLater
import com.zennoren.R
import kotlin.math.abs

/**
 * Base class for draggable floating views with bounds checking.
 *
 * Provides common functionality for floating UI elements that can be dragged
 * around the screen while staying within bounds and maintaining proper margins.
 * Supports both tablet and phone screen sizes with appropriate spacing.
 *
 * @param context Context
 * @param attrs Optional attribute set from XML
 * @param defStyleAttr Optional default style attribute
 *
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
abstract class DraggableFloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last touch position, not the gesture start. Each MOVE overwrites it, so deltas are measured
     * from the previous event.
     */
    private var downRawX = 0f
    private var downRawY = 0f

    // Touch position at the start of the gesture
    private var startRawX = 0f
    private var startRawY = 0f

    // Distances from screen edges when positioned
    private val bottomIndentPx = (if (ScreenUtils.isTablet(context)) 110 else 72) * resources.displayMetrics.density
    /**
     * Scaled by density. For example, a phone at density 2.0 gets 16 * 2.0 = 32 px.
     */
    private val endMarginPx = (if (ScreenUtils.isTablet(context)) 40 else 16) * resources.displayMetrics.density
    /**
     * Not scaled by density. On Android 15+ these numbers are used directly as pixels.
     */
    private val endMarginDp = (if (ScreenUtils.isTablet(context)) 40 else 16)
    private val bottomMarginDp = (if (ScreenUtils.isTablet(context)) 40 else 16)

    /**
     * Shared by onInterceptTouchEvent and onTouchEvent. It is cleared on every DOWN and on
     * UP/CANCEL.
     */
    private var isDragging = false

    // Touch slop threshold for distinguishing taps from drags
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Ensures the default position is applied only on the first layout with a non-zero size. Later
     * layouts keep the dragged position.
     */
    private var hasLaidOut = false

    private var dismissListener: (() -> Unit)? = null

    // Bottom offset computed on Android 15+
    private var bottomBarOffset = 0

    /**
     * Get bottom indent; on Android 15+ it includes the navigation bar, the bottom bar and a margin
     */
    private fun getBottomIndent(): Float {
        // Also stores bottomBarOffset as a side effect. animateToBounds reads it, so it stays 0
        // until updatePosition has run once on Android 15+.
        if(isApi35OrLater) {
            // Store the bottom bar offset for Android 15+
            val bottomBarSize = resources.getDimensionPixelSize(R.dimen.bottom_bar_size)
            bottomBarOffset = getNavigationBarHeight() + bottomMarginDp + bottomBarSize
            return bottomBarOffset.toFloat()
        }

        return bottomIndentPx
    }

    /**
     * Get navigation bar height for Android 15+ spacing calculation
     */
    private fun getNavigationBarHeight(): Int {
        // getIdentifier returns 0 when the resource is missing, and the height then falls back to
        // 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Get screen height excluding status bar
     */
    private fun getScreenHeightExcludingStatusBar(): Int {
        val screenHeight = resources.displayMetrics.heightPixels
        val statusBarHeight = getStatusBarHeight()
        return screenHeight - statusBarHeight
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * The end action calls updatePosition, which sets alpha back to 1 at the default spot. The
     * view therefore reappears right after fading.
     */
    fun fadeOut() {
        animate()
            .alpha(0f)
            .withEndAction {
                updatePosition()
            }
            .start()
    }

    fun dismiss() {
        animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                // Restores the default position and resets alpha to 1.0
                updatePosition()
                // Runs after the reset, so the listener sees the view already back at its default
                // position.
                dismissListener?.invoke()
            }
            .start()
    }


    /**
     * Update position to default bottom-end position with correct edge margin.
     * Android 15+ uses unscaled margins, earlier versions use density-scaled margins.
     */
    fun updatePosition() {
        // The translation depends on width and height. Until the view is measured the call does
        // nothing, and onLayout repeats it later.
        if (width <= 0 || height <= 0) return

        val bottomIndent = getBottomIndent()

        val screenWidth = resources.displayMetrics.widthPixels

        val screenHeight = if (isApi35OrLater) {
            // Android 15+: Use screen height excluding status bar
            getScreenHeightExcludingStatusBar()
        } else {
            // Android 14 and below: Use full screen height
            resources.displayMetrics.heightPixels
        }

        // For example, screenWidth 1080, width 200 and endMarginPx 32 give translationX 848.
        translationX = screenWidth - width - if (isApi35OrLater) {
            endMarginDp.toFloat()
        } else {
            endMarginPx
        }
        translationY = screenHeight - height - bottomIndent
        alpha = 1f
    }


    /**
     * Posts a position update to the view's message queue.
     */
    fun updatePositionLater() {
        // Runs on a later message, after pending layout work, when width and height may already be
        // set.
        post { updatePosition() }
    }

    /**
     * Same as [updatePosition].
     */
    fun refreshPosition() {
        updatePosition()
    }

    /**
     * Animate view back inside the allowed area.
     */
    fun animateToBounds(screenWidth: Int, screenHeight: Int) {
        val maxX = screenWidth - width - if (isApi35OrLater) {
            endMarginDp.toFloat()
        } else {
            endMarginPx
        }
        val maxY = screenHeight - height - if (isApi35OrLater) {
            bottomBarOffset.toFloat()
        } else {
            bottomIndentPx
        }

        val finalX = x.coerceIn(if (isApi35OrLater) {
            endMarginDp.toFloat()
        } else {
            endMarginPx
        }, maxX.toFloat())
        // y may range from 0 to maxY. Both bounds use the view's current x and y.
        val finalY = y.coerceIn(0f, maxY.toFloat())

        animate().translationX(finalX).translationY(finalY).setDuration(100).start()
    }

    /**
     * Takes the gesture from child views once movement passes touch slop, so a drag does not reach
     * them as a click. Smaller movements still go to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.rawX - downRawX)
                val dy = abs(ev.rawY - downRawY)
                if (dx > touchSlop || dy > touchSlop) {
                    isDragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!hasLaidOut && width > 0 && height > 0) {
            updatePosition()
            hasLaidOut = true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                startRawX = downRawX
                startRawY = downRawY

                isDragging = false
                // Disallow parent from intercepting touch events
                parent?.requestDisallowInterceptTouchEvent(true)
                // Returning true on DOWN is what makes this view receive the following MOVE and UP
                // events.
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas since the previous MOVE, because downRawX and downRawY are updated at the
                // end of each event.
                val deltaX = event.rawX - downRawX
                val deltaY = event.rawY - downRawY

                // Determine dragging state once per drag session
                if (!isDragging && (abs(event.rawX - startRawX) > touchSlop || abs(event.rawY - startRawY) > touchSlop)) {
                    isDragging = true
                }

                if (isDragging) {
                    // Maintain touch interception during drag
                    parent?.requestDisallowInterceptTouchEvent(true)

                    // Use current screen dimensions
                    val screenWidth = resources.displayMetrics.widthPixels
                    val screenHeight = if (isApi35OrLater) {
                        getScreenHeightExcludingStatusBar()
                    } else {
                        resources.displayMetrics.heightPixels
                    }

                    // Movement is scaled down relative to the finger
                    val dragFactor = 0.75f

                    // For example, a finger moving 40 px moves the view 30 px.
                    val newX = translationX + deltaX * dragFactor
                    val newY = translationY + deltaY * dragFactor

                    // Keep the view fully on screen
                    val maxX = (screenWidth - width).toFloat()
                    val maxY = (screenHeight - height).toFloat()

                    // While dragging, the view is kept within the full screen with no margins.
                    // Margins are applied only on release.
                    translationX = newX.coerceIn(0f, maxX)
                    translationY = newY.coerceIn(0f, maxY)
                }

                // Always update touch position for next frame
                downRawX = event.rawX
                downRawY = event.rawY
                true
            }

            // A tap without a drag ends here without moving the view.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only handle if we were actually dragging
                if (isDragging) {
                    val screenWidth = resources.displayMetrics.widthPixels
                    val screenHeight = if (isApi35OrLater) {
                        getScreenHeightExcludingStatusBar()
                    } else {
                        resources.displayMetrics.heightPixels
                    }

                    // If the view is released with its bottom edge at or past the screen bottom,
                    // it is dismissed instead of snapped back.
                    if (y + height >= screenHeight) {
                        dismiss()
                    } else{
                        animateToBounds(screenWidth, screenHeight)
                    }
                }

                isDragging = false
                // Re-enable parent to be able to intercept touch events
                parent?.requestDisallowInterceptTouchEvent(false)
                true
            }
            else -> true
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }
}
