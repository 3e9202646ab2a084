/*
 * Casts each incoming value to a VideoComponent and Season pair and forwards a cold flow that runs
 * the view model's load-more for them.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.Season
import com.zennoren.content.model.VideoComponent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LoadMoreFlatMapLatest(private val viewModel: VideoDetailsViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        val (brandedSectionComponent, season) =
            value as Pair<VideoComponent, Season>
        // Nothing runs until emitAll collects, and failures inside loadMoreStatus are routed to
        // loadMoreStatusError.
        collector.emitAll(flow { viewModel.loadMoreStatus(brandedSectionComponent, season) }
            .catch { loadMoreStatusError() })
    }
}
