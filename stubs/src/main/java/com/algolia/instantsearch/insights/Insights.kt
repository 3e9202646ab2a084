// Stand-in for Algolia's com.algolia.instantsearch.insights.Insights (instantsearch-insights-android, not served): events are kept in memory, nothing is sent.
package com.algolia.instantsearch.insights

import android.content.Context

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

    fun clickedObjectIDs(eventName: String, objectIDs: List<String>, timestamp: Long? = null) {
        events += Event("click", eventName, null, objectIDs, null, timestamp, userToken)
    }

    fun convertedObjectIDs(eventName: String, objectIDs: List<String>, timestamp: Long? = null) {
        events += Event("conversion", eventName, null, objectIDs, null, timestamp, userToken)
    }

    fun clickedObjectIDsAfterSearch(
        eventName: String,
        queryID: String,
        objectIDs: List<String>,
        positions: List<Int>,
        timestamp: Long? = null
    ) {
        events += Event("click", eventName, queryID, objectIDs, positions, timestamp, userToken)
    }

    fun convertedObjectIDsAfterSearch(
        eventName: String,
        queryID: String,
        objectIDs: List<String>,
        timestamp: Long? = null
    ) {
        events += Event("conversion", eventName, queryID, objectIDs, null, timestamp, userToken)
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
            insightsMap.getOrPut(indexName) { Insights(indexName, configuration) }
        }
    }
}
