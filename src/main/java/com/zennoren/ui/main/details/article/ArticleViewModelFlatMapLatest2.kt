/*
 * Feeds the given collector from a stream built on the view model's detailsFlow, and suspends
 * until that stream ends.
 */
package com.zennoren.ui.main.details.article

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the distinct live event values derived from the details flow.
 */
internal suspend fun ArticleViewModel.emitRefreshLiveEvents(collector: FlowCollector<Any?>, value: String) {
    // The wrappers apply inside out: MapNotNull first, then FilterIsInstance, then Map. After
    // that, distinctUntilChanged drops each result that equals the one just before it.
    collector.emitAll(
        ArticleViewModelRefreshLiveEventMap(
            ArticleViewModelRefreshLiveEventFilterIsInstance(
                ArticleViewModelRefreshLiveEventMapNotNull(this.detailsFlow)
            )
        ).distinctUntilChanged()
    )
}
