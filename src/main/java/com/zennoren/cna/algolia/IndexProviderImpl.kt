/*
 * Both Index objects are built in the constructor, from the injected client and the index names in
 * AlgoliaConstant. After that, each getter returns the same object on every call.
 */
package com.zennoren.cna.algolia

import com.algolia.search.client.ClientSearch
import com.algolia.search.client.Index
import com.algolia.search.model.IndexName
import com.zennoren.cna.util.Constants.AlgoliaConstant
import javax.inject.Inject

/**
 * Opens the news index and the query-suggestions index once, from the program's Algolia client.
 */
class IndexProviderImpl @Inject constructor(clientSearch: ClientSearch) : IndexProvider {
    /**
     * Changing either AlgoliaConstant name changes which index every caller of IndexProvider
     * reads.
     */
    private val newsIndex: Index = clientSearch.initIndex(IndexName(AlgoliaConstant.ALGOLIA_NEWS_LIST_INDEX_DEBUG_RELEASE))
    private val queryIndex: Index = clientSearch.initIndex(IndexName(AlgoliaConstant.ALGOLIA_QUERY_SUGGESTION_INDEX_DEBUG_RELEASE))

    override fun getNewsIndex(): Index = newsIndex

    override fun getQueryIndex(): Index = queryIndex

}
