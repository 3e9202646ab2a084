/*
 * A Ktor client plugin that keeps the X-Algolia-Agent header as one value joined by "; ", with
 * this plugin's agent string first. A config object holds the agent string. a builds the plugin
 * from that config, and b hands the client a block that merges any agent values already on the
 * header behind the plugin's own.
 */
package com.algolia.search.configuration.internal.extension

import io.ktor.client.plugins.HttpClientPlugin
import hd.h_2
import io.ktor.client.HttpClient
import io.ktor.util.AttributeKey

internal class AlgoliaAgent private constructor(val agent: String) {

    /**
     * Mutable so that the block passed to a can replace the default agent string.
     */
    class AlgoliaAgentConfig(var agent: String = h_2.a("2.1.3"))

    companion object Plugin : HttpClientPlugin<AlgoliaAgentConfig, AlgoliaAgent> {

        override val key: AttributeKey<AlgoliaAgent> = AttributeKey<AlgoliaAgent>("AlgoliaAgent")

        override fun b(plugin: AlgoliaAgent, scope: HttpClient) {
            scope.i().l(hu.e_2.d()) {
                val headerValue = c().h().k()
                // A missing header gives an empty list, so the merged value is just the plugin's
                // agent.
                val agent = headerValue.a("X-Algolia-Agent") ?: emptyList()
                // The plugin's agent goes first, followed by any agents already on the request
                val algoliaAgentList = listOf(plugin.agent) + agent

                // Removing the header before adding it back leaves one combined value: agent "A"
                // with existing values "B" and "C" becomes "A; B; C".
                headerValue.remove("X-Algolia-Agent")
                headerValue.e("X-Algolia-Agent", algoliaAgentList.joinToString(separator = "; "))
            }
        }

        /**
         * Runs the caller's block on a fresh config, then keeps only the resulting agent string.
         */
        override fun a(block: (AlgoliaAgentConfig) -> Unit): AlgoliaAgent {
            return AlgoliaAgentConfig()
                .apply(block = block)
                .let { AlgoliaAgent(it.agent) }
        }
    }
}
