package com.zennoren.content.model.analytics

/**
 * The photo gallery arrives either as a plain string or as a media list.
 */
sealed class AnalyticsPhotoGallery {

    data class PhotoGalleryString(
        var value: String? = null
    ) : AnalyticsPhotoGallery()

    data class PhotoGalleryList(
        var value: List<AnalyticsMediaResponse>? = null
    ) : AnalyticsPhotoGallery()
}
