/*
 * Reacts to each emitted Unit by refreshing the fragment's tablet layout, doing nothing on other
 * devices.
 */
package com.zennoren.ui.main.tab.home.section_landing

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import util.isTablet

private class ContextResizeCollector(
    private val fragment: SectionLandingFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Throws if the fragment is detached.
        val context = fragment.requireContext()
        if (context.isTablet()) {
            fragment.updateTabletLayout()
        }
    }
}
