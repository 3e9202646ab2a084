/*
 * Holds player UI state for video details as LiveData with setters: title, progress, visibility,
 * enabled flag, pause, autoplay and caption language. It also keeps a replaying shared flow of
 * player events, exposed as Event-wrapped LiveData. Setters that assign value must be called on
 * the main thread; setPaused posts instead.
 */
package com.zennoren.ui.main.video_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.model.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

open class VideoViewModel : ViewModel() {
    /**
     * With replay 1 and no extra buffer, a subscriber that starts late still receives the most
     * recent event.
     */
    private val viewStateFlow = MutableSharedFlow<PlayerEvent2>(
        replay = 1,
        extraBufferCapacity = 0,
    )
    /**
     * asLiveData collects the flow only while the LiveData has active observers, wrapping each
     * emitted event in a new Event.
     */
    val viewStateEvents = viewStateFlow.map { Event(it) }.asLiveData()

    private val mutableIsVisible = MutableLiveData(false)
    val isVisible: LiveData<Boolean> get() = mutableIsVisible

    private val mutableIsEnabled = MutableLiveData(false)
    val isEnabled: LiveData<Boolean> get() = mutableIsEnabled

    private val mutableProgress = MutableLiveData(0)
    val progress: LiveData<Int> get() = mutableProgress

    private val mutableTitle = MutableLiveData("")
    val title: LiveData<String> get() = mutableTitle

    fun setTitle(title: String) {
        mutableTitle.value = title
    }

    fun setProgress(progress: Int) {
        mutableProgress.value = progress
    }

    fun setVisible(visible: Boolean) {
        mutableIsVisible.value = visible
    }

    fun setEnabled(enabled: Boolean) {
        mutableIsEnabled.value = enabled
    }

    private val userPaused = MutableLiveData(false)
    private val autoPlay = MutableLiveData(false)
    private val captionLanguage = MutableLiveData<String?>(null)

    /** Whether the reader paused the video; posted, as the player's callbacks may come off the main thread. */
    fun getUserPaused(): LiveData<Boolean> = userPaused

    fun setPaused(paused: Boolean) = userPaused.postValue(paused)

    /**
     * An unset or null value counts as false.
     */
    fun isAutoPlay(): Boolean = autoPlay.value == true

    fun setAutoPlay(enabled: Boolean) {
        autoPlay.value = enabled
    }

    fun setCurrentPosition(position: Int) {
        // This writes the same LiveData as setProgress, so progress observers see updates from
        // both.
        mutableProgress.value = position
    }

    fun getCaptionLanguage(): LiveData<String?> = captionLanguage

    fun setCaptionLanguage(language: String?) {
        captionLanguage.value = language
    }

    fun setViewState(state: PlayerEvent2) {
        // Launching in viewModelScope keeps callers from having to suspend; pending emits are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            viewStateFlow.emit(state)
        }
    }
}
