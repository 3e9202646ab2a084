/*
 * Models a thumbnail photo analytics entry as either a plain string or a single media record.
 */
package com.zennoren.content.model.analytics

sealed class AnalyticsThumbnailPhoto {

    data class ThumbnailPhotoString(
        var value: String? = null
    ) : AnalyticsThumbnailPhoto()

    data class ThumbnailPhotoObject(
        var value: AnalyticsMediaResponse? = null
    ) : AnalyticsThumbnailPhoto()
}
