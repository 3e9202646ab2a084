package com.zennoren.ui.branded.luxury

import app.binding.ArticleDetailsBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Debounces the flow's events and updates the docking utility for each of them
internal suspend fun ArticleDetailsBinding.observeFloatingWindow(flow: MutableSharedFlow<Any?>, fragment: LuxuryArticleFragment) {
    // Runs until cancelled. Emissions spaced under 100 ms collapse into one update, 100 ms after
    // the last.
    flow
        .debounce(100L)
        .collectLatest {
            updateDockingUtility(fragment)
        }
}
