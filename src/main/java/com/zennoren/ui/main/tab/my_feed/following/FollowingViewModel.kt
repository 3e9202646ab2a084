/*
 * Runs a paged search over the user's followed subscriptions and pairs each successful result with
 * the selected edition's top stories and the current text size. The subscription list, page number
 * and sort filter are combined into one search request, and flatMapLatest abandons an in-flight
 * search when any of them changes. Loading, error and result LiveData all read one eagerly shared
 * search flow, so the repository is collected once rather than once per observer. No search runs
 * until search() emits a subscription list, because combine waits for every source to emit.
 */
package com.zennoren.ui.main.tab.my_feed.following

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.search.model.SearchResult
import app.settings2.TextSizeSettings
import userinfo.Subscription
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.mapper.toStory
import com.zennoren.content.model.Story
import com.zennoren.model.Resource
import com.zennoren.model.Resource.Companion.isSuccess
import com.zennoren.model.Status
import com.zennoren.search.repository.SearchRepository
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class FollowingViewModel(
    private val searchRepo: SearchRepository,
    private val componentDao: ComponentDao,
    editionRepository: EditionRepository,
    textSizeRepository: TextSizeSettings
) : ViewModel() {

    /**
     * Readable from outside but only reassigned inside this class, and sortFilterFlow is kept in
     * step with it.
     */
    var sortFilter: AlgoliaSortFilter = AlgoliaSortFilter()
        private set

    // <List<Subscription>>
    private val subscriptionsFlow = MutableSharedFlow<List<Subscription>>()
    /**
     * Starts at page 0. Being a StateFlow, emitting the page it already holds does not start a new
     * search.
     */
    private val pageFlow = MutableStateFlow(0)

    private val storiesFlow: SharedFlow<List<Story>> = editionRepository.getSelectedEditionFlow()
        .filterNotNull()
        .flatMapLatest { collectionId ->
            componentDao.getTopStoriesPrimaryComponent(collectionId)
        }
        .map {
            // An edition with no top-stories component yields an empty list; otherwise only the
            // first component's stories are mapped.
            if (it.isEmpty()) {
                listOf()
            } else {
                val topStoriesPrimaryComponent = it[0]
                topStoriesPrimaryComponent.sortedStories.map { sortedStory ->
                    sortedStory.toStory(gson = Gson())
                }
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Starts with the same instance as sortFilter, which updateFilterWithSubscription edits in
     * place before re-emitting it.
     */
    private val sortFilterFlow = MutableStateFlow(sortFilter)

    private val searchResultFlow: SharedFlow<Resource<SearchResult>> =
        combine(subscriptionsFlow, pageFlow, sortFilterFlow) { subscriptions, page, sortFilter ->
            return@combine Triple(subscriptions, page, sortFilter)
        }
        .flatMapLatest { (subscriptions, page, sortFilter) ->
            val subscriptionIds: List<String> =
                if (sortFilter.subscribeFilter.isEmpty()) subscriptions.map { it.id!! } else sortFilter.subscribeFilter.map { it }
            // An empty subscribeFilter means searching every followed subscription; otherwise only
            // the filter's ids are used. For example, following a, b and c with a filter of [b]
            // searches [b] alone.
            searchRepo.searchMyFeedByFollowing(subscriptionIds, page, sortFilter)
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Only successful resources with non-null data reach this LiveData, and identical consecutive
     * triples are dropped. Loading and failure states are exposed separately through loading and
     * error.
     */
    val searchResult: LiveData<Triple<SearchResult, List<Story>, TextSize>> =
        combine(searchResultFlow, storiesFlow, textSizeRepository.textSizeFlow) { searchResultResource, collection, textSize ->
            return@combine Triple(searchResultResource, collection, textSize)
        }
        .filter { triple -> triple.first.isSuccess() }
        .mapNotNull { triple ->
            triple.first.data?.let {
                return@mapNotNull Triple(it, triple.second, triple.third)
            }
            return@mapNotNull null
        }
        .distinctUntilChanged()
        .asLiveData()

    // loading flow
    val loading: LiveData<Boolean> = searchResultFlow.map { it.status == Status.LOADING }.distinctUntilChanged().asLiveData()

    // success flow
    private val success: LiveData<Boolean> = searchResultFlow.map { it.status == Status.SUCCESS }.distinctUntilChanged().asLiveData()

    // error flow
    val error: LiveData<Throwable?> = searchResultFlow.map { it.error }.asLiveData()

    /**
     * Page is reset to 0 after the new filter is emitted, so the changed query starts from its
     * first page.
     */
    fun applySortFilter(algoliaSortFilter: AlgoliaSortFilter) {
        viewModelScope.launch {
            this@FollowingViewModel.sortFilter = algoliaSortFilter
            sortFilterFlow.emit(algoliaSortFilter)
            pageFlow.emit(0)
        }
    }

    /**
     * Reruns the search for the given page with the current subscriptions and filter.
     */
    fun changePage(page: Int) {
        viewModelScope.launch {
            pageFlow.emit(page)
        }
    }

    /**
     * The first call is what starts any searching.
     */
    fun search(subscriptionList: List<Subscription>) {
        viewModelScope.launch {
            subscriptionsFlow.emit(subscriptionList)
        }
    }

    /**
     * Drops filter ids that are no longer among the given subscriptions, then resets to page 0.
     * For example, a filter of [a, b] with subscriptions [b, c] becomes [b]. If nothing remains,
     * the search falls back to all subscriptions.
     */
    fun updateFilterWithSubscription(subscriptions: List<Subscription>) {
        viewModelScope.launch {
            val ids: List<String?> = subscriptions.map { it.id }
            with(sortFilter) {
                this.subscribeFilter = this.subscribeFilter.filter { id->
                    ids.contains(id)
                }
            }
            sortFilterFlow.emit(sortFilter)
            pageFlow.emit(0)
        }
    }
}
