/*
 * Turns a component fetch into a status stream of loading then success; a separate extension
 * reports failures.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun fetchStatusFlow(repository: LandingRepository, componentId: String): Flow<Status> = flow {
    emit(Status.LOADING)
    // The fetched result is discarded; if this call throws, SUCCESS is never emitted.
    repository.fetchComponents(componentId)
    emit(Status.SUCCESS)
}

suspend fun FlowCollector<Status>.onFetchError(
    viewModel: WatchProgramLandingViewModel,
    error: Throwable,
) {
    viewModel.errorFlow.postValue(error)
    emit(Status.ERROR)
}
