/*
 * Inflates the shared error layout as a full-width overlay that consumes every touch, so views
 * behind it stay inert. When attached, it cancels the parent's horizontal padding with negative
 * margins and turns off the parent's clipping so it can draw into that padding.
 */
package app.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zennoren.R

class ErrorNoRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_common_error_no_refresh, this, true)

        isClickable = true
        isFocusable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Stretch over the parent's horizontal padding
        val parent = parent as? ViewGroup ?: return
        val params = layoutParams as? MarginLayoutParams ?: return
        params.marginStart = -parent.paddingStart
        params.marginEnd = -parent.paddingEnd
        layoutParams = params
        parent.clipToPadding = false
        parent.clipChildren = false
    }

    /**
     * Intercepting every event sends it to onTouchEvent, which consumes it, so the inflated child
     * views never receive touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    companion object
}
