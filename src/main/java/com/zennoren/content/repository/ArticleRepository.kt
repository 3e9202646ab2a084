/*
 * Loads news articles for display and caches them in the local story database, falling back to the
 * cached copy when offline or on failure. getArticle is the main path: it fetches the article,
 * fills entity lists, and emits the article right away. It then adds Melsadex recommendations, CIA
 * widget related articles and widget entries, emits again and saves everything. Smaller helpers
 * cover a paged preview, a refresh ticker, analytics page tracking, and a text-to-speech wizard
 * flag kept in SharedPreferences.
 */
package com.zennoren.content.repository

import android.content.SharedPreferences
import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingData
import app.navigation4.CountDownInterval
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Provider as Supplier
import androidx.paging.PagingConfig
import app.util.reportMessage
import com.zennoren.CnaApplication
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.domain.toArticleEvent
import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.di.Core
import com.zennoren.content.exception.NoInternetConnectionException
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.exception.isCoroutineCancellationException
import com.zennoren.content.mapper.ArticleMapper
import com.zennoren.content.mapper.getStoryWithDetailsEntity
import com.zennoren.content.mapper.toCiaWidgetEntity
import com.zennoren.content.mapper.toRelatedArticleEntity
import com.zennoren.content.mapper.toStoryEntity
import com.zennoren.content.mapper.toMelsadexEntity
import com.zennoren.content.model.Article
import com.zennoren.content.model.ArticleDetails
import com.zennoren.content.model.MicroSite
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.request.CiaWidgetRequest
import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.paging.ArticlePagingSource
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.util.isSdkConfigDisabled
import com.zennoren.util.isSdkConfigEnabled
import com.google.gson.Gson
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementRecommendations
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsConfig

/**
 * storyService, gson and meIdProvider are not declared as properties here but are passed up to
 * DetailsRepository; the methods below reach them through that parent.
 */
