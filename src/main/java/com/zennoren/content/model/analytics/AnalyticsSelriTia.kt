/*
 * Holds this analytics value as either a nullable string or a nullable media response.
 */
package com.zennoren.content.model.analytics

sealed class AnalyticsSelriTia {
    data class SelriTiaString(var value: String? = null) : AnalyticsSelriTia()
    data class SelriTiaObject(var value: AnalyticsMediaResponse? = null) : AnalyticsSelriTia()
}
