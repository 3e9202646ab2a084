package app.util

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** [ViewGroup.inflateView] called with the parent as its first argument. */
fun inflateView(parent: ViewGroup, @LayoutRes res: Int, forceDark: Boolean = false): View =
    parent.inflateView(res, forceDark)
