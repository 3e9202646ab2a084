// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-lib-light), which no registry serves here.
package de.jensklingenberg.ktorfit

import de.jensklingenberg.ktorfit.converter.Converter
import io.ktor.client.HttpClient

class Ktorfit private constructor(
    val baseUrl: String,
    val httpClient: HttpClient,
    val converterFactories: List<Converter.Factory>
) {
    class Builder {
        private var baseUrl: String = ""
        private var httpClient: HttpClient? = null
        private val converterFactories = mutableListOf<Converter.Factory>()

        fun baseUrl(url: String) = apply {
            require(url.endsWith("/")) { "Base URL needs to end with /" }
            baseUrl = url
        }

        fun httpClient(client: HttpClient) = apply { httpClient = client }

        fun converterFactories(vararg factories: Converter.Factory) = apply { converterFactories.addAll(factories) }

        fun build(): Ktorfit = Ktorfit(baseUrl, httpClient ?: HttpClient(), converterFactories.toList())
    }
}
