/*
 * Animates a view's layout width from its width at construction to targetWidth, so it should be
 * built after the view is laid out.
 */
package com.zennoren.cna.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation (
    view: View,
    private val targetWidth: Int,
) : Animation() {

    var view: View? = view

    private val startWidth: Int = view.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Linear interpolation, for example 100 to 300 at time 0.5 gives 200.
        val newWidth = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        view!!.layoutParams.width = newWidth
        view!!.requestLayout()
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
