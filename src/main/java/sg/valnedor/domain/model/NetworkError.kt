/*
 * ApiError cases for network failures: too many requests, or an unknown cause.
 */
package sg.valnedor.domain.model

import analytics.ApiError

enum class NetworkError : ApiError {
    TOO_MANY_REQUESTS,
    UNKNOWN
}
