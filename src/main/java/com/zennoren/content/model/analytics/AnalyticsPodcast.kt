/*
 * Models a podcast analytics entry that arrives either as a plain string or as a list of media
 * records.
 */
package com.zennoren.content.model.analytics

sealed class AnalyticsPodcast {

    data class PodcastString(
        var value: String? = null
    ) : AnalyticsPodcast()

    data class PodcastList(
        var value: List<AnalyticsMediaResponse>? = null
    ) : AnalyticsPodcast()
}
