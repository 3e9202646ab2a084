/*
 * Describes the JSON body of a home-screen component request so Moshi can turn it into a tree of
 * Kotlin objects: an envelope with one result, the result's component settings, and its list of
 * content items, each of which may hold a video object. Each class gets a generated Moshi adapter,
 * and @Keep stops shrinking tools from removing or renaming the annotated classes.
 */
package com.zennoren.cna.screen.home.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope type whose result is non-nullable, so the generated adapter throws a JsonDataException
 * when "result" is absent or null instead of building a partial object.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ComponentResponseDto(
    @Json(name = "result")
    val result: ResultDto
) {
    /**
     * Besides the nested list, fieldCount is the only non-nullable property here, so a missing or
     * null "field_count" makes parsing fail. A missing "data" key gives a null dataList, which
     * callers must tell apart from an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class ResultDto(
        @Json(name = "id")
        val id: String?,
        @Json(name = "uuid")
        val uuid: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "field_count")
        val fieldCount: Int,
        @Json(name = "field_exclude_dedupe")
        val fieldExcludeDedupe: String?,
        @Json(name = "view_more_title")
        val viewMoreTitle: String?,
        @Json(name = "view_more_url")
        val viewMoreUrl: String?,
        @Json(name = "field_offset")
        val fieldOffset: String?,
        @Json(name = "data")
        val dataList: List<DataDto>?,
    ) {
        /**
         * One content item in which every property is nullable, so any key may be absent or null
         * without failing the parse.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class DataDto(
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
            val video: VideoDto?,
            @Json(name = "tid")
            val tid: String?,
            @Json(name = "playhead_seconds")
            val playheadSeconds: Long?,
            @Json(name = "smart_tv_image")
            val smartTvImage: String?,
        ) {
            /**
             * Holds the media identifiers and URLs for an item's "video" object, and all of them
             * are nullable.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class VideoDto(
                @Json(name = "media_id")
                val mediaId: String?,
                @Json(name = "video_id")
                val videoId: String?,
                @Json(name = "account_id")
                val accountId: String?,
                @Json(name = "video_url_mp4")
                val videoUrlMp4: String?,
                @Json(name = "video_thumbnail_url")
                val videoThumbnailUrl: String?
            )
        }
    }
}
