package com.zennoren.ui.branded.section

import kotlinx.coroutines.flow.FlowCollector
import util.isTablet

/**
 * Collector set up in onViewCreated; on tablets each emission
 * refreshes the landing adapter binding.
 */
class ContextReadyCollector(
  private val fragment: BrandedSectionLandingFragment
) : FlowCollector<Unit> {

  override suspend fun emit(value: Unit) {
    // requireContext throws while the fragment is detached, so emissions must arrive only while
    // attached.
    val context = fragment.requireContext()
    if (context.isTablet) {
      fragment.refreshLandingAdapterBinding()
    }
  }
}
