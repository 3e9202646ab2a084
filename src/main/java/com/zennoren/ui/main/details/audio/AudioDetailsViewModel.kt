/*
 * Tracks whether this screen's program is the one now playing, and exposes its loaded details.
 * Playback ids and states from the player go into two replaying shared flows. These are combined
 * with programIdFlow to give true or false, and transient states are dropped so the last known
 * answer stays. The latest answer is cached in playing for synchronous isPlaying calls.
 * programDetailsLiveData passes on successful loads whose id differs from the one stored by
 * setProgramId.
 */
package com.zennoren.ui.main.details.audio

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.settings2.TextSizeSettings
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.repository.AudioDetailsRepository
import com.zennoren.model.MediaPlaybackInfo
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.ui.main.details.BaseProgramDetailsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class AudioDetailsViewModel(
    private val repository: AudioDetailsRepository,
    textSizeRepository: TextSizeSettings,
) : BaseProgramDetailsViewModel(repository, textSizeRepository) {

    /**
     * Replay of 1 lets combine pick up a value emitted before collection started, and combine
     * emits nothing until all three flows have emitted.
     */
    private val playbackStates = MutableSharedFlow<PlaybackStateCompat>(replay = 1)
    private val playbackIds = MutableSharedFlow<String?>(replay = 1)

    /**
     * Only the onEach in playingLiveData sets this, and because sharing is Eagerly it stays
     * current even when no LiveData observer is active.
     */
    private var playing = false
    private var programId: String? = null

    fun isPlaying() = playing

    fun setProgramId(id: String?) {
        programId = id
    }

    val playingLiveData = combine(playbackStates, playbackIds, programIdFlow) { playbackState, playbackId, id ->
        if (playbackId != id) {
            false // something else is playing
        } else when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING -> true
            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_ERROR -> false
            else -> null
        }
    }
        .filterNotNull()
        .onEach { playing = it }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
        .asLiveData()

    fun onPlaybackInfoChanged(playbackInfo: MediaPlaybackInfo) {
        // Launched in viewModelScope because emit can suspend, so the caller returns at once.
        viewModelScope.launch { playbackIds.emit(playbackInfo.playbackId) }
    }

    fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        viewModelScope.launch { playbackStates.emit(state) }
    }


    /**
     * For example, with programId "42" a successful result with id "42" is dropped, one with id
     * "7" passes, and results that are loading or failed are always dropped.
     */
    val programDetailsLiveData = programDetailsState
        .filter { it.status == Status.SUCCESS && it.data?.id != programId }
        .mapNotNull { it.data }
        .asLiveData()

    /**
     * Supplies the base class's details flow from the audio repository.
     */
    override fun loadProgramDetails(programId: String): Flow<Resource<ProgramDetails?>> {
        return repository.fetchAudioDetails(programId)
    }

}
