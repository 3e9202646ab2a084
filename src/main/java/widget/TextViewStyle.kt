package widget

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies the text appearance [style] to this label. */
fun TextView.applyStyle(@StyleRes style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}
