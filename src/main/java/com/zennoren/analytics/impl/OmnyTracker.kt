/*
 * Turns podcast playback events into numbered start/stop event lists for a clip identified from
 * its media URL, and uploads them through omnyStudioService. The current listening session is held
 * in activeSession and rewritten to SharedPreferences after every change, so it survives the
 * process being killed. When a session ends, or playback moves to a different clip, the session is
 * closed with a Stop event and queued as a batch keyed by its session id. Each queued batch is
 * then sent in its own coroutine on analyticsScope and removed from the stored queue only after
 * the call succeeds. initialize must run first: it loads the stored state and, when enabled, turns
 * any leftover session into a batch and flushes the queue.
 */
package com.zennoren.analytics.impl

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.annotation.Keep
import com.zennoren.content.di.Core
import com.zennoren.content.network.OmnyStudioService
import com.zennoren.content.network.request.OmnyStudioRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.util.Log
import sg.valnedor.domain.adobe.MediaType
import sg.valnedor.domain.model.events.MediaCompleteEvent
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.MediaPauseEvent
import sg.valnedor.domain.model.events.MediaPlayEvent2 as MediaPlayEvent
import sg.valnedor.domain.model.events.MediaProgressEvent2 as MediaProgressEvent
import sg.valnedor.domain.model.events.SeekCompleteEvent
import sg.valnedor.domain.model.events.SeekStartEvent2 as SeekStartEvent
import sg.valnedor.domain.model.events.SessionEndEvent2 as SessionEndEvent
import sg.valnedor.domain.model.events.SessionStartEvent2 as SessionStartEvent
import analytics.AnalyticsData
import analytics.AnalyticsParams
import analytics.GlobalUserData
import tracker.AnalyticsTracker

/**
 * The context is used only to open the private preferences file that holds the session and the
 * batch queue.
 */
