/*
 * Forwards the app's media playback events to a GfK S2S agent. initialize creates the agent and a
 * system-settings observer only when isDebug is true; otherwise agent stays null and event
 * handling does nothing. PLAY starts a live or on-demand stream, PAUSE stops it, and SESSION_END
 * or COMPLETE stop it, flush stored events and create a fresh agent. Volume changes reach the
 * agent through the observer.
 */
package com.zennoren.analytics.kmp

import android.os.Handler
import android.os.Looper
import com.zennoren.analytics.SettingsContentObserver
import com.gfk.s2s.s2sagent.S2SAgent
import com.gfk.s2s.s2sagent.StreamPositionCallback
import app.analytics.gfk.GfkConfig
import app.analytics.gfk.GfkParams
import app.analytics.gfk.GfkTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.model.events.MediaEvent

class KMPGfkTracker(
    private val manager: KMPAnalyticsManager,
    config: GfkConfig,
) : GfkTracker(config) {

    /**
     * Formats the current moment in UTC, so the default pattern always ends in "+0000"; Locale.US
     * keeps the digits ASCII.
     */
    private fun getCurrentDateZone(pattern: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        val timeZone = TimeZone.getTimeZone("UTC")
        dateFormat.timeZone = timeZone
        return dateFormat.format(Date())
    }
    /**
     * The agent polls this to read the stream position, which getCurrentPosition supplies.
     */
    private val streamPositionCallback = StreamPositionCallback {
        return@StreamPositionCallback getCurrentPosition()
    }

    var agent: S2SAgent? = null

    private var settingsContentObserver: SettingsContentObserver? = null

    private fun initAgent() {
        agent = S2SAgent(
            "https://sg-config.sensic.net/s2s-android.json",
            "YOUR_GFK_MEDIA_ID",
            streamPositionCallback,
            manager.application
        )
    }
    private fun initVolumeObserver() {
        settingsContentObserver = SettingsContentObserver(
            manager.application,
            Handler(Looper.getMainLooper()),
            object : SettingsContentObserver.OnAudioStreamChangedListener {
                override fun onAudioStreamVolumeChanged(volume: Int) {
                    agent?.volume(volume.toString())
                }
            },
        )
        // notifyForDescendants is true, so changes under any Settings.System entry reach the
        // observer.
        manager.application.contentResolver.registerContentObserver(
            android.provider.Settings.System.CONTENT_URI,
            true,
            settingsContentObserver!!
        )
    }

    override fun initialize(isDebug: Boolean) {
        if(isDebug){
            initAgent()
            initVolumeObserver()
        }
    }

    override fun trackGfkMediaEvent(params: GfkParams) {
        val customParams = params.customParams
        when(params.mediaEventType) {
            MediaEvent.Type.PLAY -> {
                agent?.let {
                    if(params.mediaType == MediaType.LIVE){
                        // A live start sends the current UTC time and an offset of 0.
                        it.playStreamLive(params.contentId ?: "LiveStream",getCurrentDateZone(), 0, params.videoUrl, customParams)
                    }else{
                        it.playStreamOnDemand(params.contentId ?: "ShortClip", params.videoUrl, customParams)
                    }
                }
            }
            MediaEvent.Type.PAUSE -> {
                agent?.stop()
            }
            MediaEvent.Type.SESSION_END,
            MediaEvent.Type.COMPLETE -> {
                // Seconds become milliseconds: a position of 42 gives 42000, and null gives 0.
                val positionMillis = (params.currentPosition?.toLong() ?: 0L) * 1000L
                agent?.let {
                    // Only VIDEO with a positive position reports where playback stopped; anything
                    // else stops without a position.
                    if (params.mediaType == MediaType.VIDEO && positionMillis > 0L) {
                        it.stop(positionMillis)
                    } else {
                        it.stop()
                    }
                    it.flushEventStorage()
                }
                // Runs even when initialize skipped setup, so a later PLAY is then tracked.
                initAgent()
            }

            else -> {}
        }
    }
}
