package app.search

import app.response.AlgoliaSearchResponse
import com.algolia.client.model.search.SearchParams

/**
 * Search client that response for searching.
 */
interface SearchClient<T : SearchParams> : SearchClientBase<T, AlgoliaSearchResponse>
