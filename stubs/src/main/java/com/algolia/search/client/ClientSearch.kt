// Stand-in for Algolia's com.algolia.search.client.ClientSearch (algoliasearch-client-kotlin 2.x, not found on Maven Central): holds the credentials and opens indexes, whose searches go to the stand-in server.
package com.algolia.search.client

import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName

class ClientSearch(val applicationID: String, val apiKey: String) {
    constructor(applicationID: ApplicationID, apiKey: APIKey) : this(applicationID.raw, apiKey.raw)

    fun initIndex(indexName: IndexName): Index = Index(this, indexName)
}
