package com.zennoren.content.network

/**
 * Pairs named outcomes with Int codes. Declaration order is not numeric, so ordinal never equals
 * code. Three connection failures use 504 to 506.
 */
enum class NetworkCodes(val code: Int) {
    INTERNAL_SERVER_ERROR(500),
    SERVICE_UNAVAILABLE(503),
    NOT_FOUND(404),
    BAD_REQUEST(400),
    SUCCESS(200),
    SOCKET_TIME_OUT_ERROR(504),
    NO_ROUTE_TO_HOST(505),
    UNKNOWN_HOST(506),
    SSO_TOKEN_EXPIRED_OR_DELETED(302),
    SSO_UNAUTHORIZED(401)
}
