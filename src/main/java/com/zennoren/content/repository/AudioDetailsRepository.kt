/*
 * Loads an audio page from the network, adds detail data to each of its components, stores the
 * result locally and then serves the page from the local store as a flow. fetchAudioDetails drives
 * the path. It fetches the audio response and hands its components to fetchComponents, which sends
 * each one to a loader chosen by its type. It then serializes the results to JSON and writes a
 * detail row and categories through the executor. Afterwards, and also on failure, callers observe
 * the stored story for the id.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.di.Core
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.parseDateTime
import com.zennoren.content.mapper.toAudioInfoEntity
import com.zennoren.content.mapper.toHeroImageEntity
import com.zennoren.content.mapper.toProgramInfoEntity
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.response.AudioDetailsResponse
import com.zennoren.content.network.response.ComponentResponse
import com.zennoren.model.Resource
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The services, DAO, gson and id provider go to the base class; only the executor is kept here,
 * for the local write.
 */
class AudioDetailsRepository(
    storyService: StoryService,
    landingService: LandingService,
    recommendationService: RecommendationService,
    storyDao: StoryDao,
    @Core private val executor: RoomTransactionExecutor,
    @Core gson: Gson,
    meIdProvider: Provider<String>
) : BaseProgramDetailsRepository(
    landingService, recommendationService, storyDao, storyService, gson, meIdProvider
) {
    /**
     * Ads components need no extra data. The program id is only checked so that a response without
     * one yields an error; otherwise the component is returned with no seasons.
     */
    private fun fetchAdsList(response: AudioDetailsResponse, componentEntity: ComponentEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val programId = response.programInfo?.id
            if (programId.isNullOrEmpty()) return Resource.error(Exception(), null)
            val componentWithDS = ComponentWithDetailsEntity(componentEntity, seasons = emptyList())
            Resource.success(componentWithDS)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }
    /**
     * Yields an error when the program id is null or empty, or when the program lookup returns
     * nothing. Any thrown error also becomes an error resource with no data.
     */
    private suspend fun fetchAudioEpisodeList(response: AudioDetailsResponse, componentEntity: ComponentEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val programId = response.programInfo?.id
            if (programId.isNullOrEmpty()) return Resource.error(Exception(), null)

            // Shadows the audio response, so from here on response is the first program details
            // item.
            val response = storyService.getProgramDetails(programId).firstOrNull()?:return Resource.error(Exception(), null)

            // A program with no seasons list gets an empty list rather than an error.
            val seasonInfo = response.seasons?.let { fetchSeasons(programId, it) } ?: emptyList()
            val componentWithDS = ComponentWithDetailsEntity(componentEntity, seasons = seasonInfo)
            Resource.success(componentWithDS)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }


    /**
     * Each component loads in its own async child of coroutineScope, so they run concurrently.
     * Awaiting in list order keeps the results in input order.
     */
    private suspend fun fetchComponents(componentResponses: List<ComponentResponse>,response: AudioDetailsResponse): List<ComponentWithDetailsEntity> {
        return coroutineScope {
            // Only the first infinite_scroll_listing component survives. Other components are
            // keyed by indexOf, which returns the first equal element's position. Example:
            // [A(infinite), B, C(infinite)] gives keys "infinite_scroll_listing", 1,
            // "infinite_scroll_listing", keeping A and B.
            componentResponses.distinctBy {
                if (it.viewMode == "infinite_scroll_listing") it.viewMode
                else componentResponses.indexOf(it)
            }.map { componentResponse ->
                async {
                    // Responses that cannot be mapped to an entity produce null and are dropped by
                    // the first mapNotNull.
                    val componentEntity = componentResponse.toComponentEntity()?:return@async null
                    // Results with null data, such as the error resources above, are removed by
                    // the second mapNotNull, so a failed component simply disappears from the
                    // page.
                    when {
                        ComponentType.CIA_WIDGET_TYPES.contains(componentEntity.type) ->
                            fetchCiaComponentDetail(componentEntity, componentResponse.mobileWidgetId)
                        componentEntity.type == ComponentType.PROGRAM_PLAYLIST -> fetchAudioEpisodeList(response, componentEntity)
                        componentEntity.type == ComponentType.ADS -> fetchAdsList(response, componentEntity)
                        else -> fetchStories(componentEntity)
                    }
                }
            }.mapNotNull { it.await() }.mapNotNull { it.data }
        }
    }

    /**
     * Fields that audio pages lack are stored as null. The id is nid with uuid as fallback, and
     * the !! throws if both are null.
     */
    private fun toStoryAdditionalDetailsEntity(response: AudioDetailsResponse, components: String?, audioInfoDetails: String?): StoryAdditionalDetailsEntity {
        return response.run {
            StoryAdditionalDetailsEntity(
                id = (nid ?: uuid)!!,
                type = type,
                title = title,
                publishDate = publishDate.parseDateTime(),
                lastUpdated = lastUpdated.parseDateTime(),
                heroImage = image?.toHeroImageEntity(),
                componentJson = components,
                uuid = this.uuid,
                audioInfo = this.audioInfo?.toAudioInfoEntity(),
                programInfo = this.programInfo?.toProgramInfoEntity(),
                scheduleDate = scheduleDate,
                noad = noad,
                prgads = prgads,
                brief = brief,
                generateImageForMobile = generateImageForMobile,
                audioInfoDetails = audioInfoDetails,
                url = url,
                tldr = null,
                source = null,
                sponsorText = null,
                sponsorsJson = null,
                authorIds = null,
                categoryIds = categoryList?.map { it.id },
                topicIds = null,
                contentJson = null,
                flag = null,
                selriTiaSource = null,
                heroVideo = null,
                heroGallery = null,
                heroCaption = null,
                ciaWidgetIds = null,
                stringPublishDate = publishDate,
                programme = null,
                radioStation = null,
                season = null,
                mediaType = null,
                mediaCount = null

            )
        }
    }


    fun fetchAudioDetails(id: String): Flow<Resource<ProgramDetails?>> = flow {
        try {
            // Loading is always emitted first, before any network call.
            emit(Resource.loading(null))
            // An empty result list is treated as a missing page.
            val response = storyService.getAudioDetails(id).firstOrNull() ?: throw PageNotFoundException()

            // Components are loaded and serialized before the write, so the executor block only
            // does local work.
            val componentsJson = response.components?.let { gson.toJson(fetchComponents(it.filterNotNull(), response)) }
            val audioDetailsJson = response.audioInfoDetails?.let { gson.toJson(it) }
            executor.execute {
                val storyDetails = toStoryAdditionalDetailsEntity(
                    response,
                    componentsJson,
                    audioDetailsJson
                )
                val categories = response.categoryList?.map {
                    CategoryEntity(id = it.id, name = it.name, link = it.link)
                } ?: emptyList()

                // Only the detail row and the categories carry data; the other six lists are
                // passed empty.
                storyDao.insertOrUpdateStoryDetails(
                    storyDetails,
                    categories,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            }
            // Re-reads the stored story by id. Nulls are filtered out, so success is only emitted
            // once a row exists.
            emitAll(
                storyDao.getFullStoryFlow(id).filterNotNull().map { it.toProgramDetails(id, response.seasonInfo?.id) }.map { Resource.success(it) }
            )
        } catch (e: Throwable) {
            // Cancellation emits nothing. Other errors, including failures of the read above, are
            // reported together with whatever is stored for the id, which may be null.
            if (!e.isCoroutineCancellationException()) {
                emitAll(
                    storyDao.getFullStoryFlow(id).map {
                        it?.toProgramDetails(id, null)
                    }.map { Resource.error(e.toCnaNetworkException(), it) }
                )
            }
        }
    }
}
