/*
 * Loads paged search results for a list of uuids and exposes the accumulated articles and each
 * result's status as LiveData. fetch sets the uuid list, loadMore asks for the next page, and
 * refresh resends the current list with page 0. The latest uuid list and page are paired, and each
 * pair runs searchRepo.searchByUuid, cancelling any earlier search still running. Successful
 * results update the page counters and article list, then signal reloadTrigger so a snapshot is
 * published.
 */
package com.zennoren.ui.main.tab.my_feed.bookmarked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import app.search.model.SearchResult
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Status
import com.zennoren.search.repository.SearchRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class BookmarkedArticleViewModel(searchRepo: SearchRepository) : ViewModel() {
    private val listUuidsFlow = MutableStateFlow<List<String>>(emptyList())
    private val refreshedUuidsFlow = MutableSharedFlow<List<String>>()
    /**
     * Replay 1 keeps the latest list, so combine still has uuids when only a page request arrives.
     */
    private val uuidsCombined: SharedFlow<List<String>> = merge(
        listUuidsFlow,
        refreshedUuidsFlow
    )
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
    private val pageRequests = MutableSharedFlow<Int>()

    // Emits page 0 whenever a new list of uuids is set
    private val totalCountFlow = listUuidsFlow.flatMapLatest {
        // Because the state flow starts with an empty list, page 0 is emitted at construction, so
        // a search with an empty list runs before fetch.
        flowOf(0)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    private val pageState: SharedFlow<Int> = merge(pageRequests, totalCountFlow)
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    private var currentPage = 0
    private var totalPages = 0
    private var articles = mutableListOf<SearchResult.Hit>()
    private var currentListUuids = emptyList<String>()
    private val reloadTrigger = MutableSharedFlow<Unit>(replay = 1)

    val articlesLiveData: LiveData<List<SearchResult.Hit>> = reloadTrigger.flatMapLatest {
        flowOf(articles.toList())
    }.asLiveData()

    private val searchResults: SharedFlow<Resource<SearchResult>> =
        uuidsCombined.
            combine(pageState) { uuids, page ->
                uuids to page
            }
            .flatMapLatest { (uuids, page) ->
                searchRepo.searchByUuid(uuids, page)
            }
            .onEach { resource ->
                if (resource.isSuccess()) {
                    resource.data?.let { data ->
                        currentPage = data.currentPage
                        totalPages = data.pageCount

                        // Page 0 replaces the list; later pages append to it.
                        if (currentPage == 0) articles.clear()
                        articles.addAll(data.hits)
                    }

                    // Use flow to trigger LiveData
                    reloadTrigger.emit(Unit)

                }
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Every result, not only successes, becomes an Event with its status.
     */
    val statusEvents: LiveData<Event<Status>> = searchResults
        .map { Event(it.status) }
        .asLiveData()

    fun fetch(listUuid: List<String>) {
        viewModelScope.launch {
            currentListUuids = listUuid
            // A state flow skips equal values, so fetching the same list again emits nothing here.
            listUuidsFlow.emit(listUuid)
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // With currentPage 1 and totalPages 3, page 2 is requested; at page 2, or before any
            // result when totalPages is 0, nothing is sent.
            if (currentPage < totalPages - 1) {
                pageRequests.emit(currentPage + 1)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            refreshedUuidsFlow.emit(currentListUuids)
            // The uuid emission alone pairs with the last page; this page 0 replaces that search
            // through flatMapLatest.
            pageRequests.emit(0)
        }
    }
}