class OmnyTracker(
    private val omnyStudioService: OmnyStudioService,
    context: Context,
    @Core private val gson: Gson,
    private val analyticsScope: CoroutineScope
) : AnalyticsTracker() {

    /**
     * One upload unit. batchId is the id of the session it came from, so queuing the same session
     * again replaces the earlier batch instead of adding a duplicate.
     */
    @Keep
    data class OmnyUploadBatch(
        val batchId: String,
        val organizationId: String,
        val events: List<OmnyStudioRequest.Event>
    )

    /**
     * Stored as JSON under KEY_ACTIVE_SESSION. nextSeqNumber is the sequence number the next
     * created event will get. When isActive is false, no events are appended and no Stop event is
     * added on close.
     */
    @Keep
    data class ActiveOmnySession(
        val organizationId: String,
        val clipId: String,
        val sessionId: String,
        val events: List<OmnyStudioRequest.Event>,
        val nextSeqNumber: Int,
        val isActive: Boolean,
        val lastPosition: Double
    )

    /**
     * Organization and clip ids parsed from the media URL. A session is started only when both can
     * be read.
     */
    data class OmnyClipIdentity(
        val organizationId: String,
        val clipId: String
    )

    /**
     * Stays true until initialize sets it. While false, events are still seen but no Omny events
     * are recorded.
     */
    private var isEnabled = true
    private var currentMediaUrl: String? = null
    /**
     * Set from the latest SessionStartEvent whether or not the tracker is enabled. Later events
     * are handled only while this is PODCAST.
     */
    private var currentMediaType: MediaType? = null
    private var activeSession: ActiveOmnySession? = null
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Kept in step with the stored queue, but the queue is always re-read from preferences before
     * use.
     */
    private var pendingUploadBatches: List<OmnyUploadBatch> = mutableListOf()
    /**
     * Ids of batches whose upload coroutine is running. Guarded by synchronizing on the set
     * itself, so the same batch is never sent twice at once.
     */
    private val inFlightBatchIds = mutableSetOf<String>()

    override val trackerProvider = "OmnyStudio"

    override fun initialize(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        activeSession = loadActiveSession()
        pendingUploadBatches = loadPendingUploadBatches().toMutableList()

        if (this.isEnabled) {
            flushPendingEvents()
        }
    }

    /**
     * Recovery runs first, so a session left over from a previous run is queued and then uploaded
     * in the same pass.
     */
    fun flushPendingEvents() {
        recoverInterruptedActiveSession()
        flushPendingUploadBatches()
    }

    /**
     * Reads the session from preferences rather than from the field, and closes it
     * unconditionally. Sessions with no events or blank ids are discarded instead of queued.
     */
    private fun recoverInterruptedActiveSession() {
        val session = loadActiveSession() ?: return
        activeSession = session

        if (session.events.isEmpty()) {
            Log.i("OmnyTracker", "OmnyTracker: empty active session, clearing")
            clearActiveSessionIfMatches(session.sessionId)
            return
        }

        if (session.organizationId.isBlank() || session.clipId.isBlank() || session.sessionId.isBlank()) {
            Log.i("OmnyTracker", "OmnyTracker: invalid active session metadata, clearing")
            clearActiveSessionIfMatches(session.sessionId)
            return
        }

        // A session still marked active never got its Stop, so one is added at the last known
        // position. For example, events with seq 1 to 3 and nextSeqNumber 4 get a Stop with seq 4.
        val events = if (session.isActive) {
            session.events.plus(
                createEvent(
                    organizationId = session.organizationId,
                    clipId = session.clipId,
                    sessionId = session.sessionId,
                    event = OmnyEvent.Stop,
                    lastPosition = session.lastPosition,
                    nextSeqNumber = session.nextSeqNumber
                )
            )
        } else {
            session.events
        }

        enqueuePendingUploadBatch(
            OmnyUploadBatch(
                batchId = session.sessionId,
                organizationId = session.organizationId,
                events = events
            )
        )
        // Cleared only if the stored session still has this id.
        clearActiveSessionIfMatches(session.sessionId)
    }

    /**
     * Works on the stored queue. Batches with a blank organization id or no events can never be
     * sent, so they are dropped, and the queue is rewritten only when there is something to drop.
     */
    private fun flushPendingUploadBatches() {
        val loadedBatches = loadPendingUploadBatches()
        val (validBatches, invalidBatches) = loadedBatches.partition {
            !it.organizationId.isBlank() && it.events.isNotEmpty()
        }

        if (invalidBatches.isNotEmpty()) {
            Log.i("OmnyTracker", "OmnyTracker: dropping ${invalidBatches.size} invalid pending batches")
            persistPendingUploadBatches(validBatches)
        }

        validBatches.forEach { batch ->
            flushBatch(batch)
        }
    }

    /**
     * If another upload of this batch id is running, the call returns at once. A failed upload
     * leaves the batch in the queue, so a later flush will retry it.
     */
    private fun flushBatch(batch: OmnyUploadBatch) {
        synchronized(inFlightBatchIds) {
            if (!inFlightBatchIds.add(batch.batchId)) {
                Log.d("OmnyTracker", "OmnyTracker flush already in flight for ${batch.batchId}")
                return
            }
        }

        analyticsScope.launch {
            Log.d("OmnyTracker", "OmnyTracker start flushing batch ${batch.batchId}")

            runCatching {
                omnyStudioService.eventConsumptionService(
                    organizationId = batch.organizationId,
                    request = OmnyStudioRequest(
                        events = batch.events
                    )
                )
                Log.d("OmnyTracker", "OmnyTracker flush batch success ${batch.batchId}")
                // Reached only if the service call did not throw. Removal re-reads the stored
                // queue, so batches queued meanwhile are kept.
                removePendingUploadBatch(batch.batchId)
            }.onFailure { exception ->
                Log.e("OmnyTracker", "OmnyTracker flush batch failed ${batch.batchId}", exception)
            }.also {
                // Runs after both success and failure, so the id can be claimed again by the next
                // flush.
                synchronized(inFlightBatchIds) {
                    inFlightBatchIds.remove(batch.batchId)
                }
            }
        }
    }

    /**
     * Shares the tracker's monitor with removePendingUploadBatch, so a completed upload cannot
     * rewrite the queue in the middle of a handler's load-modify-persist steps.
     */
    @Synchronized
    override fun mapMediaEventData(
        mediaEvent: MediaEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AnalyticsParams? {
        // Always capture snapshot
        if (mediaEvent is SessionStartEvent) {
            currentMediaType = mediaEvent.mediaType
            currentMediaUrl = mediaEvent.mediaUrl
        }

        if (isEnabled && currentMediaType == MediaType.PODCAST) {
            when (mediaEvent) {
                is SessionStartEvent -> {
                    handleSessionStart(mediaEvent)
                }
                is SessionEndEvent, is MediaCompleteEvent -> {
                    handleSessionStop(mediaEvent)
                }
                is SeekStartEvent -> {
                    handleSeekStart(mediaEvent)
                }
                is SeekCompleteEvent -> {
                    handleSeekCompleted(mediaEvent)
                }
                is MediaProgressEvent, is MediaPlayEvent, is MediaPauseEvent -> {
                    // Progress, play and pause add no event. They only move lastPosition, which
                    // later Stop events fall back to.
                    updateActiveSessionLastPosition(mediaEvent.currentPosition)
                }
                else -> {
                    updateActiveSessionLastPosition(mediaEvent.currentPosition)
                }
            }

            return super.mapMediaEventData(mediaEvent, analyticsData, globalData)
        }

        return super.mapMediaEventData(mediaEvent, analyticsData, globalData)
    }

    /**
     * If the URL cannot be parsed, the event is ignored. A start for the same clip while its
     * session is active is treated as a resume and only updates the position. Any other existing
     * session is closed and flushed before a new one begins.
     */
    private fun handleSessionStart(sessionStart: SessionStartEvent) {
        val mediaUrl = sessionStart.mediaUrl ?: currentMediaUrl
        val identity = extractMediaUrl(mediaUrl) ?: return
        val currentSession = activeSession
        // A missing position starts the session at 0.0.
        val startPosition = sessionStart.currentPosition ?: 0.0

        if (currentSession != null) {
            if (currentSession.organizationId == identity.organizationId &&
                currentSession.clipId == identity.clipId &&
                currentSession.isActive
            ) {
                updateActiveSessionLastPosition(startPosition)
                return
            }

            // The previous session is closed at its own last position, not at the new event's
            // position.
            enqueueCompletedActiveSession(currentSession.lastPosition)
            flushPendingUploadBatches()
        }

        // The random id also becomes the batch id when this session is queued.
        val sessionId = UUID.randomUUID().toString()
        val startEvent = createEvent(
            organizationId = identity.organizationId,
            clipId = identity.clipId,
            sessionId = sessionId,
            event = OmnyEvent.Start,
            lastPosition = startPosition,
            nextSeqNumber = FIRST_SEQUENCE_NUMBER
        )
        // The Start event used sequence number 1, so the session stores 2 as the next one.
        val newSession = ActiveOmnySession(
            organizationId = identity.organizationId,
            clipId = identity.clipId,
            sessionId = sessionId,
            events = listOf(startEvent),
            nextSeqNumber = FIRST_SEQUENCE_NUMBER + 1,
            isActive = true,
            lastPosition = startPosition
        )
        activeSession = newSession
        persistActiveSession(newSession)
    }

    /**
     * Closing also triggers an upload of every queued batch, including the one just added.
     */
    private fun handleSessionStop(event: MediaEvent) {
        enqueueCompletedActiveSession(event.currentPosition)
        flushPendingUploadBatches()
    }

    /**
     * A seek is recorded as a Stop at the seek-start position, followed by a Start at the
     * seek-complete position. Each takes the next sequence number.
     */
    private fun handleSeekStart(seekStart: SeekStartEvent) {
        appendActiveSessionEvent(
            event = OmnyEvent.Stop,
            position = seekStart.currentPosition
        )
    }

    private fun handleSeekCompleted(seekCompleted: SeekCompleteEvent) {
        appendActiveSessionEvent(
            event = OmnyEvent.Start,
            position = seekCompleted.currentPosition
        )
    }

    /**
     * With no active session this does nothing. For example, with nextSeqNumber 3, lastPosition
     * 42.0 and a null position, it records an event with seq 3 at 42.0 and moves nextSeqNumber to
     * 4.
     */
    private fun appendActiveSessionEvent(event: OmnyEvent, position: Double?) {
        val session = activeSession ?: return
        if (!session.isActive) return

        val lastPosition = position ?: session.lastPosition
        val omnyEvent = createEvent(
            organizationId = session.organizationId,
            clipId = session.clipId,
            sessionId = session.sessionId,
            event = event,
            lastPosition = lastPosition,
            nextSeqNumber = session.nextSeqNumber
        )
        val updatedSession = session.copy(
            events = session.events.plus(omnyEvent),
            nextSeqNumber = session.nextSeqNumber + 1,
            lastPosition = lastPosition
        )
        activeSession = updatedSession
        persistActiveSession(updatedSession)
    }

    /**
     * Sessions with blank ids are discarded without producing a batch. A null position falls back
     * to the session's lastPosition.
     */
    private fun enqueueCompletedActiveSession(position: Double?) {
        val session = activeSession ?: return
        if (session.organizationId.isBlank() || session.clipId.isBlank() || session.sessionId.isBlank()) {
            Log.i("OmnyTracker", "OmnyTracker: invalid active session metadata, clearing")
            clearActiveSessionIfMatches(session.sessionId)
            return
        }

        val stopPosition = position ?: session.lastPosition
        val stopEvent = createEvent(
            organizationId = session.organizationId,
            clipId = session.clipId,
            sessionId = session.sessionId,
            event = OmnyEvent.Stop,
            lastPosition = stopPosition,
            nextSeqNumber = session.nextSeqNumber
        )
        // Only an active session gets the Stop appended.
        val completedEvents = if (session.isActive) {
            session.events.plus(stopEvent)
        } else {
            session.events
        }
        enqueuePendingUploadBatch(
            OmnyUploadBatch(
                batchId = session.sessionId,
                organizationId = session.organizationId,
                events = completedEvents
            )
        )
        clearActiveSessionIfMatches(session.sessionId)
    }

    /**
     * The timestamp is whole seconds, because integer division drops the milliseconds.
     */
    private fun createEvent(
        organizationId: String,
        clipId: String,
        sessionId: String,
        event: OmnyEvent,
        lastPosition: Double,
        nextSeqNumber: Int
    ): OmnyStudioRequest.Event {
        return OmnyStudioRequest.Event(
            organizationId = organizationId,
            clipId = clipId,
            sessionId = sessionId,
            type = event.toString(),
            position = lastPosition,
            seqNumber = nextSeqNumber,
            timestamp = System.currentTimeMillis() / 1000
        )
    }

    /**
     * Does nothing without a session or position. Otherwise every call rewrites the stored
     * session, including each progress event.
     */
    private fun updateActiveSessionLastPosition(position: Double?) {
        val session = activeSession ?: return
        val updatedPosition = position ?: return
        val updatedSession = session.copy(lastPosition = updatedPosition)
        activeSession = updatedSession
        persistActiveSession(updatedSession)
    }

    /**
     * Any stored batch with the same id is removed, and the new one is added at the end of the
     * queue.
     */
    private fun enqueuePendingUploadBatch(batch: OmnyUploadBatch) {
        val updatedBatches = loadPendingUploadBatches()
            .filterNot { it.batchId == batch.batchId }
            .toMutableList()
            .apply { add(batch) }

        pendingUploadBatches = updatedBatches
        persistPendingUploadBatches(updatedBatches)
    }

    @Synchronized
    private fun removePendingUploadBatch(batchId: String) {
        val filteredBatches = loadPendingUploadBatches()
            .filterNot { it.batchId == batchId }
            .toMutableList()
        pendingUploadBatches = filteredBatches
        persistPendingUploadBatches(filteredBatches)
    }

    /**
     * Unreadable JSON deletes the stored key and is treated as no session.
     */
    private fun loadActiveSession(): ActiveOmnySession? {
        val storedSession = sharedPrefs.getString(KEY_ACTIVE_SESSION, null) ?: return null
        return try {
            gson.fromJson(storedSession, ActiveOmnySession::class.java)
        } catch (exception: Exception) {
            Log.e("OmnyTracker", "OmnyTracker: corrupted active session, clearing", exception)
            sharedPrefs.edit().remove(KEY_ACTIVE_SESSION).apply()
            null
        }
    }

    /**
     * A null session removes the key. Edits are committed with apply(), which writes
     * asynchronously.
     */
    private fun persistActiveSession(session: ActiveOmnySession?) {
        sharedPrefs.edit().apply {
            if (session == null) {
                remove(KEY_ACTIVE_SESSION)
            } else {
                putString(KEY_ACTIVE_SESSION, gson.toJson(session))
            }
        }.apply()
    }

    /**
     * Compares against the stored copy, so a newer session saved under a different id is left in
     * place.
     */
    private fun clearActiveSessionIfMatches(sessionId: String) {
        val storedSession = loadActiveSession()
        if (storedSession?.sessionId == sessionId) {
            activeSession = null
            persistActiveSession(null)
        }
    }

    /**
     * Gson returns null for the JSON literal null, which is mapped to an empty list. Unreadable
     * JSON deletes the stored queue.
     */
    private fun loadPendingUploadBatches(): List<OmnyUploadBatch> {
        val storedBatches = sharedPrefs.getString(KEY_PENDING_UPLOAD_BATCHES, null) ?: return emptyList()
        return try {
            gson.fromJson(
                storedBatches,
                object : TypeToken<List<OmnyUploadBatch>>() {}.type
            ) ?: emptyList()
        } catch (exception: Exception) {
            Log.e("OmnyTracker", "OmnyTracker: corrupted pending upload batches, clearing", exception)
            sharedPrefs.edit().remove(KEY_PENDING_UPLOAD_BATCHES).apply()
            emptyList()
        }
    }

    private fun persistPendingUploadBatches(batches: List<OmnyUploadBatch>) {
        sharedPrefs.edit().apply {
            putString(KEY_PENDING_UPLOAD_BATCHES, gson.toJson(batches))
        }.apply()
    }

    /**
     * Example: a path with segments a, clips, org1, clip2, audio.mp3 gives clipsIndex 1,
     * organization index 2 and clip index 3, so the result is org1 and clip2. The host must match
     * exactly, ignoring case.
     */
    private fun extractMediaUrl(url: String?): OmnyClipIdentity? {
        try {
            if (url.isNullOrBlank()) return null
            val uri = Uri.parse(url)
            val host = uri.host
            if (host == null || !host.equals("omny.fm", ignoreCase = true)) return null

            val pathSegments = uri.pathSegments
            val clipsIndex = pathSegments.indexOf("clips")
            val organizationIdIndex = clipsIndex + 1
            // The clip id is always the second-to-last segment, not the segment right after the
            // organization id.
            val clipIdIndex = pathSegments.lastIndex - 1
            // Rejects paths with no clips segment, and paths too short for the clip segment to
            // come after the organization segment. For example, segments clips, org1, x give clip
            // index 1, which is not above 1.
            if (clipsIndex < 0 ||
                organizationIdIndex !in pathSegments.indices ||
                clipIdIndex !in pathSegments.indices ||
                clipIdIndex <= organizationIdIndex
            ) {
                return null
            }

            val organizationId = pathSegments[organizationIdIndex]
            val clipId = pathSegments[clipIdIndex]
            if (organizationId.isBlank() || clipId.isBlank()) return null

            return OmnyClipIdentity(organizationId, clipId)
        } catch (exception: Exception) {
            Log.e("OmnyTracker", "OmnyTracker: failed to extract Omny media URL", exception)
            return null
        }
    }

    companion object {
        /**
         * Keys inside the PREFS_NAME file. FIRST_SEQUENCE_NUMBER is the sequence number of each
         * session's opening Start event.
         */
        private const val KEY_ACTIVE_SESSION = "active_session"
        private const val KEY_PENDING_UPLOAD_BATCHES = "pending_upload_batches"
        private const val PREFS_NAME = "omny_consumption"
        private const val FIRST_SEQUENCE_NUMBER = 1
    }
}
