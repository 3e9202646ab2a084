package com.zennoren.content.model

import app.util.parseTimeToSeconds
import app.util.siteCode
import com.zennoren.ui.main.video_details.parseDate

/**
 * A missing duration is parsed as "0", and a story without a url gets siteCode 0. The image
 * prefers the 9:16 crop, then the original, then imageUrl. correlator takes a new nanoTime value
 * on each call, so two conversions of one story differ.
 */
fun Story.toShortsVideoMedia(): VideoMedia.BrightCoveMedia {
    return VideoMedia.BrightCoveMedia(
        mediaId = this.video?.mediaId?.toIntOrNull(),
        accountId = this.video?.accountId,
        videoId = this.video?.videoId,
        player = this.video?.player,
        title = this.title,
        publishedDate = this.releaseDate?.let { parseDate(it) },
        duration = parseTimeToSeconds(this.video?.duration ?: "0"),
        shareUrl = this.video?.absoluteUrl,
        id = this.id,
        mediaName = this.video?.name,
        category = this.category,
        noAds = true,
        uuid = this.uuid,
        correlator = System.nanoTime().toString(),
        brandType = this.url?.siteCode ?: 0,
        pageAdUnit = "landingpage",
        shareImageLink = this.imageUrlAspect9x16 ?: this.originalImageUrl ?: this.imageUrl,
        thumbNail = this.video?.mediaImage
    )
}
