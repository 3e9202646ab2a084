/*
 * Turns the Brightcove player events of one docked livestream into analytics calls: player-level
 * video events go to trackVideoEvent and session-level media events go to trackMediaEvent, both
 * built from the same FullscreenMedia. Listeners are attached to the view's event emitter at
 * construction, and a set of flags decides which report each callback may send. A readyToPlay
 * leads through collectOnPrepared to a prepare event, startSession and a delayed trackPlay, and
 * later progress, stop and completed events report against the session that opened. While ads are
 * expected or playing, the prepare step is parked in pendingPrepare and replayed by onAdsDone once
 * an ad break ends or fails.
 */
package com.zennoren.ui.main.feature_docking

import android.os.Handler
import android.os.Looper
import com.brightcove.player.view.BaseVideoView
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.WatchLivestreamEvent
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.model.analytics.SessionCompleteEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionPauseEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.ui.MixPanelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.isOutsideAirTime
import app.util.originForSection

/**
 * Listeners are attached only in the constructor, so one instance follows one BaseVideoView for
 * its whole life. When mixPanelViewModel is null, the one-time watch event is not sent but is
 * still marked as sent.
 */
class DockingAnalytics(
    private val baseVideoView: BaseVideoView,
    private val analyticsManager: AnalyticsManager,
    private val analyticsData: FullscreenMedia,
    private val mixPanelViewModel: MixPanelViewModel? = null
) {

    private var readyToPlay = false
    /**
     * True once a readyToPlay has been handled with no ad block. It stops a second prepare or
     * session start and gates progress reports until stop, completed or resetFlags clears it.
     */
    private var prepared = false
    /**
     * Set at the end of the first delayed trackPlay runnable, so within a session only later
     * trackPlay calls send a MediaPlayEvent.
     */
    private var played = false
    /**
     * Never cleared, not even by resetFlags, so the watch event fires at most once per instance
     * across replays.
     */
    private var watchEventSent = false
    /**
     * True from an ad request or start until the ad ends or fails. It blocks both prepare and
     * progress.
     */
    private var inAd = false
    private var adEventSeen = false
    /**
     * Records that a readyToPlay arrived while blocked, so onAdsDone can replay the prepare step
     * later.
     */
    private var pendingPrepare = false
    /**
     * Starts true so the first prepare opens a session. startSession clears it, and stop or
     * completed set it again for the next session.
     */
    private var needsSessionStart = true
    private val adsEnabled: Boolean
    /**
     * Cleared by onAdsDone or resetFlags. While it is true, prepare is deferred and progress is
     * dropped, even before any ad event has arrived.
     */
    private var adsPending: Boolean

    /**
     * Keeps the first non-null trackLiveLanding result across sessions, since resetFlags does not
     * clear it.
     */
    private var pageAnalytics: PageAnalyticsResponse? = null

    /**
     * Created on first use and backed by the main dispatcher, so each launched block is dispatched
     * to the main thread rather than run inline.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + Job())
    }

    init {
        adsEnabled = hasAds()
        // adsPending has to be seeded before the listeners are registered, so that the very first
        // readyToPlay already sees the ad block.
        adsPending = adsEnabled
        registerListeners()
    }

    /**
     * Closes a session that played to the end. It sends an end video event and a
     * SessionCompleteEvent, then arms a new session start and clears played, so a replay goes
     * through a fresh prepare and session.
     */
    private fun collectOnComplete() {
        scope.launch {
            needsSessionStart = true

            // The position is the full duration divided by 1000 with integer division, so 125400
            // gives 125. The other reports divide currentPosition the same way.
            analyticsManager.trackVideoEvent(
                VideoEndEvent(
                    mediaId = analyticsData.mediaId ?: 0,
                    title = analyticsData.mediaName.orEmpty(),
                    videoUrl = analyticsData.shareUrl,
                    publishedDate = analyticsData.publishedDate?.toString(),
                    duration = analyticsData.duration,
                    type = VideoType.LIVE_STREAM_RECURRING,
                    embededCode = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    masterReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    currentPosition = baseVideoView.duration / 1000
                )
            )

            // mediaId.toString() on a null id yields the text "null", not a null value.
            analyticsManager.trackMediaEvent(
                SessionCompleteEvent(
                    articleId = analyticsData.id,
                    articleTitle = analyticsData.title,
                    articlePublishDate = analyticsData.publishedDate?.toString(),
                    ciaKeyWords = null,
                    mediaId = analyticsData.mediaId.toString(),
                    mediaName = analyticsData.mediaName,
                    mediaPublishDate = analyticsData.publishedDate?.toString(),
                    mediaSeriesName = null,
                    mediaTitle = analyticsData.mediaName,
                    mediaType = "Live",
                    mediaReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    mediaUrl = analyticsData.shareUrl,
                    currentPosition = baseVideoView.duration / 1000,
                    isFromLandingPage = analyticsData.isFromLandingPage,
                    mediaDuration = analyticsData.duration.toString(),
                    mediaCategory = null,
                    typeOfContent = "CP",
                    houseId = null
                )
            )

            needsSessionStart = true
            played = false
        }
    }

    /**
     * Reports a pause as a stop video event plus a SessionPauseEvent at the current position. It
     * leaves needsSessionStart and played as they are.
     */
    fun trackPause() {
        scope.launch {

            analyticsManager.trackVideoEvent(
                VideoStopEvent(
                    mediaId = analyticsData.mediaId ?: 0,
                    title = analyticsData.mediaName.orEmpty(),
                    videoUrl = analyticsData.shareUrl,
                    publishedDate = analyticsData.publishedDate?.toString(),
                    duration = analyticsData.duration,
                    type = VideoType.LIVE_STREAM_RECURRING,
                    embededCode = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    currentPosition = baseVideoView.currentPosition / 1000,
                    masterReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID"
                )
            )

            // Unlike the other media events, this one takes mediaName and mediaTitle from the
            // article title, keeps a null mediaId as null, and passes accountId with no fallback
            // literal.
            analyticsManager.trackMediaEvent(
                SessionPauseEvent(
                    articleId = analyticsData.id,
                    articleTitle = analyticsData.title,
                    articlePublishDate = analyticsData.publishedDate?.toString(),
                    ciaKeyWords = null,
                    mediaId = analyticsData.mediaId?.toString(),
                    mediaName = analyticsData.title,
                    mediaPublishDate = analyticsData.publishedDate?.toString(),
                    mediaSeriesName = null,
                    mediaTitle = analyticsData.title,
                    mediaType = "Live",
                    mediaReferenceId = analyticsData.accountId,
                    mediaUrl = analyticsData.shareUrl,
                    currentPosition = baseVideoView.currentPosition / 1000,
                    isFromLandingPage = analyticsData.isFromLandingPage,
                    mediaDuration = analyticsData.duration.toString(),
                    mediaCategory = null,
                    typeOfContent = "CP",
                    houseId = null
                )
            )
        }
    }

    /**
     * Waits 400 ms on the main looper before reporting, so a call from startSession runs after
     * collectOnPrepared has set prepared to true. The MediaPlayEvent check reads played before the
     * runnable switches it on at its end.
     */
    fun trackPlay() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            scope.launch {
                // This is checked inside the launched block, so prepared is read only after the
                // runnable has finished and set played.
                if (prepared) {
                    analyticsManager.trackVideoEvent(
                        VideoPlayEvent(
                            mediaId = analyticsData.mediaId ?: 0,
                            title = analyticsData.mediaName ?: "",
                            videoUrl = analyticsData.shareUrl,
                            publishedDate = analyticsData.publishedDate?.toString(),
                            duration = analyticsData.duration,
                            type = VideoType.LIVE_STREAM_RECURRING,
                            embededCode = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                            currentPosition = baseVideoView.currentPosition / 1000,
                            masterReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID"
                        )
                    )
                }
            }
            // The media play event is only sent for plays after the first one
            if (played) {
                scope.launch {
                    analyticsManager.trackMediaEvent(
                        MediaPlayEvent(
                            articleId = analyticsData.id,
                            articleTitle = analyticsData.title,
                            articlePublishDate = analyticsData.publishedDate?.toString(),
                            ciaKeyWords = null,
                            mediaId = analyticsData.mediaId.toString(),
                            mediaName = analyticsData.mediaName,
                            mediaPublishDate = analyticsData.publishedDate?.toString(),
                            mediaSeriesName = null,
                            mediaTitle = analyticsData.mediaName,
                            mediaType = "Live",
                            mediaReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                            mediaUrl = analyticsData.shareUrl,
                            currentPosition = baseVideoView.currentPosition / 1000,
                            isFromLandingPage = analyticsData.isFromLandingPage,
                            mediaDuration = analyticsData.duration.toString(),
                            mediaCategory = null,
                            typeOfContent = "CP",
                            houseId = null
                        )
                    )
                }
            }
            // Cleared only by stop, completed or resetFlags. Until then, each later trackPlay
            // sends a MediaPlayEvent.
            played = true
        }, 400)
    }

    /**
     * Runs the prepare step for a readyToPlay. It is called either straight from the listener or
     * replayed by flushPendingPrepare once ads are over.
     */
    private fun collectOnPrepared() {
        scope.launch {
            // The landing call runs before the block check, so it happens even when the prepare is
            // then deferred. The elvis operator reuses a stored non-null response on retries.
            pageAnalytics = pageAnalytics ?: analyticsManager.trackLiveLanding(
                "/livestreams", analyticsData.mediaId
                    ?: 0, "cna", analyticsData.uuid, originForSection(analyticsData.brandType)
            )

            // Checked again because an ad may start between the listener's check and this
            // coroutine running. When blocked, the step is parked for onAdsDone and prepared stays
            // false.
            if (isBlocked()) {
                pendingPrepare = true
                return@launch
            }

            // Example: the first readyToPlay with no ads finds needsSessionStart true and prepared
            // false, so a prepare and a session start are sent. A second readyToPlay in the same
            // session finds prepared true and sends nothing.
            if (needsSessionStart && !prepared) {
                analyticsManager.trackVideoEvent(
                    VideoPrepareEvent(
                        mediaId = analyticsData.mediaId ?: 0,
                        title = analyticsData.mediaName ?: "",
                        videoUrl = analyticsData.shareUrl,
                        publishedDate = analyticsData.publishedDate?.toString(),
                        duration = analyticsData.duration,
                        type = VideoType.LIVE_STREAM_RECURRING,
                        embededCode = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                        masterReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                        currentPosition = baseVideoView.currentPosition / 1000
                    )
                )
                // startSession does not suspend, so prepared becomes true right after it returns,
                // well inside the 400 ms that trackPlay waits.
                startSession()
            }
            // prepared is set back to false only by stop or completed, so until then later
            // readyToPlay events send no further prepare or session start.
            prepared = true
        }
    }

    /**
     * Called for each progress event that passes the listener's ad and prepared checks, so the
     * report rate follows the player's progress events.
     */
    private fun collectOnProgress() {
        scope.launch {
            analyticsManager.trackMediaEvent(
                MediaProgressEvent(
                    articleId = analyticsData.id,
                    articleTitle = analyticsData.title,
                    articlePublishDate = analyticsData.publishedDate?.toString(),
                    ciaKeyWords = null,
                    mediaId = analyticsData.mediaId.toString(),
                    mediaName = analyticsData.mediaName,
                    mediaPublishDate = analyticsData.publishedDate?.toString(),
                    mediaSeriesName = null,
                    mediaTitle = analyticsData.mediaName,
                    mediaType = "Live",
                    mediaReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    mediaUrl = analyticsData.shareUrl,
                    currentPosition = baseVideoView.currentPosition / 1000,
                    isFromLandingPage = analyticsData.isFromLandingPage,
                    mediaDuration = analyticsData.duration.toString(),
                    mediaCategory = null,
                    typeOfContent = "CP",
                    houseId = null
                )
            )
        }
    }

    /**
     * Closes a session that was stopped early, reporting the current position rather than the full
     * duration. The listener calls it only if prepare or play had happened.
     */
    private fun collectOnStop() {
        scope.launch {
            analyticsManager.trackVideoEvent(
                VideoEndEvent(
                    mediaId = analyticsData.mediaId ?: 0,
                    title = analyticsData.mediaName ?: "",
                    videoUrl = analyticsData.shareUrl,
                    publishedDate = analyticsData.publishedDate?.toString(),
                    duration = analyticsData.duration,
                    type = VideoType.LIVE_STREAM_RECURRING,
                    embededCode = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    masterReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    currentPosition = baseVideoView.currentPosition / 1000
                )
            )

            analyticsManager.trackMediaEvent(
                SessionEndEvent(
                    articleId = analyticsData.id,
                    articleTitle = analyticsData.title,
                    articlePublishDate = analyticsData.publishedDate?.toString(),
                    ciaKeyWords = null,
                    mediaId = analyticsData.mediaId.toString(),
                    mediaName = analyticsData.mediaName,
                    mediaPublishDate = analyticsData.publishedDate?.toString(),
                    mediaSeriesName = null,
                    mediaTitle = analyticsData.mediaName,
                    mediaType = "Live",
                    mediaReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    mediaUrl = analyticsData.shareUrl,
                    currentPosition = baseVideoView.currentPosition / 1000,
                    isFromLandingPage = analyticsData.isFromLandingPage,
                    mediaDuration = analyticsData.duration.toString(),
                    mediaCategory = null,
                    typeOfContent = "CP",
                    houseId = null
                )
            )

            // Sets up the next readyToPlay to open a new session. prepared was already cleared by
            // resetFlags in the listener.
            needsSessionStart = true
            played = false
        }
    }

    /**
     * Sends the SessionStartEvent only while needsSessionStart is true, but always clears the flag
     * and schedules trackPlay.
     */
    private fun startSession() {
        if (needsSessionStart) {
            analyticsManager.trackMediaEvent(
                SessionStartEvent(
                    articleId = analyticsData.id,
                    articleTitle = analyticsData.title,
                    articlePublishDate = analyticsData.publishedDate?.toString(),
                    ciaKeyWords = null,
                    mediaId = analyticsData.mediaId.toString(),
                    mediaName = analyticsData.mediaName,
                    mediaPublishDate = analyticsData.publishedDate?.toString(),
                    mediaSeriesName = null,
                    mediaTitle = analyticsData.mediaName,
                    mediaType = "Live",
                    mediaReferenceId = analyticsData.accountId ?: "BRIGHTCOVE_ACCOUNT_ID",
                    mediaUrl = analyticsData.shareUrl,
                    currentPosition = baseVideoView.currentPosition / 1000,
                    isFromLandingPage = analyticsData.isFromLandingPage,
                    mediaDuration = analyticsData.duration.toString(),
                    mediaCategory = null,
                    typeOfContent = "CP",
                    houseId = null
                )
            )
        }
        needsSessionStart = false
        trackPlay()
    }

    /**
     * Replays a deferred prepare once ads are over. The prepared check stops a replay after a
     * prepare has already gone through.
     */
    private fun flushPendingPrepare() {
        if (pendingPrepare && !prepared) {
            // Cleared before the call, so that if collectOnPrepared finds the view blocked again
            // it can set the flag anew.
            pendingPrepare = false
            collectOnPrepared()
        }
    }

    /**
     * With a schedule, the answer comes from isOutsideAirTime given noAds. Without one, ads are
     * expected only when noAds is explicitly false, so a null noAds means no ads.
     */
    private fun hasAds(): Boolean {
        if (analyticsData.scheduleAds != null) {
            return analyticsData.scheduleAds.isOutsideAirTime(analyticsData.noAds)
        }
        return analyticsData.noAds != null && analyticsData.noAds == false
    }

    private fun registerListeners() {
        baseVideoView.eventEmitter.run {
            on("readyToPlay") {
                readyToPlay = true
                // A readyToPlay that arrives during ads is only recorded here, and onAdsDone later
                // runs collectOnPrepared for it.
                if (isBlocked()) {
                    pendingPrepare = true
                    return@on
                }
                collectOnPrepared()
            }
            on("play") {
                // Sends the livestream watch event once, a second after play, unless an ad is playing
                scope.launch {
                    delay(1000)
                    // inAd is read after the delay, so an ad that starts within that second
                    // suppresses the event. A later play event then tries again, because
                    // watchEventSent is still false.
                    if (!inAd && !watchEventSent) {
                        mixPanelViewModel?.launchTrackMixPanelEvents(event = WatchLivestreamEvent())
                        watchEventSent = true
                    }
                }
            }

            on("progress") {
                // Example: with ads expected, progress during the pre-roll is dropped, because
                // adsPending stays true until the break completes or fails.
                if (!inAd && !adsPending && prepared) collectOnProgress()
            }

            on("stop") {
                readyToPlay = false
                // Read before resetFlags clears both flags, so a stop before any prepare or play
                // sends no end events.
                val wasActive = prepared || played
                resetFlags()
                if (wasActive) collectOnStop()
            }
            on("completed") {
                resetFlags()
                // Unlike stop, completed sends the end and complete events every time, even when
                // no session was opened.
                collectOnComplete()
            }

            on("adsRequestForVideo") {
                // An ad request or start only marks an ad as playing, and the deferred prepare
                // waits for the break to end.
                inAd = true; adEventSeen = true
            }
            on("adStarted") {
                inAd = true; adEventSeen = true
            }
            on("didFailToPlayAd") {
                // A failed ad releases the block the same way a finished break does.
                inAd = false; adEventSeen = true; onAdsDone()
            }
            on("adCompleted") {
                // One ad ending clears inAd but does not call onAdsDone, so while adsPending is
                // true the prepare stays deferred until the whole break completes.
                inAd = false; adEventSeen = true
            }
            on("adBreakCompleted") {
                inAd = false; adEventSeen = true; onAdsDone()
            }
        }
    }

    /**
     * Clears session and ad state for stop and completed, leaving watchEventSent,
     * needsSessionStart and pageAnalytics untouched. Because adsPending is cleared, a later
     * readyToPlay is deferred only if an ad is actually playing.
     */
    private fun resetFlags() {
        prepared = false
        played = false
        pendingPrepare = false
        inAd = false
        adsPending = false
        adEventSeen = false
    }

    // Tracking waits while an ad plays or ads are still expected
    private fun isBlocked(): Boolean = adsPending || inAd

    private fun onAdsDone() {
        // When ads were never pending and no prepare is waiting, this returns at once, so repeated
        // break-end or failure events have no effect.
        if (!adsPending && !pendingPrepare) return
        adsPending = false
        // The calling handler cleared inAd just before this, so isBlocked is now false and the
        // replayed prepare goes through.
        flushPendingPrepare()
    }
}
