package model

import analytics.AnalyticsData

/** The DataHub analytics reply: the page's analytics data, absent when there is none. */
data class AnalyticsResponse(
    val data: AnalyticsData? = null
)
