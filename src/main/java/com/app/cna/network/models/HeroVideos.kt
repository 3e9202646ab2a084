/*
 * Holds one hero video entry as Moshi reads it from JSON. @Json maps snake_case keys to camelCase
 * fields, and unannotated fields use their own names. The nested image is parsed as ImageX. Times
 * and duration stay raw strings, unparsed.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class HeroVideos(
    val bundle: String?,
    @Json(name = "check_recurring") val checkRecurring: Boolean?,
    val created: String?,
    @Json(name = "end_time") val endTime: String?,
    val id: String?,
    val image: ImageX?,
    @Json(name = "media_id") val mediaId: String?,
    val name: String?,
    @Json(name = "show_background_image") val showBackgroundImage: Boolean?,
    @Json(name = "show_countdown") val showCountdown: Boolean?,
    @Json(name = "start_time") val startTime: String?,
    @Json(name = "video_house_id") val videoHouseId: String?,
    val duration: String?
)
