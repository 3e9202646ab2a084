package com.zennoren.cna.screen.search.entities

import androidx.annotation.Keep
import D8.Json
import D8.JsonClass

/**
 * Only nb_words is renamed; other keys match property names.
 */
@JsonClass(generateAdapter = true)
@Keep
data class QuerySuggestionAlgoliaEntity(
    @Json(name = "nb_words")
    val nbWords: Int?,
    val objectID: String?,
    val popularity: Int?,
    val query: String?
)
