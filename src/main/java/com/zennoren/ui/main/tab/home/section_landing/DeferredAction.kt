package com.zennoren.ui.main.tab.home.section_landing

/**
 * Block run by [withResumed] once the fragment has reached RESUMED; forwards the
 * captured string to [loadMicroSiteStatic].
 */
private class DeferredAction(
    private val fragment: SectionLandingFragment,
    private val microSiteUrl: String,
) : () -> Unit {
    /**
     * Holds the URL so that the block can run later, after resuming.
     */
    override fun invoke() {
        fragment.loadMicroSiteStatic(microSiteUrl)
    }
}
