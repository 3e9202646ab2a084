/*
 * Loads one program's details from the story service, turns them into database entities and stores
 * them, then streams the stored row back to the caller as Resource values. The flow first emits
 * loading. It then fetches the program, its authors and every component; the components are
 * fetched concurrently. The write goes through executor before the DAO flow is collected. When any
 * step fails, other than a coroutine cancellation, the flow emits an error that carries whatever
 * row is already stored, so callers can still show cached data.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.di.Core
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toAuthorEntity
import com.zennoren.content.mapper.toHeroImageEntity
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.response.ComponentResponse
import com.zennoren.content.network.response.ProgramDetailsResponse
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
 * Hands the services, DAO, gson and meIdProvider to the base class and keeps executor for its own
 * database write.
 */
class ProgramDetailsRepository(
    landingService: LandingService,
    recommendationService: RecommendationService,
    storyService: StoryService,
    storyDao: StoryDao,
    @Core gson: Gson,
    @Core private val executor: RoomTransactionExecutor,
    meIdProvider: Provider<String>,
) : BaseProgramDetailsRepository(
    landingService,
    recommendationService,
    storyDao,
    storyService,
    gson,
    meIdProvider,
) {

    //========================================================================================================
    // Fetch Program Details
    //========================================================================================================
    fun fetchProgramDetails(id: String): Flow<Resource<ProgramDetails?>> = flow {
        // runCatching also catches cancellation, which is why the failure branch checks for it
        // before emitting anything.
        runCatching {
            emit(Resource.loading(null))
            // An empty result list becomes PageNotFoundException, so the collector gets an error
            // carrying any previously cached row.
            val response = storyService.getProgramDetails(id).firstOrNull() ?: throw PageNotFoundException()
            val authorResponses = fetchAuthor(response.byline)
            val authors = authorResponses.map { it.toAuthorEntity() }
            // Social accounts from all authors are merged into one list for a single insert.
            val socialAccounts = authorResponses.map { it.socialAccounts() }.flatten()
            // When the response has no components, both this and componentJson stay null.
            val components = response.components?.let { fetchComponents(it, response) }
            val componentJson = components?.let { gson.toJson(it) }
            val audiInfoDetails = response.audioInfoDetails?.let { gson.toJson(it) }
            // Unused relations get empty lists. The write finishes before the DAO flow is
            // collected below.
            executor.execute {
                storyDao.insertOrUpdateStoryDetails(
                    storyDetails = response.toStoryAdditionalDetailsEntity(componentJson, audiInfoDetails),
                    emptyList(),
                    emptyList(),
                    authors = authors,
                    socialAccounts = socialAccounts,
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            }
        }.onSuccess {
            // filterNotNull holds back success until a stored row exists, then emits again on
            // every later database change.
            emitAll(
                storyDao.getFullStoryFlow(id).filterNotNull().map { it.toProgramDetails(id, null) }
                    .map { Resource.success(it) }
            )
        }.onFailure { error ->
            if (!error.isCoroutineCancellationException()) {
                // Nulls are kept here, so a page with nothing cached still produces an error whose
                // data is null.
                emitAll(
                    storyDao.getFullStoryFlow(id).map { it?.toProgramDetails(id, null) }
                        .map { Resource.error(error.toCnaNetworkException(), it) }
                )
            }
        }
    }

    /**
     * Fetches each component group in its own async child and returns only the groups that
     * produced data, in response order.
     */
    private suspend fun fetchComponents(
        componentResponses: List<ComponentResponse>,
        response: ProgramDetailsResponse
    ): List<ComponentWithDetailsEntity> = coroutineScope {
        // Infinite scroll listings are kept once per view mode, every other component is kept as is
        val componentGroup =
            componentResponses.groupBy { componentResponse ->
                when (componentResponse.viewMode) {
                    "infinite_scroll_listing" -> componentResponse.viewMode
                    else -> componentResponses.indexOf(componentResponse)
                }
            }
        // Example: view modes [list, infinite_scroll_listing, infinite_scroll_listing, grid] give
        // keys 0, "infinite_scroll_listing", 3, which form the groups [list], [both infinite],
        // [grid]. Only the first infinite entry is fetched.
        val deferredList = componentGroup.entries
            .map { it.value }
            .map { group ->
                async {
                    // A response that cannot map to an entity yields null and is dropped by
                    // mapNotNull below.
                    val componentEntity = group.first().toComponentEntity() ?: return@async null
                    when {
                        // CIA widgets use the mobileWidgetId of the group's first response.
                        componentEntity.type in ComponentType.CIA_WIDGET_TYPES -> fetchCiaComponentDetail(
                            componentEntity,
                            group.first().mobileWidgetId
                        )
                        componentEntity.type == ComponentType.PROGRAM_PLAYLIST -> {
                            fetchProgramEpisodeList(response, componentEntity)
                        }
                        componentEntity.type == ComponentType.ADS -> {
                            fetchAdsList(response, componentEntity)
                        }
                        else -> fetchStories(componentEntity)
                    }
                }
            }

        // Awaiting in list order keeps the components in their original order, whatever order the
        // requests finish in.
        val componentEntities = deferredList.mapNotNull { deferred ->
            deferred.await()
        }

        // Both Resource.success(null) and errors with null data are removed, so a failed or empty
        // component is left out instead of failing the page.
        componentEntities.mapNotNull { it.data }
    }

    private suspend fun fetchProgramEpisodeList(
        programDetailsResponse: ProgramDetailsResponse,
        componentEntity: ComponentEntity
    ): Resource<ComponentWithDetailsEntity?> {
        return try {
            // Without a tid there is nothing to look up, so the component is returned as success
            // with null data and is later dropped.
            val id = programDetailsResponse.tid.orEmpty()
            if (id.isEmpty()) {
                Resource.success(null)
            } else {
                val seasons = programDetailsResponse.seasons
                // seasons is passed on even when it is null, unlike in fetchAdsList.
                val episodes = fetchSeasons(id, seasons)
                Resource.success(ComponentWithDetailsEntity(componentEntity = componentEntity, seasons = episodes))
            }
        } catch (error: Throwable) {
            // Any failure, including one thrown by fetchSeasons, is turned into an error with null
            // data so the other components still load.
            Resource.error(error, null)
        }
    }

    private suspend fun fetchAdsList(
        programDetailsResponse: ProgramDetailsResponse,
        componentEntity: ComponentEntity
    ): Resource<ComponentWithDetailsEntity?> {
        return try {
            val id = programDetailsResponse.tid.orEmpty()
            if (id.isEmpty()) {
                Resource.success(null)
            } else {
                val seasons = programDetailsResponse.seasons
                // If there are no seasons, no request is made and the component is stored with an
                // empty list.
                val ads = seasons?.let { fetchSeasons(id, it) }
                Resource.success(
                    ComponentWithDetailsEntity(
                        componentEntity = componentEntity,
                        seasons = ads ?: emptyList()
                    )
                )
            }
        } catch (error: Throwable) {
            Resource.error(error, null)
        }
    }

    /**
     * The id falls back to uuid when tid is null. If both are null, uuid!! throws inside
     * runCatching, which sends the flow down its error branch. Fields that the program response
     * does not supply are stored as null.
     */
    private fun ProgramDetailsResponse.toStoryAdditionalDetailsEntity(
        componentJson: String?,
        audioDetailJson: String?,
    ) = StoryAdditionalDetailsEntity(
        id = tid ?: uuid!!,
        type = type,
        title = title,
        publishDate = null,
        lastUpdated = null,
        url = url,
        brief = description,
        tldr = null,
        source = null,
        sponsorText = null,
        sponsorsJson = null,
        authorIds = byline,
        categoryIds = null,
        topicIds = null,
        contentJson = null,
        flag = null,
        selriTiaSource = null,
        heroVideo = null,
        heroGallery = null,
        heroImage = image?.toHeroImageEntity(),
        heroCaption = null,
        ciaWidgetIds = null,
        componentJson = componentJson,
        stringPublishDate = null,
        uuid = uuid,
        programme = null,
        radioStation = radioStation,
        audioInfo = null,
        programInfo = null,
        season = null,
        mediaType = null,
        mediaCount = null,
        scheduleDate = scheduleDate,
        noad = noad,
        prgads = prgads,
        generateImageForMobile = generateImageForMobile,
        imageUrlOriginal = imageData?.originalImageUrl,
        imageUrl16x9 = imageData?.imageUrlAspect16x9,
        imageUrl1x1 = imageData?.imageUrlAspect1x1,
        imageUrl4x3 = imageData?.imageUrlAspect4x3,
        imageUrl4x5 = imageData?.imageUrlAspect4x5,
        imageUrl5x4 = imageData?.imageUrlAspect5x4,
        imageUrl9x16 = imageData?.imageUrlAspect9x16,
        audioInfoDetails = audioDetailJson
    )
}
