/*
 * Collects the signal flow in the calling coroutine and, once signals stop arriving, checks the
 * floating window and applies docking if it is ready.
 */
package com.zennoren.ui.branded.today

import app.binding.ArticleDetailsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Waits 100 ms after the last signal before checking whether docking applies.
@OptIn(FlowPreview::class)
internal suspend fun CoroutineScope.debounceDocking(
    flow: MutableSharedFlow<Any?>,
    binding: ArticleDetailsBinding,
    fragment: TodayArticleFragment,
) {
    // A burst collapses into one value, e.g. signals at 0, 50 and 120 ms pass a single value at
    // 220 ms.
    val debounced: Flow<Any?> = flow.debounce(100L)
    // A shared flow never completes, so this suspends until the collecting coroutine is cancelled.
    debounced.collectLatest { applyDockingIfReady(binding, fragment) }
}
