/*
 * Emits into the receiving collector every status and component pair from the fetch for one
 * program, with exceptions handled by the view model's catch action.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.model.Component
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Pair<Status, Component>>.emitFetchFlow(
    repository: LandingRepository,
    model: WatchProgramLandingViewModel,
    programId: String
) {
    // Because catch follows flow, it intercepts exceptions from the fetch block but not from
    // downstream collectors.
    val flow = flow(fetchFlowBlock(repository, programId)).catch(fetchFlowError(model))
    emitAll(flow)
}
