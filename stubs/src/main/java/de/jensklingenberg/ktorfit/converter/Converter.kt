// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-lib-light), which no registry serves here.
package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.statement.HttpResponse

interface Converter<F, T> {
    interface SuspendResponseConverter<F, T> : Converter<F, T> {
        suspend fun convert(response: HttpResponse): T
    }

    /**
     * Ktorfit's Factory also offers responseConverter and requestParameterConverter hooks.
     */
    interface Factory {
        fun suspendResponseConverter(typeData: TypeData, ktorfit: Ktorfit): SuspendResponseConverter<HttpResponse, *>? = null
    }
}
