/*
 * Keeps the analytics data for the current page and passes page, media, photo and action events to
 * every registered tracker, which maps each event and sends it. trackPageEvent resets the state
 * and fetches page data from the repository. The other track methods replay the last page event
 * whenever that data is missing. A media session start fetches media data, which is merged onto
 * the page data until the session ends or the media completes. Configuration goes to both the
 * repository and the trackers, and setTrackers applies any stored config before it initializes
 * each tracker.
 */
package sg.valnedor.domain

import analytics.AnalyticsConfig
import analytics.AnalyticsData
import analytics.GlobalUserData
import analytics.Result2
import analytics2.AnalyticsEventProvider
import analytics2.PhotoEvent
import manager.AnalyticsManager2
import repository.DataHubRepository
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.model.NetworkError
import sg.valnedor.domain.model.events.DetailPageEvent
import sg.valnedor.domain.model.events.MediaCompleteEvent
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.PageEvent
import sg.valnedor.domain.model.events.SectionPageEvent
import sg.valnedor.domain.model.events.SessionEndEvent2
import sg.valnedor.domain.model.events.SessionStartEvent2
import sg.valnedor.domain.model.events.LanvoBexPageEvent
import tracker.AnalyticsTracker

/**
 * Thin orchestrator: for each operation it fetches data from [DataHubRepository]
 * and delegates all vendor-specific transformation to each [AnalyticsTracker].
 */
