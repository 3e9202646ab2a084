/*
 * Contract for New Relic reporting: start with a token, then record custom events, error events
 * and breadcrumbs with nullable attribute values.
 */
package com.app.cna.analytics.newRelic

import android.content.Context

interface NewRelicBaseAnalytics {
    fun initNewRelic(token: String, context: Context)
    fun recordAnEvent(eventType: String, eventName: String, params: Map<String, Any?>)
    fun recordAnErrorEvent(
        eventType: String,
        errorEventName: String,
        params: Map<String, Any?>
    )

    fun recordBreadCrumbEvent(eventName: String, params: Map<String, Any?>)
}
