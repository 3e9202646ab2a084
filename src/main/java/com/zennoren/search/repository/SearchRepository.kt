/*
 * Runs Algolia searches against a data index, its replica and a suggestion index, and returns
 * results, suggestions and filter options. Flow-returning methods emit a loading Resource first,
 * then one success or error. Most searches go through executeSearch, which turns the selected
 * facets of an AlgoliaSortFilter into facet filters and uses isMostRecentSort to pick the index.
 * getFilter reads the index settings to find which attributes to offer as filters, then fetches
 * their values concurrently. Responses pass through mapResult into searchResultMapper.
 */
package com.zennoren.search.repository

import com.algolia.client.api.SearchClient
import com.algolia.client.model.search.FacetFilters
import com.algolia.client.model.search.HighlightResultOption
import com.algolia.client.model.search.Hit
import com.algolia.client.model.search.SearchForFacetValuesRequest
import com.algolia.client.model.search.SearchParams
import com.algolia.client.model.search.SearchParamsObject
import com.algolia.client.model.search.SearchResponse
import com.zennoren.content.di.Core
import com.zennoren.content.di.DataIndex
import com.zennoren.content.di.DataReplicaIndex
import com.zennoren.content.di.SuggestionIndex
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.model.Resource
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaFilter
import com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilter
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import app.search.algolia.AlgoliaResultMapper
import app.search.algolia.SearchResultMapper
import app.search.model.AlgoliaSuggestion
import app.search.model.SearchResult
import app.search.model.Suggestion

