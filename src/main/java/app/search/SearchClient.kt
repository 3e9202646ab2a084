package app.search

import app.response.AlgoliaSearchResponse
import com.algolia.client.model.search.r_2

/**
 * Search client that response for searching.
 */
interface SearchClient<T : r_2> : SearchClientBase<T, AlgoliaSearchResponse>
