package app.search.algolia

import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import app.search.model.SearchResult
import com.algolia.client.model.search.SearchResponse as n2_2

/**
 * Turns an n2_2 into a SearchResult, carrying along the given sort filter.
 */
interface AlgoliaResultMapper {
    fun map(item: n2_2, algoliaSortFilter: AlgoliaSortFilter = AlgoliaSortFilter()): SearchResult
}
