/*
 * Loads and exposes the filter options for a feed screen. fetchFilter fires two refresh triggers,
 * and each trigger's flatMapLatest starts a new repository flow while dropping the previous one.
 * shareIn keeps the latest result for every observer. Results are mapped into LiveData for
 * subscription groups, segment filters, loading and errors. The selected segment ids are kept
 * separately in segmentFilterItems. Nothing loads until fetchFilter is called, because both
 * triggers start with no value.
 */
package com.zennoren.ui.main.tab.my_feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.search.repository.SearchRepository
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaFilter
import app.filter2.SubscribeFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class MyFeedFilterViewModel(
    private val searchRepo: SearchRepository,
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    val segmentFilterItems: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * With replay 1, a refresh emitted before the lazily shared flow is first collected is still
     * delivered when collection starts.
     */
    private val segmentRefreshes = MutableSharedFlow<Unit>(replay = 1)
    private val filterRefreshes = MutableSharedFlow<Unit>(replay = 1)

    private val segmentFilterResults = segmentRefreshes
        .flatMapLatest {
            searchRepo.getFilter()
        }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    private val filterResults = filterRefreshes
        .flatMapLatest {
            userInfoRepository.fetchUserInfo()
        }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Builds at most three groups, in a fixed order. For example, subscriptions of types 4, 1 and
     * 2 give Topics, Programmes and Journalists. A type with no subscriptions adds no group, and
     * null data gives an empty list.
     */
    val topics: LiveData<List<SubscribeFilter>> = filterResults.map { response ->
        val subs = response.data?.subscriptions ?: listOf()
        val filters: MutableList<SubscribeFilter> = mutableListOf()

        // Subscriptions are grouped by type: 1 topics, 3 and 4 programmes, 2 journalists
        val topics = subs.filter { it.type == 1 }
        val programmes = subs.filter { it.type == 3 || it.type == 4 }
        val journalists = subs.filter { it.type == 2 }
        if (topics.isNotEmpty()) {
            filters.add(SubscribeFilter("Topics", topics, true))
        }
        if (programmes.isNotEmpty()) {
            filters.add(SubscribeFilter("Programmes", programmes, true))
        }
        if (journalists.isNotEmpty()) {
            filters.add(SubscribeFilter("Journalists", journalists, true))
        }
        filters
    }.distinctUntilChanged().asLiveData()

    /**
     * Only error results with a non-null throwable reach observers. Failures from the user info
     * fetch do not appear here.
     */
    val error: LiveData<Throwable> = segmentFilterResults
        .filter { it.status == Status.ERROR }
        .mapNotNull { it.error }
        .asLiveData()

    /**
     * Emits true while loading and false for any other status. Repeated equal values are not
     * re-emitted.
     */
    val loading: LiveData<Boolean> = segmentFilterResults
        .map { it.status == Status.LOADING }
        .distinctUntilChanged()
        .asLiveData()

    val filters: LiveData<List<AlgoliaFilter>> = segmentFilterResults
        .mapNotNull { it.data }
        .distinctUntilChanged()
        .asLiveData()

    fun addSegmentFilterItem(id: String) {
        viewModelScope.launch {
            // Edits the list currently held rather than a copy. When no value is set yet, it
            // starts from a new empty list.
            val newList = (segmentFilterItems.value as MutableList<String>?) ?: mutableListOf()
            // An empty id clears the selection; any other id is toggled
            when {
                id.isEmpty() -> {
                    newList.clear()
                }
                // For example, ["a"] toggled with "a" becomes [], and toggled with "b" becomes
                // ["a", "b"].
                newList.contains(id) -> {
                    newList.remove(id)
                }
                else -> newList.add(id)
            }
            segmentFilterItems.value = newList
        }
    }

    fun clearSegmentFilterItem() {
        viewModelScope.launch {
            // Clearing goes through the empty-id branch of addSegmentFilterItem.
            addSegmentFilterItem("")
        }
    }

    fun fetchFilter() {
        viewModelScope.launch {
            // Fires both triggers so that segment filters and subscription groups reload together.
            segmentRefreshes.emit(Unit)
            filterRefreshes.emit(Unit)
        }
    }
}
