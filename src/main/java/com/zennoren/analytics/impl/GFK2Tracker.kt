/*
 * Reports video playback to an S2SAgent measurement agent, driven by VideoEvent callbacks and by
 * system volume changes. trackVideoEvent sends each event to a prepare, play, stop or end handler.
 * Prepare fills customParams. Play starts on-demand or live measurement with that map. Stop and
 * end halt the agent, and end also flushes stored events and builds a fresh agent. isPlayed,
 * currPosition and customParams are shared by all handlers, so a play normally follows a prepare.
 * Because the agent is built inside a coroutine, each call reaches it through a safe call and is
 * skipped while the field is still null.
 */
package com.zennoren.analytics.impl

import android.content.Context
import android.os.Handler
import android.provider.Settings
import android.text.format.DateFormat
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.SettingsContentObserver
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoEvent
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.gfk.s2s.s2sagent.S2SAgent
import com.gfk.s2s.s2sagent.StreamPositionCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.getDeviceDescription

class GFK2Tracker(private val context: Context) : AnalyticsManager(),
    SettingsContentObserver.OnAudioStreamChangedListener {

    val scope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Filled by trackPrepareVideo and passed to every play call; its "videoUrl" entry is what
     * trackPlayVideo compares against to detect a different video.
     */
    private var customParams: HashMap<String, String> = HashMap(17)
    private var agent: S2SAgent? = null

    /**
     * True from a play until the next stop, end or prepare, so repeated play or stop events act
     * only once.
     */
    private var isPlayed: Boolean = false
    private var currPosition: Int = 0

    // get live stream current timing
    private val streamPositionCallback = StreamPositionCallback {
        // Scales the last stored position by 1000, e.g. 12 becomes 12000; the value only changes
        // on play, stop and end, so it stays the same between those events.
        currPosition * 1000
    }

    private var settingsContentObserver: SettingsContentObserver? = null

    init {
        initialiseAgent()

        // init listener to get live audio/music stream change
        settingsContentObserver = SettingsContentObserver(context, Handler(), this)
        // Passing true also delivers changes to descendant URIs of Settings.System; the observer
        // reports volume back through onAudioStreamVolumeChanged.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true, settingsContentObserver!!
        )
    }

    override fun trackVideoEvent(
        event: VideoEvent,
        timestamp: Long
    ) {
        // Subtypes outside these four branches are ignored.
        when (event) {
            is VideoPrepareEvent -> {
                trackPrepareVideo(event)
            }

            is VideoPlayEvent -> {
                trackPlayVideo(event)
            }

            is VideoStopEvent -> {
                trackStopVideo(event)
            }

            is VideoEndEvent -> {
                trackEndVideo(event)
            }
        }
    }


    private fun stopAgent(event: VideoEvent) {
        // Embedded and CA program types pass the final position scaled by 1000; other types stop
        // without a position.
        if (isEmbeddedVideo(event)) {
            agent?.stop((currPosition * 1000).toLong())
        } else {
            agent?.stop()
        }
        agent?.flushEventStorage()
        // A new agent is created asynchronously, so until the coroutine assigns it the field still
        // holds the stopped instance.
        initialiseAgent()
    }


    override fun onAudioStreamVolumeChanged(volume: Int) {
        agent?.volume(volume.toString())
    }

    private fun trackEndVideo(event: VideoEvent) {
        // The position is only refreshed when playback was active; stopAgent runs either way.
        if (isPlayed) {
            isPlayed = false
            currPosition = event.currentPosition
        }
        stopAgent(event)
    }

    private fun initialiseAgent() {
        // The constructor runs on the Default dispatcher, so init returns before the agent field
        // is set.
        scope.launch {
            agent = S2SAgent(
                "https://sg-config.sensic.net/s2s-android.json",
                MEDIA_ID,
                streamPositionCallback,
                context
            )
        }
    }

    private fun trackStopVideo(event: VideoEvent) {
        if (isPlayed) {
            isPlayed = false
            currPosition = event.currentPosition
            agent?.stop()
        }
    }

    private fun trackPrepareVideo(event: VideoEvent) {
        // Resetting isPlayed lets the next play event start measurement even if a previous video
        // never sent stop.
        isPlayed = false

        // The map is cleared first, so keys from an earlier gfkCpMap do not carry over.
        customParams.clear()
        // With no map from the event, a fixed cp1 to cp18 set is built; cp1 is "1" for embedded
        // types and "3" otherwise.
        if (event.gfkCpMap.isEmpty()) {
            customParams.put("cp1", if (isEmbeddedVideo(event)) "1" else "3")
            customParams.put("cp10", "1")
            customParams.put("cp11", "0")
            customParams.put("cp12", NA)
            customParams.put("cp13", LANGUAGE)
            customParams.put("cp14", NA)
            customParams.put("cp15", context.getString(R.string.app_name))
            customParams.put("cp16", NA)
            customParams.put("cp17", NA)
            customParams.put("cp18", event.masterReferenceId.toString())
            customParams.put("cp2", event.mediaId.toString())
            customParams.put("cp4", event.duration.toString())
            customParams.put("cp3", event.title)
            customParams.put("cp5", NA)
            customParams.put("cp6", NA)
            customParams.put("cp7", NA)
            customParams.put("cp8", NA)
            customParams.put("cp9", NA)
        } else {
            customParams.clear()
            event.gfkCpMap.entries.forEach {
                customParams.put(it.key, it.value)
            }
        }
        // These four keys are written in both branches, so they overwrite any same-named keys
        // supplied through gfkCpMap.
        customParams.put("cp21", context.getDeviceDescription())
        customParams.put("videoUrl", event.videoUrl.toString())
        customParams.put("cliptype", if (isEmbeddedVideo(event)) SHORT_CLIP else LIVE_STREAM)
        // Uses device local time in a 12-hour format with an AM/PM marker, taken when the video is
        // prepared.
        customParams.put(
            "airdate",
            DateFormat.format("MMM dd, yyyy h:mm aa", Date()).toString()
        )
    }

    private fun trackPlayVideo(event: VideoEvent) {
        if (!isPlayed) {
            // new video, restart tracker
            if (customParams.isEmpty() ||
                customParams.containsKey("videoUrl") &&
                customParams["videoUrl"] != event.videoUrl
            ) {
                trackPrepareVideo(event)
            }

            isPlayed = true

            currPosition = event.currentPosition
            if (isNormalVideo(event)) {
                agent?.playStreamOnDemand(
                    SHORT_CLIP,
                    event.videoUrl,
                    customParams
                )
            } else {
                // Live types send the current UTC time from getCurrentDateZone along with the
                // params.
                agent?.playStreamLive(
                    LIVE_STREAM,
                    getCurrentDateZone(),
                    0,
                    event.videoUrl,
                    customParams
                )
            }
        }
    }

    private fun isNormalVideo(event: VideoEvent): Boolean {
        return (event.type == VideoType.EMBEDDED_VIDEO ||
                event.type == VideoType.CA_PROGRAM_CLIP ||
                event.type == VideoType.CA_PROGRAM_EPISODE)
    }

    private fun isEmbeddedVideo(event: VideoEvent): Boolean {
        return (event.type == VideoType.EMBEDDED_VIDEO ||
                event.type == VideoType.CA_PROGRAM_CLIP ||
                event.type == VideoType.CA_PROGRAM_EPISODE)
    }

    /**
     * The Z pattern with a UTC zone makes the result end in "+0000"; Locale.US keeps digits and
     * separators fixed whatever the device language.
     */
    private fun getCurrentDateZone(dateFormatString: String? = "yyyy-MM-dd'T'HH:mm:ssZ"): String {
        val dateFormat = SimpleDateFormat(dateFormatString, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date())
    }
}

private const val MEDIA_ID = "ZennoRenAndroid"

private const val NA = "null"

private const val SHORT_CLIP = "ShortClip"

private const val LIVE_STREAM = "LiveStream"

private const val LANGUAGE = "en"
