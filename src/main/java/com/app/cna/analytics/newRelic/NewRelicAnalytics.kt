/*
 * Sends custom events and breadcrumbs to the New Relic agent after removing null and blank-string
 * values from their attribute maps. initNewRelic starts the agent with an application token, and
 * the record methods log any exception instead of throwing.
 */
package com.app.cna.analytics.newRelic

import android.content.Context
import android.util.Log
import com.app.cna.common.logger.Logger
import com.newrelic.agent.android.NewRelic

class NewRelicAnalytics : NewRelicBaseAnalytics {

    override fun initNewRelic(token: String, context: Context) {
        NewRelic.withApplicationToken(token).start(context)
    }

    /**
     * Drops null values and blank Strings but keeps other values such as 0 or false; for example,
     * {a=null, b=" ", c=3} becomes {c=3}. After that filter the !! cannot fail.
     */
    private fun filterNotNullValues(map: Map<String, Any?>): Map<String, Any> {
        return map
            .filterValues { it != null && (it !is String || it.isNotBlank()) }
            .mapValues { it.value!! }
    }

    override fun recordAnEvent(eventType: String, eventName: String, params: Map<String, Any?>) {
        try {
            NewRelic.recordCustomEvent(eventType, eventName, filterNotNullValues(params))
        } catch (ex: Exception) {
            Log.d("NewRelicAnalytics", "recordAnEvent  Exception $ex")
        }
    }

    /**
     * Makes the same call as recordAnEvent; only the logged message differs.
     */
    override fun recordAnErrorEvent(
        eventType: String,
        errorEventName: String,
        params: Map<String, Any?>
    ) {
        try {
            NewRelic.recordCustomEvent(eventType, errorEventName, filterNotNullValues(params))

        } catch (ex: Exception) {
            Log.d("NewRelicAnalytics", "recordAnErrorEvent Exception $ex")
        }
    }

    override fun recordBreadCrumbEvent(eventName: String, params: Map<String, Any?>) {
        try {
            NewRelic.recordBreadcrumb(
                eventName,
                filterNotNullValues(params)
            )
        } catch (ex: Exception) {
            Logger.d("NewRelicAnalytics", "recordBreadCrumbEvent Exception $ex")

        }
    }

}
