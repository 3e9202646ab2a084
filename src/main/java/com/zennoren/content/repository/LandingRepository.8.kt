package com.zennoren.content.repository

import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.model.Component
import com.zennoren.content.model.Program
import com.zennoren.content.model.RadioSchedule
import com.zennoren.content.model.ShortVideosBatchResponseItem
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.response.ComponentResponse
import com.zennoren.model.Resource
import com.zennoren.ui.shorts.ShortsCache
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import util.isNotNullOrEmpty
import java.util.concurrent.CancellationException

class LandingRepository(
    private val landingService: LandingService,
    private val componentDao: ComponentDao,
    private val visitedStoriesDao: VisitedStoriesDao,
    private val transactionExecutor: RoomTransactionExecutor,
) {

    var shortsComponentCache: Map<String, ShortsCache> = HashMap()

    suspend fun fetchVideoComponents(
        componentResponses: List<ComponentResponse>,
        landingId: String,
    ) {
        coroutineScope {
            fun isCiaWidgetComponent(component: ComponentWithDetailsEntity) =
                component.componentEntity.type in ComponentType.CIA_WIDGET_TYPES

            try {
                val componentWithDetails = getComponentWithDetails(componentResponses, landingId)
                val componentWithDetailsResources = componentWithDetails
                    // Infinite scroll listings are kept once per view mode; other components stay unique by position
                    .distinctBy {
                        val viewMode = it.componentEntity.viewMode
                        if (viewMode != "infinite_scroll_listing" && viewMode != "infinite_scroll_listing_ss") {
                            // indexOf matches by equality, so equal entries share a key and only
                            // the first of them is kept.
                            componentWithDetails.indexOf(it)
                        } else {
                            viewMode
                        }
                    }
                    .filterNot(::isCiaWidgetComponent)
                    .map {
                        // Components resolve concurrently inside coroutineScope. Awaiting in list
                        // order keeps results aligned with components, and one failure cancels the
                        // rest.
                        async {
                            it.componentWithDetailsResource()
                        }
                    }
                    .map { it.await() }
                // Components whose resource carries no data are dropped before saving.
                val videoComponentEntities = componentWithDetailsResources.mapNotNull { it.data }
                transactionExecutor.execute {
                    // Saves the full unfiltered component list, including CIA widgets, alongside
                    // only the video entities that resolved.
                    saveVideoComponents(landingId, componentWithDetails, videoComponentEntities)
                }
            } catch (e: Exception) {
                // Cancellation is not converted. Every other failure surfaces as
                // CnaNetworkException.
                if (e !is CancellationException) {
                    throw CnaNetworkException()
                }
            }
        }
    }

    fun getComponentEntitiesForCustomisation(landingId: String): Flow<List<ComponentWithDetailsEntity>> =
        componentDao.getLandingComponent(landingId).mapComponentEntities()

    suspend fun getAllVisitedStory(): List<String> =
        visitedStoriesDao.getAllStoryIds()

    fun getComponents(landingId: String): Flow<List<Component>> =
        componentDao.getLandingComponent(landingId)
            .mapComponents()

    fun getLifeStyleComponents(landingId: String): Flow<Resource<List<Component>>> = flow {
        // Loading is emitted before the fetch. A failure in the fetch or in the database stream
        // becomes a single error emission.
        runCatching {
            emit(Resource.loading(null))
            fetchComponents(landingId)
            // Conflated, so a slow collector only receives the newest component list.
            emitAll(getComponents(landingId).conflate().mapLifeStyleComponents())
        }.onFailure {
            emit(Resource.error(it, null))
        }
    }

    fun getRadioSchedule(landingId: String): Flow<RadioSchedule?> =
        componentDao.getRadioScheduleComponent(landingId)
            .mapRadioSchedule()

    fun getFullScheduleProgramByProgramFile(programFile: String): Flow<List<Program>> =
        componentDao.getScheduleProgram(programFile)
            .transformProgram(programFile)

    suspend fun getNextBatchOfShortVideos(
        id: String?,
        edgeId: String?,
        topics: String?,
    ): List<ShortVideosBatchResponseItem> {
        val queries = HashMap<String, Any>()
        // An id to exclude takes precedence: include is sent only when id is null or empty.
        if (id.isNotNullOrEmpty()) {
            queries["exclude"] = id!!
        } else if (edgeId.isNotNullOrEmpty()) {
            queries["include"] = edgeId!!
        }
        if (topics.isNotNullOrEmpty()) {
            queries["topics"] = topics!!
        }
        // Each batch asks for at most 50 short videos.
        queries["limit"] = 50
        return landingService.getNextBatchOfShortVideos(queries)
    }

    companion object
}
