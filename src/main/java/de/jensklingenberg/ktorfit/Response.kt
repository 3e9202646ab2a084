/*
 * Wraps a Ktor HttpResponse together with either a parsed body or an error body. Because the
 * constructor is private, instances come only from success or error. Each checks the HTTP status
 * first, and success sets errorBody to null while error sets body to null. Status, code, message
 * and headers are read from the raw response on every access.
 */
package de.jensklingenberg.ktorfit

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

class Response<T> private constructor(
    private val rawResponse: HttpResponse,
    private val body: T?,
    private val errorBody: Any?
) {

    fun body(): T? = body
    fun errorBody(): Any? = errorBody

    /**
     * The numeric status, for example 404 for a not-found response.
     */
    val code: Int
        get() = status.value
    val headers: Headers
        get() = rawResponse.headers
    val message: String
        get() = status.toString()
    val status: HttpStatusCode
        get() = rawResponse.status
    val isSuccessful: Boolean
        get() {
            return status.isSuccess()
        }

    fun raw(): HttpResponse = rawResponse

    override fun toString(): String = rawResponse.toString()

    companion object {
        fun <T> success(body: T, rawResponse: HttpResponse): Response<T> {
            // Uses the same isSuccess test as isSuccessful; error requires the opposite result.
            require(rawResponse.status.isSuccess()) {
                "rawResponse must be successful response"
            }
            return Response(rawResponse, body = body, errorBody = null)
        }

        fun <T> error(body: Any, rawResponse: HttpResponse): Response<T> {
            require(!rawResponse.status.isSuccess()) {
                "rawResponse should not be successful response"
            }
            return Response(rawResponse, body = null, errorBody = body)
        }
    }
}
