/*
 * Converts the content API's list of DTOs into the domain ContentDataResponse by copying each
 * item's fields one-for-one into a VideoData. The repository passes the service's data list in.
 * Items are neither filtered nor reordered, so the output has the same count and order as the
 * input.
 */
package com.app.cna.player.data.mapper

import com.app.cna.common.utils.Mapper
import com.app.cna.player.data.dto.ContentDataResponseDto
import com.app.cna.player.domain.entities.ContentDataResponse
import com.app.cna.player.domain.entities.HeroVideo
import com.app.cna.player.domain.entities.Image
import com.app.cna.player.domain.entities.VideoData

/**
 * A stateless object, so one shared instance serves every call.
 */
object ContentDataMapper : Mapper<List<ContentDataResponseDto.DataDto>, ContentDataResponse> {

    /**
     * An empty input list yields a ContentDataResponse with an empty data list, not null.
     */
    override fun map(input: List<ContentDataResponseDto.DataDto>): ContentDataResponse {
        return ContentDataResponse(
            data = input.map { dataDto ->
                val heroVideo = dataDto.heroVideoDto
                VideoData(
                    nid = dataDto.nid,
                    uuid = dataDto.uuid,
                    title = dataDto.title,
                    publishDate = dataDto.publishDate,
                    lastUpDated = dataDto.lastUpDated,
                    brief = dataDto.brief,
                    heroVideo = HeroVideo(
                        id = heroVideo?.id,
                        created = heroVideo?.created,
                        description = heroVideo?.description,
                        brightcoveId = heroVideo?.brightcoveId,
                        duration = heroVideo?.duration,
                        thumbnailUrl = heroVideo?.thumbnailUrl,
                        videoUrlDash = heroVideo?.videoUrlDash,
                        videoUrlHls = heroVideo?.videoUrlHls,
                        videoUrlMp4 = heroVideo?.videoUrlMp4,
                        videoUrlMp4Tv = heroVideo?.videoUrlMp4Tv,
                        name = heroVideo?.name,
                        brightcoveAccount = heroVideo?.brightcoveAccount,
                        brightcovePlayer = heroVideo?.brightcovePlayer,
                        mediaId = heroVideo?.mediaId,
                        image = Image(
                            title = heroVideo?.imageDto?.title,
                            created = heroVideo?.imageDto?.created,
                            mediaImage = heroVideo?.imageDto?.mediaImage,
                            thumbnail = heroVideo?.imageDto?.thumbnail
                        )
                    ),
                    url = dataDto.url,
                    seasonNumber = dataDto.seasonNumber,
                    episodeNumber = dataDto.episodeNumber
                )
            }
        )
    }
}
