/*
 * Converts the shows component DTO into the domain ShowsComponentResponse by copying it field by
 * field. Each list item is rebuilt with the home screen's Data and Video entities rather than a
 * shows-specific type.
 */
package com.zennoren.cna.screen.shows.data.mapper

import com.app.cna.common.utils.Mapper
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.domain.entities.Video
import com.zennoren.cna.screen.shows.data.dto.ShowsComponentResponseDto
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResult

object ShowsComponentResponseMapper : Mapper<ShowsComponentResponseDto, ShowsComponentResponse> {

    /**
     * A null dataList stays null, so callers must handle a missing list. The landing mapper, by
     * contrast, turns null lists into empty ones. Non-null items map one to one in the same order,
     * and an item whose video is null keeps video null.
     */
    override fun map(input: ShowsComponentResponseDto): ShowsComponentResponse {
        // The sixth Video argument is passed by position as null, so that Video field is always
        // null in the result, whatever the DTO carries. All other result fields, including
        // fieldCount and fieldOffset, are copied unchanged.
        return ShowsComponentResponse(
            result = ShowsComponentResult(
                id = input.result.id,
                uuid = input.result.uuid,
                title = input.result.title,
                type = input.result.type,
                fieldCount = input.result.fieldCount,
                fieldExcludeDedupe = input.result.fieldExcludeDedupe,
                viewMoreTitle = input.result.viewMoreTitle,
                viewMoreUrl = input.result.viewMoreUrl,
                fieldOffset = input.result.fieldOffset,
                dataList = input.result.dataList?.map { dataListItem ->
                    Data(
                        type = dataListItem.type,
                        uuid = dataListItem.uuid,
                        title = dataListItem.title,
                        nid = dataListItem.nid,
                        releaseDate = dataListItem.releaseDate,
                        changedDate = dataListItem.changedDate,
                        imageUrl = dataListItem.imageUrl,
                        category = dataListItem.category,
                        mediaType = dataListItem.mediaType,
                        absoluteUrl = dataListItem.absoluteUrl,
                        description = dataListItem.description,
                        videoName = dataListItem.videoName,
                        contentOrigin = dataListItem.contentOrigin,
                        duration = dataListItem.duration,
                        author = dataListItem.author,
                        video = dataListItem.video?.let { video ->
                            Video(
                                mediaId = video.mediaId,
                                videoId = video.videoId,
                                accountId = video.accountId,
                                videoUrlMp4 = video.videoUrlMp4,
                                videoThumbnailUrl = video.videoThumbnailUrl,
                                null
                            )
                        },
                        tid = dataListItem.tid
                    )
                }
            )
        )
    }
}
