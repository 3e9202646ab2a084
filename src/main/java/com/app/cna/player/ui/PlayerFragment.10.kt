package com.app.cna.player.ui

import android.content.DialogInterface
import android.view.View
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.analytics.gfk.GfkBaseAnalytics
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.player.domain.entities.UpNextResponse
import com.app.cna.player.entities.Data
import com.app.cna.player.interfaces.IPlaybackListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment(), IPlaybackListener, View.OnClickListener,
    View.OnKeyListener, DialogInterface.OnDismissListener, CommonDialogClickInterface {

    private lateinit var data: Data
    private var upNextResponse: UpNextResponse? = null
    private var adobeAnalyticData: AnalyticsPageViewResponse? = null
    private var analyticResponseGFK: AnalyticsPageViewResponse? = null

    @Inject
    lateinit var gfkAnalytics: GfkBaseAnalytics
    private var isAnalyticsTrackingPlaying = false
    private var sessionEndJob: Job? = null
    private var isSessionStarted = false
    private var isSessionCompleted = false
    private var isSeekStarted = false
    private var isSeekInProgress = false
    private var seekJob: Job? = null
    private var contentID: String? = null
    private var streamID: String? = null
    private var isLive = false
    private var isAdCompleted = false

    override fun onStop() {
        super.onStop()
        stopPlayer()
        // A live stream never sends a session end from here.
        if (!isLive) adobeAnalytics.trackSessionEnd(isAdCompleted)
    }

    /* Analytics Code = START*/
    private fun trackVideoPlayAnalyticsEvent() {
        analyticsScope.launch {
            trackPlayEvent()
        }
    }

    private fun trackVideoPauseAnalyticsEvent() {
        analyticsScope.launch {
            gfkAnalytics.getCurrentPositionOfPlayer(playerManager.currentPosition?.toInt() ?: 0)
            trackPauseEvent()
        }
    }

    private fun trackVideoEndAnalyticsEvent() {
        // Only one session-end job runs at a time, so end and complete calls made close together
        // send one end.
        if (sessionEndJob != null && sessionEndJob?.isActive == true) return
        sessionEndJob = analyticsScope.launch {
            // This guard and the reset below make the end fire once per started session.
            if (!isSessionStarted) return@launch
            trackGFKSessionEnd(playerManager.currentPosition)
            isSessionStarted = false
        }
    }

    private fun trackVideoCompletedAnalyticsEvent() {
        if (sessionEndJob != null && sessionEndJob?.isActive == true) return
        sessionEndJob = analyticsScope.launch {
            if (!isSessionStarted) return@launch
            trackGFKSessionEnd(playerManager.videoDuration)
            isSessionStarted = false
            // With no up-next item, the session is marked complete and trackPlayEvent will not
            // start it again.
            if (upNextResponse == null) isSessionCompleted = true
        }
    }

    /**
     * Restarting a seek cancels the pending job and clears isSeekInProgress so the new job is not
     * skipped. isSeekStarted stays set, so a seek made during the wait sends no second pause.
     */
    private fun trackSeek(currentPosition: Int, destination: Int) {
        if (seekJob != null && seekJob?.isActive == true) {
            isSeekInProgress = false
            seekJob?.cancel()
        }
        seekJob = analyticsScope.launch {
            if (!isSessionStarted || isSeekInProgress) return@launch

            isSeekInProgress = true

            /* Fire pause event at start of seek */
            if (!isSeekStarted) {
                gfkAnalytics.getCurrentPositionOfPlayer(currentPosition)
                trackPauseEvent()
                isSeekStarted = true
            }

            // Debounce: a pause goes out when the first seek starts, and one play goes out 1500 ms
            // after the last seek, at the final destination.
            delay(1500)

            /* Fire play event at end of seek */
            gfkAnalytics.getCurrentPositionOfPlayer(destination)
            trackPlayEvent()
            isSeekInProgress = false
            isSeekStarted = false
        }
    }

    private fun trackVideoProgressAnalyticsEvent(currentPosition: Long) {
        /* Report position updates only until the session has started */
        if (!isSessionStarted) {
            gfkAnalytics.getCurrentPositionOfPlayer(currentPosition.toInt())
        }
    }

    /**
     * The stop is sent only while tracking is playing in a started session, so repeated pauses
     * send nothing.
     */
    private fun trackPauseEvent() {
        if (isAnalyticsTrackingPlaying && isSessionStarted) {
            isAnalyticsTrackingPlaying = false
            gfkAnalytics.stopGfkAnalytics()
        }
    }

    private fun trackPlayEvent() {
        if (!isAnalyticsTrackingPlaying) {
            // A null isShowAdd counts as allowed; only an explicit false blocks tracking.
            if ((data.isShowAdd != false) && !isSessionCompleted) {
                isAnalyticsTrackingPlaying = true
                if (!isSessionStarted) isSessionStarted = true
                /* Report the current position before starting playback tracking */
                gfkAnalytics.getCurrentPositionOfPlayer(playerManager.currentPosition?.toInt() ?: 0)

                val gfkCP = hashMapOf<String, String?>()
                // Any exception keeps whatever cp values were already copied. cp21 is set last, so
                // it replaces a cp21 that came from the response.
                try {
                    val cp = analyticResponseGFK?.gfk?.firstOrNull()?.cp ?: hashMapOf()
                    if (cp.isNotEmpty()) {
                        for ((k, v) in cp) {
                            gfkCP[k] = v
                        }
                    }
                    gfkCP["cp21"] = CommonAnalyticUtils.getGfkCP21Data()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val gfkAssetData = mapOf("Screen" to "1", "volume" to "100")

                if (isLive) {
                    gfkAnalytics.sendLiveStreamData(contentID, "", streamID, gfkAssetData, gfkCP)
                } else {
                    gfkAnalytics.sendOnDemandData(contentID, streamID, gfkAssetData, gfkCP)
                }
            }
        }
    }

    private fun trackGFKSessionEnd(currentPosition: Long?) {
        /* Report the final position before ending the session */
        gfkAnalytics.getCurrentPositionOfPlayer(currentPosition?.toInt() ?: 0)
        trackPauseEvent()
        gfkAnalytics.flushEventStorage()
    }

    private fun fireBeaconButtonEvents(actionName: String) {
        val data: MutableMap<String, String?> = HashMap()
        data["mcs.sdk4.custompagename"] =
            adobeAnalyticData?.omniture?.mcsAepCustompagename
        data["mcs.sdk4.server"] =
            "cna Android"
        data["mcs.sdk4.loginstatus"] =
            CommonAnalyticUtils.isUserLoggedIn().toString()
        data["mcs.sdk4.clickedlinkcount"] =
            "true"

        data["mcs.sdk4.actionname"] = actionName
        // String templates turn a missing value into the text "null". The custom page name above
        // stays a real null.
        data["mcs.sdk4.mediatitle"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediatitle}"
        data["mcs.sdk4.mediaseriesname"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediaseriesname}"
        data["mcs.sdk4.mediainfo"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediainfo}"
        data["a.media.playername"] =
            "${adobeAnalyticData?.omniture?.mcsAepVideos?.firstOrNull()?.mcsAepMediaplayer}"

        adobeAnalytics.sendAction(actionName, data)
    }
    /* Analytics Code = END*/
}
