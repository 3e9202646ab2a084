package app.search

import app.options.RequestOptions
import app.sequencer.LoadingStateSource
import com.algolia.client.model.search.r_2

/**
 * T is the request type; R is the result type exposed through LoadingStateSource.
 */
interface SearchClientBase<T : r_2, R> : LoadingStateSource<R> {

    /**
     * The algolia search request.
     */
    var request: T

    /**
     * The algolia search options.
     */
    val options: RequestOptions
}
