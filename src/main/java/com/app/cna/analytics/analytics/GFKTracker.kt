/*
 * Sends video playback events to a GfK S2SAgent. trackVideoEvent drops every event until a
 * SessionStartEvent arrives, then routes each event type to play, stop or flush helpers. Two flags
 * control the flow: isSessionStarted is set on session start and cleared by flushEventStorage, and
 * isPlaying makes trackPlay and stopGfkAnalytics act only on a real play/stop change. The player
 * position is cached in currentPositionOfPlayer and read back by the agent through
 * streamPositionCallback. Ending a session flushes the agent, builds a new one and unregisters the
 * volume observer registered at session start.
 */
package com.app.cna.analytics.analytics

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.gfk.s2s.s2sagent.S2SAgent
import com.gfk.s2s.s2sagent.StreamPositionCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import k4.ContextKeys
import k4.OmnitureMapper
import n4.CompleteEvent
import n4.MediaEventType
import n4.PauseEvent
import n4.PlayEvent
import n4.PlayHeadEvent
import n4.PlaybackPayload
import n4.SeekEndEvent
import n4.SeekStartEvent
import n4.SessionEndEvent
import n4.SessionStartEvent

@Singleton
class GFKTracker @Inject constructor(@ApplicationContext private val context: Context) : Tracker() {

    /**
     * True from a completed trackPlay until the next stopGfkAnalytics, so repeated play or stop
     * events cause no extra agent calls.
     */
    private var isPlaying = false
    private var agent: S2SAgent? = null
    private var currentPositionOfPlayer: Int = 0
    private val mediaId: String = "YOUR_GFK_MEDIA_ID"
    /**
     * The agent polls this; the cached position is multiplied by 1000, so a stored 12 is reported
     * as 12000.
     */
    private val streamPositionCallback: StreamPositionCallback = StreamPositionCallback {
        return@StreamPositionCallback currentPositionOfPlayer * 1000
    }

    private var isSessionStarted = false

    private var volumeContentObserver: ContentObserver
    private var am: AudioManager?
    private var maxVolume = 0

