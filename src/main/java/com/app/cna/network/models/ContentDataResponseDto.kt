/*
 * Moshi models for a JSON response holding a list of content items, each with an optional hero
 * video and that video's optional image, plus extension functions that copy them into the app's
 * ContentData, VideoData, HeroVideo and ImageData types. Moshi parses JSON into the nested DTOs,
 * and toContentData then calls toVideoData on each item. Every field is a nullable String that is
 * passed through unchanged, so the mapping never parses dates, numbers or URLs.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.app.cna.common.data.ContentData
import com.app.cna.common.data.HeroVideo
import com.app.cna.common.data.ImageData
import com.app.cna.common.data.VideoData

@JsonClass(generateAdapter = true)
data class ContentDataResponseDto(
    @Json
    val data: List<DataDto>?,
) {
    /**
     * Season and episode numbers and the dates stay as raw strings here, so callers must parse
     * them if they need numbers or times.
     */
    @JsonClass(generateAdapter = true)
    data class DataDto(
        @Json(name = "nid")
        val nid: String?,
        @Json(name = "uuid")
        val uuid: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "publishdate")
        val publishDate: String?,
        @Json(name = "lastupdated")
        val lastUpDated: String?,
        @Json(name = "brief")
        val brief: String?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "season_number")
        val seasonNumber: String?,
        @Json(name = "episode_number")
        val episodeNumber: String?,
        @Json(name = "hero_video")
        val heroVideoDto: HeroVideoDto?
    ) {

        /**
         * Holds one video with separate DASH, HLS, MP4 and TV MP4 URLs, which are copied across as
         * they are.
         */
        @JsonClass(generateAdapter = true)
        data class HeroVideoDto(
            @Json(name = "id")
            val id: String?,
            @Json(name = "created")
            val created: String?,
            @Json(name = "brightcove_id")
            val brightcoveId: String?,
            @Json(name = "description")
            val description: String?,
            @Json(name = "duration")
            val duration: String?,
            @Json(name = "thumbnail_url")
            val thumbnailUrl: String?,
            @Json(name = "video_url_dash")
            val videoUrlDash: String?,
            @Json(name = "video_url_hls")
            val videoUrlHls: String?,
            @Json(name = "video_url_mp4")
            val videoUrlMp4: String?,
            @Json(name = "video_url_mp4_tv")
            val videoUrlMp4Tv: String?,
            @Json(name = "name")
            val name: String?,
            @Json(name = "brightcove_account")
            val brightcoveAccount: String?,
            @Json(name = "brightcove_player")
            val brightcovePlayer: String?,
            @Json(name = "media_id")
            val mediaId: String?,
            @Json(name = "image")
            val imageDto: ImageDto?

        ) {
            /**
             * Every image field is optional, and the mapping copies all four into ImageData
             * unchanged.
             */
            data class ImageDto(
                @Json(name = "title")
                val title: String?,
                @Json(name = "created")
                val created: String?,
                @Json(name = "media_image")
                val mediaImage: String?,
                @Json(name = "thumbnail")
                val thumbnail: String?,
            )
        }
    }
}

/**
 * A null list becomes an empty ContentData and null entries are dropped, so [a, null, b] yields
 * two VideoData. The nullable element type also accepts the response's data list directly.
 */
fun List<ContentDataResponseDto.DataDto?>?.toContentData() = ContentData(
    data = this?.mapNotNull { d -> d?.toVideoData() } ?: emptyList()
)

/**
 * Copies each field by name without conversion or validation.
 */
fun ContentDataResponseDto.DataDto.toVideoData(): VideoData {
    // heroVideoDto uses plain let, not ?.let, so a HeroVideo is always built; when hero_video is
    // absent, all its fields are null, while image alone becomes null.
    return VideoData(
        nid = nid,
        uuid = uuid,
        title = title,
        publishDate = publishDate,
        lastUpDated = lastUpDated,
        brief = brief,
        heroVideo = this.heroVideoDto.let { hv ->
            HeroVideo(
                id = hv?.id,
                created = hv?.created,
                description = hv?.description,
                brightcoveId = hv?.brightcoveId,
                duration = hv?.duration,
                thumbnailUrl = hv?.thumbnailUrl,
                videoUrlDash = hv?.videoUrlDash,
                videoUrlHls = hv?.videoUrlHls,
                videoUrlMp4 = hv?.videoUrlMp4,
                videoUrlMp4Tv = hv?.videoUrlMp4Tv,
                name = hv?.name,
                brightcoveAccount = hv?.brightcoveAccount,
                brightcovePlayer = hv?.brightcovePlayer,
                mediaId = hv?.mediaId,
                image = hv?.imageDto?.let { dto ->
                    ImageData(
                        title = dto.title,
                        created = dto.created,
                        mediaImage = dto.mediaImage,
                        thumbnail = dto.thumbnail
                    )
                }
            )
        },
        url = url,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber
    )
}
