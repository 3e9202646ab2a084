/*
 * Copies a component API response DTO field by field into the domain ComponentResponse. Each list
 * item becomes a Data, and each item's video becomes a Video. The object keeps no state, so one
 * instance can serve any caller. ComponentApiRepositoryImpl runs it on the payload of the
 * component request through the network layer's map extension.
 */
package com.zennoren.cna.screen.home.data.mapper

import com.app.cna.common.utils.Mapper
import com.zennoren.cna.screen.home.data.dto.ComponentResponseDto
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse
import com.zennoren.cna.screen.home.domain.entities.ComponentResult
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.screen.home.domain.entities.Video

/**
 * A singleton object with no fields, so calls don't interfere with each other and need no set-up
 * before map is called.
 */
object ComponentResponseMapper : Mapper<ComponentResponseDto, ComponentResponse> {
    /**
     * A null dataList stays null here, whereas LandingResponseMapper turns null lists into empty
     * ones. A null video on an item also stays null. The sixth Video argument is always null, and
     * label is always empty, because neither is read from the response DTO. input.result
     * is read without a null check.
     */
    override fun map(input: ComponentResponseDto): ComponentResponse {
        // Every value is passed by name from the DTO with the same name. If a constructor
        // parameter with a default value is added to ComponentResult, Data or Video, it keeps that
        // default unless it is also copied here. List order and size are kept: a dataList of three
        // items maps to three Data objects in the same order.
        return ComponentResponse(
            result = ComponentResult(
                id = input.result.id,
                uuid = input.result.uuid,
                title = input.result.title,
                type = input.result.type,
                fieldCount = input.result.fieldCount,
                fieldExcludeDedupe = input.result.fieldExcludeDedupe,
                viewMoreTitle = input.result.viewMoreTitle,
                viewMoreUrl = input.result.viewMoreUrl,
                fieldOffset = input.result.fieldOffset,
                dataList = input.result.dataList?.map { data ->
                    Data(
                        type = data.type,
                        uuid = data.uuid,
                        title = data.title,
                        nid = data.nid,
                        absoluteUrl = data.absoluteUrl,
                        description = data.description,
                        releaseDate = data.releaseDate,
                        changedDate = data.changedDate,
                        imageUrl = data.imageUrl,
                        category = data.category,
                        mediaType = data.mediaType,
                        videoName = data.videoName,
                        contentOrigin = data.contentOrigin,
                        duration = data.duration,
                        author = data.author,
                        video = data.video?.let { video ->
                            Video(
                                mediaId = video.mediaId,
                                videoId = video.videoId,
                                accountId = video.accountId,
                                videoUrlMp4 = video.videoUrlMp4,
                                videoThumbnailUrl = video.videoThumbnailUrl,
                                null
                            )
                        },
                        tid = data.tid,
                        smartTvImage = data.smartTvImage
                    )
                },
                label = ""
            )
        )
    }
}
