package app.search.algolia

import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import app.search.model.SearchResult
import com.algolia.client.model.search.SearchResponse

/**
 * Turns a SearchResponse into a SearchResult, carrying along the given sort filter.
 */
interface AlgoliaResultMapper {
    fun map(item: SearchResponse, algoliaSortFilter: AlgoliaSortFilter = AlgoliaSortFilter()): SearchResult
}
