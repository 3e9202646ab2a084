/*
 * Builds a Koin module that holds one shared HttpClient. networkModule calls defineModule, which
 * registers a single whose factory, createHttpClient, takes the engine from the Koin scope. An
 * HttpClientEngine must therefore be registered in the graph before the client is first resolved.
 * The client gets a lenient Json, then logging, JSON content negotiation, a default JSON
 * Content-Type header, an HTTP cache and a response observer, installed by the configure functions
 * in that order.
 */
package sg.valnedor.core.network.di

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.SharedLogger
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private fun defineModule(module: Module) {
    module.single {
        createHttpClient(this, it)
    }
}

private fun createHttpClient(
    scope: Scope,
    params: ParametersHolder
): HttpClient {
    val json = Json {
        configureJson(this)
    }
    return HttpClient(scope.get<HttpClientEngine>()) {
        configureHttpClient(json, this)
    }
}

private fun configureJson(builder: JsonBuilder) {
    // Extra JSON keys in a response are skipped instead of failing decoding.
    builder.ignoreUnknownKeys = true
    // Null properties are left out when encoding, and absent nullable fields decode as null.
    builder.explicitNulls = false
    // Accepts relaxed syntax such as unquoted strings and keys.
    builder.isLenient = true
}

private fun configureHttpClient(json: Json, client: HttpClientConfig<*>) {
    client.install(Logging) {
        configureLogging(this)
    }

    client.install(ContentNegotiation) {
        configureContentNegotiation(json, this)
    }

    client.install(DefaultRequest) {
        configureDefaultRequest(this)
    }

    client.install(HttpCache)

    client.install(ResponseObserver) {
        configureResponseObserver(this)
    }
}

private fun configureLogging(config: LoggingConfig) {
    config.logger = NetworkLogger()
    // ALL logs the headers and bodies of every request and response.
    config.level = LogLevel.ALL
}

private fun configureContentNegotiation(json: Json, config: ContentNegotiationConfig) {
    config.json(json, ContentType.Application.Json)
}

private fun configureDefaultRequest(request: DefaultRequest.DefaultRequestBuilder) {
    request.header(HttpHeaders.ContentType, ContentType.Application.Json)
}

// Logs the status code and round-trip time of every response.
private fun configureResponseObserver(config: ResponseObserverConfig) {
    // The round-trip time is the difference of the two timestamps in milliseconds, so a request
    // sent at 1000 and answered at 1250 is logged as 250ms.
    config.onResponse { response: HttpResponse ->
        SharedLogger.info("HTTP ${response.status.value} in ${response.responseTime.timestamp - response.requestTime.timestamp}ms")
    }
}

val networkModule = module {
    defineModule(this)
}
