/*
 * Builds a "fast" button from an inflated layout with an icon, a label, an optional back arrow and
 * a shadow background. Sizes and flags come from XML attributes read in the constructor, which
 * then calls updateLayout. setShowBackButton changes one flag and runs updateLayout again.
 * updateLayout applies only positive sizes, so a missing attribute keeps the layout's own value.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import app.binding.FastTrackBinding

import app.navigation4.AttrStyleables

import app.util.reportException

import com.zennoren.R

class FastButton : LinearLayout {

    private val binding = FastTrackBinding.bind(
        inflate(
            context,
            R.layout.layout_fast_button,
            this
        )
    )
    private var showBackground = true
    private var showBackButton: Boolean = false

    private var textSize = 0f
    private var iconSize = 0
    private var horizontalPadding = 0
    private var verticalPadding = 0
    private var backWidth = 0

    /**
     * Attributes are read by position. Boolean 5 shows the back button and boolean 4 shows the
     * background. Sizes come from index 2 (text), 1 (icon), 3 (horizontal padding), 6 (vertical
     * padding) and 0 (back width), each defaulting to 0 px.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            AttrStyleables.FastButton,
            0, 0
        )
        try {
            showBackButton = attributes.getBoolean(5, false)
            textSize = attributes.getDimensionPixelSize(2, 0).toFloat()
            iconSize = attributes.getDimensionPixelSize(1, 0)
            horizontalPadding = attributes.getDimensionPixelSize(3, 0)
            verticalPadding = attributes.getDimensionPixelSize(6, 0)
            backWidth = attributes.getDimensionPixelSize(0, 0)
            showBackground = attributes.getBoolean(4, true)
            updateLayout()
        } catch (e: java.lang.Exception) {
            // A failure while reading attributes is reported and the view keeps its defaults.
            // finally recycles the TypedArray either way.
            reportException(e)
        } finally {
            attributes.recycle()
        }
    }
    fun updateLayout() {
        binding.ivBack.visibility = if (showBackButton) View.VISIBLE else View.GONE
        if (textSize > 0) {
            // The dimension is already in pixels, so the unit is PX to avoid scaling it a second
            // time.
            binding.tvFast.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        if (iconSize > 0) {
            // Changes the existing layout params in place. The requestLayout in setShowBackButton
            // applies them on later updates.
            binding.ivFast.layoutParams
                .apply {
                    height = iconSize
                    width = iconSize
                }
        }

        if (backWidth > 0) {
            binding.ivBack.layoutParams.width = backWidth
        }

        // One pair of paddings is used on both sides. For example, horizontal 12 and vertical 0
        // gives left and right 12, top and bottom 0.
        if (horizontalPadding > 0 || verticalPadding > 0) {
            binding.llMain.setPadding(
                horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding
            )
        }

        // This only removes the shadow padding and background. No branch here puts them back when
        // showBackground is true.
        if (!showBackground) {
            // remove padding and background
            binding.llShadow.setPadding(0, 0, 0, 0)
            binding.llShadow.background = null
        }
    }

    fun setShowBackButton(value: Boolean) {
        showBackButton = value
        updateLayout()
        invalidate()
        requestLayout()
    }
}