    /**
     * am and maxVolume are read before the first agent is built, so trackPlay can use them at
     * once.
     */
    init {
        am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        maxVolume = am?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0

        val handler = Handler(Looper.getMainLooper())
        volumeContentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
            }
        }
        initGfkAnalytics(context)
    }

    /**
     * Does nothing outside a session, so a CompleteEvent followed by a SessionEndEvent flushes
     * only once.
     */
    private fun flushEventStorage() {
        if (!isSessionStarted)
            return

        // A new agent replaces the flushed one, and the cached position goes back to 0; with no
        // agent, none is created.
        agent?.let {
            it.flushEventStorage()
            initGfkAnalytics(context)
        }

        isSessionStarted = false
        context.contentResolver.unregisterContentObserver(volumeContentObserver)
    }

    /**
     * Formats the current time in UTC, so the Z pattern always renders the offset as +0000.
     */
    private fun getCurrentDateZone(defaultFormat: String="yyyy-MM-dd'T'HH:mm:ssZ"): String {
        val sdf = SimpleDateFormat(defaultFormat, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val current = Date()
        return sdf.format(current)
    }

    private fun getCurrentPositionOfPlayer(position: Int) {
        currentPositionOfPlayer = position
    }

    /**
     * Uses the fallback response when response is null and copies the GfK map that matches
     * payload.mediaId, passing each value through OmnitureMapper and skipping blank keys. With no
     * match, only cp21 is set. An exception during the copy returns whatever entries were already
     * added.
     */
    private fun getPayload(payload: PlaybackPayload) : HashMap<String, String> {
        val mapper = OmnitureMapper
        val rtObject = payload.response ?: payload.fallbackResponse

        // get classifications object
        val gfkObject = rtObject.getGFK(payload.mediaId)

        // copy the classifications object into the HashMap of values to be sent to GfK
        val params = HashMap<String, String>()

        try {
            gfkObject?.run {
                if (this.isNotEmpty()) {
                    gfkObject.forEach {
                        if (it.key.isNotBlank()) {
                            params[it.key] = mapper.mapValue(it.value)
                        }
                    }
                }
            }

            // add media key to the parameters
            params["cp21"] = ContextKeys.mediaKey

        } catch (e: Exception) {
            System.out.print(e.stackTrace)
        }

        return params
    }

    /**
     * Integer math, e.g. volume 7 with a max of 15 gives 700 / 15 = 46.
     */
    private fun getScaledCurrentVolume() : Int {
        // scaled to 0-100 percentage
        return (am?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0) * 100 / maxVolume
    }

    /**
     * If the constructor throws, agent keeps its previous value, which is null on the first call.
     */
    private fun initGfkAnalytics(applicationContext: Context) {
        try {
            currentPositionOfPlayer = 0
            agent = S2SAgent(
                "https://sg-config.sensic.net/s2s-android.json",
                mediaId,
                streamPositionCallback,
                applicationContext
            )
        } catch (e: Exception) {
            return
        }
    }

    private fun stopGfkAnalytics(payload: PlaybackPayload) {
        if (!isPlaying)
            return

        // The position is cached before stop so the callback reports where playback stopped.
        payload.event.position().let { getCurrentPositionOfPlayer(it.toInt()) }
        try {
            agent?.stop()
        } catch (e: Exception) {
            // a failing stop still ends the playing state
        }
        this.isPlaying = false
    }

    private fun trackComplete(payload: PlaybackPayload) {
        stopGfkAnalytics(payload)
        flushEventStorage()
    }

    private fun trackPause(payload: PlaybackPayload) {
        stopGfkAnalytics(payload)
    }

    private fun trackPlay(payload: PlaybackPayload, event: PlayEvent) {
        trackPlay(payload, event.eventType, event.streamId)
    }

    private fun trackSeekEnd(payload: PlaybackPayload, event: SeekEndEvent) {
        // Resumes through the on-demand branch whatever the stream type.
        trackPlay(payload, MediaEventType.NORMAL, event.streamId)
    }

    private fun trackSeekStart(payload: PlaybackPayload) {
        stopGfkAnalytics(payload)
    }

    private fun trackSessionEnd(payload: PlaybackPayload) {
        stopGfkAnalytics(payload)
        flushEventStorage()
    }

    /**
     * The flag true also reports changes to URIs below CONTENT_URI.
     */
    private fun trackSessionStart(payload: PlaybackPayload, event: SessionStartEvent) {
        // register the volume observer on the system settings
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeContentObserver
        )
        trackPlay(payload, event.eventType, event.streamId)
    }

    private fun updateVodPlayHead(event: PlayHeadEvent) {
        // Only refreshes the cached position; the agent reads it through the callback.
        event.position.let { getCurrentPositionOfPlayer(it.toInt()) }
    }

    override fun trackVideoEvent(payload: PlaybackPayload) {

        val event = payload.event
        // Events that arrive before any session start are dropped.
        if (!isSessionStarted && event !is SessionStartEvent)
            return

        if (event is SessionStartEvent) {

            // a session that is still running is ended before the new one starts
            if (isSessionStarted)
                trackSessionEnd(payload)

            // Set after trackSessionEnd because its flush clears the flag.
            isSessionStarted = true
            trackSessionStart(payload, event)
            return
        } else if (event is PlayEvent) {
            trackPlay(payload, event)
        } else if (event is PauseEvent) {
            trackPause(payload)
        } else if (event is PlayHeadEvent) {
            updateVodPlayHead(event)
        } else if (event is SeekStartEvent) {
            trackSeekStart(payload)
        } else if (event is SeekEndEvent) {
            trackSeekEnd(payload, event)
        } else if (event is SessionEndEvent) {
            trackSessionEnd(payload)
        } else if (event is CompleteEvent) {
            trackComplete(payload)
        } else {
            // Any other event subtype throws instead of being ignored.
            throw NoWhenBranchMatchedException()
        }
    }

    private fun trackPlay(payload: PlaybackPayload, videoType: MediaEventType, streamId: String) {
        // Repeated play, seek-end or session-start events are ignored until a stop.
        if (this.isPlaying)
            return

        val dataToSend = getPayload(payload)

        // Volume and speed are added after the GfK fields, so they overwrite any keys with the
        // same names.
        dataToSend["volume"] = getScaledCurrentVolume().toString()
        dataToSend["speed"]  = "1"

        if (videoType == MediaEventType.LIVE) {
            // For live streams the agent gets a UTC timestamp, the event position times 1000 and
            // the cp12 value from the payload map, which is null if absent.
            agent!!.playStreamLive(
                payload.mediaId, getCurrentDateZone(), payload.event.position().toInt() * 1000,
                dataToSend["cp12"], dataToSend
            )
        } else {
            // For on-demand streams the position is cached first so the callback starts from it.
            payload.event.position().let { getCurrentPositionOfPlayer(it.toInt()) }
            agent!!.playStreamOnDemand(payload.mediaId, streamId, dataToSend)
        }
        this.isPlaying = true
    }
}
