/*
 * Routes app analytics to a multiplatform analytics manager and to a list of registered trackers,
 * translating legacy media and page events into the newer event models along the way. At
 * construction it connects id-update listeners from the analytics and Lotame repositories to the
 * global user data, seeds ids it already knows, requests a combined id and starts copying
 * advertisement data into preferences. trackPage records the latest path and site in companion
 * fields, and later media and photo events read them, so the order in which pages and media are
 * tracked changes what media events carry. Global user data is read, changed locally and written
 * back in one piece.
 */
package com.zennoren.analytics.impl

import android.content.SharedPreferences
import androidx.core.content.edit
import analytics2.AnalyticsEventProvider
import analytics2.PhotoEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.model.LoginSourceEnum
import sg.valnedor.domain.model.events.DetailPageEvent
import sg.valnedor.domain.model.events.MediaCloseEvent2
import sg.valnedor.domain.model.events.MediaCompleteEvent
import sg.valnedor.domain.model.events.MediaPauseEvent
import sg.valnedor.domain.model.events.MediaPlayEvent2
import sg.valnedor.domain.model.events.MediaProgressEvent2
import sg.valnedor.domain.model.events.MediaStopEvent2
import sg.valnedor.domain.model.events.SectionPageEvent
import sg.valnedor.domain.model.events.SeekCompleteEvent
import sg.valnedor.domain.model.events.SeekStartEvent2
import sg.valnedor.domain.model.events.SessionEndEvent2
import sg.valnedor.domain.model.events.SessionStartEvent2
import sg.valnedor.domain.model.events.LanvoBexPageEvent
import app.session.SessionStore
import app.util.getUrlPath
import com.zennoren.SequenceExecutor
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.analytics.QueryParams
import com.zennoren.analytics.Tracker
import com.zennoren.analytics.domain.ArticleEvent
import com.zennoren.analytics.domain.PageEvent
import com.zennoren.analytics.domain.ProgramEvent
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.analytics.domain.ShortFormEvent
import com.zennoren.analytics.domain.UserIdentifiersType
import com.zennoren.analytics.domain.VerticalVideosEvent
import com.zennoren.analytics.domain.VideoEvent
import com.zennoren.analytics.domain.LanvoBexEvent
import com.zennoren.analytics.domain.createVideoEvent
import com.zennoren.analytics.domain.identifiersTypeList
import com.zennoren.analytics.domain.updatedUserData
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.MediaCloseEvent
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.MediaStopEvent
import com.zennoren.content.model.analytics.MediaViewEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SeekStartEvent
import com.zennoren.content.model.analytics.SessionCompleteEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionPauseEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.di.App
import kotlinx.coroutines.delay

/**
 * Key under which dataMap keeps the content language, seeded with "en" in init.
 */
private const val LANGUAGE = "language"

