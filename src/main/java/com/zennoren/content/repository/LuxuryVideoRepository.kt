/*
 * Loads the details of a video article from the network, stores them, then streams them from the
 * local database. The flow emits a loading resource and fetches the video response. It derives the
 * story key, then gathers related articles, widget entities and components. It writes all of these
 * through the executor and re-emits the stored story as success resources. Any failure other than
 * cancellation becomes an error resource carrying whatever story is already cached.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.di.Core
import com.zennoren.content.di.Luxury
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.ArticleMapper
import com.zennoren.content.mapper.toCiaWidgetEntity
import com.zennoren.content.mapper.toUpdateStoryDetailsEntity
import com.zennoren.content.model.ArticleDetails
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.VideoService
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Passes all dependencies to VideoRepository and keeps the video service, landing service and
 * executor as its own private properties.
 */
class LuxuryVideoRepository(
    articleMapper: ArticleMapper,
    @Luxury private val videoService: VideoService,
    @Luxury private val landingService: LandingService,
    recommendationService: RecommendationService,
    @Luxury storyService: StoryService,
    storyDao: StoryDao,
    @Core private val executor: RoomTransactionExecutor,
    @Core gson: Gson,
    componentDao: ComponentDao,
    meIdProvider: Provider<String>,
    analyticsManagerImpl: AnalyticsManager,
    @App sharedPreferences: SharedPreferences
) : VideoRepository(
    articleMapper,
    videoService,
    landingService,
    recommendationService,
    storyService,
    storyDao,
    executor,
    gson,
    componentDao,
    meIdProvider,
    analyticsManagerImpl,
    sharedPreferences
) {
    /**
     * A non-null contentOrigin selects the data-source endpoint and makes the story key come from
     * the response rather than from articleId.
     */
    override fun getVideoDetails(
        articleId: String,
        contentOrigin: String?,
        type: String,
        brandString: String
    ): Flow<Resource<ArticleDetails?>> = flow {
        try {
            // Collectors see a loading state with no data before any network call.
            emit(Resource.loading(null))
            // Either endpoint returns a list and only its first item is used. An empty or null
            // list throws PageNotFoundException, which the catch turns into an error resource.
            val response = (
                if (contentOrigin != null) videoService.getVideoDetailsDataSource(
                    articleId,
                    type,
                ) else videoService.getVideoDetails(articleId, type)
            ).firstOrNull() ?: throw PageNotFoundException()

            // The key falls back from nid to tid to uuid. If all three are null, the !! throws and
            // the catch block handles it.
            val storyId = if (contentOrigin != null) {
                (response.nid ?: response.tid ?: response.uuid)!!
            } else articleId

            // RELATED ARTICLES
            val widgetIds = response.componentResponses?.filter { widget ->
                widget.type == "cia_widget"
            }?.mapNotNull { widget -> widget.mobileWidgetId }

            // Only components of type "cia_widget" supply widget ids. When componentResponses is
            // null, the ids are null too.
            val relatedArticles = fetchRelatedArticles(widgetIds, response.url, storyId)

            // CIA WIDGETS
            val ciaWidgets = response.componentResponses?.filter { widget ->
                widget.type == "cia_widget"
            }?.mapNotNull { widget -> widget.toCiaWidgetEntity() }

            // COMPONENTS
            val responseComponents = response.componentResponses ?: emptyList()
            // A null component list becomes an empty list, so fetchComponents always gets a list.
            val componentEntities = fetchComponents(responseComponents, storyId)

            // DETAILS
            val details = response.toUpdateStoryDetailsEntity(gson, componentEntities)

            // The write happens before the database flow is collected, so the first success
            // emission already reflects this response.
            executor.execute {
                storyDao.insertOrUpdateStoryDetails(
                    details,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    relatedArticles,
                    ciaWidgets ?: emptyList(),
                    emptyList()
                )
            }

            // filterNotNull holds back emissions until the story row exists. Later database
            // updates keep producing new success resources.
            emitAll(storyDao.getFullStoryFlow(storyId).filterNotNull()
                .map(articleMapper::map)
                .map(Resource.Companion::success))
        } catch (e: Throwable) {
            // Cancellation ends the flow without emitting an error.
            if (e.isCoroutineCancellationException()) return@flow
            // The cached story is looked up by articleId. It is attached to the error resource,
            // and the data is null when nothing is cached.
            emitAll(storyDao.getFullStoryFlow(articleId)
                .map { fullStory -> fullStory?.let { articleMapper.map(it) } }
                .map { Resource.error(e.toCnaNetworkException(), it) })
        }
    }
}
