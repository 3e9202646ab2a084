/*
 * Casts each incoming value to a BrandedSectionInfiniteComponent and forwards a cold flow that
 * runs the view model's infinite load for it.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.BrandedSectionInfiniteComponent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LoadInfiniteFlatMapLatest(private val viewModel: VideoDetailsViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        val brandedSectionInfiniteComponent = value as BrandedSectionInfiniteComponent
        // The load only starts when emitAll collects this flow, and its exceptions are routed to
        // loadInfiniteStatusError.
        collector.emitAll(flow { viewModel.loadInfiniteStatus(brandedSectionInfiniteComponent) }
            .catch { loadInfiniteStatusError() })
    }
}
