// Stand-in for Algolia's value types com.algolia.search.model.{ApplicationID, APIKey, IndexName}
// (algoliasearch-client-kotlin 2.x, not served here): each wraps its raw string.
package com.algolia.search.model

data class ApplicationID(val raw: String)

data class APIKey(val raw: String)

data class IndexName(val raw: String)
