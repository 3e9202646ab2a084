/*
 * Advances a ViewPager by one page after each interval, using a Runnable on a main-thread Handler
 * that posts itself again. startAutoScroll posts it and stopAutoScroll cancels it. A touch down
 * (when enabled) and detaching from the window both stop it, and only another startAutoScroll
 * resumes it.
 */
package com.zennoren.app.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page every interval (from the last page back to the first
 * when cycling), and stops when touched if asked to.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between page turns. A change applies from the next post onward, not to a delay
     * already queued.
     */
    private long interval = 3000;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean scrolling;

    private final Runnable scrollOnce = new Runnable() {
        @Override
        public void run() {
            // With no adapter or only one page, the turn is skipped but the Runnable still
            // reposts, so scrolling begins once pages arrive. Past the last page with cycle off,
            // it returns without reposting, which ends the loop. Example: with 3 pages at index 2,
            // next is 3, which wraps to 0 only when cycling.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next >= getAdapter().getCount()) {
                    if (!cycle) {
                        return;
                    }
                    next = 0;
                }
                setCurrentItem(next, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll() {
        // Cancelling first keeps a second start from queuing a second, parallel loop.
        stopAutoScroll();
        scrolling = true;
        handler.postDelayed(scrollOnce, interval);
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollOnce);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger down stops scrolling. The event is still dispatched, so the touch
        // swipes normally.
        if (stopScrollWhenTouch && scrolling && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
