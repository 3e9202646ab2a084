/*
 * Holds one continue-watching item decoded from JSON by a Moshi-generated adapter, with nested
 * video, programme and season objects parsed by their own response types.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * Every property is nullable with no default, so a key absent from the payload decodes to null
 * rather than failing. Some JSON keys map to different property names, such as thumbnailurl to
 * imageUrl and hero_video to video. playheadSeconds is the only numeric field, while duration,
 * seasonNumber and episodeNumber stay strings.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ContinueWatchingResponse(
    @Json(name = "type") val type: String?,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "nid") val nid: String?,
    @Json(name = "absolute_url") val absoluteUrl: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "release_date") val releaseDate: String?,
    @Json(name = "changed_date") val changedDate: String?,
    @Json(name = "thumbnailurl") val imageUrl: String?,
    @Json(name = "media_type") val mediaType: String?,
    @Json(name = "video_name") val videoName: String?,
    @Json(name = "content_origin") val contentOrigin: String?,
    @Json(name = "duration") val duration: String?,
    @Json(name = "author") val author: String?,
    @Json(name = "hero_video") val video: VideoResponse?,
    @Json(name = "tid") val tid: String?,
    @Json(name = "playhead_seconds") val playheadSeconds: Long?,
    @Json(name = "programme") val programme: ProgrammeResponse?,
    @Json(name = "season") val season: SeasonResponse?,
    @Json(name = "seasonnumber") val seasonNumber: String?,
    @Json(name = "episodenumber") val episodeNumber: String?
)
