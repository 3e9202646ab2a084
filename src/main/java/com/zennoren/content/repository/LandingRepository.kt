/*
 * Loads landing-page layouts and the details behind each component from the landing,
 * recommendation and video services, turns them into Room entities, stores them and exposes the
 * stored components as flows. A landing fetch first builds bare component entities from the
 * layout, with synthetic description components in front. fetchComponentDetail then routes each
 * entity by its numeric type to a loader, which makes its own request and returns a Resource
 * holding an enriched copy. Callers start those loaders concurrently, keep only the results that
 * carry data and write everything through transactionExecutor in one block. The paging methods
 * append new story or episode ids to a component or season that is already stored, so that row
 * must have been saved first. Short-video state lives in shared preferences and in a mutable
 * in-memory cache map.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.db.dao.update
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
import javax.inject.Provider as Supplier
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import com.zennoren.content.mapper.toDiscoverWidgetEntity
import com.zennoren.content.mapper.toProgramEntity
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.mapper.getSortedComponentList
import com.zennoren.content.mapper.toComponentEntity
import com.zennoren.model.Resource.Companion.error
import com.zennoren.model.Resource.Companion.success
import kotlinx.coroutines.flow.first
import com.zennoren.content.mapper.toRadioScheduleEntity
import com.zennoren.content.mapper.toSeasonEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.entity.typeToComponentEdition
import com.zennoren.content.mapper.parseToDevelopStoryEntity
import com.zennoren.content.mapper.toComponentSeason
import com.zennoren.content.mapper.toLandingStoryGalleryEntity
import com.zennoren.content.mapper.toLanvoBexEntity
import com.zennoren.content.network.response.ComponentResponse
import javax.inject.Inject
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.toComponent
import com.zennoren.content.model.AppVersion
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.content.network.response.LandingResponse
import com.zennoren.model.Status
import com.zennoren.util.isSdkConfigEnabled
import app.util.isOne
import com.zennoren.content.exception.isCoroutineCancellationException
import app.util.reportMessage
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.model.Component
import com.zennoren.content.model.Program
import com.zennoren.content.model.RadioSchedule
import com.zennoren.content.model.ShortVideosBatchResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.util.isNotNullOrEmpty
import java.util.concurrent.CancellationException
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.mapper.toStory
import com.zennoren.content.db.entity.StoryLanvoBexJunction
import com.zennoren.content.mapper.toEpisodeEntity
import com.zennoren.content.mapper.toPagerEntity
import com.zennoren.content.mapper.toLanvoBex
import com.zennoren.content.model.Season
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.content.network.response.VisualStoriesResponse

/**
 * Compared with the trimmed programFile in fetchEditionScheduleProgram. The first path is read as
 * TV listings with nested programmes and the second as a flat schedules list; any other path
 * yields no programmes.
 */
private const val SG_PROGRAM_JSON_ENDPOINT = "/static/cnai.json"
private const val US_PROGRAM_JSON_ENDPOINT = "/static/cnaus.json"

/**
 * Apart from shortsComponentCache, the class holds no mutable state of its own. Loaders read a
 * service and return a fresh entity. The public save, paging and visited-story methods wrap their
 * DAO reads and writes in transactionExecutor.execute, so the database work of one call runs in
 * one transaction block.
 */
