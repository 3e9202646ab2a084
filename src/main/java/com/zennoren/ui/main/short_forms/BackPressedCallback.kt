/*
 * Back-press callback, created disabled, that forwards each back press to the short-form fragment.
 */
package com.zennoren.ui.main.short_forms

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
    private val fragment: ShortFormFragment
) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }
}
