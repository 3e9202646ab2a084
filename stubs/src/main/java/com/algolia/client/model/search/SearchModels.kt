// Stand-in for the Algolia Kotlin API client v3 search models (com.algolia.client.model.search.*,
// algoliasearch-client-kotlin 3.x), not served on Maven Central: the called types and members only.
package com.algolia.client.model.search

import kotlinx.serialization.json.JsonElement

/** Search parameters of one index query. */
sealed interface SearchParams {
    companion object {
        fun of(value: SearchParamsObject): SearchParams = value
    }
}

class SearchParamsObject(
    val query: String? = null,
    val facetFilters: FacetFilters? = null,
    val hitsPerPage: Int? = null,
    val page: Int? = null,
    val clickAnalytics: Boolean? = null,
) : SearchParams

/** A facet filter: one "attribute:value" string, or a list of filters (AND of ORs). */
sealed interface FacetFilters {
    data class StringValue(val value: String) : FacetFilters
    data class ListOfFacetFiltersValue(val value: List<FacetFilters>) : FacetFilters

    companion object {
        fun of(value: String): FacetFilters = StringValue(value)
        fun of(value: List<FacetFilters>): FacetFilters = ListOfFacetFiltersValue(value)
    }
}

sealed interface HighlightResult

class HighlightResultOption(val value: String) : HighlightResult

class Hit(
    val objectID: String,
    val highlightResult: Map<String, HighlightResult>? = null,
    val additionalProperties: Map<String, JsonElement>? = null,
)

class SearchResponse(
    val hits: List<Hit>,
    val query: String,
    val nbHits: Int? = null,
    val nbPages: Int? = null,
    val page: Int? = null,
    val hitsPerPage: Int? = null,
    val queryID: String? = null,
)

class SettingsResponse(val attributesForFaceting: List<String>? = null)

class SearchForFacetValuesRequest(val facetQuery: String? = null)

class FacetHits(val value: String, val highlighted: String, val count: Int)

class SearchForFacetValuesResponse(val facetHits: List<FacetHits>)
