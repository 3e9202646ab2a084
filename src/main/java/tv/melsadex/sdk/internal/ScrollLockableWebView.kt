package tv.melsadex.sdk.internal

import android.content.Context
import android.webkit.WebView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Custom WebView subclass that can lock its scroll position.
 * When scrollLocked is true, vertical scrolling is held at the locked position.
 */
@Instrumented
internal class ScrollLockableWebView(context: Context) : WebView(context) {

  @Volatile
  private var lockedScrollY: Int = 0

  @Volatile
  var scrollLocked: Boolean = false
    set(value) {
      LogInstrumentation.d("ScrollLockableWebView", "setScrollLocked: locked=$value, currentScrollY=$scrollY")
      // Only the unlocked-to-locked transition records a position, so setting true again keeps the
      // first locked position. The fling is stopped before scrollY is read, so the recorded value
      // is no longer moving.
      if (value && !field) {
        // Locking: record current position and stop any ongoing fling
        flingScroll(0, 0)
        lockedScrollY = scrollY
      }
      // Unlocking leaves the scroll position where it is.
      field = value
    }

  /**
   * An offset of 0 together with a range equal to the extent makes the scrollbar report nothing to
   * scroll while locked.
   */
  override fun computeVerticalScrollOffset(): Int {
    return if (scrollLocked) 0 else super.computeVerticalScrollOffset()
  }

  override fun computeVerticalScrollRange(): Int {
    // When locked, set range equal to extent so the scrollable range is zero.
    return if (scrollLocked) computeVerticalScrollExtent() else super.computeVerticalScrollRange()
  }

  override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
    if (scrollLocked) {
      // Report the locked position as clamped, then enforce it.
      super.onOverScrolled(scrollX, lockedScrollY, clampedX, true)
      // Any drift away from the locked position is pulled back.
      if (this.scrollY != lockedScrollY) {
        super.scrollTo(scrollX, lockedScrollY)
      }
    } else {
      super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
  }

  override fun onScrollChanged(
    l: Int,
    t: Int,
    oldl: Int,
    oldt: Int
  ) {
    // The corrective scrollTo fires onScrollChanged again with t equal to lockedScrollY, and that
    // call reaches super. Listeners therefore only see the locked position.
    if (scrollLocked && t != lockedScrollY) {
      // Intercept scroll change notification and correct position
      super.scrollTo(l, lockedScrollY)
    } else {
      super.onScrollChanged(l, t, oldl, oldt)
    }
  }

  /**
   * While locked, a purely vertical scrollBy does nothing.
   */
  override fun scrollBy(scrollX: Int, scrollY: Int) {
    if (scrollLocked) {
      // Allow horizontal scroll, block vertical scroll
      if (scrollX != 0) super.scrollBy(scrollX, 0)
    } else {
      super.scrollBy(scrollX, scrollY)
    }
  }

  /**
   * x is honored, and y is always replaced by lockedScrollY while locked.
   */
  override fun scrollTo(x: Int, y: Int) {
    if (scrollLocked) {
      super.scrollTo(x, lockedScrollY)
    } else {
      super.scrollTo(x, y)
    }
  }

  companion object

}
