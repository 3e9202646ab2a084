/*
 * Carries a video's ids, MP4 and thumbnail URLs and duration text, all nullable.
 */
package com.zennoren.cna.screen.home.domain.entities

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
