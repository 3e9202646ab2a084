/*
 * Drives an article detail screen: an id passed to fetchDetails goes through articleIdFlow into
 * one shared repository stream of loading, data and error resources, which is then split into
 * LiveData outputs for articles, micro sites, status and errors. Articles are merged with
 * live-event updates, advertisement keywords and the text size before being wrapped for display. A
 * second chain keyed on the same id reloads live events each time the repository reports a
 * refresh, but only between onResume and onPause, so the owner must register this view model as a
 * lifecycle observer. Advertisement parameters from analytics are kept only when they match the
 * loaded article id, and player sessions are released per article on each fetch and when the view
 * model is cleared.
 */
package com.zennoren.ui.main.details.article

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.model.Article
import com.zennoren.content.model.ArticleDetails
import com.zennoren.content.model.LiveEventsWithKeyPoints
import com.zennoren.content.model.Media
import com.zennoren.content.model.MicroSite
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.content.repository.LiveEventRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import app.display.GraphicalArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import app.playback2.PlaybackManager
import app.playback2.PlaybackSession
import app.settings2.TextSizeSettings
import app.util.parseQueryString
import app.util.reportMessage

open class ArticleViewModel(
    private val articleRepository: ArticleRepository,
    private val liveEventRepository: LiveEventRepository,
    textSizeRepository: TextSizeSettings,
    private val playerManager: PlaybackManager,
    private val clock: Clock,
    private val sdkConfigRepository: SDKConfigRepository,
    private val kmpAnalyticsManager: KMPAnalyticsManager,
    @App private val sharedPreferences: SharedPreferences,
) : ViewModel(), DefaultLifecycleObserver {

    // region - private fields

    private val articleIdFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * Set only by onResume and onPause and starts false, so no live-event reload happens until the
     * observed lifecycle resumes.
     */
    private var isResumed = false
    /**
     * Read inside the id-driven chains when a new id arrives, so fetchDetails must assign it
     * before publishing the id.
     */
    private var sourceId: String? = null
    /**
     * Per-tag visibility flags for the current article; emptied by each fetchDetails.
     */
    private val visibilityMap = mutableMapOf<String, Boolean>()
    /**
     * First holds the cmskeywords value and second the other advertisement parameters joined as
     * key=value pairs with "&"; both stay null until init accepts a result for the loaded article.
     */
    private val cmsKeywordsFlow = MutableStateFlow<Pair<String?, String?>>(Pair(null, null))
    // The live-blog updates read back after the latest refresh; null until the first one.
    private val liveEventsFlow = MutableStateFlow<LiveEventsWithKeyPoints?>(null)

    /**
     * flatMapLatest cancels the previous article's load when a new id arrives, and eager sharing
     * with replay 1 lets each derived LiveData get the latest resource even if it subscribes
     * later.
     */
    private val detailsFlow =
        articleIdFlow.flatMapLatest { id ->
            flow {
                emitAll(
                    articleRepository.getArticle(id, sourceId).onStart {
                        emit(Resource.loading(null))
                    }
                )
            }
        }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Emits each loaded Article's id once and skips repeats, so the matcher in init recombines
     * only when the shown article changes.
     */
    private val contentFlow =
        detailsFlow.mapNotNull { it.data }
            .filterIsInstance<Article>()
            .map { it.id }
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * Each value from trackRefreshTime triggers a live-event reload followed by the current time,
     * and a newer value cancels a reload still running for the older one.
     */
    private val refreshTimeFlow: Flow<Instant> =
        articleIdFlow.flatMapLatest { id ->
            articleRepository.trackRefreshTime(id, sourceId)
        }.flatMapLatest { channelAlias ->
            flow {
                refreshLiveEventsIgnoreError(channelAlias)
                emit(clock.instant())
            }
        }

    // endregion

    // region - public fields

    val articleLiveData: LiveData<GraphicalArticle> =
        detailsFlow.mapNotNull { it.data }
            .filterIsInstance<Article>()
            .combine(liveEventsFlow) { article, liveEvents ->
                liveEvents?.let { article.copy(liveEventsWithKeyPoints = it) } ?: article
            }
            .combine(cmsKeywordsFlow) { article, keywords ->
                article.copy(cmsKeyWord = keywords.first)
            }
            .combine(textSizeRepository.textSizeFlow) { article, textSize ->
                GraphicalArticle(
                    article = article,
                    textSize = textSize
                )
            }
            .asLiveData()

    /**
     * Only MicroSite results reach this LiveData; an id that resolves to an Article never does.
     */
    val microSiteLiveData: LiveData<MicroSite> =
        detailsFlow.mapNotNull { it.data }
            .filterIsInstance<MicroSite>()
            .asLiveData()

    /**
     * Starts with the loading status injected by onStart, then follows the repository's own
     * statuses.
     */
    val statusLiveData: LiveData<Status> =
        detailsFlow.map { it.status }
            .asLiveData()

    /**
     * Shared without replay, so an error is not replayed to a collector that starts after it was
     * emitted; each error gets its own Event.
     */
    val errorLiveData: LiveData<Event<Throwable>> =
        detailsFlow.mapNotNull { it.error }
            .map { Event(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
            .asLiveData()

    // endregion

    // region - paging

    private val previewPagingLiveData: LiveData<PagingData<GraphicalArticle>> =
        articleIdFlow
            .combine(
                detailsFlow.map { it.data }
                    .filter { it is Article }
                    .take(1)
            ) { id, _ -> id }
            .flatMapLatest(articleRepository::fetchPreviewArticle)
            .cachedIn(viewModelScope)
            .combine(textSizeRepository.textSizeFlow) { paging, textSize ->
                paging.map { article ->
                    GraphicalArticle(
                        article = article,
                        textSize = textSize
                    )
                }
            }
            .asLiveData()

    // endregion

    private var currentArticleId: String? = null
    /**
     * Returned by getAnalyticsSource, whose result trackArticle passes on.
     */
    private var analyticsSource: String? = "cna"
    /**
     * Carries no data; each assignment only signals a refresh to refreshEventLiveData.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    /**
     * A null tag or a tag never set reads as false.
     */
    fun isFlagSet(tag: String?) =
        visibilityMap[tag] ?: false

    /**
     * A null tag is ignored rather than stored.
     */
    fun setFlagState(tag: String?, isVisible: Boolean) {
        tag?.let { visibilityMap[tag] = isVisible }
    }

    /**
     * @param id The id of the article. This can either be of a Microsite or Article entity.
     * @param sid The source Id.
     */
    fun fetchDetails(id: String, sid: String? = null) {
        // Flags from the previous article must not carry over to the new one.
        visibilityMap.clear()
        sourceId = sid
        // Live events belong to one article, so they are reset on every fetch.
        liveEventsFlow.value = null
        // emit on the shared flow suspends, hence the coroutine; the outgoing article's sessions
        // are released only after the new id is published.
        viewModelScope.launch {
            // Ensure the SharedFlow is filled with the latest ID
            articleIdFlow.emit(id)

            // Release the player sessions of the previous and the new article
            playerManager.releaseSessions(currentArticleId)
            // Also drops any sessions already registered under the new id before createMediaPlayer
            // makes fresh ones.
            playerManager.releaseSessions(id)
            // From here on createMediaPlayer tags sessions with this id, and the next fetch or
            // onCleared releases them.
            currentArticleId = id
        }
    }

    private fun hasUnsafeSource(query: String): Boolean {
        // Splits on commas and compares each trimmed part ignoring case: "safe, Unsafe" gives
        // true, "unsafe-ish" gives false.
        return query.split(",").any { it.trim().equals("unsafe", ignoreCase = true) }
    }

    // Checks the advertisement parameters of the current article for an "unsafe" value
    fun hasUnsafeKeywords(): Boolean {
        // The second element is null until advertisement parameters for the loaded article arrive;
        // if parsing yields nothing the answer is false.
        val params = parseQueryString(cmsKeywordsFlow.value.second)
        if (params.isEmpty()) {
            return false
        }

        // True once any parameter value holds an "unsafe" entry, such as "news,UNSAFE".
        return params.values.any { hasUnsafeSource(it) }
    }

    /**
     * A null analytics source is sent as an empty string.
     */
    fun trackArticle(article: Article) = articleRepository.trackArticle(article, getAnalyticsSource().orEmpty())

    fun triggerRefresh() {
        // setValue must run on the main thread, and setting the same Unit again still notifies
        // observers, so every call produces a new event.
        refreshTrigger.value = Unit
    }

    private suspend fun refreshLiveEventsIgnoreError(channelAlias: String) {
        // While paused the reload is skipped, but the caller still emits its timestamp.
        if (!isResumed) return
        try {
            liveEventRepository.refreshAll(channelAlias)
            // Read back only after refreshAll finishes, so articleLiveData recombines with the
            // updated live events.
            liveEventsFlow.value = liveEventRepository.getLiveEvents(channelAlias)
        } catch (error: Throwable) {
            // Failures are only reported, not rethrown, so one failed reload does not end the
            // collection started in init.
            reportMessage(error.message)
        }
    }

    /**
     * Each refreshTrigger assignment becomes a separate Event.
     */
    val refreshEventLiveData: LiveData<Event<Unit>> = refreshTrigger.map { Event(it) }

    // The stored flag stays true until PreferredSourceView has shown the popup.
    fun isSourcePopupSeen() =
        !sharedPreferences.getBoolean("cna_is_source_popup_seen", true)

    /**
     * Looked up in the SDK config on every call, not cached here.
     */
    fun isLiveEventDockingEnabled(): Boolean {
        return sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.LIVE_EVENT_DOCKING)
    }

    fun isPreferredSourcesGoogleEnabled(): Boolean {
        return sdkConfigRepository
            .isSDKConfigEnabled(SDKConfigType.PREFERRED_SOURCES_GOOGLE)
    }

    fun isSwipeRefreshEnabled(articleCategories: String?): Boolean {
        // With no configured value, swipe refresh stays enabled.
        val disabledCategories = sdkConfigRepository.getSDKConfigValue(
            SDKConfigType.ARTICLE_WEBVIEW_SWIPE_REFRESH_DISABLED
        ) ?: return true

        // The whole config value is matched as a substring of the categories string: config "live"
        // with categories "news,live" disables refresh, and null categories keep it enabled.
        return articleCategories?.contains(disabledCategories)
            ?.not() ?: true
    }

    // region - Lifecycle

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
        // Pausing the screen also asks the player manager to pause playback.
        playerManager.onPauseRequested()
    }

    override fun onResume(owner: LifecycleOwner) {
        isResumed = true
    }

    override fun onCleared() {
        // Only the current article's sessions remain; earlier ones were released by fetchDetails.
        playerManager.releaseSessions(currentArticleId)
    }

    // endregion

    init {
        // Collect the refresh flow for as long as the view model lives
        refreshTimeFlow.launchIn(viewModelScope)

        // Keep the advertisement parameters of the current article in cmsKeywordsFlow
        kmpAnalyticsManager.getAdvertisementFlow().let { flow ->
            if (flow != null) {
                // Lazy sharing with replay 1 keeps the latest advertisement result once the
                // combine below starts collecting.
                val state = flow
                    .shareIn(viewModelScope, started = SharingStarted.Lazily, replay = 1)
                viewModelScope.launch {
                    // combine emits once both flows have a value and again on each update of
                    // either, so parameters arriving before or after the article loads are matched
                    // either way.
                    combine(
                        state,
                        contentFlow
                    ) { result, articleId ->
                        val (id, content) = result

                        // Content id validation
                        if (id != articleId || content == null) {
                            // Results for another article or without content are dropped, which
                            // leaves the previous keywords in place.
                            return@combine null
                        }

                        // A missing or blank cmskeywords entry becomes "NA,cat:NA".
                        val cmsKeywords = content["cmskeywords"]
                            ?.takeIf(String::isNotBlank)
                            ?: "NA,cat:NA"

                        // For content with cmskeywords "a,b" and section "x" this gives ("a,b",
                        // "section=x"); with no other keys the second element is null.
                        Pair(
                            cmsKeywords,
                            content.filterKeys { it != "cmskeywords" }
                                .entries.joinToString("&") { "${it.key}=${it.value}" }
                                .ifEmpty { null }
                        )
                    }.collect { cmsKeywords ->
                        if (cmsKeywords == null) {
                            return@collect
                        }
                        // The state flow skips a pair equal to the current one, so observers are
                        // not recombined for it.
                        cmsKeywordsFlow.emit(cmsKeywords)
                    }
                }
            }
        }
    }

    /**
     * Open so a subclass can report a different source than the default.
     */
    open fun getAnalyticsSource(): String? = analyticsSource

    fun createMediaPlayer(media: Media): PlaybackSession? {
        // Before the first fetch completes, currentArticleId is null and the session is tagged
        // with null.
        return playerManager.getOrCreateSession(media, currentArticleId)
    }
}
