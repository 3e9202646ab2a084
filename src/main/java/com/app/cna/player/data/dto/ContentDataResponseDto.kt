/*
 * Models a content response's JSON body as nested Moshi DTOs: a list of items, each with an
 * optional hero video that may carry an image. Every field is nullable, so absent or null keys
 * decode to null, and callers must check for null at each level. The @Json names map the lowercase
 * and snake_case keys to Kotlin properties.
 */
package com.app.cna.player.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null "data" key gives a null list, whereas an empty JSON array gives an empty list.
 */
@JsonClass(generateAdapter = true)
data class ContentDataResponseDto(
    @Json(name = "data") val data: List<DataDto>?
) {

    /**
     * Season and episode numbers are typed as String?, so any numeric use needs parsing by the
     * caller.
     */
    @JsonClass(generateAdapter = true)
    data class DataDto(
        @Json(name = "nid") val nid: String?,
        @Json(name = "uuid") val uuid: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "publishdate") val publishDate: String?,
        @Json(name = "lastupdated") val lastUpDated: String?,
        @Json(name = "brief") val brief: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "season_number") val seasonNumber: String?,
        @Json(name = "episode_number") val episodeNumber: String?,
        @Json(name = "hero_video") val heroVideoDto: HeroVideoDto?
    ) {

        /**
         * The DASH, HLS, MP4 and MP4 TV URLs can each be null on their own.
         */
        @JsonClass(generateAdapter = true)
        data class HeroVideoDto(
            @Json(name = "id") val id: String?,
            @Json(name = "created") val created: String?,
            @Json(name = "brightcove_id") val brightcoveId: String?,
            @Json(name = "description") val description: String?,
            @Json(name = "duration") val duration: String?,
            @Json(name = "thumbnail_url") val thumbnailUrl: String?,
            @Json(name = "video_url_dash") val videoUrlDash: String?,
            @Json(name = "video_url_hls") val videoUrlHls: String?,
            @Json(name = "video_url_mp4") val videoUrlMp4: String?,
            @Json(name = "video_url_mp4_tv") val videoUrlMp4Tv: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "brightcove_account") val brightcoveAccount: String?,
            @Json(name = "brightcove_player") val brightcovePlayer: String?,
            @Json(name = "media_id") val mediaId: String?,
            @Json(name = "image") val imageDto: ImageDto?
        ) {
            /**
             * Decoded from the "image" object inside "hero_video".
             */
            data class ImageDto(
                @Json(name = "title") val title: String?,
                @Json(name = "created") val created: String?,
                @Json(name = "media_image") val mediaImage: String?,
                @Json(name = "thumbnail") val thumbnail: String?
            )
        }
    }
}
