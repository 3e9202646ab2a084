/*
 * Returns the requester from options when one is given. Otherwise it builds a KtorRequester over a
 * new HTTP client, configured with the default plugin and an agent segment naming clientName.
 */
package search.client

import app.net.AgentSegment
import app.net.ClientOptions
import app.net.Host2
import com.algolia.client.transport.internal.KtorRequester
import network.DownloadProfile
import transport.ClientConfigBuilder
import transport.HttpClientFactory
import transport.Plugins
import kotlin.time.Duration

internal fun createRequester(
    clientName: String,
    appId: String,
    apiKey: String,
    defaultConnectTimeout: Duration,
    defaultReadTimeout: Duration,
    defaultWriteTimeout: Duration,
    options: ClientOptions,
    defaultHosts: () -> List<Host2>,
): DownloadProfile {
    return options.requester?.let {
        it
    } ?: run {
        val clientConfigBuilder = ClientConfigBuilder("3.37.2")
        clientConfigBuilder.add(Plugins.defaultPlugin())
        clientConfigBuilder.add(AgentSegment(clientName, "3.37.2"))
        val httpClient = HttpClientFactory.create(appId, apiKey, options, clientConfigBuilder)
        KtorRequester(

            client = httpClient,
            connectTimeout = options.connectTimeout ?: defaultConnectTimeout,
            readTimeout = options.readTimeout ?: defaultReadTimeout,
            writeTimeout = options.writeTimeout ?: defaultWriteTimeout,
            defaultHosts = options.hosts ?: defaultHosts(),
            clientOptions = null,
        )
    }
}