class AnalyticsManagerImpl(
    private val dataHubRepository: DataHubRepository
) : AnalyticsManager2 {

    /**
     * Null until a page fetch yields data, and cleared by reset; the other track methods take null
     * as the signal to refetch for currentPageEvent.
     */
    private var pageData: AnalyticsData? = null
    private var currentPageEvent: PageEvent? = null
    /**
     * Pairs a media id with its fetched data, so a repeated SessionStartEvent2 for the same id
     * reuses it instead of fetching again.
     */
    private var lastMediaContext: Pair<String, AnalyticsData?>? = null // mediaId to AnalyticsData
    /**
     * Set only when a page fetch answers TOO_MANY_REQUESTS, checked only by trackActionEvent, and
     * cleared by reset on the next page event.
     */
    private var requestLimitReached = false
    private var analyticsConfig: AnalyticsConfig? = null
    private val trackers: MutableList<AnalyticsTracker> = mutableListOf()

    override var sessionData: GlobalUserData = GlobalUserData()
        private set

    // ── MEDIA EVENTS ──────────────────────────────────────

    override suspend fun trackMediaEvent(event: MediaEvent) {
        // Replays the last page event; a rate-limited replay still leaves pageData null, which
        // skips all tracking below.
        if (pageData == null) {
            currentPageEvent?.let { trackPageEvent(it) }
        }
        val currentPageData = pageData
        if (currentPageData != null) {
            // Resolve / refresh media context
            if (event is SessionStartEvent2 && lastMediaContext?.first != event.mediaId) {
                // An empty event path falls back to the current page's path, or to an empty string
                // when no page event exists.
                val resolvedPath = event.path.ifEmpty {
                    currentPageEvent?.path.orEmpty()
                }
                val mediaSubtype = if (event.mediaType == MediaType.TTS) "tts" else null
                // A parent id is sent only when the current page is a DetailPageEvent with a
                // non-empty id.
                val parentId = (currentPageEvent as? DetailPageEvent)?.id?.takeIf { it.isNotEmpty() }
                val pageName = event.site?.takeIf { it.isNotEmpty() }
                val divisionName = sessionData.division?.takeIf { it.isNotEmpty() }

                when (val result = dataHubRepository.fetchMediaSession(
                    event.mediaId, parentId, resolvedPath, pageName, divisionName, mediaSubtype, event.queryParams
                )) {
                    is Result2.Success -> lastMediaContext = event.mediaId to result.data
                    is Result2.Error -> {
                        val data = result.data
                        val limitReached = result.error == NetworkError.TOO_MANY_REQUESTS
                        // Returns at once, so no tracker receives this start event.
                        if (limitReached) return
                        // For other errors any partial data is still used; with no data,
                        // lastMediaContext keeps its previous value.
                        if (data != null) lastMediaContext = event.mediaId to data
                    }
                }
            }

            // merge can return null, in which case the page data is used alone.
            val mergedData = lastMediaContext?.second
                ?.let { currentPageData.merge(it) ?: currentPageData }
                ?: currentPageData

            trackers.forEach { tracker ->
                tracker.mapMediaEventData(event, mergedData, sessionData)
                    ?.let { tracker.trackMediaEvent(it) }
            }
        }

        // Runs even when no page data exists, so an ending event always drops the media context.
        if (event is SessionEndEvent2 || event is MediaCompleteEvent) {
            lastMediaContext = null
        }
    }

    // ── CONFIGURATION ─────────────────────────────────────

    override fun configure(config: AnalyticsConfig) {
        analyticsConfig = config
        // Also published through the shared AnalyticsConfig.current.
        AnalyticsConfig.current = config
        dataHubRepository.updateConfig(config.projectName.value, config.platformName, config.environment)
        trackers.forEach { it.analyticsConfig(config) }
    }

    override fun updatePlatformName(platformName: String) {
        // Does nothing until configure has stored a config, because copying null yields null.
        analyticsConfig = analyticsConfig?.copy(platformName = platformName)
        analyticsConfig?.let { config ->
            dataHubRepository.updateConfig(config.projectName.value, config.platformName, config.environment)
            trackers.forEach { it.analyticsConfig(config) }
        }
    }

    override fun setSessionData(data: GlobalUserData) {
        sessionData = data
    }

    // ── PAGE EVENTS ───────────────────────────────────────

    override suspend fun trackPageEvent(pageEvent: PageEvent): AnalyticsData? {
        // Resets before fetching, so a failed or rate-limited fetch leaves pageData null rather
        // than stale.
        reset()
        currentPageEvent = pageEvent

        val result = when (pageEvent) {
            is DetailPageEvent -> dataHubRepository.fetchDetailPage(
                pageEvent.id, pageEvent.path,
                pageEvent.site?.takeIf { it.isNotEmpty() },
                sessionData.division?.takeIf { it.isNotEmpty() }, pageEvent.queryParams
            )
            is SectionPageEvent -> dataHubRepository.fetchSectionPage(
                pageEvent.uuid?.takeIf { it.isNotEmpty() },
                pageEvent.path, pageEvent.site?.takeIf { it.isNotEmpty() },
                sessionData.division?.takeIf { it.isNotEmpty() }, pageEvent.queryParams
            )
            is LanvoBexPageEvent -> dataHubRepository.fetchLanvoBexPage(
                pageEvent.uuid, pageEvent.path,
                pageEvent.site?.takeIf { it.isNotEmpty() },
                sessionData.division?.takeIf { it.isNotEmpty() }, pageEvent.queryParams
            )
            else -> null
        }

        pageData = when (result) {
            is Result2.Success -> result.data
            is Result2.Error -> {
                // A rate limit exits before assignment completes, so pageData stays null from
                // reset and no tracker is called.
                if (result.error == NetworkError.TOO_MANY_REQUESTS) {
                    requestLimitReached = true
                    return null
                }
                result.data
            }
            // Page event types other than the three handled give no fetch, so nothing is tracked
            // and the method returns null.
            null -> null
        }

        pageData?.let { data ->
            trackers.forEach { tracker ->
                tracker.mapPageEventData(pageEvent, data, sessionData)
                    ?.let { tracker.trackPageEvent(it) }
            }
        }
        return pageData
    }

    // ── PHOTO EVENTS ──────────────────────────────────────

    override suspend fun trackPhotoEvent(photo: PhotoEvent) {
        if (pageData == null) {
            currentPageEvent?.let { trackPageEvent(it) }
        }
        val data = pageData
        // Photos are tracked only when the page data carries a non-empty adobe mediaPlay value.
        if (data == null || data.adobe?.mediaPlay.isNullOrEmpty()) return
        trackers.forEach { tracker ->
            tracker.mapPhotoEventData(photo, data, sessionData)
                ?.let { tracker.trackPhotoEvent(it) }
        }
    }

    // ── ACTION EVENTS ─────────────────────────────────────

    override suspend fun trackActionEvent(actionEvent: AnalyticsEventProvider) {
        if (pageData == null) {
            currentPageEvent?.let { trackPageEvent(it) }
        }
        // Apart from a rate limit, action events are still sent without page data, using an
        // AnalyticsData of four nulls.
        if (requestLimitReached) return
        trackers.forEach { tracker ->
            val mergedData = lastMediaContext?.second?.let { pageData?.merge(it) }
            val data = mergedData ?: pageData ?: AnalyticsData(null, null, null, null)
            tracker.mapActionEventData(actionEvent, data, sessionData)
                ?.let { tracker.trackActionEvent(it) }
        }
    }

    // ── TRACKER LIFECYCLE ─────────────────────────────────

    override suspend fun setTrackers(inputTrackers: List<AnalyticsTracker>) {
        // Replaces the whole list; within the input the last tracker for a provider wins, e.g.
        // [A(p1), B(p1)] ends as [B], yet A was already initialized.
        trackers.clear()
        inputTrackers.forEach { tracker ->
            trackers.removeAll { it hasSameProvider tracker }
            trackers.add(tracker)
            // The stored config reaches the tracker before initialize, but only when configure has
            // already run.
            analyticsConfig?.let { tracker.analyticsConfig(it) }
            tracker.initialize(true)
        }
    }

    // ── INTERNAL ──────────────────────────────────────────

    private fun reset() {
        // currentPageEvent and lastMediaContext are kept, so a media context outlives page changes
        // until its session ends.
        pageData = null
        requestLimitReached = false
    }

    /**
     * Trackers count as duplicates when their trackerProvider values are equal.
     */
    private infix fun AnalyticsTracker.hasSameProvider(other: AnalyticsTracker): Boolean =
        this.trackerProvider == other.trackerProvider
}
