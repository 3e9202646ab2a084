/*
 * Fetches video pages, landing components, video-on-demand lists and recommendation widgets from
 * the network and saves or reads them through Room DAOs. fetchComponents is the hub: it turns raw
 * component responses into entities, removes repeats, fills each one in parallel through
 * fetchComponentDetail (which picks one of four paths by component type), then writes the result
 * through the transaction executor. getVideoDetails builds on it for a single article, then
 * switches to the stored story flow, so the screen reads the database rather than the response.
 * loadInfiniteList and loadMore append later pages to data already stored, reading and rewriting
 * it inside the executor.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.toArticleEvent
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentStoryJunction
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.StoryWithLiveEventEntity
import com.zennoren.content.di.Core
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.mapper.toSeasonEntity
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.mapper.ArticleMapper
import com.zennoren.content.mapper.toCiaWidgetEntity
import com.zennoren.content.mapper.toPagingInfo
import com.zennoren.content.mapper.toRelatedArticleEntity
import com.zennoren.content.mapper.toSeasonEntity
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.mapper.toUpdateStoryDetailsEntity
import com.zennoren.content.mapper.toVodAllVideo
import com.zennoren.content.mapper.toVodListing
import com.zennoren.content.model.Article
import com.zennoren.content.model.ArticleDetails
import com.zennoren.content.model.Component
import com.zennoren.content.model.MicroSite
import com.zennoren.content.model.PagingInfo
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Season
import com.zennoren.content.model.VideoComponent
import com.zennoren.content.model.VodAllVideo
import com.zennoren.content.model.VodListing
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.VideoService
import com.zennoren.content.network.request.CiaWidgetRequest
import com.zennoren.content.network.response.ComponentResponse
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.util.isSdkConfigEnabled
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
 * gson, meIdProvider and storyService are plain constructor parameters handed to
 * DetailsRepository, so the methods below that use gson and meIdProvider reach them through the
 * superclass, not through fields of this class.
 */
