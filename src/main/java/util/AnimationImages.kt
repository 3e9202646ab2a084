package util

import android.widget.ImageView
import androidx.annotation.RawRes
import coil.load

/**
 * Shows the animation stored as the raw resource [res] in this image view (the notification bell
 * and its unread dot).
 */
fun ImageView.loadAnimation(@RawRes res: Int) {
    load(res)
}