/**
 * This covers the cast of CUSTOM_DATA to Map<String, String>, which cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
internal class AnalyticsManagerImpl(
    private val kmpAnalyticsManager: KMPAnalyticsManager,
    private val analyticsRepository: AnalyticsRepository,
    private val lotameRepository: LotameTracker,
    @App private val sharedPreferences: SharedPreferences,
    private val authenticationRepository: AuthenticationRepository
) : AnalyticsManager() {

    /**
     * Trackers receive forwarded callbacks in the order they were added; addTracker does not check
     * for duplicates, so a tracker added twice gets every callback twice, and deleteTracker
     * removes only the first equal entry.
     */
    private val trackers: ArrayList<Tracker> = ArrayList()
    /**
     * Holds language, ids, previous page name and uid, refreshed by mapRefreshData.
     */
    private val dataMap = mutableMapOf<String, Any>()
    /**
     * The value under KEY_ANALYTICS_LATEST picks which stored response overrideRtMediaData
     * applies: 1 article, 2 page, 3 live stream.
     */
    private val latestResponse = mutableMapOf<String, Int>()
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the advertisement
     * collection or the queued sequence jobs that share this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val sequenceExecutor = SequenceExecutor(scope)

    init {
        dataMap[LANGUAGE] = "en"

        // Listeners are registered before ids are seeded and requested below, so updates they
        // deliver from then on are forwarded into the global user data.
        analyticsRepository.setOnMeIdUpdatedListener { meId ->
            syncMeIdToGlobalUserData(meId)
        }

        // A null Lotame id is dropped here; a blank one is dropped inside
        // syncLotameIdToGlobalUserData.
        lotameRepository.setOnLotameIdUpdatedListener { lotameId ->
            lotameId?.let { syncLotameIdToGlobalUserData(it) }
        }

        analyticsRepository.setOnDeviceIdUpdatedListener { pair ->
            syncDeviceIdToGlobalUserData(pair)
        }

        mapRefreshData()

        // Seeds the Lotame id already held, so global data has it without waiting for an update
        // callback.
        val currentLotameId = lotameRepository.getLotameId()
        if (!currentLotameId.isNullOrBlank()) {
            syncLotameIdToGlobalUserData(currentLotameId)
        }

        // A missing preference reads as an empty string, which the blank check skips.
        sharedPreferences.getString("me-id", "")?.let { meId ->
            if (meId.isNotBlank()) {
                syncMeIdToGlobalUserData(meId)
            }
        }

        // Requests the combined id using the current Lotame id and signed-in user id.
        analyticsRepository.get360MeId(
            lotameId = lotameRepository.getLotameId(),
            ssoId = authenticationRepository.getUserId()
        )

        // Started last, after the ids are in place.
        observeAdvertisementFlow()
    }

    override fun updateSelectedBrand(brandCampaignId: Int) {
        analyticsRepository.updateSelectedBrand(brandCampaignId)
    }

    override fun addTracker(tracker: Tracker) {
        trackers.add(tracker)
    }

    override fun deleteTracker(tracker: Tracker) {
        trackers.remove(tracker)
    }

    /**
     * Copies current ids and page state into dataMap; the uid entry is the current profile id
     * converted to text.
     */
    private fun mapRefreshData() {
        dataMap["me-id"] = sharedPreferences.getString("me-id", "").orEmpty()
        dataMap["LOTAME_ID"] = lotameRepository.getLotameId()
        dataMap[PREV_PAGE_NAME] = previousPageName
        dataMap[UID_TRACKER_DATA_KEY] = authenticationRepository.getCurrentProfile()?.id.toString()
        // msg_count survives only while the previous path is exactly "/inbox".
        if (previousPath != "/inbox") dataMap.remove("msg_count")
    }

    /**
     * If getAdvertisementFlow returns null the coroutine ends without collecting; otherwise each
     * emitted pair's second element replaces the stored advertisement values.
     */
    private fun observeAdvertisementFlow() {
        scope.launch {
            kmpAnalyticsManager.getAdvertisementFlow()?.collect { data ->
                persistAdvertisementData(data.second)
            }
        }
    }

    /**
     * With the key at 2 and pageOmniture set, the event is rebuilt from that response; with 2 and
     * pageOmniture null the result is null; with the key absent or any other number the event is
     * returned unchanged.
     */
    private fun overrideRtMediaData(videoEvent: VideoEvent): VideoEvent? {
        return when(latestResponse[KEY_ANALYTICS_LATEST]) {
            1-> articleOmniture?.let { videoEvent.createVideoEvent(it) }
            2-> pageOmniture?.let { videoEvent.createVideoEvent(it) }
            3-> liveStreamOmniture?.let { videoEvent.createVideoEvent(it) }
            else -> videoEvent
        }
    }

    /**
     * For {cmskeywords="a,b", seg="x", tier="2"} this stores "a,b" as keywords and "seg=x&tier=2"
     * as the context, the pair order following the map's iteration order; a null map stores empty
     * strings for both.
     */
    private fun persistAdvertisementData(adData: Map<String, String>?) {
        val cmsKeywords = adData?.get("cmskeywords") ?: ""
        val adsafetySegment = adData?.filterKeys { it != "cmskeywords" }?.entries?.joinToString("&") { "${it.key}=${it.value}" } ?: ""
        
        sharedPreferences.edit {
            putString(CMS_KEYWORDS_KEY, cmsKeywords)
            putString(ADSAFETY_CONTEXT_KEY, adsafetySegment)
        }
    }

    /**
     * The pair's first value is the id type and its second the id itself; unlike the two syncs
     * below, there is no blank check.
     */
    private fun syncDeviceIdToGlobalUserData(deviceId: Pair<String, String>) {
        setGlobalUserData(
            mapOf(
                UserIdentifiersType.DEVICE_ID_TYPE to deviceId.first,
                UserIdentifiersType.DEVICE_ID to deviceId.second,
            )
        )
    }

    private fun syncLotameIdToGlobalUserData(lotameId: String) {
        if (lotameId.isBlank()) return
        setGlobalUserData(
            mapOf(
                UserIdentifiersType.LOTAME_ID to lotameId,
            )
        )
    }

    /**
     * A blank id returns early, so setGlobalUserData never receives an empty ME_ID from here.
     */
    private fun syncMeIdToGlobalUserData(meId: String) {
        if (meId.isBlank()) return
        setGlobalUserData(
            mapOf(
                UserIdentifiersType.ME_ID to meId,
            )
        )
    }

    /**
     * Writes previousPath into deviceId and previousPageName into email on the shared SessionStore
     * object and returns it, overwriting those two fields on each call.
     */
    override fun getAnalyticsParams(): SessionStore {
        return SessionStore.apply {
            deviceId = previousPath
            email = previousPageName
        }
    }

    override fun getPreviousPath(): String {
        return previousPath
    }

    /**
     * Starts from the manager's current data and returns without change if there is none; entries
     * are applied in map iteration order, each on top of the previous result, and the final data
     * is pushed once.
     */
    override fun setGlobalUserData(globalUserData: Map<UserIdentifiersType, Any>) {
        val currentUserData = kmpAnalyticsManager.getGlobalUserData() ?: return
        var updatedData = currentUserData

        globalUserData.forEach { (type, value) ->
            updatedData = when {
                // The value must be a Boolean, or the cast throws.
                type == UserIdentifiersType.IS_NEW_USER -> updatedData.copy(isNewUser = value as Boolean)
                // A value that is not a LoginSourceEnum sets the login source to null.
                type == UserIdentifiersType.LOGIN_SOURCE -> updatedData.copy(loginSource = value as? LoginSourceEnum)
                type == UserIdentifiersType.CUSTOM_DATA -> updatedData.copy(customData = value as? Map<String, String>)
                // Signing out also clears the login source to NA; any entry processed after this
                // one is applied on top of the cleared data.
                type == UserIdentifiersType.LOGGED_OUT -> {
                    kmpAnalyticsManager.setUserSignOut()
                    // The first three identifiers are cleared on sign-out
                    updatedData.copy(null, null, null, loginSource = LoginSourceEnum.NA)
                }
                // Checked after the specific types above, so those four never reach
                // updatedUserData; types in neither group leave the data as it is.
                type in identifiersTypeList -> updatedData.updatedUserData(type, value)
                else -> updatedData
            }
        }

        kmpAnalyticsManager.setGlobalUserData(updatedData)
    }


    /**
     * Matching is exact and case-sensitive: "video" or null gives UNKNOWN.
     */
    private fun mapLegacyMediaType(mediaType: String?): MediaType {
        return when (mediaType) {
            "Video" -> MediaType.VIDEO
            "TTS"   -> MediaType.TTS
            "Radio" -> MediaType.RADIO
            "Live"  -> MediaType.LIVE
            "Podcast"  -> MediaType.PODCAST
            else    -> MediaType.UNKNOWN
        }
    }

    override fun trackAction(actionEvent: AnalyticsEventProvider) {
        kmpAnalyticsManager.trackAction(actionEvent)
    }

    override fun trackActivityWentToBackground() {
        trackers.forEach { it.trackActivityWentToBackground() }
    }

    override fun trackActivityWentToForeground() {
        trackers.forEach { it.trackActivityWentToForeground() }
    }

    /**
     * Photo views go to the photo tracker; every other media event goes through the legacy-to-new
     * mapping.
     */
    override fun trackMediaEvent(mediaEvent: MediaEvent, nextActionDelayTime: Long) {
        when (mediaEvent) {
            //Photo
            is MediaViewEvent -> {
                // A view with no media id is dropped; a missing title becomes empty, and the load
                // source is the site of the last tracked page.
                mediaEvent.mediaId?.let { mediaId ->
                    val photoEvent = PhotoEvent(
                        photoId = mediaId,
                        photoSource = mediaEvent.mediaTitle.orEmpty(),
                        pageLoadSource = previousSite,
                    )
                    kmpAnalyticsManager.trackPhotoEvent(photoEvent)
                }
            }

            else -> {
                trackActionEvent(mediaEvent, nextActionDelayTime)
            }
        }
    }

    /**
     * Maps each legacy media event to its newer counterpart, turning a null position into 0.0;
     * unmapped types become null and nothing is sent.
     */
    private fun trackActionEvent(mediaEvent: MediaEvent, nextActionDelayTime: Long) {
        val mediaEvent2 = when (mediaEvent) {
            is SessionStartEvent -> SessionStartEvent2(
                mediaId = mediaEvent.mediaId ?: "",
                mediaTitle = mediaEvent.mediaTitle,
                mediaUrl = mediaEvent.mediaUrl,
                currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0,
                path = previousPath,
                mediaType = mapLegacyMediaType(mediaEvent.mediaType),
                site = previousSite,
                queryParams = emptyMap(),
                playerName = null,
                mediaDuration = mediaEvent.mediaDuration
            ).apply {
                // Rail name is added only when not blank and the loop flag only when true, so the
                // map may be empty.
                cmsKeywords = mediaEvent.ciaKeyWords
                customData = (buildMap<String, String> {
                    if (!mediaEvent.railName.isNullOrBlank()) put("mcs.sdk4.railname", mediaEvent.railName)
                    if (mediaEvent.loopCounter == true) put("mcs.sdk4.loopcounter", "true")
                })
            }

            is MediaPlayEvent -> MediaPlayEvent2(
                mediaId = mediaEvent.mediaId,
                currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0
            )

            is SessionEndEvent ->
                SessionEndEvent2(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            is SessionCompleteEvent ->
                MediaCompleteEvent(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            is MediaProgressEvent ->
                MediaProgressEvent2(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            is SessionPauseEvent ->
                MediaPauseEvent(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            is SeekStartEvent ->
                SeekStartEvent2(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            is SeekCompletedEvent ->
                SeekCompleteEvent(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            is MediaCloseEvent -> MediaCloseEvent2()

            is MediaStopEvent ->
                MediaStopEvent2(currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0)

            else -> null
        }

        // A session start is sent as two events, the start followed by a play at the same id and
        // position, both with the same delay.
        mediaEvent2?.let { event ->
            when (event) {
                is SessionStartEvent2 -> {
                    kmpAnalyticsManager.trackMediaEvent(event, nextActionDelayTime)
                    kmpAnalyticsManager.trackMediaEvent(
                        MediaPlayEvent2(
                            mediaId = mediaEvent.mediaId,
                            currentPosition = mediaEvent.currentPosition?.toDouble() ?: 0.0,
                        ),
                        nextActionDelayTime
                    )
                }
                else -> kmpAnalyticsManager.trackMediaEvent(event, nextActionDelayTime)
            }

        }
    }

    override fun trackMixPanelEvents(
        eventName: String,
        eventMap: Map<String, Map<String, Any?>>
    ) {
        trackers.forEach {
            it.trackMixPanelEvents(eventName, eventMap)
        }
    }

    /**
     * Builds the newer page event for each page type, records its path and site for later events,
     * then notifies the manager and every tracker.
     */
    override fun trackPage(pageEvent: PageEvent) {
        // The when has no else branch, so it must cover every PageEvent subtype; a new subtype
        // needs its own branch here.
        val pageEvent2 = when (pageEvent) {
            is SectionEvent -> SectionPageEvent(
                uuid = pageEvent.uuid ?: "",
                path = pageEvent.url.orEmpty(),
                site = pageEvent.site
            ).apply {
                // Every value of the event's map is converted to text.
                customData = (pageEvent.mutableMap.mapValues { it.value.toString() })
            }

            is ArticleEvent, is ProgramEvent -> {
                // previousPath still holds the page tracked before this one, since it is updated
                // only after mapping; any path containing "inbox" qualifies.
                val customData = if (pageEvent is ArticleEvent && previousPath.contains("inbox"))
                    mapOf("mcs.sdk4.internalid" to "Inbox|cna")
                else emptyMap()

                DetailPageEvent(
                    id = pageEvent.id,
                    uuid = pageEvent.uuid ?: "",
                    path = getUrlPath(pageEvent.url).orEmpty(),
                    site = pageEvent.site
                ).apply {
                    this.customData = customData
                }
            }

            is LanvoBexEvent -> LanvoBexPageEvent(
                uuid = pageEvent.uuid ?: "",
                path = getUrlPath(pageEvent.url).orEmpty(),
                clickedButton = pageEvent.buttonClicked.first,
                buttonClicked = pageEvent.buttonClicked.second,
                site = pageEvent.site
            )

            is VerticalVideosEvent -> {
                // Each key is added only when its source is non-empty; the clicked-link count is
                // sent only together with a non-empty action name.
                val customData = buildMap {
                    if (pageEvent.featureEntryPoint.isNotEmpty()) put(
                        "mcs.sdk4.featureentrypoint",
                        pageEvent.featureEntryPoint
                    )
                    if (pageEvent.swipeDirection.isNotEmpty()) put(
                        "mcs.sdk4.internalid",
                        pageEvent.swipeDirection
                    )
                    if (pageEvent.actionName.isNotEmpty()) {
                        put(
                            "mcs.sdk4.clickedlinkcount",
                            pageEvent.clickedLinkCount.toString()
                        )
                        put("mcs.sdk4.actionname", pageEvent.actionName)
                    }
                }
                DetailPageEvent(pageEvent.id, pageEvent.uuid ?: "", getUrlPath(pageEvent.url).orEmpty(), pageEvent.site)
                    .apply { this.customData = customData }
            }

            is ShortFormEvent -> {
                DetailPageEvent(
                    id = pageEvent.id,
                    uuid = pageEvent.uuid ?: "",
                    path = getUrlPath(pageEvent.url).orEmpty(),
                    site = pageEvent.site,
                    queryParams = mapOf(QueryParams.FAST_DOC_TYPE.paramName to QueryParams.FAST_DOC_TYPE.paramValue)
                ).apply {
                    // Unlike the vertical-video case, the swipe direction is sent even when empty.
                    customData = (mapOf("mcs.sdk4.internalid" to pageEvent.swipeDirection))
                }
            }
        }

        // These become the path and site used by later session starts, photo views and inbox
        // checks; a null site leaves the previous site in place.
        previousPath = pageEvent2.path
        pageEvent2.site?.let { previousSite = it }

        kmpAnalyticsManager.trackPageEvent(pageEvent2)
        // Trackers receive the original PageEvent, not the mapped one.
        trackers.forEach { tracker ->
            tracker.trackPage(pageEvent)
        }
    }

    /**
     * Each job waits the given delay when positive, then tracks the action through the executor
     * built on this class's scope.
     */
    override fun trackSequenceAction(actionEvent: AnalyticsEventProvider, nextActionDelay: Long) {
        sequenceExecutor.executeJob {
            if (nextActionDelay > 0) delay(nextActionDelay)
            trackAction(actionEvent)
        }
    }

    override fun trackUserInteraction() {
        trackers.forEach { it.trackUserInteraction() }
    }

    override fun trackUserTyped() {
        trackers.forEach { it.trackUserTyped() }
    }

    override fun trackVideoAd(videoEvent: VideoEvent) {
        trackers.forEach { it.trackVideoAd(videoEvent) }
    }

    override fun trackVideoEvent(videoEvent: VideoEvent, nextActionDelayTime: Long) {
    }

    override fun userLeftView() {
        trackers.forEach { it.userLeftView() }
    }

    /**
     * Companion fields are shared by every instance and persist for the life of the process.
     */
    companion object {
        private const val ADSAFETY_CONTEXT_KEY = "adSafetyContext"
        private const val CMS_KEYWORDS_KEY = "cms_keywords"
        private const val PREV_PAGE_NAME = "previousPageName"
        private const val UID_TRACKER_DATA_KEY = "mcs.sdk4.uid"
        private const val KEY_ANALYTICS_LATEST = "key_analytics_latest"

        /**
         * Starts as "NA" until the first page is tracked.
         */
        private var previousPath: String = "NA"
        private var previousPageName: String = "NA"
        /**
         * Starts as "cna" and changes only when a tracked page carries a site.
         */
        private var previousSite: String = "cna"

        /**
         * Responses read by overrideRtMediaData; each stays null until assigned.
         */
        private var articleOmniture: ArticleAnalyticsResponse? = null
        private var pageOmniture: PageAnalyticsResponse? = null
        private var liveStreamOmniture: PageAnalyticsResponse? = null
    }
}