open class VideoRepository(
    internal val articleMapper: ArticleMapper,

    private val videoService: VideoService,
    private val landingService: LandingService,
    private val recommendationService: RecommendationService,
    storyService: StoryService,

    internal val storyDao: StoryDao,
    @Core private val executor: RoomTransactionExecutor,
    @Core gson: Gson,
    internal val componentDao: ComponentDao,
    meIdProvider: Provider<String>,
    private val analyticsManagerImpl: AnalyticsManager,
    @App internal val sharedPreferences: SharedPreferences
) : DetailsRepository(storyService, gson, meIdProvider) {

    /**
     * Two network calls in sequence: the component details give the widget id, and the widget
     * response gives the related articles. A widget with no items gives a success whose data is
     * null, which fetchComponents later drops.
     */
    private suspend fun fetchCiaComponentDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return getOrException {
            val component = entity.componentEntity
            val componentDetails = landingService.getComponentDetails(component.originalId, component.viewMode)
            val widgetId = componentDetails.result.widgetId
            // Because getOrException is inline, this return leaves fetchCiaComponentDetail
            // directly, so a blank or null id yields this error rather than a wrapped success.
            if (widgetId.isNullOrBlank()) {
                return Resource.error(IllegalArgumentException("Invalid widget id: $widgetId"), null)
            }

            // The site value is fixed, the url is the literal text "undefined" and contentId is
            // empty, whereas fetchRelatedArticles passes the real page url and article id.
            val context = CiaWidgetRequest.WidgetContext(
                meid = meIdProvider.get(),
                site = "cna",
                url = "undefined",
                contentId = "",
            )
            val widgetResponse = recommendationService.loadWidget(
                "YOUR_CIA_WIDGET_API_KEY", CiaWidgetRequest(widgetId, context)
            )
            val relatedArticles = widgetResponse.data.items.map { widgetDataItem ->
                widgetDataItem.toRelatedArticleEntity(widgetId)
            }
            // nids keeps the widget's item order, so a widget returning items for ids 7, 3 and 9
            // stores nids [7, 3, 9].
            val nids = relatedArticles.map { it.id }
            if (relatedArticles.isNotEmpty()) {
                val cmp = component.copy(
                    nids = nids,
                    viewMoreTitle = componentDetails.result.viewMoreTitle,
                    viewMoreUrl = componentDetails.result.viewMoreUrl,
                    viewMoreUrlFieldId = componentDetails.result.viewMoreUrlFieldId,
                    viewMoreUrlFieldType = componentDetails.result.viewMoreUrlFieldType
                )
                ComponentWithDetailsEntity(
                    componentEntity = cmp,
                    relatedArticles = relatedArticles,
                    fieldCount = componentDetails.result.fieldCount,
                    fieldOffset = componentDetails.result.fieldOffset,
                    excludeDedupe = componentDetails.result.excludeDedupe == 1,
                    backgroundColor = entity.backgroundColor
                )
            } else {
                null
            }
        }
    }

    /**
     * Chooses the detail loader by component type. CIA widget types and program playlists have
     * their own loaders. ADS needs no network call and is returned unchanged as a success. Every
     * other type, including infinite lists, loads stories.
     */
    internal suspend fun fetchComponentDetail(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return when (entity.componentEntity.type) {
            in ComponentType.CIA_WIDGET_TYPES -> fetchCiaComponentDetail(entity)
            ComponentType.PROGRAM_PLAYLIST -> fetchProgramPlaylist(entity)
            ComponentType.ADS -> Resource.success(entity)
            else -> fetchStories(entity)
        }
    }

    private suspend fun fetchProgramPlaylist(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return getOrException {
            val component = entity.componentEntity

            val programId = component.programId
            // A component with a null or empty program id is kept as it came, without any network
            // call.
            if (programId.isNullOrEmpty()) {
                // no program id
                return Resource.success(entity)
            }

            // Only the first element of the details response is read; an empty response throws,
            // and getOrException turns that into an error result.
            val details = videoService.getGeneralDetails(programId)
            val seasons = details[0].seasons ?: listOf()
            val seasonNids = seasons.mapNotNull { it.id }

            // One playlist request per season, made one after another. Seasons without an id are
            // skipped both here and in seasonNids, so both lists stay in the same order; the !!
            // cannot fail after this filter.
            val seasonEntities = seasons.filter { it.id != null }.map {
                val response = videoService.getProgramPlaylist(programId, it.id!!)
                response.toSeasonEntity(component.id, programId, it)
            }

            ComponentWithDetailsEntity(
                componentEntity = component.copy(
                    nids = seasonNids
                ),
                seasons = seasonEntities,
                fieldCount = null,
                fieldOffset = null,
                excludeDedupe = false,
                backgroundColor = entity.backgroundColor
            )
        }
    }

    private suspend fun fetchStories(entity: ComponentWithDetailsEntity): Resource<ComponentWithDetailsEntity> {
        return getOrException {
            val component = entity.componentEntity
            // Infinite list types ask the service for top 1 and left 12; all other types send null
            // for both.
            val (top, left) = when (component.type) {
                ComponentType.INFINITE_LIST,
                ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL,
                -> 1 to 12

                else -> null to null
            }

            val componentDetails = landingService.getComponentDetails(component.originalId, component.viewMode, top, left)

            // Stories that fail to map to an entity are dropped, so nids holds only ids that have
            // a matching StoryWithLiveEventEntity below.
            val stories = componentDetails.result.data.mapNotNull {
                it.toStoryEntity(gson = gson)
            }
            val nids = stories.map { entity -> entity.id }

            val cmp = component.copy(
                nids = nids,
                viewMoreTitle = componentDetails.result.viewMoreTitle,
                viewMoreUrl = componentDetails.result.viewMoreUrl,
                viewMoreUrlFieldId = componentDetails.result.viewMoreUrlFieldId,
                viewMoreUrlFieldType = componentDetails.result.viewMoreUrlFieldType
            )
            ComponentWithDetailsEntity(
                componentEntity = cmp,
                stories = stories.map { StoryWithLiveEventEntity(it) },
                fieldCount = componentDetails.result.fieldCount,
                fieldOffset = componentDetails.result.fieldOffset,
                excludeDedupe = componentDetails.result.excludeDedupe == 1,
                backgroundColor = entity.backgroundColor
            )
        }
    }

    internal fun filterDuplicateStories(
        list: List<ComponentWithDetailsEntity>,
    ): List<ComponentWithDetailsEntity> {
        return list
    }

    /**
     * Builds bare entities with no stories, seasons or field settings; those are filled in later
     * by fetchComponentDetail. Responses that map to null and components of type UNSPECIFIED are
     * removed. If mapping throws, the result is an error with null data, which fetchComponents
     * treats as an empty list.
     */
    private fun getComponentWithDetails(
        component: List<ComponentResponse>,
        id: String?
    ): Resource<List<ComponentWithDetailsEntity>> {
        return getOrException(
            fallbackValue = null
        ) {
            component
                .mapNotNull { it.toComponentEntity(id) }
                .filterNot { it.type == ComponentType.UNSPECIFIED } // Filter out unsupported views
                .map {
                    ComponentWithDetailsEntity(
                        componentEntity = it,
                        fieldCount = null,
                        fieldOffset = null,
                        excludeDedupe = false,
                        backgroundColor = null
                    )
                }
        }
    }

    suspend fun fetchComponents(
        componentResponses: List<ComponentResponse>,
        id: String?
    ): List<ComponentWithDetailsEntity> = coroutineScope {
        val componentDetails = getComponentWithDetails(componentResponses, id).data.orEmpty()

        // Look for duplicate entities: infinite scroll listings are keyed by view mode, all others by position
        val filteredComponents = componentDetails.distinctBy {
            if (it.componentEntity.viewMode == "infinite_scroll_listing") {
                it.componentEntity.viewMode
            } else {
                componentDetails.indexOf(it)
            }
        }

        // All detail loads start at once inside this coroutineScope and are awaited in list order,
        // so the results keep the order of the components. Each loader wraps its own failures in a
        // Resource, so one failing component does not cancel the rest.
        val componentWithDetails = filteredComponents.map {
            async { fetchComponentDetail(it) }
        }
            .map { it.await() }

        // Failed loads and CIA widgets with no items have null data and are left out of both the
        // saved and the returned list.
        val responseComponent = componentWithDetails
            .mapNotNull { it.data }

        // The write uses an empty landing id when id is null, and it is issued before the list is
        // returned to the caller.
        executor.execute {
            insertFetchedComponents(id.orEmpty(), responseComponent)
        }
        responseComponent
    }

    /**
     * Loads each widget in turn and concatenates their items in widget order. Any failure, in any
     * widget, returns an empty list and discards the items already collected. A null or empty id
     * list returns empty without any network call.
     */
    suspend fun fetchRelatedArticles(
        widgetAsiaList: List<String>?,
        url: String?,
        articleId: String
    ): List<RelatedArticleEntity> {
        if (widgetAsiaList.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            val relatedArticles = mutableListOf<RelatedArticleEntity>()
            widgetAsiaList.forEach { widgetId ->
                val context = CiaWidgetRequest.WidgetContext(
                    meid = meIdProvider.get(),
                    site = "cna",
                    url = url.orEmpty(),
                    contentId = articleId
                )
                val widgetResponse = recommendationService.loadWidget(
                    "YOUR_CIA_WIDGET_API_KEY", CiaWidgetRequest(widgetId, context)
                )

                relatedArticles.addAll(
                    widgetResponse.data.items.map {
                        it.toRelatedArticleEntity(widgetId)
                    }
                )
            }
            relatedArticles
        } catch (throwable: Throwable) {
            emptyList()
        }
    }

    fun getComponents(landingId: String): Flow<List<Component>> {
        return ComponentsMapFlow(componentDao.getLandingComponent(landingId), this)
    }

    /**
     * Emits loading, then fetches the video. A micro site emits a single MicroSite result. Any
     * other page loads related articles and components, saves them, and then emits from the stored
     * story flow. On failure other than coroutine cancellation, the stored story flow is emitted
     * together with the throwable, so cached data can still be shown.
     */
    open fun getVideoDetails(id: String, url: String?, type: String, brandString: String): Flow<Resource<ArticleDetails?>> =
        flow {
            runCatching {
                emit(Resource.loading(null))
                val response = videoService.getVideoDetails(id, type)
                // An empty response is treated as a missing page, which sends control to
                // onFailure.
                val parent = response.firstOrNull() ?: throw PageNotFoundException()

                parent.run {
                    if (microSite == true) {
                        // The body is taken from the first content whose bundle is "text"; with
                        // none, the body is empty.
                        val bodyText = contents?.firstOrNull { it?.bundle == "text" }?.body.orEmpty()
                        emit(
                            Resource.success(
                                MicroSite(
                                    id, uuid, bodyText, parent.url
                                )
                            )
                        )
                    } else {
                        val ciaWidgetComponents = componentResponses
                            ?.filter {
                                it.type == "cia_widget"
                            }
                        // Only CIA widget components that carry a mobile widget id take part in
                        // the related article lookup.
                        val widgetAsiaList = ciaWidgetComponents
                            ?.mapNotNull {
                                it.mobileWidgetId
                            }

                        val relatedArticles = fetchRelatedArticles(
                            widgetAsiaList = widgetAsiaList, url = parent.url, articleId = id
                        )

                        val ciaWidgetEntities = ciaWidgetComponents
                            ?.mapNotNull {
                                it.toCiaWidgetEntity()
                            }

                        // fetchComponents also saves the components on its own; here its result is
                        // folded into the story details entity as well.
                        val componentEntities = fetchComponents(
                            componentResponses = componentResponses.orEmpty(), id = id,
                        )
                        val storyDetailsEntity = toUpdateStoryDetailsEntity(
                            gson = gson,
                            componentResources = componentEntities,
                        )

                        executor.execute {
                            // Save changes to database
                            insertVideoDetails(
                                storyDetailsEntity,
                                relatedArticles,
                                ciaWidgetEntities, // data from responseStory
                            )
                        }
                        // filterNotNull holds back emissions until the story exists in the
                        // database; the flag read from shared preferences is passed along to the
                        // mapping.
                        emitAll(
                            VideoRepositoryLambda0Map2(
                                VideoRepositoryLambda1Map1(
                                    storyDao.getFullStoryFlow(id).filterNotNull(), this@VideoRepository,
                                    sharedPreferences.isSdkConfigEnabled(SDKConfigType.CNAR_ARTICLE_5_4_IMAGE, gson)
                                )
                            )
                        )
                    }
                }
            }.onFailure { throwable ->
                if (!throwable.isCoroutineCancellationException()) {
                    // Cancellation is not turned into an error emission. Any other failure,
                    // including one thrown after some values were emitted, switches to the stored
                    // story flow. That flow is not filtered for null here, so a story that was
                    // never saved still reaches the mapper.
                    val sendUuid = sharedPreferences.isSdkConfigEnabled(SDKConfigType.CNAR_ARTICLE_5_4_IMAGE, gson)
                    emitAll(
                        VideoRepositoryLambda1Map2(
                            VideoRepositoryLambda1Map1(storyDao.getFullStoryFlow(id), this@VideoRepository, sendUuid),
                            throwable
                        )
                    )
                }
            }
        }

    /**
     * Emits loading, then one success or one error. Only the network call is inside runCatching,
     * so an exception thrown while mapping in onSuccess is not turned into an error emission.
     * isMostRecent selects "desc" sort and false selects "asc".
     */
    suspend fun getVodAllVideos(
        page: Int,
        isMostRecent: Boolean,
    ): Flow<Resource<Pair<PagingInfo, List<VodAllVideo>>>> {
        return flow {
            runCatching {
                emit(Resource.loading(null))
                videoService.getVodAllVideo(
                    page = page,
                    sort = if (isMostRecent) "desc" else "asc",
                )
            }.onSuccess { response ->
                val vodAllVideos: List<VodAllVideo> = response.results?.mapNotNull {
                    it.toVodAllVideo()
                }.orEmpty()

                val pager = response.pager
                // A missing pager, or one that toPagingInfo cannot convert, falls back to a
                // default PagingInfo, so callers always receive a paging object.
                val pagingInfo: PagingInfo = if (pager == null) {
                    PagingInfo()
                } else {
                    pager.toPagingInfo(vodAllVideos.size) ?: PagingInfo()
                }

                emit(Resource.success(pagingInfo to vodAllVideos))
            }.onFailure { throwable ->
                // Failed to get response
                emit(Resource.error(throwable, null))
            }
        }
    }

    /**
     * Follows the same loading, success or error sequence as getVodAllVideos, without a sort
     * option.
     */
    suspend fun getVodListing(page: Int): Flow<Resource<Pair<PagingInfo, List<VodListing>>>> {
        return flow {
            runCatching {
                emit(Resource.loading(null))
                videoService.getVodListing(
                    page = page
                )
            }.onSuccess { response ->
                val vodListing: List<VodListing> = response.results?.mapNotNull {
                    it.toVodListing()
                }.orEmpty()

                val pager = response.pager
                val pagingInfo: PagingInfo = if (pager == null) {
                    PagingInfo()
                } else {
                    pager.toPagingInfo(vodListing.size) ?: PagingInfo()
                }

                emit(Resource.success(pagingInfo to vodListing))
            }.onFailure { throwable ->
                // Failed to get response
                emit(Resource.error(throwable, null))
            }
        }
    }

    /**
     * The component's originalId is sent as the uuid, and type is sent as the view mode. The
     * fetched stories are appended to the component already stored; nothing is returned, so
     * callers see the new page through the database flows.
     */
    suspend fun loadInfiniteList(
        component: Component,
        page: Int,
        type: String = "infinite_scroll_listing",
        viewGroupCount: Int = 12,
    ) {
        val viewMode = component.originalId
        val componentId = component.id

        val componentList = landingService.getInfiniteList(
            uuid = viewMode,
            viewMode = type,
            page = page,
            limit = viewGroupCount
        )
        val stories = componentList.result.mapNotNull { it.toStoryEntity(gson = gson) }
        val junction = stories.map { ComponentStoryJunction(componentId = componentId, storyId = it.id) }
        // The stored component is read again inside the executor, so the append builds on its
        // current nids. New ids go after the old ones, and an id already present is added again.
        executor.execute {
            val componentEntity = componentDao.getComponent(componentId)
            val nids = componentEntity.nids.plus(stories.map { it.id })
            val update = componentEntity.copy(nids = nids)
            componentDao.update(listOf(update))
            componentDao.insertStories(junction, stories)
        }
    }

    /**
     * Loads the next playlist page of one season and appends its episodes to the copy of that
     * season kept in the story's component JSON.
     */
    suspend fun loadMore(
        articleId: String,
        component: VideoComponent,
        season: Season,
    ) {
        val programId = season.programId
        // An empty program id throws before any network request is made.
        if (programId.isEmpty()) {
            throw IllegalArgumentException("Invalid program id: $programId")
        }
        val response = videoService.getProgramPlaylist(
            programId = programId,
            season = season.seasonId,
            page = season.getNextPage(),
        ).toSeasonEntity(season)

        val episodes = response.episodeList.episodes
        val pager = response.pager

        // Each lookup below ends the block with null when the story JSON, the matching playlist
        // component or the season is missing; in that case nothing is written.
        executor.execute {
            val story = storyDao.getStory(articleId)
            val componentWithDetails = articleMapper.getStoryComponents(story.componentJson)
                ?: return@execute null
            val componentFiltered = componentWithDetails.firstOrNull {
                it.componentEntity.type == ComponentType.PROGRAM_PLAYLIST &&
                    it.componentEntity.id == component.id
            } ?: return@execute null
            val seasonFiltered = componentFiltered.seasons.firstOrNull { it.seasonId == response.seasonId }
                ?: return@execute null

            // Old episodes come first and the new page follows, while the pager is replaced by the
            // newest one. For example, 10 stored episodes plus a page of 10 gives 20.
            val newEpisodeList = seasonFiltered.episodeList.episodes + episodes

            val newSeason = seasonFiltered.copy(
                episodeList = SeasonEntity.EpisodeListEntity(newEpisodeList),
                pager = pager,
            )

            val newSeasons = componentFiltered.seasons.map {
                if (it.seasonId == response.seasonId) newSeason else it
            }

            // Only the playlist component with the same id is rebuilt. Its field count and offset
            // become null and excludeDedupe becomes false. Every other component is kept as it
            // was.
            val newComponents = componentWithDetails.map {
                if (it.componentEntity.type == ComponentType.PROGRAM_PLAYLIST && it.componentEntity.id == component.id) {
                    ComponentWithDetailsEntity(
                        componentEntity = it.componentEntity,
                        seasons = newSeasons,
                        fieldCount = null,
                        fieldOffset = null,
                        excludeDedupe = false,
                        backgroundColor = it.backgroundColor
                    )
                } else {
                    it
                }
            }

            // The whole component list is serialized back with gson and replaces the story's
            // componentJson in a single update.
            val newJson = gson.toJson(newComponents)

            val update = story.copy(componentJson = newJson)
            storyDao.update(update)
        }
    }

    /** Runs block; its value is a success, a thrown failure an error carrying fallbackValue. */
    private inline fun <T> getOrException(fallbackValue: T? = null, block: () -> T?): Resource<T> =
        try {
            Resource.success(block())
        } catch (e: Throwable) {
            Resource.error(e, fallbackValue)
        }

    /**
     * Converts the article into a page event using brandString as the site, and sends it to the
     * analytics manager.
     */
    fun trackArticle(article: Article, brandString: String) {
        analyticsManagerImpl.trackPage(
            article.toArticleEvent(site = brandString)
        )
    }
}
