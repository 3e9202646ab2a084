// Stand-in for the Algolia Kotlin API client v3 (com.algolia.client.api.SearchClient,
// algoliasearch-client-kotlin 3.x), not served on Maven Central: the called members only.
// It holds no index yet, so a search answers no hits and an index has no facets.
package com.algolia.client.api

import com.algolia.client.model.search.SearchForFacetValuesRequest
import com.algolia.client.model.search.SearchForFacetValuesResponse
import com.algolia.client.model.search.SearchParams
import com.algolia.client.model.search.SearchParamsObject
import com.algolia.client.model.search.SearchResponse
import com.algolia.client.model.search.SettingsResponse

class SearchClient(val appId: String, val apiKey: String) {

    suspend fun searchSingleIndex(indexName: String, searchParams: SearchParams? = null): SearchResponse {
        val params = searchParams as? SearchParamsObject
        return SearchResponse(
            hits = emptyList(),
            query = params?.query ?: "",
            nbHits = 0,
            nbPages = 0,
            page = params?.page ?: 0,
            hitsPerPage = params?.hitsPerPage ?: 20,
        )
    }

    suspend fun getSettings(indexName: String): SettingsResponse = SettingsResponse()

    suspend fun searchForFacetValues(
        indexName: String,
        facetName: String,
        searchForFacetValuesRequest: SearchForFacetValuesRequest? = null,
    ): SearchForFacetValuesResponse = SearchForFacetValuesResponse(emptyList())
}
