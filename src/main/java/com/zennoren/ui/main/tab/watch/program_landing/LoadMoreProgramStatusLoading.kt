/*
 * Wraps a repository load-more of a season's playlist in LOADING and SUCCESS emissions for the
 * given component.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import com.zennoren.content.model.Component
import com.zennoren.content.model.Season
import com.zennoren.content.repository.LandingRepository
import com.zennoren.model.Status
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<Status, Component>>.emitLoadMoreProgramStatus(
    component: Component,
    repository: LandingRepository,
    season: Season
) {
    emit(Status.LOADING to component)
    // If this call throws, SUCCESS is never emitted and the exception propagates to the caller.
    repository.loadMoreProgramPlaylist(season)
    emit(Status.SUCCESS to component)
}
