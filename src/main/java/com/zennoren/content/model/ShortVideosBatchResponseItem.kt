/*
 * Gson-mapped item of a short-video batch response, with two converters: one into BrightCove video
 * media and one into a SHORTS Story. Both return null unless the video id is non-empty, and
 * toStory also requires nid. Each call to toShortsVideoMedia generates a fresh uuid and
 * correlator, so repeated calls on the same item yield different values for those fields.
 */
package com.zennoren.content.model

import com.zennoren.content.network.response.StoryResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID
import app.util.isNotNullOrEmpty
import app.util.parseTimeToSeconds
import app.util.siteCode

data class ShortVideosBatchResponseItem(
    @SerializedName("category")
    val category: String?,
    @SerializedName("category_list")
    val categoryList: List<Category>?,
    @SerializedName("category_url")
    val categoryUrl: String?,
    @SerializedName("nid")
    val nid: String?,
    @SerializedName("absolute_url")
    val absoluteUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_url")
    val titleUrl: String?,
    @SerializedName("video")
    val video: StoryResponse.Video?
) {
    /**
     * One entry of category_list, pairing a name with its tid; either may be absent.
     */
    data class Category(
        @SerializedName("name")
        val name: String?,
        @SerializedName("tid")
        val tid: String?
    )

    /**
     * Builds media with ads off and the landingpage ad unit, and uses the absolute URL as both
     * share and source URL. brandType comes from that URL's siteCode, or 0 when it is absent.
     */
    fun toShortsVideoMedia() : VideoMedia.BrightCoveMedia? {
        /**
         * A null video, a null id and an empty id all return null. A mediaId that is not numeric,
         * such as "12a", becomes null through toIntOrNull.
         */
        if (video?.videoId.isNotNullOrEmpty()) {
            // nid becomes the id and the video's own id becomes videoId; a missing duration
            // parses as "0".
            return VideoMedia.BrightCoveMedia(
                id = nid,
                mediaId = video?.mediaId?.toIntOrNull(),
                accountId = video?.accountId,
                videoId = video?.videoId,
                player = video?.player,
                title = title,
                duration = parseTimeToSeconds(video?.duration ?: "0"),
                shareUrl = absoluteUrl,
                mediaName = video?.label,
                category = category,
                noAds = true,
                sponsor = null,
                sourceUrl = absoluteUrl,
                isArticle = false,
                pageAdUnit = "landingpage",
                uuid = UUID.randomUUID().toString(),
                correlator = System.nanoTime().toString(),
                brandType = absoluteUrl?.siteCode ?: 0,
                thumbNail = video?.thumbnailUrl
            )
        } else {
            return null
        }
    }

    /**
     * Maps to a Story with type SHORTS and mediaType VIDEO. nid fills id, nid and url. The
     * thumbnail fills imageUrl, originalImageUrl and the video's mediaImage. Every aspect-ratio
     * image and most metadata stay null.
     */
    fun toStory(): Story? {
        // Unlike toShortsVideoMedia, this also rejects a null nid. Story.Video keeps the raw
        // duration string, while durationInSeconds holds its parsed value.
        return if (nid != null && video != null && video.videoId?.isNotEmpty() == true) Story(
            id = nid,
            nid = nid,
            tid = null,
            uuid = null,
            url = nid,
            type = StoryType.SHORTS,
            mediaType = StoryMediaType.VIDEO,
            title = title,
            timeDistance = null,
            imageUrl = video.thumbnailUrl,
            originalImageUrl = video.thumbnailUrl,
            imageUrlAspect16x9 = null,
            imageUrlAspect1x1 = null,
            imageUrlAspect4x3 = null,
            imageUrlAspect4x5 = null,
            imageUrlAspect5x4 = null,
            imageUrlAspect9x16 = null,
            landingPage = absoluteUrl,
            category = category,
            flag = 0,
            flagString = null,
            video = Story.Video(
                videoId = video.videoId,
                duration = video.duration,
                accountId = video.accountId,
                mediaId = video.mediaId,
                caption = null,
                startTime = null,
                endTime = null,
                player = video.player,
                absoluteUrl = absoluteUrl,
                name = video.label,
                houseId = null,
                masRefKey = null,
                uuid = null,
                embededVideoStatus = null,
                embededVideoLink = null,
                embededVideoId = null,
                embedData = null,
                mediaImage = video.thumbnailUrl
            ),
            description = null,
            durationInSeconds = parseTimeToSeconds(video.duration ?: "0"),
            releaseDate = null,
            videoProgramTitle = null,
            contentOrigin = null,
            season = null,
            contentOriginId = null,
            summitTemplateSection = null,
            generateImageForMobile = null,
            developingStory = null,
            storiesCount = null,
            audioInfoDetails = null,
            mediaCount = null,
            imageGallery = null
        ) else null
    }
}
