/*
 * A circle page indicator that copies activeIndicatorWidth into the inherited mIndicatorWidth
 * before the superclass builds its indicators; the setter raises any value below 5 to 5.
 */
package com.zennoren.ui.main.tab

import android.content.Context
import android.util.AttributeSet
import me.relex.circleindicator.CircleIndicator2

class CustomWidthActiveWidthIndicator(context: Context?, attrs: AttributeSet?) : CircleIndicator2(context, attrs) {
    var activeIndicatorWidth: Int = 5
        set(value) {
            field = if (value <= 5) 5 else value
        }

    override fun createIndicators(height: Int, width: Int) {
        mIndicatorWidth= activeIndicatorWidth
        super.createIndicators(height, width)
    }
}
