package com.app.cna.network.models

import com.app.cna.common.data.ContentData
import com.app.cna.common.data.HeroVideo
import com.app.cna.common.data.ImageData
import com.app.cna.common.data.VideoData

/**
 * A null list yields empty data rather than null, and null entries are dropped, so the result
 * holds only converted items in their original order.
 */
fun List<ContentDataResponseDto.DataDto?>?.toContentData() = ContentData(
    data = this?.mapNotNull { d -> d?.toVideoData() } ?: emptyList()
)

/**
 * heroVideo is always built, even when heroVideoDto is null, so callers get a HeroVideo whose
 * fields are all null rather than no HeroVideo. Only imageData is left null, when imageDto is
 * absent.
 */
fun ContentDataResponseDto.DataDto.toVideoData(): VideoData {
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
                imageData = hv?.imageDto?.let { dto ->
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
