/*
 * Fetches one video's details from the lifestyle video service, saves them in the local story
 * database and streams the saved story back as Resource values. getVideoDetails emits loading,
 * then chooses an endpoint by whether contentOrigin is set. It splits the response components
 * between this class and the landing repository, writes the story in a transaction, then mirrors
 * the database flow. On any failure except cancellation it streams the cached story wrapped as an
 * error.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.di.Core
import com.zennoren.content.di.LifeStyle
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.mapper.ArticleMapper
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
 * Most dependencies are only forwarded to VideoRepository. landingRepository is kept here for the
 * override alone.
 */
class LifeStyleVideoRepository(
    articleMapper: ArticleMapper,
    @LifeStyle private val videoService: VideoService,
    @LifeStyle private val landingService: LandingService,
    recommendationService: RecommendationService,
    @LifeStyle storyService: StoryService,
    storyDao: StoryDao,
    @Core private val executor: RoomTransactionExecutor,
    @Core gson: Gson,
    componentDao: ComponentDao,
    meIdProvider: Provider<String>,
    @LifeStyle private val landingRepository: LandingRepository,
    analyticsManagerImpl: AnalyticsManager,
    @App sharedPreferences: SharedPreferences,
) :
    VideoRepository(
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
        sharedPreferences,
    ) {

    override fun getVideoDetails(
        articleId: String,
        contentOrigin: String?,
        type: String,
        brandString: String,
    ): Flow<Resource<ArticleDetails>> = flow {
        try {
            emit(Resource.loading(null))
            // A non-null contentOrigin selects the data-source endpoint. An empty result list
            // becomes PageNotFoundException, which the catch below turns into an error emission.
            val response = (if (contentOrigin != null) {
                videoService.getVideoDetailsDataSource(articleId, type)
            } else {
                videoService.getVideoDetails(articleId, type)
            }).firstOrNull() ?: throw PageNotFoundException()
            // With contentOrigin set, the id is read from the response in the order nid, tid,
            // uuid, and all three being null throws. For example, nid null and tid "42" gives
            // "42". Without contentOrigin the caller's id is kept.
            val updatedArticleId = contentOrigin?.let {
                (response.nid ?: response.tid ?: response.uuid)!!
            } ?: articleId
            // Only cia_widget components supply widget ids for related articles. A null component
            // list leaves this null.
            val articleWidgetIds = response.componentResponses?.filter { it.type == "cia_widget" }
                ?.mapNotNull { it.mobileWidgetId }
            val relatedArticles =
                fetchRelatedArticles(articleWidgetIds, response.url, updatedArticleId)
            val componentResponse = response.componentResponses ?: emptyList()
            // Components whose viewMode is infinite_scroll_listing go to the landing repository.
            // All others are fetched here and embedded in the story entity.
            val components = fetchComponents(
                componentResponse.filter { it.viewMode != "infinite_scroll_listing" },
                updatedArticleId
            )
            landingRepository.fetchVideoComponents(
                componentResponse.filter { it.viewMode == "infinite_scroll_listing" },
                updatedArticleId
            )
            val storyDetails = response.toUpdateStoryDetailsEntity(gson, components)
            // The story and its related articles are written in one executor call. Every other
            // child list is passed empty.
            executor.execute {
                storyDao.insertOrUpdateStoryDetails(
                    storyDetails,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    relatedArticles,
                    emptyList(),
                    emptyList()
                )
            }
            // Emits each non-null database update for updatedArticleId, so the flow keeps tracking
            // later writes to that story.
            emitAll(
                storyDao.getFullStoryFlow(updatedArticleId)
                    .filterNotNull()
                    .map { articleMapper.map(it) }
                    .map {
                        Resource.success(it)
                    }
            )
        } catch (throwable: Throwable) {
            // On failure, fall back to the cached story and attach the error
            if (!throwable.isCoroutineCancellationException()) {
                // The fallback reads the caller's articleId. If no cached row exists,
                // filterNotNull lets nothing through, and cancellation emits nothing at all.
                emitAll(storyDao.getFullStoryFlow(articleId)
                    .filterNotNull()
                    .map { articleMapper.map(it) }
                    .map {
                        Resource.error(throwable.toCnaNetworkException(), it)
                    })
            }
        }
    }
}
