/*
 * Holds one schedule entry decoded by Moshi from capitalised keys like Sch_date; date, time and
 * duration stay raw strings.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * Only startTime is a var, so it can be reassigned after decoding; the other fields are fixed.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ScheduleProgrammeResponse(

    @Json(name = "Sch_date")
    val scheduledDate        : String?,

    @Json(name = "Start_time")
    var startTime            : String?,

    @Json(name = "Duration")
    val duration             : String?,

    @Json(name = "Title")
    val title                : String?,

    @Json(name = "Episode")
    val episode              : String?,

    @Json(name = "Desc")
    val desc                 : String?,

    @Json(name = "Timezone")
    val timeZone             : String?
)
