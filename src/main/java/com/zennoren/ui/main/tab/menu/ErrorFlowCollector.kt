/*
 * Shows each emitted error through the menu fragment, with a block that selects menu index 0 and
 * hides the skeleton.
 */
package com.zennoren.ui.main.tab.menu

import kotlinx.coroutines.flow.FlowCollector

class ErrorFlowCollector(private val fragment: MenuFragment) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        fragment.showError(value, true) {
            fragment.menuViewModel.select(0)
            fragment.hideSkeleton()
        }
    }
}
