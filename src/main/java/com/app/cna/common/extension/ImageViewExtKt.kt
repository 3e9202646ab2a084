/*
 * Tints an ImageView with a color resource ID, resolved through the view's context and applied to
 * every state.
 */
package com.app.cna.common.extension

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat

fun ImageView.setImageTintColor(color: Int) {
    this.imageTintList =
        ColorStateList.valueOf(ContextCompat.getColor(this.context, color))
}
