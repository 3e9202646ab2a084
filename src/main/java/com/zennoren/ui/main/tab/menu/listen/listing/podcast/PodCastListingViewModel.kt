/*
 * Loads paged podcast listings from one of two backends: a search service queried by keyword, page
 * and sort order, or the content repository queried by page and sort order. Each source watches
 * the base class's dataFlow and passes values on only while that source is selected. flatMapLatest
 * drops an unfinished request whenever the page, keyword, sort or source changes. Both sources
 * read the shared sort state, so changing the sort reloads whichever source is active.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.podcast

import androidx.lifecycle.viewModelScope
import app.search.model.SearchResult
import com.zennoren.content.model.ListenPodCast
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.repository.CnaEntityRepository
import com.zennoren.model.Resource
import com.zennoren.search.repository.SearchRepository
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaFilter
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingViewModel
import com.zennoren.util.formatMinutesRounded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PodCastListingViewModel(
    private val cnaEntityRepository: CnaEntityRepository,
    private val searchRepository: SearchRepository,
) : BaseListenListingViewModel<ListenPodCast>() {
    /**
     * Starts at MOST_RECENT. As a StateFlow, setting the option it already holds emits nothing and
     * triggers no reload.
     */
    private val sortState = MutableStateFlow(SortPopup.SortOption.MOST_RECENT)
    val sortOption: SortPopup.SortOption
        get() = sortState.value

    fun sort(option: SortPopup.SortOption) {
        viewModelScope.launch {
            // The new value makes combine emit again in both sources, so the active one reloads
            // with the current page.
            sortState.value = option
        }
    }

    override fun algoliaSource(): Flow<Resource<Pair<PagingInfo, List<ListenPodCast>>>> {
        return dataFlow.flatMapLatest { dataFlow ->
            combine(
                pageFlow, keywordFlow.distinctUntilChanged(), sortState
            ) { page, query, sortOption -> Triple(page, query, sortOption) }.filter {
                // only pass values on while the Algolia source is selected
                dataFlow == BaseListenListingViewModel.DataFlow.ALGOLIA
            }.flatMapLatest { (page, query, sortOption) ->
                flow {
                    // Loading goes out before every search, so each change of page, keyword or
                    // sort shows progress first.
                    emit(Resource.loading(null))
                    // True only for MOST_RECENT. The filter limits hits to type "audio".
                    val algoliaSortFilter = buildSortFilter(sortOption == SortPopup.SortOption.MOST_RECENT)
                    // An exception here or in the mapping becomes a Resource.error with null data
                    // through catch. This ends only the inner flow, so later changes still run new
                    // searches.
                    val result = searchRepository.searchPodCast(query, page, algoliaSortFilter)
                    val pagingInfo = PagingInfo.fromSearchResult(result)
                    val mappedValue = result.hits.map { mapToListenPodCast(it) }
                    emit(Resource.success(pagingInfo to mappedValue))
                }.catch { throwable ->
                    emit(Resource.error(throwable, null))
                }
            }
        }
    }

    override fun cnaSource(): Flow<Resource<Pair<PagingInfo, List<ListenPodCast>>>> {
        // The keyword is not combined here, so keyword changes never reload this source. The
        // repository's Resource flow is passed on unchanged.
        return dataFlow.flatMapLatest { dataFlow ->
            combine(pageFlow, sortState) { page, sortOption -> page to sortOption }
                .filter { dataFlow == BaseListenListingViewModel.DataFlow.CNA }
                .flatMapLatest { (page, sortOption) ->
                    cnaEntityRepository.getAllPodCasts(
                        page,
                        sortOption == SortPopup.SortOption.MOST_RECENT,
                        646731
                    )
                }
        }
    }

    private fun mapToListenPodCast(hit: SearchResult.Hit): ListenPodCast = ListenPodCast(
        id = hit.id,
        uuid = hit.uuid,
        url = hit.url,
        thumbnailUrl = hit.imageUrl,
        title = hit.title,
        timeDistance = hit.displayedTime,
        duration = hit.durationInSeconds.formatMinutesRounded()
    )

    private fun buildSortFilter(mostRecentSort: Boolean): AlgoliaSortFilter = AlgoliaSortFilter(
        mostRecentSort,
        listOf(AlgoliaFilter("type", mutableListOf("audio"), emptyList()))
    )

    /**
     * Passes the page to the base class's fetch. With no argument it asks for page 0.
     */
    fun requestPage(page: Int = 0) {
        fetch(page)
    }
}
