// Stand-in for Algolia's query DSL com.algolia.search.dsl.{query, filters} (algoliasearch-client-kotlin
// 2.x, not served here): builds a Query, and its filters in Algolia's filter syntax
// (groups joined by AND; the facets of an OR group joined by OR).
package com.algolia.search.dsl

import com.algolia.search.model.search.Query

fun query(query: String? = null, block: Query.() -> Unit): Query = Query(query).apply(block)

fun Query.filters(block: DSLFilters.() -> Unit) {
    filters = DSLFilters().apply(block).groups.filter { it.isNotEmpty() }.joinToString(" AND ") { group ->
        if (group.size == 1) group.single() else group.joinToString(" OR ", "(", ")")
    }
}

class DSLFilters {
    internal val groups = mutableListOf<List<String>>()

    /** Each facet is a group of its own: all must match. */
    fun and(block: DSLFacets.() -> Unit) {
        DSLFacets().apply(block).facets.forEach { groups += listOf(it) }
    }

    /** One group: any facet may match. */
    fun orFacet(block: DSLFacets.() -> Unit) {
        groups += DSLFacets().apply(block).facets
    }
}

class DSLFacets {
    internal val facets = mutableListOf<String>()

    fun facet(attribute: String, value: String) {
        facets += "\"$attribute\":\"${value.replace("\"", "\\\"")}\""
    }
}
