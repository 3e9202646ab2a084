/*
 * Holds Moshi-decoded models for one component response, nested to match the JSON: a top-level
 * "result" object carrying component metadata and a "data" array of items, each of which may carry
 * a "video" object. Moshi's code generation builds an adapter for each class, mapping snake_case
 * JSON keys to camelCase properties through the Json names.
 */
package com.app.cna.network.landing.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for a single component response.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ComponentResponseDto(
    @Json(name = "result") val result: ResultDto
) {

    /**
     * Every property except fieldCount is nullable, so those keys may be absent or null. The
     * generated adapter throws JsonDataException if field_count is missing or null. fieldOffset is
     * a String while fieldCount is an Int, so the two are read from different JSON value types.
     */
    @JsonClass(generateAdapter = true)
    data class ResultDto(
        @Json(name = "id")                   val id: String?,
        @Json(name = "uuid")                 val uuid: String?,
        @Json(name = "title")                val title: String?,
        @Json(name = "type")                 val type: String?,
        @Json(name = "field_count")          val fieldCount: Int,
        @Json(name = "field_exclude_dedupe") val fieldExcludeDedupe: String?,
        @Json(name = "view_more_title")      val viewMoreTitle: String?,
        @Json(name = "view_more_url")        val viewMoreUrl: String?,
        @Json(name = "field_offset")         val fieldOffset: String?,
        @Json(name = "data")                 val dataList: List<DataDto>?
    ) {
        /**
         * One item in the "data" array, with string fields for links, dates, images and media. nid
         * and playheadSeconds are nullable numbers, so items without them still decode, and video
         * stays null when the item has no video object.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class DataDto(
            @Json(name = "type")                val type: String?,
            @Json(name = "uuid")                val uuid: String?,
            @Json(name = "title")               val title: String?,
            @Json(name = "nid")                 val nid: Int?,
            @Json(name = "absolute_url")        val absoluteUrl: String?,
            @Json(name = "description")         val description: String?,
            @Json(name = "release_date")        val releaseDate: String?,
            @Json(name = "changed_date")        val changedDate: String?,
            @Json(name = "image_url")           val imageUrl: String?,
            @Json(name = "category")            val category: String?,
            @Json(name = "media_type")          val mediaType: String?,
            @Json(name = "video_name")          val videoName: String?,
            @Json(name = "content_origin")      val contentOrigin: String?,
            @Json(name = "duration")            val duration: String?,
            @Json(name = "author")              val author: String?,
            @Json(name = "video")                     val video: VideoDto?,
            @Json(name = "tid")                       val tid: String?,
            @Json(name = "playhead_seconds")          val playheadSeconds: Long?,
            @Json(name = "smart_tv_image")            val smartTvImage: String?
        ) {
            /**
             * Identifiers and URLs of the video attached to an item, all optional strings.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class VideoDto(
                @Json(name = "media_id")           val mediaId: String?,
                @Json(name = "video_id")           val videoId: String?,
                @Json(name = "account_id")         val accountId: String?,
                @Json(name = "video_url_mp4")      val videoUrlMp4: String?,
                @Json(name = "video_thumbnail_url") val videoThumbnailUrl: String?
            )
        }
    }
}
