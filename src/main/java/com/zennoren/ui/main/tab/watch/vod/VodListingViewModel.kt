/*
 * Supplies paged video-on-demand listings from one of two sources, chosen by the current dataFlow
 * value: an Algolia keyword search or the video repository. Each source rebuilds its pipeline when
 * dataFlow changes and filters out everything while the other source is selected. Both emit
 * Resource values pairing paging info with listings.
 */
package com.zennoren.ui.main.tab.watch.vod

import app.search.model.SearchResult
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VodListing
import com.zennoren.content.repository.VideoRepository
import com.zennoren.model.Resource
import com.zennoren.search.repository.SearchRepository
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaFilter
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.zennoren.ui.main.tab.menu.listen.listing.BaseListenListingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class VodListingViewModel(
    private val videoRepository: VideoRepository,
    private val searchRepository: SearchRepository
) : BaseListenListingViewModel<VodListing>() {

    /**
     * cnaSource combines this with pageFlow, so an emission here re-runs the repository fetch for
     * the current page.
     */
    private var reloadTrigger = MutableStateFlow(Unit)

    fun loadPage(page: Int = 0) {
        fetch(page)
    }

    // Restricts Algolia results to watch programme videos
    fun createAlgoliaSortFilter() = AlgoliaSortFilter(filters = listOf(
        AlgoliaFilter(
            "term_vid",
            mutableListOf("watch_program"),
            emptyList()
        )
    ))


    override fun algoliaSource(): Flow<Resource<Pair<PagingInfo, List<VodListing>>>> {
        // flatMapLatest cancels the previous inner pipeline, including any search still running,
        // when dataFlow switches.
        return dataFlow.flatMapLatest { dataFlow ->
            combine(pageFlow, keywordFlow.distinctUntilChanged()) { page, query ->
                page to query
            }.filter {
                // Page and keyword pairs are dropped while the repository source is active, so no
                // search runs then.
                dataFlow == DataFlow.ALGOLIA
            }.flatMapLatest { (page, query) ->
                flow {
                    // Observers see a loading state before each search starts.
                    emit(Resource.loading(null))

                    val result = searchRepository.searchVodListing(
                        query = query,
                        page = page,
                        filter = createAlgoliaSortFilter()
                    )
                    // Paging info is derived from the raw search result before its hits are
                    // mapped.
                    val pagingInfo = PagingInfo.fromSearchResult(result)
                    val vodList = result.hits.map { it.toVodListing() }

                    emit(Resource.success(pagingInfo to vodList))
                }.catch {
                    // A failed search or mapping becomes an error Resource rather than ending the
                    // flow.
                    emit(Resource.error(it, null))
                }
            }
        }
    }

    override fun cnaSource(): Flow<Resource<Pair<PagingInfo, List<VodListing>>>> {
        return dataFlow.flatMapLatest { dataFlow ->
            combine(reloadTrigger, pageFlow) { _, page ->
                Unit to page
            }.filter {
                dataFlow == DataFlow.CNA
            }.flatMapLatest { (_, page) ->
                videoRepository.getVodListing(page)
            }
        }
    }

    /**
     * Fields are passed by position, so their order must match the VodListing constructor.
     */
    private fun SearchResult.Hit.toVodListing() =
        VodListing(id, uuid, title, url, imageUrl, type, landingPage)
}
