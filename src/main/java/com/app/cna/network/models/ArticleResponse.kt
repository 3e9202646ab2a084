/*
 * Describes one article as Moshi decodes it from JSON, mapping snake_case keys such as
 * release_date and playhead_seconds onto camelCase properties. Every property is nullable, so a
 * missing key or an explicit null gives null instead of a parse failure. Dates and duration stay
 * raw strings, playheadSeconds is a Long, and video nests a VideoResponse.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class ArticleResponse (
        @Json(name = "type")
        val type: String?,
        @Json(name = "uuid")
        val uuid: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "nid")
        val nid: Int?,
        @Json(name = "absolute_url")
        val absoluteUrl: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "release_date")
        val releaseDate: String?,
        @Json(name = "changed_date")
        val changedDate: String?,
        @Json(name = "image_url")
        val imageUrl: String?,
        @Json(name = "category")
        val category: String?,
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
        @Json(name = "video")
        val video: VideoResponse?,
        @Json(name = "tid")
        val tid: String?,
        @Json(name = "playhead_seconds")
        val  playheadSeconds: Long?,
        @Json(name = "smart_tv_image")
        val smartTvImage: String?
)
