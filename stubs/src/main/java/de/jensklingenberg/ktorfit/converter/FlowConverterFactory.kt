// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-converters-flow), which no registry serves here.
package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Answers calls declared as Flow<T> with a flow of the one decoded body. */
class FlowConverterFactory : Converter.Factory {
    override fun suspendResponseConverter(
        typeData: TypeData,
        ktorfit: Ktorfit
    ): Converter.SuspendResponseConverter<HttpResponse, *>? {
        if (typeData.typeInfo.type != Flow::class) return null
        return object : Converter.SuspendResponseConverter<HttpResponse, Flow<Any?>> {
            override suspend fun convert(response: HttpResponse): Flow<Any?> =
                flowOf(response.body<Any?>(typeData.typeArgs.first().typeInfo))
        }
    }
}
