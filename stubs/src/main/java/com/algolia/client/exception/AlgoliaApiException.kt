// Stand-in for the Algolia Kotlin API client v3 (com.algolia.client.exception.AlgoliaApiException), not served on Maven Central.
package com.algolia.client.exception

/** An error answer of the Algolia API, with its HTTP status code. */
class AlgoliaApiException(
    message: String,
    cause: Throwable? = null,
    val httpErrorCode: Int? = null
) : RuntimeException(message, cause)
