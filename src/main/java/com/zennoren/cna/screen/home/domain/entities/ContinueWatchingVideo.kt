/*
 * Holds the playable video details found under a continue-watching entry's hero_video key, each of
 * them optional.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every property is nullable, the generated Moshi adapter leaves a missing key as null
 * instead of failing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ContinueWatchingVideo(
    @Json(name= "media_id")
    val mediaId: String?,
    @Json(name= "video_id")
    val videoId: String?,
    @Json(name= "account_id")
    val accountId: String?,
    @Json(name= "video_url_mp4")
    val videoUrlMp4: String?,
    @Json(name= "video_thumbnail_url")
    val videoThumbnailUrl: String?,
    @Json(name= "duration")
    val duration: String?
)
