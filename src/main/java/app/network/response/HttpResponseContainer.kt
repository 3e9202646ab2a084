/*
 * Pairs a response value with the type it is expected to become.
 */
package app.network.response

import io.ktor.util.reflect.TypeInfo

data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any,
)
