/*
 * Holds analytics media as either a nullable string or a nullable response object.
 */
package com.zennoren.content.model.analytics

sealed class AnalyticsMedia {
    data class AnalyticsMediaString(var value: String? = null) : AnalyticsMedia()
    data class AnalyticsMediaObj(var value: AnalyticsMediaResponse? = null) : AnalyticsMedia()
}
