package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.di.Core
import com.zennoren.content.mapper.ComponentMapper
import com.zennoren.content.mapper.toRelatedArticleEntity
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.VideoService
import com.zennoren.content.network.request.CiaWidgetRequest
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.shorts.ShortsCache
import com.google.gson.Gson
import provider.Supplier
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LandingRepository(
    private val landingService: LandingService,
    private val recommendationService: RecommendationService,
    private val videoService: VideoService,
    private val componentDao: ComponentDao,
    private val storyDao: StoryDao,
    private val seasonDao: SeasonDao,
    private val visitedStoriesDao: VisitedStoriesDao,
    private val editionRepository: EditionRepository,
    @Core private val transactionExecutor: RoomTransactionExecutor,
    @Core private val gson: Gson,
    private val appConfig: AppConfig,
    private val componentMapper: ComponentMapper,
    private val meIdProvider: Supplier<String>,
    @App private val sharedPreferences: SharedPreferences,
) {
    private val componentTypeConfig by lazy {
        mapOf(
            66 to SDKConfigType.PARAGRAPH_CONTENT,
        )
    }

    /**
     * Map to store component cache which used by short component
     */
    private var shortsComponentCache = mutableMapOf<String, ShortsCache>()

    companion object {
        const val DEFAULT_INFINITE_PAGE_SIZE = 12
        const val KEY_ON_SHORT_VIDEO = "pref_on_short_video"
    }

    // Dispatches to the loader matching the numeric component type
    private suspend fun fetchComponentDetail(
        componentWithDetailsEntity: ComponentWithDetailsEntity,
    ): Resource<ComponentWithDetailsEntity> {
        // The first matching branch wins, so if a type appears both in an explicit branch and in
        // one of the ComponentType sets, the earlier branch decides which loader runs.
        val type = componentWithDetailsEntity.componentEntity.type
        return when {
            type == 5 -> fetchInteractiveDetail(
                componentWithDetailsEntity
            )

            type == 66 -> fetchParagraphContent(
                componentWithDetailsEntity
            )

            type in ComponentType.CIA_WIDGET_TYPES -> fetchCiaComponentDetail(
                componentWithDetailsEntity
            )

            type == 46 || type == 8
                -> fetchSpotlightDetail(componentWithDetailsEntity)

            type == 16 || type == 65 -> fetchHeroVideoDetail(
                componentWithDetailsEntity
            )

            // General info components, and type 35 further down, go back unchanged with no network
            // call.
            type in ComponentType.GENERAL_INFO -> Resource.success(componentWithDetailsEntity)

            type == 19 -> fetchCarousel(componentWithDetailsEntity)
            type == 93 -> fetchCarousel(
                componentWithDetailsEntity
            )

            type == 94 -> fetchCarousel(
                componentWithDetailsEntity
            )

            type == 23 -> fetchScheduleProgram(
                componentWithDetailsEntity
            )

            type == 64 -> fetchEditionScheduleProgram(
                componentWithDetailsEntity
            )

            type == 32 -> fetchRadioSchedule(
                componentWithDetailsEntity
            )

            type == 36 -> fetchRadioSchedule(
                componentWithDetailsEntity
            )

            type == 35 -> Resource.success(
                componentWithDetailsEntity
            )

            type == 38 -> fetchProgramPlaylist(
                componentWithDetailsEntity
            )

            type == 68 -> fetchDiscoverWidget(
                componentWithDetailsEntity
            )

            else -> fetchStories(componentWithDetailsEntity)
        }
    }

    private suspend fun fetchCarousel(componentEntity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = componentEntity.componentEntity
            // Only type 10 sends paging values, asking for page 1 with DEFAULT_INFINITE_PAGE_SIZE
            // (12) items; every other type sends null for both.
            val (page, pageSize) = when {
                // Type 10 requests the first page with the default page size
                component.type == 10 -> 1 to DEFAULT_INFINITE_PAGE_SIZE
                else -> null to null
            }
            val details = landingService.getComponentDetails(
                component.originalId, component.viewMode, page, pageSize
            )
            // Stories that fail to map are dropped, and storyIds is built from the same list, so
            // ids and stories stay aligned.
            val stories = details.result.data.mapNotNull { storyResponse ->
                storyResponse.toStoryEntity(gson = gson)
            }
            val updatedComponent = component.copy(
                storyIds = stories.map { it.id },
                viewMoreText = details.result.viewMoreTitle,
                viewMoreUrl = details.result.viewMoreUrl,
                viewMoreUrlFieldId = details.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = details.result.viewMoreUrlFieldType,
            )
            val componentWithDetailsEntity = ComponentWithDetailsEntity(
                componentEntity = updatedComponent,
                stories = stories.map { StoryWithLiveEventEntity(story = it) },
                excludeDedupe = details.result.excludeDedupe == 1,
                fieldCount = details.result.fieldCount,
                fieldOffset = details.result.fieldOffset,
                backgroundColor = componentEntity.backgroundColor
            )
            Resource.success(componentWithDetailsEntity)
        } catch (throwable: Throwable) {
            // Any failure, whether from the network or from mapping, comes back as an error
            // Resource instead of being thrown.
            Resource.error(throwable, null)
        }
    }

    /**
     * Fetch the details of CIA component.
     */
    private suspend fun fetchCiaComponentDetail(
        componentEntity: ComponentWithDetailsEntity,
    ): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = componentEntity.componentEntity
            val details = landingService.getComponentDetails(
                component.originalId, component.viewMode
            )
            val widgetId = details.result.widgetId
            // A missing or blank widget id ends the call here, before any recommendation request
            // is made.
            if (widgetId.isNullOrBlank()) {
                // Early return if ID is null or blank
                return Resource.error(
                    IllegalArgumentException("Invalid widget id: $widgetId"), null
                )
            }
            val meId = meIdProvider.get()
            val request = CiaWidgetRequest(
                widgetId = widgetId,
                contextRequest = CiaWidgetRequest.WidgetContext(
                    meId = meId,
                    meIdSource = "cna",
                    meConsent = "undefined",
                    bAidpa = ""
                )
            )
            val widgetResponse = recommendationService.loadWidget(
                clientId = "YOUR_CLIENT_ID", request
            )
            val relatedArticles = widgetResponse.data.items.map {
                it.toRelatedArticleEntity(widgetId = widgetId)
            }
            // An empty article list still counts as success, but the Resource then carries null
            // data instead of a component.
            val ciaComponent = relatedArticles.takeIf { it.isNotEmpty() }?.let {
                val newComponent = component.copy(
                    storyIds = it.map { it.id },
                    viewMoreText = details.result.viewMoreTitle,
                    viewMoreUrl = details.result.viewMoreUrl,
                    viewMoreUrlFieldId = details.result.viewMoreUrlFieldId,
                    viewMoreUrlFieldType = details.result.viewMoreUrlFieldType
                )
                ComponentWithDetailsEntity(
                    componentEntity = newComponent,
                    relatedArticles = it,
                    fieldCount = details.result.fieldCount,
                    fieldOffset = details.result.fieldOffset,
                    excludeDedupe = details.result.excludeDedupe == 1,
                    backgroundColor = componentEntity.backgroundColor
                )
            }
            Resource.success(ciaComponent)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * Fetch the details of CIA component(s)
     */
    private suspend fun fetchCiaWidgetComponentsDetails(
        landingId: String,
        components: List<ComponentWithDetailsEntity>
    ) {
        // The scope returns only after every widget load has finished. No failure is caught here,
        // so one failing load cancels the others and the error reaches the caller.
        coroutineScope {
            val meId = meIdProvider.get()
            val requests = components.mapNotNull {
                val component = it.componentEntity
                // Detail lookups run one after another inside mapNotNull; only the widget loads
                // below run concurrently.
                val details = landingService.getComponentDetails(
                    component.originalId, component.viewMode
                )

                val widgetId = details.result?.widgetId
                // Components without a widget id are skipped and get no widget request.
                if (widgetId.isNullOrEmpty()) {
                    return@mapNotNull null
                }

                async {
                    val request = CiaWidgetRequest(
                        widgetId = widgetId,
                        contextRequest = CiaWidgetRequest.WidgetContext(
                            meId = meId,
                            meIdSource = "cna",
                            meConsent = "undefined",
                            bAidpa = ""
                        )
                    )
                    val response = recommendationService.loadWidget(
                        clientId = "YOUR_CLIENT_ID", request
                    )
                    // The component and widget id travel with the response, so each result can be
                    // written back to its own component after awaitAll.
                    Triple(component, widgetId, response)
                }
            }
            // awaitAll returns results in the same order the requests were started.
            requests.awaitAll().forEach {
                val (component, widgetId, response) = it
                // A null or empty response leaves the component's stored articles untouched.
                if (response?.data?.items.isNullOrEmpty()) {
                    return@forEach
                }

                val articles = response.data.items.map { it.toRelatedArticleEntity(widgetId) }

                componentDao.updateWidgetArticles(component.id, articles)
                // Only a missing landing id is filled in; an existing one is kept.
                if (component.landingId.isEmpty()) {
                    component.landingId = landingId
                }
            }
        }
    }
}
