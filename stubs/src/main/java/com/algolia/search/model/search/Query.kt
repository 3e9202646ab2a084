// Stand-in for Algolia's com.algolia.search.model.search.Query (algoliasearch-client-kotlin 2.x, not
// served here): the search parameters the callers set.
package com.algolia.search.model.search

data class Query(
    var query: String? = null,
    var page: Int? = null,
    var hitsPerPage: Int? = null,
    var filters: String? = null
)
