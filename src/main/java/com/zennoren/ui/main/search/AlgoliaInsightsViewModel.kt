/*
 * Forwards Algolia Insights calls to AlgoliaRepository, each in its own viewModelScope coroutine,
 * so callers never wait and pending work is cancelled when the ViewModel is cleared.
 */
package com.zennoren.ui.main.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoren.analytics.AlgoliaRepository
import kotlinx.coroutines.launch
import app.search.model.AlgoliaHits

class AlgoliaInsightsViewModel(private val algoliaRepository: AlgoliaRepository) : ViewModel() {
    fun notifyUserTokenInsights() {
        viewModelScope.launch {
            algoliaRepository.notifyUserTokenInsights()
        }
    }

    /**
     * A null query is passed to the repository unchanged.
     */
    fun notifyQueryId(query: String?) {
        viewModelScope.launch {
            algoliaRepository.notifyQueryId(query)
        }
    }

    fun performHitTracker(algoliaHits: AlgoliaHits) {
        viewModelScope.launch {
            algoliaRepository.performHitTracker(algoliaHits)
        }
    }

}