class ArticleRepository(
    private val articleMapper: ArticleMapper,
    storyService: StoryService,
    private val recommendationService: RecommendationService,
    @Core gson: Gson,
    private val appConfig: AppConfig,
    meIdProvider: Supplier<String>,
    private val analyticsManagerImpl: AnalyticsManager,
    @App val sharedPreferences: SharedPreferences
) : DetailsRepository(storyService, gson, meIdProvider) {

    /**
     * Read once from the application-wide content database when the repository is built, so that
     * database has to be available before construction.
     */
    val database: StoryDao = CnaApplication.contentDatabase.storyDao()

    /**
     * Only a non-null selriTiaToken is written to AppConfig; a response without one leaves the
     * stored token as it was.
     */
    private suspend fun saveLiveEventToken(response: ArticleResponse) {
        response.selriTiaToken?.let { nullableToken ->
            appConfig.saveSelriTiaToken(nullableToken)
        }
    }

    /**
     * With pageSize 1 each page holds one article, and the factory builds a new
     * ArticlePagingSource each time the pager needs one, for example after invalidation.
     */
    fun fetchPreviewArticle(storyId: String): Flow<PagingData<Article>> {
        return Pager(
            config = PagingConfig(pageSize = 1, enablePlaceholders = true),
            pagingSourceFactory = {
                ArticlePagingSource(
                    storyId,
                    gson,
                    articleMapper,
                    storyService,
                    database
                )
            }
        ).flow
    }

    /**
     * Emits loading first. Online, a microsite gives one success; otherwise up to two successes
     * follow, then the cache write. Offline gives one error carrying the cached article or null.
     * Any other failure switches to errors driven by the cached-story flow.
     */
    fun getArticle(id: String, contentOrigin: String?): Flow<Resource<ArticleDetails>> = flow {
        try {
            emit(Resource.loading(null))
            if (CnaApplication.isNetworkConnected) {
                // A non-null contentOrigin selects the data-source endpoint. On either endpoint an
                // empty result throws PageNotFoundException, which the catch below turns into the
                // cached fallback.
                val response = if (contentOrigin != null) {
                    storyService.getArticleDataSource(id).firstOrNull()
                        ?: throw PageNotFoundException()
                } else {
                    storyService.getArticle(id).firstOrNull() ?: throw PageNotFoundException()
                }
                var storyDetails: StoryAdditionalDetailsEntity? = null
                saveLiveEventToken(response)
                // When opened by origin, the id comes from the response: nid first, then tid, then
                // uuid. For example, nid null and tid "55" gives "55". If all three are null, the
                // !! throws and control goes to the catch.
                val contentId = if (contentOrigin != null) {
                    response.nid ?: response.tid ?: response.uuid!!
                } else {
                    id
                }

                // These lists are filled in place, first by loadArticleDetails and later by the
                // fetch calls. The same instances reach both emits and insertStoryDetails.
                val category = mutableListOf<CategoryEntity>()
                val author = mutableListOf<AuthorEntity>()
                val topic = mutableListOf<TopicEntity>()
                val socialAccount = mutableListOf<SocialAccountEntity>()
                val melsadexEntity = mutableListOf<MelsadexEntity>()
                val relatedEntity = mutableListOf<RelatedArticleEntity>()
                val storyEntity = mutableListOf<StoryEntity>()
                val ciaWidgetEntity = mutableListOf<CiaWidgetEntity>()

                // Microsites return early. Nothing is saved to the database and no Melsadex or
                // related content is loaded. The URL is the body of the first "text" content, or
                // an empty string if there is none.
                if (response.microSite == true) {
                    val url = response.contents?.find { it?.bundle == "text" }?.body ?: ""
                    return@flow emit(
                        Resource.success(
                            MicroSite(
                                contentId,
                                response.uuid,
                                url,
                                response.url
                            )
                        )
                    )
                }
                withContext(Dispatchers.IO) {
                    // The ObjectRef carries the details out of loadArticleDetails. If its element
                    // is left null, storyDetails stays null, and neither success emit nor the save
                    // runs, so the flow ends after loading.
                    val details = Ref.ObjectRef<StoryAdditionalDetailsEntity>()
                    loadArticleDetails(this@ArticleRepository, response, storyEntity, author, socialAccount, category, topic, details)
                    storyDetails = details.element
                }

                // Show the article first, before Melsadex and related content are loaded
                storyDetails?.let {
                    // The 5:4 image flag is read from the SDK config in SharedPreferences at each
                    // use rather than once, so the two emits and the fallback paths each see its
                    // current value.
                    val imageConfig =
                        sharedPreferences.isSdkConfigEnabled(
                            SDKConfigType.CNAR_ARTICLE_5_4_IMAGE,
                            gson
                        )
                    // This first emit uses still-empty related, CIA widget and Melsadex lists. The
                    // emit further down repeats the mapping once they are filled.
                    emit(
                        Resource.success(
                            articleMapper.map(
                                it.getStoryWithDetailsEntity(
                                    category,
                                    topic,
                                    author,
                                    socialAccount,
                                    relatedEntity,
                                    ciaWidgetEntity,
                                    melsadexEntity
                                ),
                                storyEntity,
                                response,
                                imageConfig
                            )
                        )
                    )
                }

                // Only components typed "cia_widget" count. Their mobileWidgetId values become the
                // related-article requests, and components without one are dropped. For example,
                // two such components, one lacking an id, give one request.
                val relatedIds =
                    response.componentResponses?.filter { it.type == "cia_widget" }
                val relatedArticleIds = relatedIds?.mapNotNull { it.mobileWidgetId }

                // fetchMelsadex and fetchRelatedArticles catch their own errors and return empty
                // lists. A failure there therefore never turns the article already shown into an
                // error.
                melsadexEntity.addAll(fetchMelsadex(response.url))

                relatedEntity.addAll(
                    fetchRelatedArticles(
                        relatedArticleIds,
                        response.url,
                        contentId
                    )
                )
                // CIA widget entries come from the same filtered components, keeping only those
                // that toCiaWidgetEntity maps to a non-null value.
                relatedIds?.mapNotNull { it.toCiaWidgetEntity() }?.let { ciaWidgetEntity.addAll(it) }

                storyDetails?.let {
                    val storyWithDetails = it.getStoryWithDetailsEntity(
                        category,
                        topic,
                        author,
                        socialAccount,
                        relatedEntity,
                        ciaWidgetEntity,
                        melsadexEntity
                    )
                    val imageConfig =
                        sharedPreferences.isSdkConfigEnabled(
                            SDKConfigType.CNAR_ARTICLE_5_4_IMAGE,
                            gson
                        )
                    val article =
                        articleMapper.map(storyWithDetails, storyEntity, response, imageConfig)
                    emit(Resource.success(article))
                    // The save happens after the second emit, so the cache holds the Melsadex and
                    // related entries too. It is stored under the requested id, not contentId,
                    // which keeps it reachable by getFullStory(id) in the offline and error paths.
                    withContext(Dispatchers.IO) {
                        insertStoryDetails(
                            storyEntity,
                            id,
                            it,
                            category,
                            topic,
                            author,
                            socialAccount,
                            relatedEntity,
                            ciaWidgetEntity,
                            melsadexEntity
                        )
                    }
                }
            } else {
                // Offline
                val details = database.getFullStory(id)
                val imageConfig =
                    sharedPreferences.isSdkConfigEnabled(
                        SDKConfigType.CNAR_ARTICLE_5_4_IMAGE,
                        gson
                    )
                // A cache miss yields null, so the error carries no article.
                val article = details?.let { articleMapper.map(it, null, null, imageConfig) }
                emit(
                    Resource.error(
                        NoInternetConnectionException(),
                        article
                    )
                )
            }

        } catch (exception: Throwable) {
            // Cancellation produces no emission. Any other failure keeps the flow collecting the
            // stored story under the requested id. Each value from that database flow becomes an
            // error carrying the mapped article, or null when nothing is stored.
            if (!exception.isCoroutineCancellationException()) {
                val imageConfig =
                    sharedPreferences.isSdkConfigEnabled(
                        SDKConfigType.CNAR_ARTICLE_5_4_IMAGE,
                        gson
                    )
                emitAll(
                    database.getFullStoryFlow(id)
                        .map { details -> details?.let { articleMapper.map(it, null, null, imageConfig) } }
                        .map { article -> Resource.error(exception, article) }
                )
            }
        }
    }

    /**
     * On success every recommendation in the response's all list becomes a MelsadexEntity; any
     * exception during loading or mapping gives an empty list.
     */
    private suspend fun fetchMelsadex(articleUrl: String?): List<MelsadexEntity> {
        // With a null or empty URL, or with Melsadex disabled in the SDK config, no request is made.
        return if (
            articleUrl.isNullOrEmpty() || sharedPreferences.isSdkConfigDisabled(
                SDKConfigType.MELSADEX,
                gson
            )
        ) {
            emptyList()
        } else try {
            fetchMelsadexContent(articleUrl).all.map { it.toMelsadexEntity(gson) }
        } catch (exception: Throwable) {
            emptyList()
        }
    }

    /**
     * The placement is built from the parsed article URL and fixed config arguments. Its listener
     * only reports FAILED events from this placement type, passing on the error entry of the event
     * data. The loaded response is returned as is.
     */
    private suspend fun fetchMelsadexContent(articleUrl: String): OBRecommendationsResponse {
        return MelsadexAdPlacementRecommendations(
            MelsadexAdPlacementRecommendationsConfig(
                Uri.parse(articleUrl),
                "SDK_6",
                0
            ),
            { placement, event, data ->
                if (placement is MelsadexAdPlacementRecommendations && event == MelsadexAdPlacementEventName.FAILED) {
                    reportMessage("Melsadex recommendations failed: ${data?.get("error")}")
                }
            }
        ).loadAdSuspend()
    }

    /**
     * A null or empty id list makes no request. Null ids are removed before the call, stories that
     * toStoryEntity maps to null are skipped, and any failure gives an empty list.
     */
    internal suspend fun fetchRelatedStories(
        relatedStoriesId: List<String?>?
    ): List<StoryEntity> {
        return if (relatedStoriesId.isNullOrEmpty()) {
            emptyList()
        } else {
            try {
                storyService.getStories(relatedStoriesId.filterNotNull().toMutableList()).mapNotNull {
                    it.toStoryEntity(gson = gson)
                }
            } catch (t: Throwable) {
                emptyList()
            }
        }
    }

    private suspend fun fetchRelatedArticles(
        relatedArticleIds: List<String?>?,
        articleUrl: String?,
        contentId: String?
    ): List<RelatedArticleEntity> {
        // Widget requests run one after another, one per id. The try wraps the whole loop, so a
        // failure in any request discards entries already collected and returns an empty list.
        val relatedArticleEntity = mutableListOf<RelatedArticleEntity>()
        return if (relatedArticleIds.isNullOrEmpty()) {
            emptyList()
        } else {
            try {
                relatedArticleIds.forEach { id ->
                    val widgetContext = CiaWidgetRequest.WidgetContext(meIdProvider.get(), "cna", articleUrl ?: "", contentId.orEmpty())
                    // A null widget id skips just that iteration; the remaining ids are still
                    // requested.
                    val request = CiaWidgetRequest(id ?: return@forEach, widgetContext)
                    val response =
                        recommendationService.loadWidget(
                            "YOUR_WIDGET_KEY", request
                        )
                    // At most four items are kept per widget, each tagged with its widget id; two
                    // widgets returning six items each give eight entities.
                    val articles = response.data.items.take(4).map {
                        it.toRelatedArticleEntity(id)
                    }
                    relatedArticleEntity.addAll(articles)
                }
                relatedArticleEntity
            } catch (t: Throwable) {
                emptyList()
            }
        }
    }

    /**
     * Emits the story id once per ticker period for as long as it is collected; each emission asks
     * for the story's live events to be read again. A page opened by its web path (sourceId) is
     * still refreshed under the id it was opened with.
     */
    fun trackRefreshTime(id: String, sourceId: String?): Flow<String> = flow {
        while (true) {
            // The delay comes before the emit, so the first id arrives one ticker period after
            // collection starts, not at once. The loop ends only when the collector is cancelled.
            delay(CountDownInterval.tickerPeriod())
            emit(id)
        }
    }

    fun trackArticle(article: Article, brandString: String) {
        // The article is turned into an analytics event with the given brand string and sent as a
        // page view.
        analyticsManagerImpl.trackPage(article.toArticleEvent(brandString))
    }

    /**
     * Reads false until setTTSWizardShown has stored a value under the same key.
     */
    fun isTTSWizardShown() =
        sharedPreferences.getBoolean("is_tts_wizard_shown", false)

    fun setTTSWizardShown(isShown: Boolean) {
        // apply writes the change in the background, while later reads through this
        // SharedPreferences instance already see the new value.
        sharedPreferences.edit().putBoolean("is_tts_wizard_shown", isShown).apply()
    }
}
