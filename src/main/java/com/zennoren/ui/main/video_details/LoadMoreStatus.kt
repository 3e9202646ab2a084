/*
 * Emits LOADING, asks the video repository to load more items for a component and season, then
 * emits SUCCESS.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Season
import com.zennoren.content.model.VideoComponent
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

private suspend fun FlowCollector<Status>.loadMoreStatus(
    model: VideoDetailsViewModel,
    component: VideoComponent,
    season: Season
) {
    emit(Status.LOADING)
    // first() suspends until detailsIdFlow yields an id, and only that one value is used.
    model.videoRepository.loadMore(model.detailsIdFlow.first(), component, season)
    emit(Status.SUCCESS)
}