class LandingRepository(
    internal val landingService: LandingService,
    private val recommendationService: RecommendationService,
    private val videoService: VideoService,
    internal val componentDao: ComponentDao,
    private val storyDao: StoryDao,
    private val seasonDao: SeasonDao,
    private val visitedStoriesDao: VisitedStoriesDao,
    private val editionRepository: EditionRepository,
    @Core internal val transactionExecutor: RoomTransactionExecutor,
    @Core internal val gson: Gson,
    private val appConfig: AppConfig,
    internal val componentMapper: ComponentMapper,
    private val meIdProvider: Supplier<String>,
    @App internal val sharedPreferences: SharedPreferences,
) {
    /**
     * Lists the component types whose display is gated by an SDK config stored in shared
     * preferences. isSDKConfigEnabled looks a type up here and treats any type missing from this
     * map as enabled, so only type 66 can currently be switched off.
     */
    private val componentTypeConfig by lazy {
        mapOf(
            66 to SDKConfigType.PARAGRAPH_CONTENT,
        )
    }

    /**
     * Map to store component cache which used by short component
     */
    var shortsComponentCache = mutableMapOf<String, ShortsCache>()

    companion object {
        // Serves as the page size for page 1 of an infinite list in fetchStories and
        // fetchCarousel, the limit of every loadInfiniteList request and the default limit of
        // loadMore.
        const val DEFAULT_INFINITE_PAGE_SIZE = 12
        // Holds the same string as PREF_ON_SHORT_VIDEO and as the literal read in
        // hasVisitedShorts, so the flag written by setHasVisitedShorts is the one read back.
        // Changing one of them without the others splits the flag.
        const val KEY_ON_SHORT_VIDEO = "pref_on_short_video"
        private const val APPEARANCE_WHITE = "white"
        private const val APPEARANCE_GREY = "grey"
        private const val PREF_ON_SHORT_VIDEO = "pref_on_short_video"
    }

    // Dispatches to the loader matching the numeric component type
    internal suspend fun fetchComponentDetail(
        componentWithDetailsEntity: ComponentWithDetailsEntity,
    ): Resource<ComponentWithDetailsEntity> {
        // The branches are tried in order and the first match wins. A type that no branch matches
        // falls through to fetchStories, so even an unknown type still triggers a
        // component-details request.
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

            // General-info types and type 35 need no request. The entity comes back as a success
            // unchanged, so their content must already be on the layout entity.
            type in ComponentType.GENERAL_INFO -> Resource.success(componentWithDetailsEntity)

            // Types 19, 93 and 94 share the carousel loader. It stores plain stories without
            // gallery, visual-story or developing-story data.
            type == 19 -> fetchCarousel(componentWithDetailsEntity)
            type == 93 -> fetchCarousel(
                componentWithDetailsEntity
            )

            type == 94 -> fetchCarousel(
                componentWithDetailsEntity
            )

            // The schedule types handle a missing programFile differently. Types 23 and 64 return
            // an error, while 32 and 36 return the entity unchanged as a success.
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

    /**
     * Requests the component's details and stores the parsed stories. Their ids are written into
     * nids in response order, so the story list and the id list stay aligned. Items that
     * toStoryEntity maps to null are dropped from both lists. Any throwable, including a network
     * failure, becomes Resource.error with null data.
     */
    private suspend fun fetchCarousel(componentEntity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = componentEntity.componentEntity
            // Only INFINITE_LIST components send paging values (page 1 with 12 items). Every other
            // type sends nulls for both values.
            val (page, pageSize) = when {
                // Type 10 requests the first page with the default page size
                component.type == ComponentType.INFINITE_LIST -> 1 to DEFAULT_INFINITE_PAGE_SIZE
                else -> null to null
            }
            val details = landingService.getComponentDetails(
                component.originalId, component.viewMode, page, pageSize
            )
            val stories = details.result.data.mapNotNull { storyResponse ->
                storyResponse.toStoryEntity(gson = gson)
            }
            val updatedComponent = component.copy(
                nids = stories.map { it.id },
                viewMoreTitle = details.result.viewMoreTitle,
                viewMoreUrl = details.result.viewMoreUrl,
                viewMoreUrlFieldId = details.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = details.result.viewMoreUrlFieldType,
            )
            // excludeDedupe is true only when the response value is exactly 1; null or any other
            // number gives false. The input's backgroundColor is carried over because the response
            // does not supply one.
            val componentWithDetailsEntity = ComponentWithDetailsEntity(
                componentEntity = updatedComponent,
                stories = stories.map { StoryWithLiveEventEntity(storyEntity = it) },
                excludeDedupe = details.result.excludeDedupe == 1,
                fieldCount = details.result.fieldCount,
                fieldOffset = details.result.fieldOffset,
                backgroundColor = componentEntity.backgroundColor
            )
            Resource.success(componentWithDetailsEntity)
        } catch (throwable: Throwable) {
            Resource.error(throwable, null)
        }
    }

    /**
     * Fetch the details of CIA component.
     */
    private suspend fun fetchCiaComponentDetail(
        componentEntity: ComponentWithDetailsEntity,
    ): Resource<ComponentWithDetailsEntity> {
        // Makes two requests in sequence. The component details supply a widget id, and that id is
        // then sent with the meId to recommendationService. The returned items become
        // related-article entities tagged with that widget id.
        return try {
            val component = componentEntity.componentEntity
            val details = landingService.getComponentDetails(
                component.originalId, component.viewMode
            )
            val widgetId = details.result.widgetId
            // A null or blank id fails before any recommendation request is made. For example, an
            // id of three spaces counts as blank.
            if (widgetId.isNullOrBlank()) {
                // Early return if ID is null or blank
                return Resource.error(
                    IllegalArgumentException("Invalid widget id: $widgetId"), null
                )
            }
            // The id is read from the provider on each call rather than kept in the repository.
            val meId = meIdProvider.get()
            val request = CiaWidgetRequest(
                id = widgetId,
                context = CiaWidgetRequest.WidgetContext(
                    meid = meId,
                    site = "cna",
                    url = "",
                    contentId = ""
                )
            )
            val widgetResponse = recommendationService.loadWidget(
                "YOUR_CLIENT_ID", request
            )
            val relatedArticles = widgetResponse.data.items.map {
                it.toRelatedArticleEntity(ciaWidgetId = widgetId)
            }
            // When the widget returns no items, the result is a success with null data, not an
            // error. Callers that keep only non-null data therefore drop the component.
            val ciaComponent = relatedArticles.takeIf { it.isNotEmpty() }?.let {
                val newComponent = component.copy(
                    nids = it.map { it.id },
                    viewMoreTitle = details.result.viewMoreTitle,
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
        // coroutineScope gives the three-argument fetchCiaWidgetComponentsDetails, which receives
        // this repository, a scope whose child coroutines must all complete before this call
        // returns.
        coroutineScope {
            fetchCiaWidgetComponentsDetails(this@LandingRepository, landingId, components)
        }
    }



    /**
     * Stores the response items as discover-widget entities. Unlike the story loaders, it leaves
     * nids untouched and drops no items, because mapIndexed keeps every element.
     */
    private suspend fun fetchDiscoverWidget(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        try {
            val componentEntity = entity.componentEntity
            val detail =
                landingService.getComponentDetails(componentEntity.originalId, componentEntity.viewMode)
            // Each item gets a key made of its position and the result uuid. For example, the
            // third item of a result with uuid u gets "2-u"; a null uuid makes the key end in
            // "null".
            val stories = detail.result.data
                .mapIndexed { index, story ->
                    story.toDiscoverWidgetEntity("$index-${detail.result.uuid}")
                }
            val componentEntity2 = componentEntity.copy(
                viewMoreTitle = detail.result.viewMoreTitle,
                viewMoreUrl = detail.result.viewMoreUrl,
                viewMoreUrlFieldId = detail.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = detail.result.viewMoreUrlFieldType
            )
            val backgroundColor = entity.backgroundColor
            ComponentWithDetailsEntity(componentEntity2,
                discoverWidgetEntities = stories,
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

    /**
     * Loads a schedule whose response format depends on which known path programFile names. It
     * keeps the programmes and writes their guids into nids.
     */
    private suspend fun fetchEditionScheduleProgram(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        entity.componentEntity.let { componentEntity ->
            try {
                // Only null or "" fail here. A whitespace-only path passes this check, trims to ""
                // in the when below and ends with an empty programme list returned as a success.
                if (componentEntity.programFile.isNullOrEmpty()) {
                    return Resource.error(IllegalArgumentException("Invalid program file"), null)
                }

                // Matching uses trimStart, so leading spaces are ignored. A trailing space,
                // however, makes the path match neither constant and produces an empty list.
                val programs = when (componentEntity.programFile.trimStart()) {
                    SG_PROGRAM_JSON_ENDPOINT -> {
                        val programResponse = landingService.getScheduleProgramDetails(
                            componentEntity.programFile.trimStart()
                        )
                        // Listings are flattened in listing order and then programme order, and
                        // the guids below follow the same order.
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

                val programGuids = programs.map { it.guid }
                val componentEntityWithGuids = componentEntity.copy(
                    nids = programGuids
                )
                ComponentWithDetailsEntity(
                    componentEntityWithGuids,
                    programmes = programs,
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

    /**
     * Works like the carousel loader, but it also stores the response html. For EDITION_HERO_VIDEO
     * components it passes the component id into toStoryEntity; for the other type routed here,
     * that argument is null.
     */
    private suspend fun fetchHeroVideoDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        try {
            val componentEntity = entity.componentEntity
            val detail =
                landingService.getComponentDetails(componentEntity.originalId, componentEntity.viewMode)
            val stories = detail.result.data
                .mapNotNull { story ->
                    story.toStoryEntity(
                        entity.componentEntity.id.takeIf {
                            entity.componentEntity.type == ComponentType.EDITION_HERO_VIDEO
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
                nids = stories.map { it.id },
                html = html,
                viewMoreTitle = viewMoreTitle,
                viewMoreUrl = viewMoreUrl,
                viewMoreUrlFieldId = viewMoreUrlFieldId,
                viewMoreUrlFieldType = viewMoreUrlFieldType
            )
            // Stories are wrapped without gallery or visual-story data.
            val storyWithLiveEventEntity = stories.map {
                StoryWithLiveEventEntity(it)
            }
            val fieldCount: Int? = detail.result.fieldCount
            val fieldOffset: Int? = detail.result.fieldOffset
            val excludeDedupe: Boolean = detail.result.excludeDedupe == 1
            val backgroundColor = entity.backgroundColor
            ComponentWithDetailsEntity(componentEntity2,
                stories = storyWithLiveEventEntity,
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

    /**
     * Makes one details request and copies only html and the view-more fields onto the entity. No
     * stories or ids are stored, so nids keep their layout values.
     */
    private suspend fun fetchInteractiveDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> =
        try {
            val componentEntity = entity.componentEntity
            val detail =
                landingService.getComponentDetails(componentEntity.originalId, componentEntity.viewMode)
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



    /**
     * Builds the bare component list for a landing node: the synthetic description components from
     * getWatchDescription come first, then every layout section's components in section order.
     * Failures, including a missing landing, come back as Resource.error with an empty list
     * instead of being thrown.
     */
    private suspend fun fetchLandingComponents(nodeId: String): Resource<List<ComponentWithDetailsEntity>> {
        try {
            // A null response is treated as a missing page. The PageNotFoundException is caught
            // below and returned as an error.
            val response = landingService.getLanding(nodeId) ?: throw PageNotFoundException()
            val watchDescriptionComponent = getWatchDescription(nodeId, response)

            // The layout value given to every entity is chosen by the url prefix. For example, a
            // url starting with "today" takes appConfig.todayLandingId, other urls take the
            // selected edition and a null url gives null. Each branch suspends until the first
            // value of an appConfig flow arrives.
            val layout = response.result.url
                ?.let {
                    if (it.startsWith("cnalifestyle")){
                        appConfig.lifeStyleLandingId.first()
                    } else if (it.startsWith("cnaluxury")){
                        appConfig.luxuryLandingId.first()
                    } else if (it.startsWith("today")){
                        appConfig.todayLandingId.first()
                    }else {
                        appConfig.selectedEdition.first()
                    }
                }

            // Read once and shared by all components of this landing.
            val selectedEdition = appConfig.selectedEdition.first()
            // Within a section, cIndex is the position after sorting, counted before nulls are
            // removed. The indexes can therefore have gaps where toComponentEntity returned null.
            val componentList = response.result.layout.map { layoutItem ->
                layoutItem.layoutSection.getSortedComponentList()
                    .mapIndexedNotNull { cIndex, component ->
                        component.toComponentEntity(
                            nodeId,
                            response.result,
                            layoutItem.layoutSection,
                            gson,
                            cIndex,
                            selectedEdition,
                            layout
                        )
                    }
                    .filter {
                        // Drop components of type 0
                        it.type != ComponentType.UNSPECIFIED
                    }.map { component ->
                        ComponentWithDetailsEntity(
                            componentEntity = component
                        )
                    }
            }.flatten()

            // Add watch description component to the final list
            return success(watchDescriptionComponent + componentList)
        } catch (exception: Exception) {
            return error(exception, emptyList())
        }
    }

    /**
     * Guards the request and the parsing separately. A request failure returns an error at once,
     * and a malformed response also becomes an error instead of an exception.
     */
    private suspend fun fetchParagraphContent(component: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        val componentEntity = component.componentEntity
        val paragraphResponse = kotlin.runCatching {
            componentEntity.run {
                landingService.getParagraphContentResponse(
                    uuid = originalId, viewMode = viewMode
                )
            }
        }.getOrElse {
            return error(it, null)
        }
        return kotlin.runCatching {
            // The first embed gives html and componentTypeString. A second embed, present only
            // when at least two come back, gives popUpHtml. With no data, both html and popUpHtml
            // are null, and embeds past the second are ignored.
            val firstEmbed = paragraphResponse.result?.data?.firstOrNull()
            val embedCount = paragraphResponse.result?.data?.size ?: 0
            val secondContent = if (embedCount > 1) paragraphResponse.result?.data?.get(1)?.content else null
            componentEntity.copy(
                html = firstEmbed?.content,
                popUpHtml = secondContent,
                componentTypeString = firstEmbed?.type,
            ).run {
                ComponentWithDetailsEntity(componentEntity = this)
            }
        }.fold(
            onSuccess = { success(it) },
            onFailure = { error(it, null) }
        )
    }




    /**
     * Builds one season entity for each season that has an id. Each season needs its own playlist
     * request, and these run one after another. nids become the season ids in the same order.
     */
    private suspend fun fetchProgramPlaylist(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            val programId = component.programId

            // A missing program id is not an error: the entity comes back unchanged as a success.
            if (programId.isNullOrEmpty()) {
                return Resource.success(entity)
            }

            val generalDetails = videoService.getGeneralDetails(programId)

            // Only the first general-details entry is used. An empty response makes [0] throw,
            // which the catch returns as an error, and null seasons give an empty season list.
            val seasons = generalDetails[0].seasons ?: listOf()

            val seasonIds = seasons.mapNotNull { it.id }

            // Playlists are fetched one season at a time
            val seasonEntities = seasons
                .filter { it.id != null }
                .map { season ->
                    val playlist = videoService.getProgramPlaylist(programId, season.id!!)
                    // Each season entity carries this component's id, the program id and the
                    // season object from the general details.
                    playlist.toSeasonEntity(entity.componentEntity.id, programId, season)
                }

            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = component.copy(nids = seasonIds),
                    seasons = seasonEntities,
                    fieldCount = null,
                    fieldOffset = null,
                    excludeDedupe = false,
                    backgroundColor = entity.backgroundColor,
                )
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * Loads the radio listings file named by programFile and attaches the first listing as the
     * entity's radio schedule. A missing file leaves the entity unchanged as a success.
     */
    private suspend fun fetchRadioSchedule(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            if (component.programFile.isNullOrEmpty()) {
                return Resource.success(entity)
            }
            // The request path loses one leading slash, but the schedule entity is keyed by the
            // trimmed path with its slash. For example, " /r.json " is requested as "r.json" and
            // stored under "/r.json".
            val programFile = standardizeProgramFile(component.programFile.trim())

            val playlist = landingService.getLandingRadioPrograms(programFile)

            // Null listings or an empty list give a null schedule. The call still returns a
            // success, with radioScheduleEntity set to null.
            val scheduleResponse = when {
                playlist.radioListings != null -> {
                    playlist.radioListings.firstOrNull()
                }
                else -> null
            }

            val scheduleEntity = scheduleResponse?.toRadioScheduleEntity(component.programFile.trim())

            Resource.success(
                entity.copy(radioScheduleEntity = scheduleEntity)
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * The same trimmed path is used for the request and is stored on each programme entity. Unlike
     * fetchRadioSchedule, a missing path here is an error, so callers that keep only data drop the
     * component.
     */
    private suspend fun fetchScheduleProgram(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            val programFile = component.programFile
            if (programFile.isNullOrEmpty()) {
                return Resource.error(IllegalArgumentException("Invalid program file"), null)
            }

            val playlist = landingService.getScheduleProgramDetails(programFile.trim())
            val programmeEntity = playlist.tvListings.flatMap { listing ->
                listing.programmes.map { it.toProgramEntity(programFile.trim()) }
            }
            val programsGuids = programmeEntity.map { it.guid }
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = component.copy(nids = programsGuids),
                    programmes = programmeEntity,
                    fieldCount = null,
                    fieldOffset = null,
                    excludeDedupe = false,
                    backgroundColor = entity.backgroundColor,
                )
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * Copies the view-more fields and two images from the details response onto the entity; the
     * response field image goes into imageUrlTablet. No stories or ids are stored.
     */
    private suspend fun fetchSpotlightDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return try {
            val component = entity.componentEntity
            val spotlightDetails = landingService.getComponentDetails(component.originalId, component.viewMode)

            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = component.copy(
                        viewMoreTitle = spotlightDetails.result.viewMoreTitle,
                        viewMoreUrl = spotlightDetails.result.viewMoreUrl,
                        viewMoreUrlFieldType = spotlightDetails.result.viewMoreUrlFieldType,
                        viewMoreUrlFieldId = spotlightDetails.result.viewMoreUrlFieldId,
                        imageUrl = spotlightDetails.result.imageUrl,
                        imageUrlTablet = spotlightDetails.result.image,
                    ),
                    fieldCount = spotlightDetails.result.fieldCount,
                    fieldOffset = spotlightDetails.result.fieldOffset,
                    excludeDedupe = spotlightDetails.result.excludeDedupe == 1,
                    backgroundColor = entity.backgroundColor,
                )
            )
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }




    /**
     * Default loader for story components. It requests a story list, then builds for each story a
     * gallery entity and visual-story frames, plus developing-story entities for the top-story
     * types, and joins them to the stories by id. As a side effect, it saves any token in the
     * response to appConfig.
     */
    private suspend fun fetchStories(
        entity: ComponentWithDetailsEntity
    ): Resource<ComponentWithDetailsEntity> {
        val componentEntity = entity.componentEntity
        return try {

            // Component type 10 requests the first page of 12 stories
            val (page, numberOfStories) = when (componentEntity.type) {
                ComponentType.INFINITE_LIST -> Pair(1, DEFAULT_INFINITE_PAGE_SIZE)
                else -> Pair<Int?, Int?>(null, null)
            }
            // Component types 1 and 71 are requested for the selected edition
            val edition =
                if (componentEntity.type == ComponentType.TOP_STORIES_PRIMARY || componentEntity.type == ComponentType.TOP_STORIES) {
                    // The selected edition type is converted with typeToComponentEdition and sent
                    // as the last request argument. All other types send null there.
                    editionRepository.getSelectedEditionType().typeToComponentEdition()
                } else {
                    null
                }
            val componentResponse = landingService.getComponentDetails(
                componentEntity.originalId,
                componentEntity.viewMode,
                page,
                numberOfStories,
                edition
            )

            val storiesEntities =
                componentResponse.result.data.mapNotNull {
                    it.toStoryEntity(
                        gson = gson
                    )
                }

            // Only the first raw response item gets true as the second argument. Items the mapper
            // returns null for are skipped without shifting that flag, because index counts the
            // raw data.
            val landingStoriesGalleryEntities =
                componentResponse.result.data.mapIndexedNotNull { index, storiesResponses ->
                    storiesResponses.toLandingStoryGalleryEntity(gson, index == 0)
                }

            // Built for every item but kept only for TOP_STORIES_PRIMARY and TOP_STORIES; other
            // types get an empty developingStories list.
            val landingStoriesHomepageEntities =
                componentResponse.result.data.map {
                    it.parseToDevelopStoryEntity()
                }

            // The season label comes from the last parsed story only; an empty story list gives
            // null.
            val seasonLabel = storiesEntities.lastOrNull()?.season?.toComponentSeason()

            // The token is saved before the component is built. It stays saved even if a later
            // step throws and the call returns an error.
            componentResponse.result.selriTiaToken?.let {
                appConfig.saveSelriTiaToken(it)
            }

            val componentEntityRefined = componentEntity.copy(
                nids = storiesEntities.map { it.id },
                viewMoreTitle = componentResponse.result.viewMoreTitle,
                viewMoreUrl = componentResponse.result.viewMoreUrl,
                viewMoreUrlFieldId = componentResponse.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = componentResponse.result.viewMoreUrlFieldType,
                storySeason = seasonLabel
            )

            val lanvoBexMap = mutableMapOf<String, List<LanvoBexEntity>>()
            // Iterate each story response
            for (storyResp in componentResponse.result.data) {
                // All stories lacking a nid share one map key here, so a later story of that kind
                // replaces an earlier one's frames.
                val storyUuid = storyResp.nid.orEmpty()

                // visualStories might be null
                val rawList = storyResp.visualStories
                val entityList: List<LanvoBexEntity> = if (rawList != null) {
                    // sortIndex is the frame's position in its story's visualStories list,
                    // starting at 0.
                    rawList.mapIndexed { index, visualItem ->
                        visualItem.toLanvoBexEntity(
                            storyId = storyUuid,
                            sortIndex = index
                        )
                    }
                } else {
                    emptyList()
                }
                // Put into the map under the story's nid
                lanvoBexMap[storyUuid] = entityList
            }

            // Lookups compare the story entity's id with keys built from the response nid and with
            // each gallery entity's storyId. A story with no match gets a null gallery and an
            // empty frame list.
            val storyWithLiveEvents = storiesEntities.map { storyEntity ->
                val liveEvent = landingStoriesGalleryEntities
                    // First gallery entity belonging to this story
                    .find { it.storyId == storyEntity.id }

                val visualStories = lanvoBexMap[storyEntity.id] ?: emptyList()

                StoryWithLiveEventEntity(
                    storyEntity = storyEntity,
                    imageGallery = liveEvent,
                    visualStories = visualStories
                )
            }
            Resource.success(
                ComponentWithDetailsEntity(
                    componentEntity = componentEntityRefined,
                    stories = storyWithLiveEvents,
                    fieldCount = componentResponse.result.fieldCount,
                    fieldOffset = componentResponse.result.fieldOffset,
                    developingStories = if (componentEntity.type == ComponentType.TOP_STORIES_PRIMARY || componentEntity.type == ComponentType.TOP_STORIES) landingStoriesHomepageEntities else emptyList(),
                    backgroundColor = entity.backgroundColor,
                    excludeDedupe = componentResponse.result.excludeDedupe?.equals(1) ?: false
                )
            )

        } catch (error: Throwable) {
            Resource.error(error, null)
        }
    }

    /**
     * Turns raw component responses into bare entities tagged with editionTag, where null becomes
     * empty, and drops UNSPECIFIED ones. Any throwable yields an empty list, so a failure looks
     * the same as an empty input.
     */
    private fun getComponentWithDetails(
        result: List<ComponentResponse>,
        editionTag: String?
    ): List<ComponentWithDetailsEntity> {
        return try {
            // Map responses to entities and drop those with 'type' = 0
            val filteredResult = result.mapNotNull { componentResponse ->
                componentResponse.toComponentEntity(editionTag.orEmpty())
            }.filter { it.type != ComponentType.UNSPECIFIED }

            // Map the filtered results to the desired entity type
            filteredResult.map {
                ComponentWithDetailsEntity(
                    componentEntity = it,
                    fieldCount = null,
                    fieldOffset = null,
                    excludeDedupe = false,
                    backgroundColor = null
                )
            }
        } catch (error: Throwable) {
            // Return an empty list on error
            emptyList()
        }
    }



    /**
     * Builds up to six synthetic components from landing fields, in the fixed order 17, 57, 18,
     * 42, 52, 58. Each id is idPrefix plus "_" plus that number; for example, node "n1" gives
     * "n1_17". Each gets a black background, and all sit ahead of the layout components in
     * fetchLandingComponents.
     */
    private fun getWatchDescription(
        idPrefix: String,
        response: LandingResponse
    ): List<ComponentWithDetailsEntity> {

        val watchDescription = arrayListOf<ComponentWithDetailsEntity>()

        val playerTitle = response.result.title
        val webview = response.result.webview
        val title = response.result.brief
        val url =  response.result.url
        val assetRelatedLink = response.result.imageMobile
        val assetTranscription = response.result.uuid
        val mediaType = response.result.selectedLayout
        val theme = response.result.viewMode

        if (!playerTitle.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    playerTitle!!.toComponentEntity("${idPrefix}_17", 17, mediaType, if (theme == "dark_mode") "shorts_dark" else null),
                    excludeDedupe = false, backgroundColor = "black"
                )
            )
        // The url is used twice: for 57 only when webview satisfies isOne, and for 42 whenever it
        // is non-empty. A landing with webview set and a url therefore gets both.
        if (webview.isOne && !url.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    url!!.toComponentEntity("${idPrefix}_57", 57),
                    excludeDedupe = false, backgroundColor = "black"
                )
            )
        if (!title.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    title!!.toComponentEntity("${idPrefix}_18", 18),
                    excludeDedupe = false, backgroundColor = "black"
                )
            )
        if (!url.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    url!!.toComponentEntity("${idPrefix}_42", 42),
                    excludeDedupe = false, backgroundColor = "black"
                )
            )
        if (!assetRelatedLink.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    assetRelatedLink!!.toComponentEntity("${idPrefix}_52", 52),
                    excludeDedupe = false, backgroundColor = "black"
                )
            )
        // The landing uuid feeds component 58, together with the selected layout.
        if (!assetTranscription.isNullOrEmpty())
            watchDescription.add(
                ComponentWithDetailsEntity(
                    assetTranscription!!.toComponentEntity("${idPrefix}_58", 58, mediaType),
                    excludeDedupe = false, backgroundColor = "black"
                )
            )

        return watchDescription
    }

    /**
     * Consults shared preferences only for types listed in componentTypeConfig; every other type
     * counts as enabled. For example, type 66 is hidden when PARAGRAPH_CONTENT is off, while type
     * 19 passes either way.
     */
    private fun isSDKConfigEnabled(entity: ComponentWithDetailsEntity): Boolean {
        var isComponentEnabled = true
        val sdkConfigType = componentTypeConfig[entity.componentEntity.type]
        if (sdkConfigType != null) {
            isComponentEnabled =
                sharedPreferences.isSdkConfigEnabled(sdkConfigType, gson)
        }
        return isComponentEnabled
    }

    // Strips a single leading slash from the program file path.
    private fun standardizeProgramFile(programFile: String): String {
        // Removes only one slash: "//a.json" becomes "/a.json", and a path without a leading slash
        // is returned as is.
        return if (programFile.startsWith("/")) programFile.removeRange(0, 1) else programFile
    }

    suspend fun deleteExpiredVisitedStories(numOfDays: Int) {
        transactionExecutor.execute {
            // numOfDays is passed straight to the DAO, which decides what counts as expired.
            visitedStoriesDao.deleteExpiredStories(numOfDays)
        }
    }

    suspend fun fetchAppInfo(): Resource<AppVersion> {
        return try {
            val response = landingService.getAppInfo()
            // The service response is returned as the resource data; any throwable becomes an
            // error with null data.
            Resource.success(response)
        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    }

    /**
     * Returns the stories of the selected component types on a landing without saving anything.
     * Layout components are filtered by SDK config and by componentTypes, and their details are
     * fetched concurrently. Only components that map to a StoryListComponent contribute stories,
     * flattened in layout order. Any Exception, including an ERROR landing, gives an empty list.
     */
    suspend fun fetchComponent(
        landingId: String,
        componentTypes: Array<Int?>
    ): List<Story> {
        return coroutineScope {
            try {
                val menuEntityResource: Resource<List<ComponentWithDetailsEntity>> =
                    fetchLandingComponents(landingId)
                // An ERROR resource is rethrown here only to reach the catch below, which turns it
                // into an empty list.
                if (menuEntityResource.status == Status.ERROR) {
                    throw menuEntityResource.error.toCnaNetworkException()
                }
                val entities: List<ComponentWithDetailsEntity> = menuEntityResource.data ?: listOf()
                val list: List<ComponentWithDetailsEntity> = entities
                    .filter(::isSDKConfigEnabled)
                    .filter { componentTypes.contains(it.componentEntity.type) }
                // Every async load starts before the first await, so the requests run concurrently
                // while the results keep input order.
                val componentWithDetailsResources = list
                    .map { componentEntity: ComponentWithDetailsEntity ->
                        async {
                            return@async fetchComponentDetail(componentEntity)
                        }
                    }.map { it.await() }
                // Loaders that failed return null data and are dropped without notice.
                val details = componentWithDetailsResources
                    .mapNotNull { componentEntityResource: Resource<ComponentWithDetailsEntity> ->
                        return@mapNotNull componentEntityResource.data
                    }
                details.map {
                    // The two preference flags are read again for every component.
                    it.toComponent(gson
                            , sharedPreferences.isSdkConfigEnabled(SDKConfigType.HOME_REORDER_BUTTON, gson),
                        sharedPreferences.isSdkConfigEnabled(SDKConfigType.PARAGRAPH_CONTENT_DARK_MODE, gson))
                }
                    .mapNotNull { (it as? StoryListComponent)?.stories }
                    .flatten()

            } catch (_: Exception) {
                return@coroutineScope listOf()
            }
        }
    }


    /** Fetch all components of a landing page from network and save all to the database. */
    suspend fun fetchComponents(landingId: String) {
        // Runs its steps in a fixed order. Layout components are fetched, deduplicated, filtered
        // and loaded concurrently. They are then saved in one transaction together with the full
        // enabled list, and only after that are the CIA widget components loaded. Errors other
        // than coroutine cancellation are rethrown through toCnaNetworkException.
        coroutineScope {
            try {
                val landingResource = fetchLandingComponents(landingId)
                if (landingResource.status == Status.ERROR) {
                    throw landingResource.error.toCnaNetworkException()
                }

                val allComponents = landingResource.data.orEmpty()
                val remoteComponents = allComponents
                    // Infinite scroll listings are kept once per view mode, other components by position
                    .distinctBy {
                        // The key is a position from indexOf for ordinary components and the
                        // view-mode string for the two infinite-scroll modes. For example, two
                        // components in "infinite_scroll_listing" keep only the first, while one
                        // component in each mode keeps both.
                        if (it.componentEntity.viewMode != "infinite_scroll_listing" &&
                            it.componentEntity.viewMode != "infinite_scroll_listing_ss"
                        ) {
                            allComponents.indexOf(it)
                        } else {
                            it.componentEntity.viewMode
                        }
                    }
                    .filterNot { it.isCiaWidgetComponent() }
                    .filter(::isSDKConfigEnabled)

                val componentResults = remoteComponents.map { componentEntity ->
                    async { fetchComponentDetail(componentEntity) }
                }.map { it.await() }

                val compWithDetailsList = componentResults.mapNotNull { it.data }
                // The save receives every enabled component, including the duplicates and CIA
                // widgets removed above, alongside whichever details loaded. saveVideoComponents
                // decides what to store for components that have no details.
                val componentsWithSdkConfig = allComponents.filter(::isSDKConfigEnabled)

                transactionExecutor.execute {
                    saveVideoComponents(landingId, componentsWithSdkConfig, compWithDetailsList)
                }

                // Runs only after the transaction block has returned, with the enabled CIA widget
                // components of this landing.
                fetchCiaWidgetComponentsDetails(
                    landingId,
                    componentsWithSdkConfig.filter { it.isCiaWidgetComponent() }
                )
            } catch (e: Exception) {
                // Swallow coroutine cancellation exceptions
                if (!e.isCoroutineCancellationException()) {
                    throw e.toCnaNetworkException()
                }
            }
        }
    }

    /**
     * Loads a full TV schedule and stores its programmes for the landing, each tagged with
     * programFile. Failures are passed to reportMessage and not rethrown, so callers see no error.
     */
    suspend fun fetchFullScheduleProgram1(landingId: String, programFile: String) {
        coroutineScope {
            try {
                val tvScheduleResponse = landingService.getScheduleProgramDetails(programFile)
                val programsEntities = tvScheduleResponse.tvListings
                    .flatMap { it.programmes }
                    .map { it.toProgramEntity(programFile) }
                transactionExecutor.execute {
                    componentDao.insertScheduleProgram(landingId, programsEntities)
                    true
                }
            } catch (t: Throwable) {
                reportMessage(t.message)
            }
        }
    }

    /**
     * Works like fetchFullScheduleProgram1, except that it makes no DAO call when the response has
     * no listings.
     */
    suspend fun fetchFullScheduleProgramByProgramFiles(landingId: String, programFiles: String) {
        coroutineScope {
            try {
                val tvScheduleResponse = landingService.getScheduleProgramDetails(programFiles)
                if (tvScheduleResponse.tvListings.isNotEmpty()) {
                    transactionExecutor.execute {
                        componentDao.insertScheduleProgram(landingId,
                            tvScheduleResponse.tvListings.flatMap { it.programmes }
                                .map { it.toProgramEntity(programFiles) })
                    }
                }
            } catch (t: Throwable) {
                reportMessage(t.message)
            }
        }
    }

    /**
     * Shared test for the CIA widget types. fetchComponents uses it both to keep widgets out of
     * the detail fetch and to pick them for the later widget load.
     */
    private fun ComponentWithDetailsEntity.isCiaWidgetComponent(): Boolean {
        return ComponentType.CIA_WIDGET_TYPES.contains(componentEntity.type)
    }




    /**
     * Runs the same pipeline as fetchComponents on component responses the caller supplies: the
     * components are deduplicated, CIA widgets are skipped, details are loaded concurrently and
     * everything is saved in one transaction. Unlike fetchComponents, it applies no SDK config
     * filter and loads no CIA widgets. Any non-cancellation error becomes a new
     * CnaNetworkException.
     */
    suspend fun fetchVideoComponents(
        componentResponses: List<ComponentResponse>,
        landingId: String,
    ) {
        coroutineScope {
            // Local helper that applies the same test as the private extension
            // isCiaWidgetComponent.
            fun isCiaWidgetComponent(component: ComponentWithDetailsEntity) =
                component.componentEntity.type in ComponentType.CIA_WIDGET_TYPES

            try {
                // landingId is passed here as the editionTag and is also used below as the landing
                // key for the save.
                val componentWithDetails = getComponentWithDetails(componentResponses, landingId)
                val componentWithDetailsResources = componentWithDetails
                    // Infinite scroll listings are kept once per view mode; other components stay unique by position
                    .distinctBy {
                        val viewMode = it.componentEntity.viewMode
                        // Uses the same dedup key as in fetchComponents: position for ordinary
                        // components, view mode for the two infinite-scroll modes.
                        if (viewMode != "infinite_scroll_listing" && viewMode != "infinite_scroll_listing_ss") {
                            componentWithDetails.indexOf(it)
                        } else {
                            viewMode
                        }
                    }
                    .filterNot(::isCiaWidgetComponent)
                    .map {
                        async {
                            fetchComponentDetail(it)
                        }
                    }
                    .map { it.await() }
                val videoComponentEntities = componentWithDetailsResources.mapNotNull { it.data }
                transactionExecutor.execute {
                    saveVideoComponents(landingId, componentWithDetails, videoComponentEntities)
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    throw CnaNetworkException()
                }
            }
        }
    }

    fun getComponentEntitiesForCustomisation(landingId: String): Flow<List<ComponentWithDetailsEntity>> =
        CustomisationFilterFlow(componentDao.getLandingComponent(landingId))

    suspend fun getAllVisitedStory(): List<String> =
        visitedStoriesDao.getAllStoryIds()

    fun getComponents(landingId: String): Flow<List<Component>> =
        ComponentMappingFlow(componentDao.getLandingComponent(landingId), this)

    /**
     * Emits loading, refreshes from the network with fetchComponents, then follows the stored
     * components. conflate lets a slow collector skip intermediate database emissions and see only
     * the newest. Any upstream failure, such as the rethrown network exception, ends the flow with
     * a single error resource.
     */
    fun getLifeStyleComponents(landingId: String): Flow<Resource<List<Component>>> = flow {
        emit(Resource.loading(null))
        fetchComponents(landingId)
        emitAll(LifeStyleComponentsFlow(getComponents(landingId).conflate()))
    }.catch {
        emit(Resource.error(it, null))
    }

    fun getRadioSchedule(landingId: String): Flow<RadioSchedule?> =
        RadioScheduleFlow(componentDao.getRadioScheduleComponent(landingId))

    /**
     * Each database emission is mapped again through fullScheduleProgramsForFile with the same
     * programFile.
     */
    fun getFullScheduleProgramByProgramFile(programFile: String): Flow<List<Program>> =
        componentDao.getScheduleProgram(programFile)
            .map { fullScheduleProgramsForFile(it, programFile) }

    suspend fun getNextBatchOfShortVideos(
        id: String?,
        edgeId: String?,
        topics: String?,
    ): List<ShortVideosBatchResponseItem> {
        // A non-empty id is sent as exclude, and edgeId is then ignored; otherwise a non-empty
        // edgeId is sent as include. For example, id "a" with edgeId "b" sends only exclude=a.
        // topics is added when non-empty, and limit is fixed at 50.
        val queries = HashMap<String, Any?>()
        if (id.isNotNullOrEmpty()) {
            queries["exclude"] = id!!
        } else if (edgeId.isNotNullOrEmpty()) {
            queries["include"] = edgeId!!
        }
        if (topics.isNotNullOrEmpty()) {
            queries["topics"] = topics!!
        }
        queries["limit"] = 50
        return landingService.getNextBatchOfShortVideos(queries)
    }



    suspend fun getStoriesWithVisualStories(storyIds: List<String>): List<Story> {
        // Ids without a stored story are skipped, and the order follows storyIds. A repeated id
        // returns the same story again; for example, [x, y, x] with only x stored gives [x, x].
        val storiesById = storyDao.getFullStories(storyIds).map {
            StoryWithLiveEventEntity(it.storyEntity, it.liveEvents, null, it.visualStories)
                .toStory(gson = gson)
        }
            .associateBy { it.id }
        // Keep the order of the requested ids, skipping ids without a stored story
        return storyIds.mapNotNull { storiesById[it] }
    }

    fun hasVisitedShorts(): Boolean =
        sharedPreferences.getBoolean("pref_on_short_video", false)

    suspend fun insertOrUpdatePersonalisedOrders(
        landingId: String,
        components: List<ComponentWithDetailsEntity>
    ) {
        // Both writes share one transaction block. The details list is derived by componentMapper
        // from the same components that were just inserted.
        transactionExecutor.execute {
            componentDao.insert(landingId, components)
            val componentDetailsList = componentMapper.limitInfinityComponentStories(components)
            componentDao.updateComponentDetails(landingId, componentDetailsList)
        }
    }


    suspend fun insertVisitedStory(storyId: String) {
        transactionExecutor.execute {
            visitedStoriesDao.insertStoryById(storyId)
        }
    }

    /**
     * Fetches one page of an infinite list and appends its story ids to the stored component's
     * nids, then inserts the stories with their junction rows. The component must already exist in
     * the database. It is read inside the transaction, so the append starts from the nids stored
     * at that point.
     */
    suspend fun loadInfiniteList(
        component: Component,
        page: Int,
        viewMode: String
    ) {
        val infinityListId = component.originalId
        val componentId = component.id
        val response = landingService.getInfiniteList(
            uuid = infinityListId,
            viewMode = viewMode,
            page = page,
            limit = DEFAULT_INFINITE_PAGE_SIZE
        )
        // Items that toStoryEntity rejects get neither an id in nids nor a junction row.
        val stories = response.result.mapNotNull { it.toStoryEntity(gson = gson) }
        val junctions = stories.map { ComponentStoryJunction(componentId, it.id) }
        transactionExecutor.execute {
            val componentDb = componentDao.getComponent(componentId)
            val updatedComponent = componentDb.copy(nids = componentDb.nids.toMutableList()
                .apply { addAll(stories.map { it.id }) })
            componentDao.update(updatedComponent)
            componentDao.insertStories(junctions, stories)
        }
    }


	/**
	 * 加载更多数据
	 * 
	 * @param landingId 落地页ID
	 * @param component 组件对象
	 * @param skip 起始位置
	 * @param limit 加载数量
	 * @param apiVersion 版面标识
	 * @return 实际加载的故事数量
	 */
	suspend fun loadMore(
		landingId: String,
		component: Component,
		skip: Int,
		limit: Int = DEFAULT_INFINITE_PAGE_SIZE,
		apiVersion: String? = null,
	): Int {
		val originalId = component.originalId
		val componentId = component.id

		// skip and limit go into the third and fourth positions, the ones the other loaders use
		// for page and page size. A null apiVersion is sent as an empty view mode.
		val componentDetail = landingService.getComponentDetails(
			originalId,
			apiVersion.orEmpty(),
			skip,
			limit
		)

		// 根据返回的 excludeDedupe 判断是否需要去重
		// 如果 excludeDedupe = 1，表示不需要去重
		// 否则，表示需要去重（前端去掉已存在的 nids）
		val needDedupe = componentDetail.result.excludeDedupe == null || componentDetail.result.excludeDedupe != 1

		// 如果需要去重，先获取已存在的 nids
		val exclude = if (needDedupe) {
			val landingComponent = componentDao.getLandingComponentAwait(landingId)
			// componentMapper.existingIds is given the stored components of the whole landing, not
			// only this component.
			componentMapper.existingIds(landingComponent)
		} else {
			emptyList()
		}

		// 过滤掉已存在的故事，只取limit条
		// 如果 needDedupe = false（即 excludeDedupe = 1），则使用所有返回的数据
		val newItems = componentDetail.result.data
			.filter {
				// For example, with limit 12, 15 returned items and 5 of them already stored,
				// dedupe leaves 10; with excludeDedupe 1, the first 12 of the 15 are kept.
				val shouldInclude = if (needDedupe) {
					!exclude.contains(it.nid)  // 需要去重：过滤掉已存在的
				} else {
					true  // 不需要去重：包含所有数据
				}
				shouldInclude
			}
			.take(limit)

		// 步骤 2: 先转换为 StoryEntity（收集基础数据）
		val newStories = newItems.mapNotNull {
			// Items that toStoryEntity rejects are dropped here, so the count returned at the end
			// can be smaller than newItems.
			it.toStoryEntity(gson = gson)
		}

		// 步骤 3: 为每个故事创建 visualStories
		val visualPartsByStory = newItems.associate {
			// Items without a nid all share one key, so only the last such item's frames survive
			// in this map.
			val storyId = it.nid ?: ""
			val visualParts = it.visualStories?.mapIndexed { index, vs ->
				vs.toLanvoBexEntity(storyId, index)
			} ?: emptyList()
			storyId to visualParts
		}

		// 步骤 4: 创建 Component-Story 关系
		val componentStoryJunctions = newStories.map {
			ComponentStoryJunction(
				componentId = componentId,
				storyId = it.id
			)
		}

		// 步骤 5: 在一个事务中批量写入 Room
		transactionExecutor.execute {
			// 查询 component
			val existingComponent = componentDao.getComponent(componentId)

			// 更新 component 的 nids
			val existingNids = existingComponent.nids
			// New ids are appended after the existing ones, so nids keeps load order across calls.
			val newNids = newStories.map { it.id }
			val updatedNids = existingNids + newNids

			componentDao.update(
				existingComponent.copy(
					nids = updatedNids,
				)
			)

			// 批量插入 Story 和 Junction
			componentDao.insertStories(componentStoryJunctions, newStories)

			// 批量插入视觉部分
			newStories.forEach { story ->
				val visualParts = visualPartsByStory[story.id] ?: emptyList()
				// Frames are written only for stories whose id finds an entry in the map. Each
				// frame also gets a junction row linking its frameId to the story.
				if (visualParts.isNotEmpty()) {
					componentDao.insertVisualStories(visualParts)

					// 批量插入 Story 和 LanvoBex 的 Junction
					componentDao.insertStoryLanvoBexJunctions(
						visualParts.map { visualPart ->
							StoryLanvoBexJunction(
								storyId = story.id,
								lanvoBexFrameId = visualPart.frameId
							)
						}
					)
				}
			}
		}

		// 步骤 6: 返回插入的故事数量
		return newStories.size
	}




  suspend fun loadMoreProgramPlaylist(season: Season) {
    // Fetches the season's next page and appends its episodes to the stored season. It then
    // replaces the pager with the new one, so the next call asks for the page after this one.
    var newPageNumber = season.getNextPage()
    val response = videoService.getProgramPlaylist(season.programId, season.seasonId, newPageNumber)
    // A null episode list adds nothing, but the pager is still replaced.
    val newEpisodeList = response.episodes?.map { episode -> episode.toEpisodeEntity() } ?: emptyList()
    val newPager = response.pager.toPagerEntity()
    transactionExecutor.execute {
      // The stored season is read inside the transaction by its master id, so the append starts
      // from the episodes stored at that point.
      val oldSeason = seasonDao.getSeasonById(season.getMasterId())
      val allEpisodes = oldSeason.episodeList.episodes + newEpisodeList
      val updatedSeason = oldSeason.copy(
          episodeList = oldSeason.episodeList.copy(episodes = allEpisodes),
          pager = newPager)
      seasonDao.update(updatedSeason)
    }
  }

  suspend fun loadMoreVisualStories(
      uid: String?, vuid: String?, storyCategoryCode: String?, topics: String?): Resource<List<Story>> {
    return try {
      // Uses the same exclude-over-include rule as getNextBatchOfShortVideos, but topics is
      // checked with isNullOrBlank, so whitespace-only topics are not sent.
      val qMap = hashMapOf<String, Any?>()
      if (uid.isNotNullOrEmpty()) {
        qMap["exclude"] = uid!!
      } else if (vuid.isNotNullOrEmpty()) {
        qMap["include"] = vuid!!
      }
      if (!topics.isNullOrBlank()) {
        qMap["topics"] = topics
      }
      qMap["limit"] = 50
      val response = landingService.loadMoreVisualStories(qMap)
      // An empty response returns an empty success before any mapping.
      if (response.isEmpty()) {
        return Resource.success(emptyList())
      }
      // Results that lack either a nid or visual stories are dropped. Each kept result becomes a
      // VISUAL_STORY Story carrying its frames, its author and count fields and the caller's
      // storyCategoryCode.
      val visualStories: List<Story> = response.mapNotNull { result: VisualStoriesResponse.Result ->
        val id = result.nid
        val storyItems = result.visualStories
        if (id != null && storyItems != null) {
          // Frames are indexed from 0 in response order and then converted to the model type.
          val pageList = storyItems.mapIndexed { index, lanvoBex ->
            lanvoBex.toLanvoBexEntity(id, index) }
          val pages = pageList.map { page -> page.toLanvoBex() }
          val externalAuthors = result.externalAuthor
          val storyCount = result.storiesCount
          Story(
              id,
              result.nid,
              null,
              null,
              StoryType.VISUAL_STORY,
              StoryMediaType.UNSPECIFIED,
              result.title,
              null,
              result.imageUrl,
              null, null, null, null, null, null, null,
              result.category,
              result.shareUrl,
              -1,
              null,
              emptyList(),
              null, null, null, null,
              result.releaseDate,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              externalAuthors,
              storyCount,
              pages,
              null, null, null,
              false,
              storyCategoryCode
          )
        } else null
      }
      Resource.success(visualStories)
    } catch (e: Exception) {
      // Any Exception becomes an error whose data is an empty list rather than null.
      Resource.error(e, emptyList())
    }
  }

  fun setHasVisitedShorts() {
    // apply updates the in-memory preferences at once and writes to disk in the background.
    sharedPreferences.edit()
        .putBoolean(PREF_ON_SHORT_VIDEO, true)
        .apply()
  }

  fun resetShortsComponentCache() {
    // Replaces the map with a new empty HashMap instead of clearing it, so any reference to the
    // old map elsewhere keeps its entries.
    shortsComponentCache = HashMap()
  }

  fun resetShortsComponentCacheById(id: String) {
    // Puts a fresh ShortsCache under id, replacing or creating that entry.
    shortsComponentCache[id] = ShortsCache()
  }
}


/**
 * Each constant carries a fixed label string in displayName; ComponentConfig pairs one of them
 * with a numeric type.
 */
enum class ComponentDisplayName(val displayName: String) {
    FEATURE("Headlines"),
    LATEST_STORIES("Latest Stories"),
    TOP_HORIZONTAL("Breaking News"),
    TOP_VERTICAL("Top Horizontal"),
    HIGHLIGHT("Featured in Singapore"),
    SEPARATOR("More Stories"),
    LATEST_STORIES_PACKAGES("Latest Packages"),
    INSIDER("Newsroom Insider"),
    MORE_FROM_NEWSROOM("More from Newsroom"),
    LISTEN("Listen"),
    WATCH("Watch"),
    ABOUT_US("About Us"),
    SEE_ALL_STORIES_LINK("See All Stories Link")
}

data class ComponentConfig(
    val type: Int,
    val displayName: ComponentDisplayName
) {
    /**
     * id is computed from type on every read, so two configs with the same type share an id.
     */
    val id get() = type
}
