/*
 * Describes one video: its identifiers, MP4 URL, thumbnail URL and duration, every field nullable.
 */
package com.app.cna.common.data

import androidx.annotation.Keep

@Keep
data class Video(
    val mediaId: String?,
    val videoId: String?,
    val accountId: String?,
    val videoUrlMp4: String?,
    val videoThumbnailUrl: String?,
    val duration: String?
)
