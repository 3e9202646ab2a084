/*
 * Applies setLpCommon to layout params only when they are FlexboxLayoutManager params; any other
 * params are left unchanged.
 */
package app.watch.viewholder

import android.view.ViewGroup
import app.util.setLpCommon
import com.google.android.flexbox.FlexboxLayoutManager

fun ViewGroup.LayoutParams.applyParams() {
    applyFlexboxParams()
}

private fun ViewGroup.LayoutParams.applyFlexboxParams() {
    if (this is FlexboxLayoutManager.LayoutParams) {
        setLpCommon()
    }
}
