// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-converters-response), which no registry serves here.
package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

/**
 * Answers calls declared as Response<T>: a 2xx reply carries the decoded body, any other the raw
 * reply as its error body. The app ships its own de.jensklingenberg.ktorfit.Response, so it is
 * reached by name.
 */
class ResponseConverterFactory : Converter.Factory {
    override fun suspendResponseConverter(
        typeData: TypeData,
        ktorfit: Ktorfit
    ): Converter.SuspendResponseConverter<HttpResponse, *>? {
        if (typeData.qualifiedName != RESPONSE) return null
        return object : Converter.SuspendResponseConverter<HttpResponse, Any?> {
            override suspend fun convert(response: HttpResponse): Any? {
                val companion = Class.forName(RESPONSE).getField("Companion").get(null)
                val success = response.status.isSuccess()
                val body: Any = if (success) response.body<Any>(typeData.typeArgs.first().typeInfo) else response
                return companion.javaClass
                    .getMethod(if (success) "success" else "error", Any::class.java, HttpResponse::class.java)
                    .invoke(companion, body, response)
            }
        }
    }

    private companion object {
        const val RESPONSE = "de.jensklingenberg.ktorfit.Response"
    }
}
