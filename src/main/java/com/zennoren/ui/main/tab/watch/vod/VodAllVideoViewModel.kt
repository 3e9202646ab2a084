/*
 * Supplies a paged list of video items to a listing screen from one of two backends, chosen by the
 * base class's dataFlow. The chosen sort option is held in a StateFlow. A change to it, to the
 * page, or (for the search source) to the keyword re-runs the active source's query. The search
 * source emits loading, then success or error. Search hits are mapped to VodAllVideo, and search
 * queries are restricted by a "type" filter of "video".
 */
package com.zennoren.ui.main.tab.watch.vod

import androidx.lifecycle.viewModelScope
import app.search.model.SearchResult
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.VodAllVideo
import com.zennoren.content.repository.VideoRepository
import com.zennoren.model.Resource
import com.zennoren.search.repository.SearchRepository
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaFilter
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingViewModel
import com.zennoren.ui.main.tab.menu.listen.listing.podcast.SortPopup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.zennoren.util.formatDuration

class VodAllVideoViewModel(
    private val videoRepository: VideoRepository,
    private val searchRepository: SearchRepository
) : BaseListenListingViewModel<VodAllVideo>() {

    /**
     * Starts at MOST_RECENT. Because this is a StateFlow, setting the same option again emits
     * nothing and triggers no refetch.
     */
    private val sortOption = MutableStateFlow(SortPopup.SortOption.MOST_RECENT)
    val currentSort: SortPopup.SortOption get() = sortOption.value

    /**
     * Delegates to the base class fetch. The default of 0 requests the first page.
     */
    fun loadPage(page: Int = 0) {
        fetch(page)
    }

    /**
     * Only updates sortOption. The new value reaches both sources through combine, so no explicit
     * reload call is needed.
     */
    fun sort(option: SortPopup.SortOption) {
        viewModelScope.launch {
            sortOption.value = option
        }
    }

    /**
     * Duration is formatted only when present. Category is the first entry, or null when the list
     * is null or empty. Type is stored as its enum name.
     */
    private fun SearchResult.Hit.toVodAllVideo(): VodAllVideo {
        return VodAllVideo(
            nid = id,
            uuid = uuid,
            title = title,
            duration = durationInSeconds?.let { formatDuration(it) },
            releaseDate = displayedTime,
            category = categories?.firstOrNull(),
            url = url,
            type = type.name,
            imageUrl = imageUrl,
        )
    }

    /**
     * The outer flatMapLatest drops the old pipeline whenever the source switches. The inner one
     * cancels an in-flight search when page, keyword or sort changes. The keyword is deduplicated
     * so repeated identical values do not refetch.
     */
    override fun algoliaSource(): Flow<Resource<Pair<PagingInfo, List<VodAllVideo>>>> {
        return dataFlow
            .flatMapLatest { dataFlow ->
                combine(pageFlow, keywordFlow.distinctUntilChanged(), sortOption) { page, query, sort -> Triple(page, query, sort) }
                    // Only passes values through while the Algolia source is active
                    .filter { dataFlow == DataFlow.ALGOLIA }
                    .flatMapLatest { (page, query, sort) ->
                        flow {
                            emit(Resource.loading(null))
                            // Any option other than MOST_RECENT gives isMostRecentSort false.
                            val sortFilter = createSortFilter(sort == SortPopup.SortOption.MOST_RECENT)
                            val result = searchRepository.searchVodAllVideo(query, page, sortFilter)
                            val pagingInfo = PagingInfo.fromSearchResult(result)
                            // Failures in the search or the mapping are caught below and emitted
                            // as an error Resource with null data, so a failed search does not
                            // throw out of the combined pipeline.
                            emit(Resource.success(pagingInfo to result.hits.map { it.toVodAllVideo() }))
                        }.catch { emit(Resource.error(it, null)) }
                    }
            }
    }

    /**
     * Unlike the search source, this ignores the keyword. Only page and sort drive the repository
     * call, and the repository's flow is passed through unchanged.
     */
    override fun cnaSource(): Flow<Resource<Pair<PagingInfo, List<VodAllVideo>>>> {
        return dataFlow
            .flatMapLatest { dataFlow ->
                combine(pageFlow, sortOption) { page, sort -> page to sort }
                    // Only passes values through while the CNA source is active
                    .filter { dataFlow == DataFlow.CNA }
                    .flatMapLatest { (page, sort) ->
                        videoRepository.getVodAllVideos(page, sort == SortPopup.SortOption.MOST_RECENT)
                    }
            }
    }

    /**
     * Adds a single filter on field "type" with the value "video".
     */
    private fun createSortFilter(isSortByNewest: Boolean): AlgoliaSortFilter =
        AlgoliaSortFilter(
            isMostRecentSort = isSortByNewest,
            filters = listOf(AlgoliaFilter("type", mutableListOf("video"), emptyList()))
        )
}
