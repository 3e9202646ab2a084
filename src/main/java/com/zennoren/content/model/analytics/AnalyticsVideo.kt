/*
 * Models a videos analytics entry as either a plain string or a list of media records.
 */
package com.zennoren.content.model.analytics

sealed class AnalyticsVideo {

    data class VideoString(
        var value: String? = null
    ) : AnalyticsVideo()

    data class VideoList(
        var value: List<AnalyticsMediaResponse>? = null
    ) : AnalyticsVideo()
}
