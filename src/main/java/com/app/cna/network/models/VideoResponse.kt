/*
 * Describes one video's media record as decoded by a Moshi-generated adapter, with snake_case JSON
 * keys mapped to camelCase properties; every value is a nullable string, duration included.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class VideoResponse(
    @Json(name = "media_id")  val mediaId: String?,
    @Json(name = "video_id") val videoId: String?,
    @Json(name = "account_id") val accountId: String?,
    @Json(name = "video_url_mp4") val videoUrlMp4: String?,
    @Json(name = "video_thumbnail_url") val videoThumbnailUrl: String?,
    @Json(name = "duration") val duration: String?

)
