/*
 * Gson model for one search suggestion: the query text, its object ID and a nested highlight
 * result.
 */
package com.zennoren.search.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON leaves its field
 * null.
 */
data class SuggestionResponse(
    @SerializedName("query") val query: String? = null,
    @SerializedName("objectID") val objectID: String? = null,
    @SerializedName("_highlightResult") val highlightResult: HighlightResultResponse? = null,
) {
    data class HighlightResultResponse(
        @SerializedName("query") val query: QueryResponse? = null,
    ) {
        data class QueryResponse(
            @SerializedName("value") val value: String? = null,
        )
    }
}
