// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-lib-light), which no registry serves here.
package de.jensklingenberg.ktorfit.internal

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request

/** Sends one request of a generated service and turns the reply into the declared return type. */
class KtorfitConverterHelper(private val ktorfit: Ktorfit) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> suspendRequest(typeData: TypeData, requestBuilder: HttpRequestBuilder.() -> Unit): T {
        val response = ktorfit.httpClient.request { requestBuilder() }
        val converter = ktorfit.converterFactories.firstNotNullOfOrNull {
            it.suspendResponseConverter(typeData, ktorfit)
        }
        return (converter?.convert(response) ?: response.body<Any?>(typeData.typeInfo)) as T
    }
}
