package app.search2

import com.algolia.client.exception.AlgoliaApiException
import com.algolia.client.exception.AlgoliaClientException
import io.ktor.client.plugins.ResponseException

/**
 * Extension function to convert a Ktor ResponseException to an AlgoliaApiException
 * carrying the response's HTTP status code.
 */
fun ResponseException.toApiException(): AlgoliaApiException =
    AlgoliaApiException(message, this, response.status.value)

/**
 * Extension function to convert a standard Throwable to an AlgoliaClientException.
 */
fun Throwable.toClientException(): AlgoliaClientException =
    AlgoliaClientException(message, this)
