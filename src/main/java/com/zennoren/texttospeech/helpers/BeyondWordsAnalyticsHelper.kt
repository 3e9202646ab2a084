/*
 * Turns player events into media analytics events for text-to-speech playback. The player calls
 * playerListener, which hands each event to onPlayerEvent. onPlayerEvent first tells the optional
 * AnalyticsListener, then tracks an event chosen by the event type. The sessionActive flag holds
 * the shared state. The first PLAY opens a session and records its start position. After that,
 * PLAY, PAUSE and PROGRESS are tracked only while the session is open. COMPLETED or endSession
 * closes it. onSeek tracks a seek start and then, a second later on analyticsScope, a seek
 * completed event, whether or not a session is open.
 */
package com.zennoren.texttospeech.helpers

import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.analytics.MediaCloseEvent
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SeekStartEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionPauseEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.texttospeech.view.BeyondWordsPlayerState
import io.beyondwords.player.EventListener
import app.player.PlaybackUtils
import io.beyondwords.player.PlayerEvent
import io.beyondwords.player.PlayerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class BeyondWordsAnalyticsHelper(
    private val analyticsManager: AnalyticsManager,
    private val analyticsScope: CoroutineScope,
    private val analyticsListener: AnalyticsListener? = null
) {
    /**
     * Told of every player event with the content id and position, before it is tracked.
     */
    fun interface AnalyticsListener {
        fun onAnalytics(state: String, contentId: String?, position: Float)
    }

    /**
     * True from the PLAY that starts a session until COMPLETED or endSession. It decides whether
     * PLAY tracks a session start or a plain play event.
     */
    private var sessionActive = false
    /**
     * Set once per session from PlaybackUtils.resolveDuration when the session opens. endSession
     * and both seek events reuse it as their start position.
     */
    private var sessionStartPosition = 0f
    /**
     * Put into every event this class builds.
     */
    private val mediaType = "Audio"

    /**
     * This is the object to register with the player. It only forwards, so all the logic stays in
     * onPlayerEvent.
     */
    val playerListener: EventListener = object : EventListener {
        override fun onPlayerEvent(event: PlayerEvent, settings: PlayerSettings) {
            this@BeyondWordsAnalyticsHelper.onPlayerEvent(event, settings)
        }
    }


    /**
     * The flag is cleared before tracking, so a second call, or a call after COMPLETED, tracks
     * nothing. The caller's currentPosition goes into the duration slot.
     */
    fun endSession(currentPosition: Float) {
        if (!sessionActive) return
        sessionActive = false
        analyticsManager.trackMediaEvent(
            buildSessionEndEvent(
                duration = currentPosition,
                startPosition = sessionStartPosition
            )
        )
    }

    //Events
    private fun buildMediaCloseEvent(duration: Float, startPosition: Float): MediaCloseEvent {
        // All builders except buildSessionStartEvent fill the same slots and differ only in the
        // event class. Both floats are rounded with roundToInt, and the start position is then
        // turned into a string. For example, a duration of 12.5 gives 13, and a start of 3.4 gives
        // "3".
        return MediaCloseEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildSessionEndEvent(duration: Float, startPosition: Float): SessionEndEvent {
        return SessionEndEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildSessionPauseEvent(duration: Float, startPosition: Float): SessionPauseEvent {
        return SessionPauseEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildMediaPlayEvent(duration: Float, startPosition: Float): MediaPlayEvent {
        return MediaPlayEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildMediaProgressEvent(duration: Float, startPosition: Float): MediaProgressEvent {
        return MediaProgressEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildSeekCompletedEvent(duration: Float, startPosition: Float): SeekCompletedEvent {
        return SeekCompletedEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildSeekStartEvent(duration: Float, startPosition: Float): SeekStartEvent {
        return SeekStartEvent(
            null, null, null, null, null, null, null, null, null,
            "TTS",
            null, null,
            duration.roundToInt(),
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    private fun buildSessionStartEvent(
        duration: Float,
        startPosition: Float,
        settings: PlayerSettings
    ): SessionStartEvent {
        // Unlike the other builders, this one also carries the content id, the player title in two
        // slots and the loaded media URL. The URL is null when no media is loaded. This event has
        // three false flags where the others have two.
        return SessionStartEvent(
            null, null, null, null,
            settings.contentId,
            settings.playerTitle,
            null, null,
            settings.playerTitle,
            "TTS",
            null,
            settings.loadedMedia?.url,
            duration.roundToInt(),
            false,
            false,
            false,
            startPosition.roundToInt().toString(),
            null,
            mediaType,
            null
        )
    }

    /**
     * Returns at once, because both events are tracked inside analyticsScope. Neither event checks
     * sessionActive.
     */
    fun onSeek(seekStart: Float, seekEnd: Float) {
        analyticsScope.launch {
            analyticsManager.trackMediaEvent(
                buildSeekStartEvent(
                    duration = seekStart,
                    startPosition = sessionStartPosition
                )
            )
            // Puts one second between the two events. If analyticsScope is cancelled during this
            // wait, the seek completed event is never tracked.
            delay(1000)
            analyticsManager.trackMediaEvent(
                buildSeekCompletedEvent(
                    duration = seekEnd,
                    startPosition = sessionStartPosition
                )
            )
        }
    }

    private fun onPlayerEvent(event: PlayerEvent, settings: PlayerSettings) {
        // Every event reaches the listener before any tracking, including types the when below
        // ignores. A null currentTime is passed as 0.
        analyticsListener?.onAnalytics(event.type, settings.contentId, settings.currentTime ?: 0f)
        // Matches event.type against each state's description string. MEDIA_READY and any
        // unmatched type only reach the listener.
        when (event.type) {
            BeyondWordsPlayerState.MEDIA_READY.description -> {
            }

            BeyondWordsPlayerState.PLAY.description -> {
                // A PLAY inside an open session, such as a resume after PAUSE, counts as a play
                // event rather than a new session.
                if (sessionActive) {
                    analyticsManager.trackMediaEvent(
                        buildMediaPlayEvent(
                            duration = settings.currentTime ?: 0f,
                            startPosition = PlaybackUtils.resolveDuration(settings)
                        )
                    )
                } else {
                    sessionActive = true
                    // Stored before tracking, so later pause, seek and end events in this session
                    // share this start position.
                    sessionStartPosition = PlaybackUtils.resolveDuration(settings)
                    analyticsManager.trackMediaEvent(
                        buildSessionStartEvent(
                            duration = settings.currentTime ?: 0f,
                            startPosition = PlaybackUtils.resolveDuration(settings), settings
                        )
                    )
                }
            }

            // A pause leaves the session open, so the next PLAY is tracked as a play event and not
            // as a new session start.
            BeyondWordsPlayerState.PAUSE.description -> {
                if (sessionActive) {
                    analyticsManager.trackMediaEvent(
                        buildSessionPauseEvent(
                            duration = settings.currentTime ?: 0f,
                            startPosition = PlaybackUtils.resolveDuration(settings)
                        )
                    )
                }
            }

            BeyondWordsPlayerState.PROGRESS.description -> {
                // Progress that arrives before the first PLAY or after completion is dropped.
                if (sessionActive) {
                    analyticsManager.trackMediaEvent(
                        buildMediaProgressEvent(
                            duration = settings.currentTime ?: 0f,
                            startPosition = PlaybackUtils.resolveDuration(settings)
                        )
                    )
                }
            }

            BeyondWordsPlayerState.COMPLETED.description -> {
                // Tracked even when no session is open. Clearing the flag afterwards means the
                // next PLAY starts a fresh session, and a later endSession does nothing.
                analyticsManager.trackMediaEvent(
                    buildMediaCloseEvent(
                        duration = settings.currentTime ?: 0f,
                        startPosition = PlaybackUtils.resolveDuration(settings)
                    )
                )
                sessionActive = false
            }
        }
    }
}
