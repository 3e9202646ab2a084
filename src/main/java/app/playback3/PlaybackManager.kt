package app.playback3

import com.zennoren.ui.main.playback.PlaybackState
import java.lang.ref.WeakReference

/**
 * Only one program is current at a time. Listeners are held weakly, so collected ones are pruned
 * and never notified.
 */
object PlaybackManager {
    private var currentProgramId: String? = null
    private val states = mutableMapOf<String, PlaybackState>()
    private val listeners = mutableMapOf<String, MutableList<WeakReference<PlaybackListener>>>()

    /**
     * Registers the [PlaybackListener] to the playback request.
     * @param programId The unique id of the playback request.
     * @param listener The listener to be notified when the playback state changes.
     */
    fun register(programId: String?, listener: PlaybackListener) {
        // Registrations with no programId all share the "default_program_id" bucket.
        val id = programId ?: "default_program_id"
        listeners
            .getOrPut(id) { mutableListOf() }
            .add(WeakReference(listener))

        // Drops collected listeners so the list does not keep growing with dead references.
        listeners.removeCleared(id)

        // The new listener gets the current state at once, which is STOPPED if none was recorded.
        listener.onPlaybackStateChanged(getState(id))
    }

    /**
     * Pauses the playback request.
     * @param programId The unique id of the playback request.
     */
    fun pause(programId: String) {
        // Only the current program can be paused; any other id is ignored.
        if (programId != currentProgramId) {
            return
        }

        states[programId] = PlaybackState.PAUSED
        notifyListeners(programId, PlaybackState.PAUSED)
    }

    /**
     * Plays the playback request.
     * @param programId The unique id of the playback request.
     */
    fun play(programId: String) {
        // Only the current program can be resumed; any other id is ignored.
        if (programId != currentProgramId) {
            return
        }

        states[programId] = PlaybackState.PLAYING
        notifyListeners(programId, PlaybackState.PLAYING)
    }

    /**
     * Stops the playback request.
     */
    fun stop(programId: String) {
        // Only the current program can be stopped; any other id is ignored.
        if (programId != currentProgramId) {
            return
        }

        states[programId] = PlaybackState.STOPPED
        notifyListeners(programId, PlaybackState.STOPPED)

        if (currentProgramId == programId) {
            // With no current program, pause, play and stop do nothing until switchTo runs.
            currentProgramId = null
        }
    }

    /**
     * Switches the state to PLAYING for the given programId.
     * And notifies the listeners about the state change.
     * Also stop the other playback if exists.
     */
    fun switchTo(programId: String) {
        val previousProgramId = currentProgramId

        listeners.removeCleared(programId)

        // The previous program must be stopped before currentProgramId changes, because stop only
        // acts on the current id.
        if (previousProgramId != null && previousProgramId != programId) {
            stop(previousProgramId)
        }

        currentProgramId = programId
        states[programId] = PlaybackState.PLAYING
        notifyListeners(programId, PlaybackState.PLAYING)
    }

    /**
     * Toggles the playback state for the given programId:
     * pauses it when playing, resumes it when paused and starts it when stopped.
     * When [stopFirst] is true, the playback is stopped instead.
     */
    fun toggle(programId: String?, stopFirst: Boolean = false) {
        programId ?: return

        if (stopFirst) {
            stop(programId)
            return
        }

        // An unknown id reads as STOPPED, so the first toggle starts it through switchTo.
        when (getState(programId)) {
            PlaybackState.PLAYING -> {
                pause(programId)
            }

            PlaybackState.PAUSED -> {
                play(programId)
            }

            PlaybackState.STOPPED -> {
                switchTo(programId)
            }

            else -> {
            }
        }
    }

    fun getState(programId: String?): PlaybackState {
        // Unknown ids report STOPPED.
        return states[programId] ?: PlaybackState.STOPPED
    }

    private fun notifyListeners(programId: String, state: PlaybackState) {
        val liveListeners = listeners[programId] ?: return
        for (weakRef in liveListeners) {
            val listener = weakRef.get()

            listener?.onPlaybackStateChanged(state)
        }

        // Pruning happens after the loop, so the list is not modified while it is being iterated.
        listeners.removeCleared(programId)
    }

    private fun <K, V> MutableMap<K, MutableList<WeakReference<V>>>.removeCleared(
        programId: K
    ) {
        this[programId]?.removeAll {
            it.get() == null
        }

        // An emptied list is removed, so the map never keeps an id with no listeners.
        if (this[programId].isNullOrEmpty()) {
            remove(programId)
        }
    }
}
