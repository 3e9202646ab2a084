/*
 * Restyles the status bar for a collapsed or expanded short-form state when invoked, keeping the
 * main UI view model's icon flag in step with the window.
 */
package com.zennoren.ui.main.short_forms

import androidx.core.view.ViewCompat
import util.getColorCompat
import util.setStatusBarColor2
import com.zennoren.R

class StatusBarColorAction(
    private val expanded: Boolean,
    private val fragment: ShortFormFragment
) : Function0<Unit> {
    override operator fun invoke() {
        // Not expanded means dark icons on status_bar_color; expanded means light icons on
        // sf_expanded_status_bar_color.
        if (!expanded) {
            fragment.getMainUiViewModel()
                .setStatusBarIconsDark(true)
            val context = fragment.requireContext()
            setStatusBarColor2(
                activity = fragment.requireActivity(),
                color = getColorCompat(
                    context, R.color.status_bar_color
                ),
                isTransparent = true,
                iconsColorIsDark = true
            )
        } else {
            fragment.getMainUiViewModel()
                .setStatusBarIconsDark(false)
            val context = fragment.requireContext()
            setStatusBarColor2(
                activity = fragment.requireActivity(),
                color = getColorCompat(
                    context, R.color.sf_expanded_status_bar_color
                ),
                isTransparent = true,
                iconsColorIsDark = false
            )
        }
        // Asks the decor view for new insets so views can react to the changed bar; requires an
        // attached fragment.
        ViewCompat.requestApplyInsets(fragment.requireActivity().window.decorView)
    }
}
