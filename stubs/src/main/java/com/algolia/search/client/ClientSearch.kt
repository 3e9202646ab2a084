// Stand-in for Algolia's com.algolia.search.client.ClientSearch (algoliasearch-client-kotlin 2.x, not found on Maven Central): holds the credentials only.
package com.algolia.search.client

class ClientSearch(val applicationID: String, val apiKey: String)
