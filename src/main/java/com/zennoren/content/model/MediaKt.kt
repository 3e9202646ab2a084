package com.zennoren.content.model

import com.zennoren.ui.main.video_details.DateParser
import parsing.StringParser
import util.getSiteCode
import util.parseTimeToSeconds

/**
 * A missing duration is parsed as "0", and a story without a url gets siteCode 0. The image
 * prefers the 9:16 crop, then the original, then imageUrl. videoSource takes a new nanoTime value
 * on each call, so two conversions of one story differ.
 */
fun Story.toShortsVideoMedia(): VideoMedia.BrightCoveMedia {
    return VideoMedia.BrightCoveMedia(
        mediaId = this.video?.mediaId?.let { StringParser.parseInt(it) },
        accountId = this.video?.accountId,
        brightcoveId = this.video?.videoId,
        player = this.video?.player,
        videoTitle = this.title,
        videoReleaseDate = this.releaseDate?.let { DateParser.parseDate(it) },
        videoDuration = (this.video?.duration ?: "0").parseTimeToSeconds(),
        absUrl = this.video?.absoluteUrl,
        absoluteId = this.id,
        category = this.video?.name,
        ciaKeywords = this.category,
        autoPlayVideo = true,
        uuid = this.uuid,
        videoSource = System.nanoTime().toString(),
        siteCode = this.url?.getSiteCode() ?: 0,
        canonicalUrl = "landingpage",
        image = this.imageUrlAspect9x16 ?: this.originalImageUrl ?: this.imageUrl,
        thumbnail = this.video?.mediaImage
    )
}
