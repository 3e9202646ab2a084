/*
 * Back callback created disabled, so it intercepts nothing until enabled; each handled press goes
 * to the fragment.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.activity.OnBackPressedCallback

class BackPressedCallback(
    private val fragment: SectionLandingFragment,
) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        fragment.handleBackPressed()
    }
}
