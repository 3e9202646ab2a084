package model

import analytics.AnalyticsData
import kotlinx.serialization.Serializable

/** The DataHub analytics reply: the page's analytics data, absent when there is none. */
@Serializable
data class AnalyticsResponse(
    val data: AnalyticsData? = null
)
