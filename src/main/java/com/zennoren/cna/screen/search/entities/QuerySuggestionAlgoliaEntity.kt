/*
 * Holds one query suggestion decoded by a Moshi-generated adapter, with absent keys becoming null.
 */
package com.zennoren.cna.screen.search.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class QuerySuggestionAlgoliaEntity(
    @Json(name = "nb_words")
    val nbWords: Int?,
    val objectID: String?,
    val popularity: Int?,
    val query: String?
)
