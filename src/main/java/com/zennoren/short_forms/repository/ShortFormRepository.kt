/*
 * Backs the short-form feed: it keeps onboarding flags and a capped article counter in
 * SharedPreferences, forwards page events to analytics, stores swiped shorts through a DAO, and
 * builds the feed itself. fetchLandingPage loads a landing layout and fetches every component's
 * stories concurrently through fetchStories. It then puts a preseeded component with the requested
 * article or short first, merges all top-stories view modes into one component, and removes items
 * already preseeded. For logged-in users it finally attaches like state through applyLikeMetadata.
 * The like helpers turn any exception into null, so a failed like lookup never fails the feed.
 */
package com.zennoren.short_forms.repository

import android.content.SharedPreferences
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.analytics.domain.toShortFormEvent
import com.zennoren.content.db.dao.ShortsDao
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ShortsEntity
import com.zennoren.content.di.CoreCache
import com.zennoren.content.exception.CnaEmptyLandingIdException
import com.zennoren.content.exception.PageNotFoundException
import com.zennoren.content.mapper.getSortedComponentList
import com.zennoren.content.mapper.getType
import com.zennoren.content.mapper.toShortForm
import com.zennoren.content.mapper.toVideo
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.StoryService
import com.zennoren.content.repository.UserDatahubRepository
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.short_forms.models.ShortForm
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.userdatahub.network.UserDataHubService
import com.zennoren.userdatahub.network.UserPreferences
import com.zennoren.userdatahub.network.request.LikeCountRequest
import com.zennoren.userdatahub.network.request.UserDataHubDetailRequest
import com.zennoren.userdatahub.network.request.UserDataHubRequest
import com.zennoren.userdatahub.network.response.LikeCountResponse
import com.zennoren.userdatahub.network.response.UserDataHubDetailResponse
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.landefen.ShortFormMenuFilter

/**
 * Injected dependencies only; the one piece of mutable state held by an instance is
 * sessionStarted, which lives in memory while the preference-backed flags survive restarts.
 */