class SearchRepository(
    private val searchClient: SearchClient,
    @DataIndex private val dataIndexName: String,
    @DataReplicaIndex private val dataReplicaIndexName: String,
    @SuggestionIndex private val suggestionIndexName: String,
    @Core private val gson: Gson,
    private val searchResultMapper: SearchResultMapper,
) {

    /**
     * Only these attributes are offered by getFilter, and their order here is the order
     * FilterOrderComparator gives them.
     */
    private val filterKeys = listOf("type", "categories")

    // Orders filter keys by their position in filterKeys.
    private class FilterOrderComparator(
        private val repository: SearchRepository,
    ) : Comparator<String> {
        // Compares by index in filterKeys, so "type" (0) sorts before "categories" (1). An unknown
        // key would get -1 and sort first, but getFilter removes such keys before sorting.
        override fun compare(o1: String, o2: String): Int {
            return compareValues(
                repository.filterKeys.indexOf(o1),
                repository.filterKeys.indexOf(o2),
            )
        }
    }

    /**
     * Builds an Algolia facet filter string, for example "uuid" and "abc" give "uuid:abc".
     */
    private fun formatKeyValue(key: String, value: String) = "$key:$value"

    /**
     * Outer entries are ANDed and the values inside an entry are ORed. For example,
     * [["type:a","type:b"],["categories:c"]] becomes (type:a OR type:b) AND categories:c, with the
     * single-value group sent as a plain string. Empty groups are dropped, and null means the
     * request carries no facet filter.
     */
    private fun buildFilterGroup(filters: List<List<String>>): FacetFilters? {
        if (filters.isEmpty()) {
            return null
        }
        val groups = filters.mapNotNull { values ->
            when {
                values.isEmpty() -> null
                values.size == 1 -> FacetFilters.of(values.first())
                else -> FacetFilters.of(values.map { v -> FacetFilters.of(v) })
            }
        }
        if (groups.isEmpty()) {
            return null
        }
        return FacetFilters.of(groups)
    }

    private fun Hit.toSuggestionItem(): AlgoliaSuggestion {
        // Falls back to the hit's objectID whenever the highlight or original text is missing or
        // not of the expected type.
        val queryFacetValue = (this.additionalProperties?.get("query") as? JsonPrimitive)?.contentOrNull
        val queryText = (this.highlightResult?.get("query") as? HighlightResultOption)?.value
        return AlgoliaSuggestion(
            highlighted = queryText ?: this.objectID,
            original = queryFacetValue ?: this.objectID,
            objectID = this.objectID,
        )
    }

    /**
     * Puts every keyword in one OR group on "my_feed". If any "type" facets are selected, they
     * form a second group that is ANDed with it. For example, keywords ["a","b"] with type "video"
     * selected give [["my_feed:a","my_feed:b"],["type:video"]].
     */
    private fun buildFilterGroups(
        keywordFilters: List<String>,
        sortFilter: AlgoliaSortFilter,
    ): List<List<String>> {
        val selectedTab = sortFilter.filters.find { it.attribute == "type" }
        val tabGroup = selectedTab
            ?.selectedFacets
            ?.map { formatKeyValue(selectedTab.attribute, it) }
            .orEmpty()

        if (tabGroup.isEmpty()) {
            return listOf(keywordFilters.map { formatKeyValue("my_feed", it) })
        }

        return listOf(
            keywordFilters.map { formatKeyValue("my_feed", it) },
            tabGroup,
        )
    }

    /**
     * Each attribute with selected facets becomes one OR group, and attributes with nothing
     * selected add no constraint. hitsPerPage defaults to 15, and the listing methods pass 16.
     */
    private suspend fun executeSearch(
        query: String,
        page: Int,
        filter: AlgoliaSortFilter,
        hitsPerPage: Int = 15,
    ): SearchResponse {
        val selectedFilter = filter.filters
            .filter { filter -> filter.selectedFacets.isNotEmpty() }
            .map { value ->
                value.selectedFacets.map { facetValue ->
                    formatKeyValue(value.attribute, facetValue)
                }
            }
        val searchRequest = SearchParamsObject(
            query = query,
            facetFilters = buildFilterGroup(selectedFilter),
            hitsPerPage = hitsPerPage,
            page = page
        )
        // The most-recent sort queries the primary index, and every other sort queries the
        // replica.
        val indexToQuery = if (filter.isMostRecentSort) {
            dataIndexName
        } else {
            dataReplicaIndexName
        }
        return searchClient.searchSingleIndex(
            indexToQuery,
            SearchParams.of(searchRequest),
        )
    }

    // Extracts the attribute name from a faceting declaration like "searchable(attr)".
    private fun parseSearchable(expression: String): String? {
        // For example, "afterDistinct(searchable(type))" yields "type". A declaration that matches
        // neither wrapper, such as a bare attribute name, returns null and is dropped by
        // getFilter.
        return matchBetween(expression, "afterDistinct(searchable(", "))")
            ?: matchBetween(expression, "searchable(", ")")
    }

    /**
     * Both the prefix and the suffix must be present, otherwise the result is null and nothing is
     * trimmed.
     */
    private fun matchBetween(input: String, prefix: String, suffix: String): String? {
        if (!input.startsWith(prefix) || !input.endsWith(suffix)) return null
        return input.removePrefix(prefix)
            .removeSuffix(suffix)
    }

    /**
     * Keeps only the searchable faceting attributes listed in filterKeys, once each, in filterKeys
     * order. It then loads all values of each such attribute into a fresh filter with no
     * selection.
     */
    fun getFilter(): Flow<Resource<List<AlgoliaFilter>>> {
        return flow {
            emit(Resource.loading(null))
            try {
                val attributeKeys = searchClient
                    .getSettings(dataIndexName)
                    .attributesForFaceting
                    ?.mapNotNull(::parseSearchable)
                    .orEmpty()
                    .filter { key -> key in filterKeys }
                    .distinct()
                    .let { keys ->
                        keys.sortedWith(FilterOrderComparator(this@SearchRepository))
                    }
                // If one facet request fails, coroutineScope cancels the others and rethrows, so
                // the catch emits an error instead of a partial list.
                coroutineScope {
                    val algoliaFilters = attributeKeys.map { key ->
                        async {
                            // An empty facetQuery asks for facet values without narrowing them by
                            // text.
                            val items = searchClient.searchForFacetValues(
                                dataIndexName,
                                key,
                                SearchForFacetValuesRequest(
                                    facetQuery = "",
                                ),
                            ).facetHits
                                .map { it.value }
                            AlgoliaFilter(
                                attribute = key,
                                selectedFacets = mutableListOf(),
                                facets = items,
                            )
                        }
                    }.awaitAll()
                    emit(Resource.success(algoliaFilters))
                }
            } catch (e: Throwable) {
                // The exception is passed through as is, unlike search, which converts it with
                // toCnaNetworkException.
                emit(Resource.error(e, null))
            }
        }
    }

    /**
     * Returns a single Resource instead of a flow and turns any Throwable into an error Resource.
     * clickAnalytics makes Algolia return a queryID, which is stored in the Suggestion with the
     * mapped hits.
     */
    suspend fun getSuggestion(keyword: String): Resource<Suggestion> {
        return try {
            val searchRequest = SearchParamsObject(
                query = keyword,
                clickAnalytics = true,
            )

            val algoliaResponse = searchClient.searchSingleIndex(
                suggestionIndexName,
                SearchParams.of(searchRequest),
            )

            val response = Suggestion(
                (algoliaResponse.queryID),
                (algoliaResponse.hits.map { it.toSuggestionItem() })
            )

            Resource.success(response)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * Keeps the mapping step in one place so every search method shares the same mapper call.
     */
    private fun mapResult(
        searchResult: SearchResponse,
        mapper: AlgoliaResultMapper,
        filter: AlgoliaSortFilter,
    ): SearchResult {
        return mapper.map(searchResult, filter)
    }

    /**
     * Uses executeSearch's default of 15 hits per page. Failures are converted with
     * toCnaNetworkException before being emitted.
     */
    suspend fun search(query: String, page: Int, filter: AlgoliaSortFilter): Flow<Resource<SearchResult>> =
        flow {
            emit(Resource.loading(null))
            try {
                val searchResult = executeSearch(query, page, filter)
                val resultMapper = searchResultMapper
                emit(Resource.success(mapResult(searchResult, resultMapper, filter)))
            } catch (e: Throwable) {
                emit(Resource.error(e.toCnaNetworkException(), null))
            }
        }

    /**
     * Fetches 16 hits per page. There is no catch here, so request or mapping failures reach the
     * caller as exceptions.
     */
    suspend fun searchVodListing(
        query: String,
        page: Int,
        filter: AlgoliaSortFilter,
    ): SearchResult {
        val searchResult = executeSearch(query, page, filter, 16)
        val resultMapper = searchResultMapper
        return mapResult(searchResult, resultMapper, filter)
    }

    /**
     * Sends no query text, so results come from facet filters alone. It always uses the primary
     * index whatever the sort, and maps with a default AlgoliaSortFilter. An empty keyword list
     * returns an empty result without a request.
     */
    private suspend fun searchByFollowing(
        keywordFilters: List<String>,
        page: Int,
        hitsPerPage: Int,
        filters: List<List<String>>,
    ): SearchResult {
        if (keywordFilters.isEmpty()) {
            return SearchResult.empty()
        }

        val searchRequest = SearchParamsObject(
            facetFilters = buildFilterGroup(filters),
            page = page,
            hitsPerPage = hitsPerPage,
        )

        val searchResult = searchClient.searchSingleIndex(
            dataIndexName,
            SearchParams.of(searchRequest),
        )
        return mapResult(searchResult, searchResultMapper, AlgoliaSortFilter())
    }

    /**
     * With no UUIDs it emits an empty success and makes no request. Otherwise the UUIDs form one
     * OR group, so any matching item is returned, at 10 per page. Errors are emitted without
     * conversion.
     */
    suspend fun searchByUuid(uuids: List<String>, page: Int): Flow<Resource<SearchResult>> = flow {
        try {
            emit(Resource.loading(null))
            if (uuids.isEmpty()) {
                emit(Resource.success(SearchResult.empty()))
                return@flow
            }

            val filters = uuids.map { formatKeyValue("uuid", it) }
            val searchRequest = SearchParamsObject(
                facetFilters = buildFilterGroup(listOf(filters)),
                page = page,
                hitsPerPage = 10,
            )

            val searchResult = searchClient.searchSingleIndex(
                dataIndexName,
                SearchParams.of(searchRequest),
            )
            emit(Resource.success(mapResult(searchResult, searchResultMapper, AlgoliaSortFilter())))
        } catch (e: Throwable) {
            emit(Resource.error(e, null))
        }
    }

    suspend fun searchMyFeedByFollowing(
        keywordFilters: List<String>,
        page: Int,
        filter: AlgoliaSortFilter,
    ): Flow<Resource<SearchResult>> =
        flow {
            emit(Resource.loading(null))
            try {
                val filters = buildFilterGroups(
                    keywordFilters = keywordFilters,
                    sortFilter = filter,
                )
                // searchByFollowing maps with a default filter, so copy attaches the caller's
                // filter to the result.
                val result = searchByFollowing(
                    keywordFilters = keywordFilters,
                    page = page,
                    hitsPerPage = 15,
                    filters = filters,
                ).copy(algoliaSortFilter = filter)
                emit(Resource.success(result))
            } catch (e: Throwable) {
                emit(Resource.error(e.toCnaNetworkException(), null))
            }
        }

    /**
     * Same request and mapping as searchVodListing: 16 hits per page, and exceptions propagate to
     * the caller.
     */
    suspend fun searchPodCast(
        query: String,
        page: Int,
        filter: AlgoliaSortFilter,
    ): SearchResult {
        val searchResult = executeSearch(query, page, filter, 16)
        val resultMapper = searchResultMapper
        return mapResult(searchResult, resultMapper, filter)
    }

    /**
     * Same request and mapping as searchVodListing: 16 hits per page, and exceptions propagate to
     * the caller.
     */
    suspend fun searchProgram(
        query: String,
        page: Int,
        filter: AlgoliaSortFilter,
    ): SearchResult {
        val searchResult = executeSearch(query, page, filter, 16)
        val resultMapper = searchResultMapper
        return mapResult(searchResult, resultMapper, filter)
    }

    /**
     * Same request and mapping as searchVodListing: 16 hits per page, and exceptions propagate to
     * the caller.
     */
    suspend fun searchVodAllVideo(
        query: String,
        page: Int,
        filter: AlgoliaSortFilter,
    ): SearchResult {
        val searchResult = executeSearch(query, page, filter, 16)
        val resultMapper = searchResultMapper

        return mapResult(searchResult, resultMapper, filter)
    }
}
