/*
 * Supplies a paged list of programs to the listen listing screen from either a content repository
 * or a search repository. Each source flow watches the inherited dataFlow and drops emissions
 * unless it selects that source. It then queries again whenever the page or station changes, and
 * the search source also does so when the keyword changes. The station is held in stationFlow and
 * set through setStation, and it shapes both the repository arguments and the search facet
 * filters.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.program

import com.zennoren.content.model.ListenProgram
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.repository.CnaEntityRepository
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
import app.search.model.SearchResult

internal class ProgramListingViewModel(
    private val cnaEntityRepository: CnaEntityRepository,
    private val searchRepository: SearchRepository,
) : BaseListenListingViewModel<ListenProgram>() {

    /**
     * Starts at Station.ALL, so any query made before setStation is called uses that station's key
     * and filter.
     */
    private var stationFlow = MutableStateFlow(Station.ALL)

    /**
     * Page zero is the default, so calling with no argument requests the first page.
     */
    fun loadPage(page: Int = 0) {
        fetch(page)
    }

    /**
     * Because stationFlow is a StateFlow, setting the current station again emits nothing and
     * starts no new query, while a different station restarts the active source's query.
     */
    fun setStation(station: Station) {
        stationFlow.value = station
    }

    override fun cnaSource(): Flow<Resource<Pair<PagingInfo, List<ListenProgram>>>> {
        // flatMapLatest cancels the previous inner chain whenever dataFlow changes, so a query for
        // the old source stops after a switch.
        return dataFlow.flatMapLatest { dataFlow ->
            combine(
                pageFlow,
                stationFlow,
            ) { category, station ->
                category to station
            }.filter { dataFlow == DataFlow.CNA }.flatMapLatest { it ->
                val (category, station) = it
                // The first element of the pair comes from pageFlow despite its name, and it is
                // passed as the repository's first argument.
                cnaEntityRepository.getPrograms(category, station.programKey, station.tag)
            }
        }
    }

    override fun algoliaSource(): Flow<Resource<Pair<PagingInfo, List<ListenProgram>>>> {
        return dataFlow.flatMapLatest { dataFlow ->
            combine(
                pageFlow,
                keywordFlow.distinctUntilChanged(),
                stationFlow,
            ) { category, query, station ->
                Triple(category, query, station)
            }.filter { dataFlow == DataFlow.ALGOLIA }.flatMapLatest { it ->
                val (category, query, station) = it
                // Each combination of inputs gets a fresh flow that emits loading, then success
                // with the paging info and the mapped hits, and flatMapLatest cancels a search
                // still in flight when the inputs change.
                flow {
                    emit(Resource.loading(null))
                    val result = searchRepository.searchProgram(
                        query,
                        category,
                        sortFilterFor(station)
                    )
                    val pagingInfo = PagingInfo.fromSearchResult(result)
                    val data = result.hits.map { eachHit ->
                        eachHit.toListenProgram()
                    }
                    emit(Resource.success(pagingInfo to data))
                }.catch {
                    emit(Resource.error(it, null))
                }
            }
        }
    }

    private fun SearchResult.Hit.toListenProgram(): ListenProgram {
        return ListenProgram(
            id = id,
            uuid = uuid,
            url = url,
            thumbnailUrl = imageUrl,
            title = title
        )
    }

    /**
     * Both stations filter term_vid on the station's programKey, and CNA938 also filters
     * radio_station on its tag, which narrows results to that station.
     */
    private fun sortFilterFor(station: Station) = when (station) {
        Station.ALL -> {
            val vidFilter = AlgoliaFilter(
                attribute = "term_vid",
                selectedFacets = mutableListOf(station.programKey),
                facets = emptyList(),
            )
            AlgoliaSortFilter(
                filters = listOf(vidFilter)
            )
        }
        Station.CNA938 -> {
            val vidFilter = AlgoliaFilter(
                attribute = "term_vid",
                selectedFacets = mutableListOf(station.programKey),
                facets = emptyList(),
            )
            val radioStationFilter = AlgoliaFilter(
                attribute = "radio_station",
                selectedFacets = mutableListOf(station.tag.orEmpty()),
                facets = emptyList(),
            )
            AlgoliaSortFilter(
                filters = listOf(vidFilter, radioStationFilter)
            )
        }
    }
}
