package com.app.cna.network.models

import D8.i_2
import D8.l_2
import androidx.annotation.Keep

/**
 * Times, created and duration stay raw strings for callers to parse. Every field, including the
 * three Boolean flags, is nullable.
 */
@Keep
@l_2(generateAdapter = true)
data class HeroVideos(
    val bundle: String?,
    @i_2(name = "check_recurring") val checkRecurring: Boolean?,
    val created: String?,
    @i_2(name = "end_time") val endTime: String?,
    val id: String?,
    val image: ImageX?,
    @i_2(name = "media_id") val mediaId: String?,
    val name: String?,
    @i_2(name = "show_background_image") val showBackgroundImage: Boolean?,
    @i_2(name = "show_countdown") val showCountdown: Boolean?,
    @i_2(name = "start_time") val startTime: String?,
    @i_2(name = "video_house_id") val videoHouseId: String?,
    val duration: String?
)
