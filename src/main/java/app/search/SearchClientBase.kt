package app.search

import app.options.RequestOptions
import app.sequencer.LoadingStateSource
import com.algolia.client.model.search.SearchParams

/**
 * T is the request type; R is the result type exposed through LoadingStateSource.
 */
interface SearchClientBase<T : SearchParams, R> : LoadingStateSource<R> {

    /**
     * The algolia search request.
     */
    var request: T

    /**
     * The algolia search options.
     */
    val options: RequestOptions
}
