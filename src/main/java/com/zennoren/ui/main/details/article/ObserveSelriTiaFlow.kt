/*
 * Collects the signal flow, waiting for 100 ms of quiet before each docking check; collectLatest
 * cancels a running check when a newer value arrives.
 */
package com.zennoren.ui.main.details.article

import app.binding.ArticleDetailsBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun MutableSharedFlow<Unit?>.observeSelriTiaFlow(
    binding: ArticleDetailsBinding,
    fragment: ArticleFragment
) {
    debounce(100L).collectLatest {
        checkFloatingWindowDocking(binding, fragment)
    }
}
