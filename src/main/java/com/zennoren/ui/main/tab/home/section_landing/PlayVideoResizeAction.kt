package com.zennoren.ui.main.tab.home.section_landing

/**
 * Action run when a play-video request is received; delegates to
 * [SectionLandingFragment.resizeAndRepositionFloatingWindow].
 */
private fun SectionLandingFragment.resizeFloatingWindow() {
    // Same body as the configuration-change action, which is private to its own file.
    resizeAndRepositionFloatingWindow()
}
