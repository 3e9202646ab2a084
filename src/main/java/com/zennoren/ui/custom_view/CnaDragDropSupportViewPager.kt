package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swipe paging can be switched off.
 */
class CnaDragDropSupportViewPager     (context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    /**
     * Starts enabled. While disabled the pager never intercepts touches, so its children receive
     * them.
     */
    private var swipeEnabled = true

    //Change the swipe status using flag
    fun setSwipeDisabled(swipeDisabled: Boolean) {
        if (swipeDisabled) disableSwipe() else enableSwipe()
    }

    //Enable swipe using this method
    fun enableSwipe() {
        swipeEnabled = true
    }

    //Disable swipe using this method
    fun disableSwipe() {
        swipeEnabled = false
    }

    //Intercept touches only while swiping is enabled; exceptions are swallowed
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            if (swipeEnabled) super.onInterceptTouchEvent(event) else false
        } catch (e: Exception) {
            false
        }
    }
}
