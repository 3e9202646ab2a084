// Stand-in for Algolia InstantSearch's com.algolia.instantsearch.searcher.hits.HitsSearcher (instantsearch-android, not served): names the client and index.
package com.algolia.instantsearch.searcher.hits

import com.algolia.search.client.ClientSearch

class HitsSearcher(val client: ClientSearch, val indexName: String)
