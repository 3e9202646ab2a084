package jb

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView

/** Tints the icon with the colour resource [colorRes]. */
fun ImageView.setIconColor(colorRes: Int) {
    imageTintList = ColorStateList.valueOf(context.getColor(colorRes))
}

/** Sets the label's text colour to the colour resource [colorRes]. */
fun TextView.setLabelColor(colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}
