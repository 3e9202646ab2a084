package de.jensklingenberg.ktorfit

import app.network.response.c_2
import app.http.d0_2
import app.http.e0_2
import app.http.p_2

/**
 * Only success and error construct this, so at most one of body and errorBody is set.
 */
class Response<T> private constructor(
    private val rawResponse: c_2,
    private val body: T?,
    private val errorBody: Any?
) {

    fun body(): T? = body
    fun errorBody(): Any? = errorBody

    val code: Int
        get() = status.e0()
    val headers: p_2
        get() = rawResponse.headers
    val message: String
        get() = status.toString()
    /**
     * Read from rawResponse on each access, and code and message derive from it.
     */
    val status: d0_2
        get() = rawResponse.d()
    val isSuccessful: Boolean
        get() {
            return e0_2.b(status)
        }

    fun raw(): c_2 = rawResponse

    override fun toString(): String = rawResponse.toString()

    companion object {
        fun <T> success(body: T, rawResponse: c_2): Response<T> {
            // Uses the same e0_2.b test as isSuccessful; error requires the opposite result.
            require(e0_2.b(rawResponse.d())) {
                "rawResponse must be successful response"
            }
            return Response(rawResponse, body = body, errorBody = null)
        }

        fun <T> error(body: Any, rawResponse: c_2): Response<T> {
            require(!e0_2.b(rawResponse.d())) {
                "rawResponse should not be successful response"
            }
            return Response(rawResponse, body = null, errorBody = body)
        }
    }
}
