package com.zennoren.ui.main.tab.home.section_landing

import androidx.lifecycle.withResumed

/**
 * Loads the microsite once the fragment is at least RESUMED. Runs at once when already
 * resumed and no dispatch is needed, throws if the lifecycle is destroyed, and otherwise
 * suspends until the state is reached.
 */
private suspend fun SectionLandingFragment.loadMicroSiteWhenResumed(microSiteUrl: String) {
    // The caller may wait indefinitely if the fragment never resumes, and cancellation ends the
    // wait.
    withResumed {
        loadMicroSiteStatic(microSiteUrl)
    }
}
