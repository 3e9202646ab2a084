/*
 * Reports loading the next page of an infinite section as a Status sequence: LOADING, then the
 * repository load, then SUCCESS.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.BrandedSectionInfiniteComponent
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Status>.loadInfiniteStatus(
    model: VideoDetailsViewModel,
    infiniteComponent: BrandedSectionInfiniteComponent
) {
    emit(Status.LOADING)
    // The pre-increment advances the shared pageIndex before the call, so pageIndex 0 requests
    // page 1.
    model.landingRepository.loadInfiniteList(
        infiniteComponent.component,
        ++model.pageIndex,
        infiniteComponent.viewMode
    )
    // If the load throws, SUCCESS is skipped but pageIndex stays advanced.
    emit(Status.SUCCESS)
}
