/*
 * Describes one programme entry parsed from schedule JSON by a Moshi-generated adapter. The @Json
 * fields read capitalised keys such as Sch_date, and the remaining fields take their defaults when
 * their keys are absent.
 */
package com.app.cna.player.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * startDateTime defaults to the current time as Date.toString() text, taken when each instance is
 * built.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Programme(

    @Json(name = "Sch_date")
    val scheduledDate: String?,

    @Json(name = "Start_time")
    var startTime: String?,

    @Json(name = "Duration")
    val duration: String?,

    @Json(name = "Title")
    val title: String?,

    @Json(name = "Episode")
    val episode: String?,

    @Json(name = "Desc")
    val desc: String?,

    @Json(name = "Timezone")
    val timeZone: String?,

    val day: String? = "",

    val month: String? = "",

    var isOnAir: Boolean = false,

    var isOnDemand: Boolean = false,

    var tId: Long? = null,

    var localStartTime: String? = null,

    var startDateTime: String? = Date().toString(),

    var posterUrl: String? = null,
)
