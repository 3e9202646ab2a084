// Stand-in for Algolia's com.algolia.search.model.response.ResponseSearch (algoliasearch-client-kotlin
// 2.x, not served here): the hits of one page, each as its JSON record.
package com.algolia.search.model.response

import kotlinx.serialization.json.JsonObject

data class ResponseSearch(
    val hits: List<Hit>,
    val nbHits: Int,
    val page: Int,
    val nbPages: Int,
    val hitsPerPage: Int
) {
    data class Hit(val json: JsonObject)
}
