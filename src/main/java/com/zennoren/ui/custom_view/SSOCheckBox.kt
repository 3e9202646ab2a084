/*
 * A checkbox whose text links respond to taps and whose box tint can switch between the theme's
 * red attribute and its primary text color.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckBox
import com.zennoren.R

class SSOCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    /**
     * Both colors are resolved once from the theme at construction, and resolving references turns
     * each attribute into a usable color value in data.
     */
    val colorDeepRed: Int = run {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorRed, typedValue, true)
        typedValue.data
    }
    private val primaryTextColor: Int = run {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        typedValue.data
    }

    init {
        // Without this movement method, link spans in the label would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun applyRedTint() {
        buttonTintList = ColorStateList.valueOf(colorDeepRed)
    }

    fun applyPrimaryTint() {
        buttonTintList = ColorStateList.valueOf(primaryTextColor)
    }
}
