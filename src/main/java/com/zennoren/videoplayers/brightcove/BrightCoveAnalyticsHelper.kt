/*
 * Turns every event from a Brightcove EventEmitter into at most one VideoAnalyticsState callback,
 * using sessionStarted, videoPlaying and seeking to drop repeated starts, plays, pauses and seeks.
 * attachToEmitter must be called once to subscribe to events and register the lifecycle observers.
 * The view's lifecycle ends the session on destroy, or 1.5 seconds after a pause while the process
 * is still in the foreground. The process observer keeps paused current so that delayed check can
 * tell the two cases apart.
 */
package com.zennoren.videoplayers.brightcove

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brightcove.player.event.EventEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ml.IgnoredEvents
import ml.VideoAnalyticsCallback
import ml.VideoStateListener

class BrightCoveAnalyticsHelper(private val callback: VideoAnalyticsCallback) {

    private var sessionStarted = false
    /**
     * True between a reported start or play and the next pause, completion or session end.
     */
    private var videoPlaying = false
    private var seeking = false
    private var ignoreEvents = false
    private var owner: LifecycleOwner? = null
    /**
     * Mirrors the process lifecycle, not the view's: true once the whole app has been paused.
     */
    private var paused = false

    private val activityObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            paused = true
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            paused = false
        }
    }

    private val viewLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            endSession()
            ProcessLifecycleOwner.get().lifecycle.removeObserver(activityObserver)
            // The stored owner is used to unregister this observer, so it must be the owner passed
            // to attachToEmitter.
            this@BrightCoveAnalyticsHelper.owner?.lifecycle?.removeObserver(this)
            super.onDestroy(owner)
        }

        // When the view pauses while the app itself stays in the foreground,
        // end the session after a short delay
        override fun onPause(owner: LifecycleOwner) {
            // The coroutine runs in the owner's lifecycleScope, so it is cancelled if the owner is
            // destroyed before the delay ends.
            this@BrightCoveAnalyticsHelper.owner?.lifecycleScope?.launch(Dispatchers.Main) {
                delay(1500)
                // If the app went to the background during the delay, the session is kept.
                if (!paused)
                    endSession()
            }
            super.onPause(owner)
        }
    }

    /**
     * While ignoreEvents is true, play events neither start a session nor report VIDEO_PLAY.
     */
    val stateListener = VideoStateListener { ignore ->
        ignoreEvents = ignore
    }

    fun attachToEmitter(eventEmitter: EventEmitter, owner: LifecycleOwner?) {
        this.owner = owner
        // Observers are registered only when an owner is given, so without one the session never
        // ends on lifecycle changes.
        owner?.apply {
            addLifecycleObserver(this, viewLifecycleObserver)

            addLifecycleObserver(ProcessLifecycleOwner.get(), activityObserver)
        }


        // The wildcard subscribes to every event type; types that map to no state are dropped.
        eventEmitter.on("*") {
            mapEventType(it.type)?.apply {
                when (this) {
                    VideoAnalyticsState.SESSION_START -> {
                        if (!sessionStarted) {
                            callback.onStateChanged(VideoAnalyticsState.SESSION_START)
                            sessionStarted = true
                        }
                    }

                    VideoAnalyticsState.SESSION_END -> {
                        endSession()
                    }

                    VideoAnalyticsState.VIDEO_PLAY -> {
                        // The first play reports SESSION_START in place of VIDEO_PLAY and marks
                        // the video as playing, so a second play event emits nothing until a
                        // pause.
                        if (!sessionStarted && !ignoreEvents) {
                            callback.onStateChanged(VideoAnalyticsState.SESSION_START)
                            sessionStarted = true
                            videoPlaying = true
                        }
                        else if (!ignoreEvents && !videoPlaying) {
                            callback.onStateChanged(VideoAnalyticsState.VIDEO_PLAY)
                            videoPlaying = true
                        }
                    }

                    VideoAnalyticsState.VIDEO_PAUSE -> {
                        if (sessionStarted && videoPlaying) {
                            callback.onStateChanged(VideoAnalyticsState.VIDEO_PAUSE)
                            videoPlaying = false
                        }
                    }

                    VideoAnalyticsState.SESSION_COMPLETE -> {
                        // Completion clears the same flags as endSession but reports
                        // SESSION_COMPLETE, so a later destroy or pause does not also report
                        // SESSION_END.
                        if (sessionStarted) {
                            callback.onStateChanged(VideoAnalyticsState.SESSION_COMPLETE)
                            sessionStarted = false
                            videoPlaying = false
                            seeking = false
                        }
                    }

                    VideoAnalyticsState.SEEK_START -> {
                        if (sessionStarted && !seeking) {
                            callback.onStateChanged(VideoAnalyticsState.SEEK_START)
                            seeking = true
                        }
                    }

                    VideoAnalyticsState.SEEK_END -> {
                        if (sessionStarted && seeking) {
                            callback.onStateChanged(VideoAnalyticsState.SEEK_END)
                            seeking = false
                        }
                    }

                    VideoAnalyticsState.PROGRESS -> {
                        // Progress is forwarded even when no session has started.
                        callback.onStateChanged(VideoAnalyticsState.PROGRESS)
                    }
                }
            }
        }
    }

    fun addLifecycleObserver(owner: LifecycleOwner?, observer: LifecycleObserver) {
        owner?.lifecycle?.addObserver(observer)
    }

    fun mapEventType(eventType: String): VideoAnalyticsState? {
        // An ignored event type is dropped only before a session starts; once a session is running
        // it is mapped like any other event.
        val ignore = IgnoredEvents.eventTypes().contains(eventType)
        if (ignore && !sessionStarted) {
            return null
        }
        // Entries are checked in declaration order, and the first one whose eventType contains the
        // incoming type wins.
        return VideoAnalyticsState.entries.firstOrNull {
            it.eventType.contains(eventType)
        }
    }

    fun endSession() {
        // Because of this guard, repeated calls from onDestroy, the delayed pause check and
        // SESSION_END events report at most one SESSION_END per session.
        if (sessionStarted) {
            callback.onStateChanged(VideoAnalyticsState.SESSION_END)
            sessionStarted = false
            videoPlaying = false
            seeking = false
        }
    }
}
