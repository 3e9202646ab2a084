/*
 * A WebView for embedded article content that runs JavaScript without the HTTP cache, allows
 * third-party cookies and is registered with the Mobile Ads SDK. While nestedScrollingChildEnabled
 * is true, onTouchEvent and onOverScrolled share the work of asking ancestors not to intercept
 * touches. The view claims a gesture on press and hands it back when the finger lifts or a
 * vertical scroll hits an edge.
 */
package com.zennoren.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import app.util.allowThirdPartyCookies
import app.util.applyUserAgent
import com.google.android.gms.ads.MobileAds
import com.newrelic.agent.android.instrumentation.Instrumented

@SuppressLint("SetJavaScriptEnabled")
@Instrumented
class ArticleEmbedWebView : WebView, NestedScrollingChild {
    private val nestedScrollingHelper = NestedScrollingChildHelper(this)
    /**
     * When false, touches and overscrolls leave the parent's interception untouched.
     * setNestedScrollingChildEnabled is the only setter.
     */
    private var nestedScrollingChildEnabled = true

    /**
     * Passes 0 as the default style attribute, so all setup runs in the three-argument
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isNestedScrollingEnabled = true
        // Fills the parent's width and wraps the content's height.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.TRANSPARENT)
        setLayerType(LAYER_TYPE_NONE, null)
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        isScrollContainer = false
        applyUserAgent()
        settings.apply {
            domStorageEnabled = true
            databaseEnabled = true
            javaScriptEnabled = true
            // Every load goes to the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadsImagesAutomatically = true
            setDefaultTextEncodingName("UTF-8")
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            useWideViewPort = true
        }
        allowThirdPartyCookies(this)
        MobileAds.registerWebView(this)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (nestedScrollingChildEnabled) {
            // clampedY is true when a vertical scroll was stopped at the content's top or bottom,
            // so the parent may intercept and continue scrolling. Otherwise the WebView keeps the
            // gesture.
            if (clampedY) {
                requestDisallowInterceptTouchEvent(false)
            } else {
                requestDisallowInterceptTouchEvent(true)
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (nestedScrollingChildEnabled) {
            // Claiming on ACTION_DOWN stops the parent from taking the gesture before scrolling
            // begins. Other actions, such as ACTION_CANCEL, change nothing.
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // The event is always passed on to WebView, whatever the flag.
        return super.onTouchEvent(ev)
    }

    fun setNestedScrollingChildEnabled(enabled: Boolean) {
        nestedScrollingChildEnabled = enabled
    }

}
