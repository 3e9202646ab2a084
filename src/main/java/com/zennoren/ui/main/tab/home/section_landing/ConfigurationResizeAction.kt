package com.zennoren.ui.main.tab.home.section_landing

/**
 * Action run after a configuration change; delegates to
 * [SectionLandingFragment.resizeAndRepositionFloatingWindow].
 */
private fun SectionLandingFragment.resizeFloatingWindow() {
    // File-private, so the play-video file can reuse this same function name.
    resizeAndRepositionFloatingWindow()
}
