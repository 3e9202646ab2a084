package com.zennoren.content.repository

import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.mapper.toDiscoverWidgetEntity
import com.zennoren.content.mapper.toProgramEntity
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.network.LandingService
import com.zennoren.model.Resource
import com.google.gson.Gson

private const val SG_PROGRAM_JSON_ENDPOINT = "/static/cnai.json"
private const val US_PROGRAM_JSON_ENDPOINT = "/static/cnaus.json"

class LandingRepository(
    private val landingService: LandingService,
    private val gson: Gson
) {
    companion object

    private suspend fun fetchDiscoverWidget(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        try {
            val componentEntity = entity.componentEntity
            val detail =
                landingService.getComponentDetails(componentEntity.originalId, componentEntity.viewMode)
            val stories = detail.result.data
                .mapIndexed { index, story ->
                    story.toDiscoverWidgetEntity("$index-${detail.result.uuid}")
                }
            // copy keeps every other field of the stored component and refreshes only those taken
            // from the response.
            val componentEntity2 = componentEntity.copy(
                viewMoreTitle = detail.result.viewMoreTitle,
                viewMoreUrl = detail.result.viewMoreUrl,
                viewMoreUrlFieldId = detail.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = detail.result.viewMoreUrlFieldType
            )
            // The response carries no background color, so the one already stored is kept.
            val backgroundColor = entity.backgroundColor
            ComponentWithDetailsEntity(componentEntity2,
                discoverWidgets = stories,
                fieldCount = detail.result.fieldCount,
                fieldOffset = detail.result.fieldOffset,
                excludeDedupe = detail.result.excludeDedupe == 1,
                backgroundColor = backgroundColor
            ).let {
                Resource.success(it)
            }
        } catch (e: Throwable) {
            Resource.error(e, null)
        }

    private suspend fun fetchEditionScheduleProgram(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        entity.componentEntity.let { componentEntity ->
            try {
                // A null or empty programFile is rejected before any network call. The return
                // leaves the whole function, which the inline let allows.
                if (componentEntity.programFile.isNullOrEmpty()) {
                    return Resource.error(IllegalArgumentException("Invalid program file"), null)
                }

                // The path is matched exactly after removing only leading whitespace, so trailing
                // spaces or any other path fall to the empty branch. That branch still returns
                // success, with no programs and an empty storyIds list.
                val programs = when (componentEntity.programFile.trimStart()) {
                    SG_PROGRAM_JSON_ENDPOINT -> {
                        val programResponse = landingService.getScheduleProgramDetails(
                            componentEntity.programFile.trimStart()
                        )
                        programResponse.tvListings.flatMap { listing ->
                            listing.programmes.map {
                                it.toProgramEntity(componentEntity.programFile.trimStart())
                            }
                        }
                    }
                    US_PROGRAM_JSON_ENDPOINT -> {
                        val usProgramResponse = landingService.getUSScheduleProgramDetails(
                            componentEntity.programFile.trimStart()
                        )
                        usProgramResponse.schedules.map {
                            it.toProgramEntity(componentEntity.programFile.trimStart())
                        }
                    }
                    else -> emptyList()
                }

                // These guids replace storyIds, in the order of the listings and then of the
                // programmes within each listing.
                val programGuids = programs.map { it.guid }
                val componentEntityWithGuids = componentEntity.copy(
                    storyIds = programGuids
                )
                ComponentWithDetailsEntity(
                    componentEntityWithGuids,
                    programs = programs,
                    fieldCount = null,
                    fieldOffset = null,
                    excludeDedupe = false,
                    backgroundColor = entity.backgroundColor
                ).let {
                    Resource.success(it)
                }
            } catch (e: Throwable) {
                Resource.error(e, null)
            }
        }

    private suspend fun fetchHeroVideoDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        try {
            val componentEntity = entity.componentEntity
            val detail =
                landingService.getComponentDetails(componentEntity.originalId, componentEntity.viewMode)
            val stories = detail.result.data
                .mapNotNull { story ->
                    story.toStoryEntity(
                        entity.componentEntity.id.takeIf {
                            // The component id is passed to the mapper only for type 65. Every
                            // other type passes null.
                            entity.componentEntity.type == 65
                        },
                        gson
                    )
                }
            val html: String? = detail.result.html
            val viewMoreTitle: String? = detail.result.viewMoreTitle
            val viewMoreUrl: String? = detail.result.viewMoreUrl
            val viewMoreUrlFieldId: String? = detail.result.viewMoreUrlFieldId
            val viewMoreUrlFieldType: String? = detail.result.viewMoreUrlFieldType
            val componentEntity2 = componentEntity.copy(
                storyIds = stories.map { it.id },
                html = html,
                viewMoreTitle = viewMoreTitle,
                viewMoreUrl = viewMoreUrl,
                viewMoreUrlFieldId = viewMoreUrlFieldId,
                viewMoreUrlFieldType = viewMoreUrlFieldType
            )
            val storyWithLiveEventEntity = stories.map {
                StoryWithLiveEventEntity(it)
            }
            val fieldCount: Int? = detail.result.fieldCount
            val fieldOffset: Int? = detail.result.fieldOffset
            val excludeDedupe: Boolean = detail.result.excludeDedupe == 1
            val backgroundColor = entity.backgroundColor
            return ComponentWithDetailsEntity(componentEntity2,
                liveEvents = storyWithLiveEventEntity,
                fieldCount = fieldCount,
                fieldOffset = fieldOffset,
                excludeDedupe = excludeDedupe,
                backgroundColor = backgroundColor
            ).let {
                Resource.success(it)
            }
        } catch (e: Throwable) {
            Resource.error(e, null)
        }

    private suspend fun fetchInteractiveDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        try {
            val componentEntity = entity.componentEntity
            val detail =
                landingService.getComponentDetails(componentEntity.originalId, componentEntity.viewMode)
            // Interactive components carry no stories, so only the html and view-more fields are
            // refreshed.
            val componentEntity2 = componentEntity.copy(
                html = detail.result.html,
                viewMoreTitle = detail.result.viewMoreTitle,
                viewMoreUrl = detail.result.viewMoreUrl,
                viewMoreUrlFieldId = detail.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = detail.result.viewMoreUrlFieldType
            )
            ComponentWithDetailsEntity(componentEntity2,
                fieldCount = detail.result.fieldCount,
                fieldOffset = detail.result.fieldOffset,
                excludeDedupe = detail.result.excludeDedupe == 1,
                backgroundColor = entity.backgroundColor
            ).let {
                Resource.success(it)
            }
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
}
