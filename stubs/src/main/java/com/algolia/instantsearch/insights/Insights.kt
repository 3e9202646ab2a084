// Stand-in for Algolia's com.algolia.instantsearch.insights.Insights (instantsearch-insights-android, not served):
// events are kept in memory and, once minBatchSize of them wait, sent as one batch to the insights API's path
// (POST 1/events) on the stand-in server named by the "standin.server" property; without it nothing is sent.
package com.algolia.instantsearch.insights

import android.content.Context
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Insights private constructor(
    val indexName: String,
    val configuration: Configuration
) {
    class Configuration(
        val connectTimeoutInMilliseconds: Long,
        val readTimeoutInMilliseconds: Long,
        val defaultUserToken: String? = null
    )

    class Event(
        val kind: String,
        val eventName: String,
        val queryID: String?,
        val objectIDs: List<String>,
        val positions: List<Int>?,
        val timestamp: Long?,
        val userToken: String?
    )

    var userToken: String? = configuration.defaultUserToken
    var minBatchSize: Int = 10
    val events: MutableList<Event> = mutableListOf()
    private var sent = 0

    private fun record(event: Event) = synchronized(events) {
        events += event
        if (events.size - sent >= minBatchSize) {
            val batch = events.subList(sent, events.size).toList()
            sent = events.size
            Thread { send(batch) }.start()
        }
    }

    private fun send(batch: List<Event>) {
        val server = System.getProperty("standin.server") ?: return
        val body = buildJsonObject {
            put("events", JsonArray(batch.map { event ->
                buildJsonObject {
                    put("eventType", event.kind)
                    put("eventName", event.eventName)
                    put("index", indexName)
                    event.userToken?.let { put("userToken", it) }
                    event.queryID?.let { put("queryID", it) }
                    put("objectIDs", JsonArray(event.objectIDs.map { JsonPrimitive(it) }))
                    event.positions?.let { positions -> put("positions", JsonArray(positions.map { JsonPrimitive(it) })) }
                    event.timestamp?.let { put("timestamp", it) }
                }
            }))
        }
        // No connect or read timeout is set from the configuration, unlike the library, whose
        // uploads apply those timeouts.
        val connection = URI("$server/1/events").toURL().openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.setRequestProperty("X-Original-Host", "insights.algolia.io")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            connection.responseCode
        } catch (e: java.io.IOException) {
            // An unreachable server loses the batch, as a failed upload does.
        } finally {
            connection.disconnect()
        }
    }

    fun clickedObjectIDs(eventName: String, objectIDs: List<String>, timestamp: Long? = null) {
        record(Event("click", eventName, null, objectIDs, null, timestamp, userToken))
    }

    fun convertedObjectIDs(eventName: String, objectIDs: List<String>, timestamp: Long? = null) {
        record(Event("conversion", eventName, null, objectIDs, null, timestamp, userToken))
    }

    fun clickedObjectIDsAfterSearch(
        eventName: String,
        queryID: String,
        objectIDs: List<String>,
        positions: List<Int>,
        timestamp: Long? = null
    ) {
        record(Event("click", eventName, queryID, objectIDs, positions, timestamp, userToken))
    }

    fun convertedObjectIDsAfterSearch(
        eventName: String,
        queryID: String,
        objectIDs: List<String>,
        timestamp: Long? = null
    ) {
        record(Event("conversion", eventName, queryID, objectIDs, null, timestamp, userToken))
    }

    companion object {
        private val insightsMap = mutableMapOf<String, Insights>()

        @JvmStatic
        fun register(
            context: Context,
            appId: String,
            apiKey: String,
            indexName: String,
            configuration: Configuration
        ): Insights = synchronized(insightsMap) {
            // The context, appId and apiKey are ignored, so uploads carry no Algolia credentials,
            // unlike the library, which authenticates each upload with the application ID and API
            // key.
            insightsMap.getOrPut(indexName) { Insights(indexName, configuration) }
        }
    }
}
