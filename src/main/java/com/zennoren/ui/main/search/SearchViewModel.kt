/*
 * Drives a search screen by exposing trending topics, trending-topic fetch errors, keyword
 * suggestions and suggestion errors as LiveData. The two public functions push values into
 * replaying shared flows, and flatMapLatest cancels unfinished work when a newer value arrives, so
 * only the latest fetch or keyword produces results.
 */
package com.zennoren.ui.main.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.search.model.Suggestion
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.search.repository.SearchRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SearchViewModel(
    private val trendingTopicsRepository: TrendingTopicsRepository,
    private val searchRepository: SearchRepository,
) : ViewModel() {

    val trendingTopics = trendingTopicsRepository
        .getTrendingTopics()
        .distinctUntilChanged()
        .filterNotNull()
        .asLiveData()

    /**
     * Replay of one lets an observer that subscribes after fetchTrendingTopics still receive the
     * trigger and run the fetch.
     */
    private val fetchTrigger = MutableSharedFlow<Unit>(replay = 1)

    val trendingTopicsError = fetchTrigger.flatMapLatest {
        @Suppress("UNCHECKED_CAST")
        flow<Resource<Nothing>> {
            emit(Resource.loading(null))
            try {
                trendingTopicsRepository.fetchTrendingTopics()
                emit(Resource.success(null))
            } catch (e: Throwable) {
                emit(Resource.error(e, null))
            }
        }
    }.mapNotNull { it.error }.asLiveData()

    private val keywordFlow = MutableSharedFlow<String>(replay = 1)
    private val suggestionsResourceFlow = keywordFlow.flatMapLatest {
        @Suppress("UNCHECKED_CAST")
        flow<Resource<Suggestion>> {
            // Short keywords clear the list without a query: "ab" gives an empty Suggestion, while
            // "abc" waits 300 ms and then queries.
            if (it.length <= 2) {
                emit(Resource.success(Suggestion()))
                return@flow
            }
            // A newer keyword within this delay cancels the block before the request, which
            // debounces typing.
            delay(300)
            emit(searchRepository.getSuggestion(it))
        }
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)
    val suggestions = suggestionsResourceFlow.mapNotNull { it.data }.asLiveData()
    val suggestionsError =
        suggestionsResourceFlow.mapNotNull { it.error?.let { error -> Event(error) } }
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)
            .asLiveData()

    fun fetchTrendingTopics() {
        viewModelScope.launch {
            fetchTrigger.emit(Unit)
        }
    }

    fun showSuggestions(keyword: String) {
        viewModelScope.launch {
            keywordFlow.emit(keyword)
        }
    }
}
