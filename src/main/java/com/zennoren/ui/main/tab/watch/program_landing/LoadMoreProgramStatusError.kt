/*
 * Reports a failed load-more for a component by emitting a single ERROR pair.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.model.Component
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<Status, Component>>.emitLoadMoreProgramStatusError(
    component: Component,
    error: Throwable
) {
    emit(Status.ERROR to component)
}
