/*
 * Describes one continue-watching entry as Moshi parses it from JSON, mapping each snake_case key
 * to a property and nesting the hero video, programme and season objects. Duration, season number
 * and episode number arrive as strings, while the playhead position is read as a Long of seconds.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep
import com.zennoren.cna.screen.details.domain.entities.Programme
import com.zennoren.cna.screen.details.domain.entities.Season
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on a payload whose hero_video is missing or null, because video is
 * the only non-nullable property; any other key may be absent. Note imageUrl is filled from the
 * thumbnailurl key.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ContinueWatchingData(
    @Json(name = "type")
    val type: String?,
    @Json(name = "uuid")
    val uuid: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "nid")
    val nid: String?,
    @Json(name = "absolute_url")
    val absoluteUrl: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "release_date")
    val releaseDate: String?,
    @Json(name = "changed_date")
    val changedDate: String?,
    @Json(name = "thumbnailurl")
    val imageUrl: String?,
    @Json(name = "media_type")
    val mediaType: String?,
    @Json(name = "video_name")
    val videoName: String?,
    @Json(name = "content_origin")
    val contentOrigin: String?,
    @Json(name = "duration")
    val duration: String?,
    @Json(name = "author")
    val author: String?,
    @Json(name = "hero_video")
    val video: ContinueWatchingVideo,
    @Json(name = "tid")
    val tid: String?,
    @Json(name = "playhead_seconds")
    val playheadSeconds: Long?,
    @Json(name = "programme")
    val programme: Programme?,
    @Json(name = "season")
    val season: Season?,
    @Json(name = "seasonnumber")
    val seasonNumber: String?,
    @Json(name = "episodenumber")
    val episodeNumber: String?
)