class ShortFormRepository @Inject constructor(
    @CoreCache private val landingService: LandingService,
    private val storyService: StoryService,
    @App private val sharePref: SharedPreferences,
    private val componentMapper: ShortFormMenuFilter,
    private val analyticsManagerImpl: AnalyticsManager,
    private val shortsDao: ShortsDao,
    private val userDataHubService: UserDataHubService,
    private val userDatahubRepository: UserDatahubRepository,
) {
    companion object {
        private const val PREF_ON_SHORT_ARTICLE_COUNT = "pref_on_short_article_count"
        private const val PREF_ON_SHORT_ARTICLE_EXPAND_COLLAPSE = "pref_on_short_article_expand_collapse"
        private const val PREF_ON_SHORT_FULL_ARTICLE = "pref_on_short_full_article"
        private const val PREF_ON_SHORT_WELCOME_SCREEN = "pref_on_short_welcome_screen"
    }

    /**
     * Set only by startSession and never cleared here, so it stays true for the life of this
     * instance.
     */
    private var sessionStarted = false

    val isSessionStarted: Boolean
        get() = sessionStarted

    /**
     * Reads 0 when the key has never been written; incrementArticleCount keeps the stored value at
     * 6 or below.
     */
    val articleCount
        get() = sharePref.getInt(PREF_ON_SHORT_ARTICLE_COUNT, 0)

    val isExpandCollapseEnabled: Boolean
        get() = sharePref.getBoolean(PREF_ON_SHORT_ARTICLE_EXPAND_COLLAPSE, false)

    val isFullArticleEnabled: Boolean
        get() = sharePref.getBoolean(PREF_ON_SHORT_FULL_ARTICLE, false)

    val isWelcomeScreenShown: Boolean
        get() = sharePref.getBoolean(PREF_ON_SHORT_WELCOME_SCREEN, false)

    /**
     * User id sent with like requests: the stored "me-id" preference, falling back to
     * AnalyticsRepository.meId, and an empty string if getString still yields null.
     */
    private val meId: String
        get() = sharePref.getString("me-id", AnalyticsRepository.meId) ?: ""

    fun markWelcomeScreenShown() {
        sharePref.edit()
            .putBoolean(PREF_ON_SHORT_WELCOME_SCREEN, true)
            .apply()
    }

    fun incrementArticleCount() {
        var count = articleCount
        // Example: a stored 5 becomes 6 and is written; at 6 the branch is skipped and nothing is
        // written, so repeated calls stop counting. apply() persists asynchronously.
        if (count < 6) { // limit to 6
            count++
            sharePref.edit()
                .putInt(PREF_ON_SHORT_ARTICLE_COUNT, count)
                .apply()
        }
    }

    fun trackSectionView(
        path: String = "/fast/progress-card",
        brandString: String,
        swipeDirection: String,
    ) {
        // The first two SectionEvent fields are empty strings, and the swipe direction travels in
        // the extra map under the "mcs.sdk4.internalid" key.
        analyticsManagerImpl.trackPage(
            SectionEvent("", "", null, path, brandString, mapOf("mcs.sdk4.internalid" to swipeDirection))
        )
    }

    fun trackShortFormView(
        shortForm: ShortForm,
        brandString: String,
        swipeDirection: String,
    ) {
        // Mapping of the short form into an event, including where swipe direction and brand go,
        // is left to toShortFormEvent.
        analyticsManagerImpl.trackPage(
            shortForm.toShortFormEvent(
                swipeDirection,
                brandString,
            )
        )
    }

    fun startSession() {
        sessionStarted = true
    }

    fun setExpandCollapseSeen() {
        sharePref.edit()
            .putBoolean(PREF_ON_SHORT_ARTICLE_EXPAND_COLLAPSE, true)
            .apply()
    }

    fun setFullArticleSeen() {
        sharePref.edit()
            .putBoolean(PREF_ON_SHORT_FULL_ARTICLE, true)
            .apply()
    }

    /**
     * A null DAO result is turned into an empty list, so callers never see null.
     */
    suspend fun getAllSwipedShorts(): List<ShortsEntity> = shortsDao.getAllSwipedShorts().orEmpty()

    suspend fun saveSwipedShort(entity: ShortsEntity) {
        shortsDao.insert(entity)
    }

    suspend fun deleteSwipedShorts(entity: List<ShortsEntity>) {
        // The list is spread into the DAO's vararg; an empty list passes zero entities.
        shortsDao.delete(*entity.toTypedArray())
    }


    /**
     * Cold flow: every collection reruns the whole load, emits a loading resource first and then
     * exactly one success or error.
     */
    fun fetchLandingPage(
        landingId: String,
        articleId: String?,
        shortForm: ShortForm?,
        performNowLimit: Boolean,
        isLoggedIn: Boolean,
    ): Flow<Resource<List<ShortFormMenuComponent>>> = flow {
        emit(Resource.loading(null))
        val outcome: Resource<List<ShortFormMenuComponent>> = try {

            // A blank id fails before any network call and ends as an error resource through the
            // catch below.
            if (landingId.isBlank()) throw CnaEmptyLandingIdException()
            val response = landingService.getLanding(landingId) ?: throw PageNotFoundException()

            // A landing with no layout entries is reported the same way as a missing page.
            if (response.result.layout.isEmpty()) throw PageNotFoundException()

            val shortFormMenuComponentList = mutableListOf<ShortFormMenuComponent>()
            // withContext waits for all async children before returning; if any fetchStories call
            // throws (for example a component without uuid), the whole load becomes an error.
            withContext(Dispatchers.IO) {
                // Layouts are flattened in order with each section's components sorted; awaiting
                // in list order keeps that order even though the fetches run concurrently.
                val components = response.result.layout.flatMap { layout ->
                    layout.layoutSection.getSortedComponentList().map { componentResponse ->
                        ShortFormMenuComponent(
                            type = componentResponse.getType(
                                landingId,
                                response.result.url ?: "",
                                null,
                                landingId,
                                null,
                            ),
                            viewMode = componentResponse.viewMode,
                            uuid = componentResponse.uuid,
                            title = componentResponse.label,
                            weight = componentResponse.weight,
                        )
                    }
                }.map { component ->
                    async { fetchStories(component) }
                }.map { it.await() }

                shortFormMenuComponentList.addAll(components)
            }

            // This list is shared by reference with preseededShorts, so items added below still
            // appear in that component.
            val shortFormList = mutableListOf<ShortForm>()
            val preseededShorts = ShortFormMenuComponent(
                type = ComponentType.SHORT_FORM_ARTICLE,
                pelvaTo = shortFormList,
            )

            articleId?.let {
                // An article id that returns no story fails the whole feed with
                // PageNotFoundException rather than skipping the article.
                val result = storyService.getArticle(it).firstOrNull() ?: throw PageNotFoundException()
                shortFormList.add(result.toShortForm())
            }
            // Appended after the article, so when both are given the article comes first.
            shortForm?.let(shortFormList::add)

            // Empty components are dropped here, before deduplication, so a component whose items
            // are all preseeded can still be added below with an empty list.
            val filteredComponents = componentMapper.filterComponents(shortFormMenuComponentList)
                .filter { component -> component.pelvaTo.isNullOrEmpty().not() }

            // Ids of the preseeded items; matching items are removed from every other component so
            // they are not shown twice.
            val shortFormIds = shortFormList.map { it.id }

            val result = mutableListOf<ShortFormMenuComponent>().apply {
                // The preseeded component always comes first, even when it holds no items.
                add(preseededShorts)

                var topStories: ShortFormMenuComponent? = null
                val topStoryItems = mutableListOf<ShortForm>()

                val topStoriesViewModes = setOf(
                    "top_stories_primary",
                    "top_stories_secondary",
                    "cnar_home_top_stories",
                    "cnar_top_stories_asia",
                    "cnar_top_stories_us_uk",
                )

                // getUnseededShorts keeps only items whose id is not preseeded and whose
                // isVisible() is true.
                filteredComponents.forEach { component ->
                    fun getUnseededShorts(): List<ShortForm>? =
                        component.pelvaTo?.filter { shortForm -> shortFormIds.contains(shortForm.id).not() && shortForm.isVisible() }

                    // The first top-stories component becomes the merged one at its own position,
                    // keeping its uuid and view mode; later matches only add items. Example:
                    // primary with 3 unseeded items, then secondary with 2, gives one "Top
                    // Stories" component holding 5.
                    if (component.viewMode in topStoriesViewModes) {
                        if (topStories == null) {
                            topStories = component.copy(
                                title = "Top Stories",
                                fieldCount = 0,
                                pelvaTo = topStoryItems,
                            )
                            add(topStories!!) // add once, then fill
                        }
                        topStoryItems += getUnseededShorts() ?: emptyList()
                    } else {
                        // Other components keep their place, with their item list replaced by the
                        // deduplicated one.
                        add(
                            component.copy(
                                pelvaTo = getUnseededShorts(),
                            )
                        )
                    }
                }
            }

            // Like state is only looked up for logged-in users; otherwise items keep whatever like
            // fields the mapping produced.
            if (isLoggedIn) {
                withContext(Dispatchers.IO) {
                    applyLikeMetadata(result)
                }
            }

            Resource.success(result)

        } catch (e: Throwable) {
            // Cancellation is rethrown so that cancelling the collector is not turned into an
            // error emission.
            if (e is CancellationException) throw e
            Resource.error(e, null)
        }
        emit(outcome)
    }

    /**
     * Mutates the ShortForm objects in place, which is why the result list built above reflects
     * the changes without being rebuilt.
     */
    private suspend fun applyLikeMetadata(components: List<ShortFormMenuComponent>) {
        val allItems = components.flatMap { it.pelvaTo ?: emptyList() }.filter { it.isLikeable() }
        // Keys are deduplicated for the count request; items sharing a key all receive the same
        // values in the loop below.
        val uuids = allItems.mapNotNull { it.likeKey }.distinct()

        // With no likeable items with a key, neither network call is made.
        if (uuids.isEmpty()) return

        // Either lookup may come back null on failure; the loop then falls back to not liked and
        // zero likes.
        val userLikes = getUserLikes()
        val multiple = getMultipleNumberOfLikes(uuids)

        allItems.forEach { item ->
            item.likeKey?.let { uuid ->
                item.userLiked = userLikes?.get(uuid)?.status ?: false
                // The count arrives as a string; missing or non-numeric values become 0.
                item.likeCount = multiple?.get(uuid)?.nLikes?.toLongOrNull() ?: 0L
            }
        }
    }

    private suspend fun fetchStories(component: ShortFormMenuComponent): ShortFormMenuComponent {
        val uuid = component.uuid
        val viewMode = component.viewMode
        // Both values are needed for the details call; this exception fails the enclosing landing
        // load.
        if (uuid.isNullOrBlank() || viewMode.isNullOrBlank()) {
            throw Exception("Component uuid or view mode is empty => ${component.uuid} : ${component.viewMode}")
        }
        val response = landingService.getComponentDetails(uuid, viewMode)
        // Only these two view modes get the fixed title here, while fetchLandingPage merges five
        // modes under that title.
        val title = if ((viewMode in listOf("top_stories_primary", "top_stories_secondary"))) "Top Stories" else component.title
        // Each story becomes a ShortForm tagged with this component's uuid and title; its date is
        // changedDate unless that is null or blank, in which case releaseDate is used.
        val pelvaTo = response.result.data.map { story ->
            val fast = story.fast
            val shortForm = story.video?.toVideo()
            ShortForm(
                cardType = fast?.cardType,
                id = story.nid,
                ctaShare = story.imageUrl,
                category = story.category,
                title = story.title,
                landscapeHeadline = fast?.shortsHeadline,
                landscapeDescription = fast?.shortsTldr,
                landscapeImage = fast?.shortsImageUrl,
                portraitImage = fast?.shortsImageUrl11,
                portraitImage54 = fast?.shortsImageUrl54,
                video = shortForm,
                date = story.changedDate.let { if (it.isNullOrBlank()) story.releaseDate else it },
                isSpecialImage = fast?.isSpecialImage,
                shortMode54 = fast?.use54,
                isShortEnabled = fast?.isShortEnabled,
                uuid = story.uuid,
                flag = story.flag,
                shortDescription = story.description,
                contentOrigin = story.contentOrigin,
                contentOriginId = story.contentOriginId,
                absoluteUrl = story.absoluteUrl,
                fastUrl = fast?.fastUrl,
                componentUuid = component.uuid,
                componentTitle = title,
                tickerBody = fast?.tickarooBody,
                tickerDate = fast?.tickarooPublishDate,
                isLive = fast?.liveFlag,
            )
        }
        // excludeDedupe is an integer flag: only 1 maps to true.
        return component.copy(
            fieldCount = response.result.fieldCount,
            fieldExcludeDedupe = response.result.excludeDedupe == 1,
            fieldOffset = response.result.fieldOffset,
            pelvaTo = pelvaTo,
        )
    }


    /**
     * Results are keyed by response id, with a missing id stored under an empty-string key; any
     * exception yields null instead of failing the caller.
     */
    private suspend fun getMultipleNumberOfLikes(uuids: List<String>): Map<String, LikeCountResponse?>? = try {
        userDataHubService.getMultipleNumberOfUserPreferences(
            userPreference = UserPreferences.LIKES.value,
            requests = uuids.map { LikeCountRequest(it, null) },
        )?.mapNotNull { (it?.id ?: "") to it }?.toMap()
    } catch (_: Exception) {
        null
    }

    /**
     * Map from liked item id to the user's like detail; a failed request yields null.
     */
    private suspend fun getUserLikes(): Map<String, UserDataHubDetailResponse>? = try {
        userDatahubRepository.getUserLikes(meId)
    } catch (_: Exception) {
        null
    }

    /**
     * Sends one like or unlike for a single id on the IO dispatcher; any exception becomes a null
     * result, so callers must treat null as failure.
     */
    suspend fun likeUnlike(id: String, isLiked: Boolean): UserDataHubResponse? = withContext(Dispatchers.IO) {
        try {
            userDatahubRepository.likeUnlike(
                userId = meId,
                request = UserDataHubRequest(
                    listOf(
                        UserDataHubDetailRequest(
                            id = id,
                            status = isLiked,
                        )
                    )
                )
            )
        } catch (_: Exception) {
            null
        }
    }


}
