/*
 * Moshi model for one on-demand schedule entry: @Keep stops shrinking from removing or renaming
 * it, @Json fixes each JSON key, and every field is nullable, so missing keys give null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class TvScheduleOnDemandResponse(
    @Json(name="urlAlias")
    val urlAlias: String?,
    @Json(name="topicId")
    val topicId: Int?,
    @Json(name="thumbnail")
    val thumbnail: String?,
    @Json(name="landingPage")
    val landingPage: Int?,
    @Json(name="title")
    val title: String?,
    @Json(name="uuid")
    val uuid: String?,
    @Json(name="url")
    val url: String?
)
