package com.zennoren.content.model

import com.zennoren.content.network.response.StoryResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID
import util.getSiteCode
import app.util.isNotNullOrEmpty
import util.parseTimeToSeconds

/**
 * Gson model of one short-video batch entry; every field is nullable because any key may be
 * absent.
 */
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
    data class Category(
        @SerializedName("name")
        val name: String?,
        @SerializedName("tid")
        val tid: String?
    )

    /**
     * Returns null unless the video id is non-empty; nid is not required here, unlike toStory.
     */
    fun toShortsVideoMedia() : VideoMedia.BrightCoveMedia? {
        if (video?.videoId.isNotNullOrEmpty()) {
            // nid becomes videoId and the video's own id becomes referenceId; a missing duration
            // parses as "0".
            return VideoMedia.BrightCoveMedia(
                videoId = nid,
                brightcoveId = video?.mediaId?.toIntOrNull(),
                account = video?.accountId,
                referenceId = video?.videoId,
                player = video?.player,
                title = title,
                duration = (video?.duration ?: "0").parseTimeToSeconds(),
                sectionUrl = absoluteUrl,
                section = video?.label,
                description = category,
                playerController = true,
                trackEventClass = null,
                contentURL = absoluteUrl,
                isInFeed = false,
                displayType = "landingpage",
                variantID = UUID.randomUUID().toString(),
                utcTimeStamp = System.nanoTime().toString(),
                siteCode = absoluteUrl?.getSiteCode() ?: 0,
                posterUrl = video?.thumbnailUrl
            )
        } else {
            return null
        }
    }

    /**
     * Needs nid, video and a non-empty video id, otherwise null; nid serves as both id and url.
     */
    fun toStory(): Story? {
        return if (nid != null && video != null && video.videoId?.isNotEmpty() == true) Story(
            id = nid,
            url = nid,
            storyType = StoryType.SHORTS,
            mediaType = StoryMediaType.VIDEO,
            title = title,
            thumbnail = video.thumbnailUrl,
            sectionUrl = absoluteUrl,
            pictures = video.thumbnailUrl,
            section = category,
            video = Story.Video(
                id = video.videoId,
                duration = video.duration,
                accountId = video.accountId,
                mediaId = video.mediaId,
                player = video.player,
                labelUrl = absoluteUrl,
                label = video.label,
                imageUrl = video.thumbnailUrl
            ),
            duration = (video.duration ?: "0").parseTimeToSeconds()
        ) else null
    }
}
