/*
 * Turns fetch requests into one shared stream of onboarding data from the repository and exposes
 * it to the UI as LiveData of items and of status events. Calling fetchOnBoardingData pushes a
 * request into a replaying flow, and flatMapLatest switches to a fresh repository stream that is
 * shared eagerly, so items and status read one upstream. Pager positions sent through
 * updateCurrentPosition are checked against the loaded items to emit last-page events.
 */
package com.zennoren.ui.onboarding.revamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.onboarding.model.OnBoardingMediaItem
import app.onboarding.model.OnBoardingRevampItem
import com.zennoren.R
import com.zennoren.content.network.response.toOnBoardingRevampItem
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.onboarding.model.MediaType
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class OnBoardingRevampViewModel(private val repository: OnboardingRepository) : ViewModel() {

    /**
     * replay = 1 keeps the latest request, so the eagerly started sharing below still sees it; the
     * string value itself is never read.
     */
    private val fetchRequests = MutableSharedFlow<String>(replay = 1)

    /**
     * Holds a stream of the onboarding data.
     */
    private val onBoardingResource = fetchRequests.flatMapLatest {
        // A new request cancels the previous repository stream, so only the newest fetch feeds
        // items and status.
        repository.fetchOnBoardingData()
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Emissions with null data are skipped, so the previous list stays in place.
     */
    private val items: LiveData<List<OnBoardingRevampItem>> = onBoardingResource
        .mapNotNull { it.data }
        .map { onBoardingResponse ->
            val newUserItems =
                onBoardingResponse.newUserOnboarding.map { item -> item.toOnBoardingRevampItem() }
            val existingUserItems =
                onBoardingResponse.existingUserOnboarding.map { item -> item.toOnBoardingRevampItem() }
            // The completion flag is read again for each response; completed users get the
            // existing-user items, everyone else the new-user items.
            if (repository.isOnboardingCompleted()) {
                existingUserItems
            } else {
                newUserItems
            }
        }.asLiveData()

    /**
     * Holds the status of the [onBoardingResource].
     */
    private val status: LiveData<Event<Status>> = onBoardingResource
        .map { Event(it.status) }
        .asLiveData()

    /**
     * Holds the current position of the current page in the carousel.
     */
    private val currentPosition = MutableSharedFlow<Int>()

    /**
     * A stream of [currentPosition] events. It returns true only
     * when the [currentPosition] is at the last position.
     */
    private val isLastPosition =
        currentPosition.map { it == (getItems().value ?: emptyList()).lastIndex }

    /**
     * Holds a stream of [isLastPosition] events.
     */
    private val lastPageEvent: LiveData<Event<Boolean>> = isLastPosition
        .asLiveData()
        .map { isLastPosition -> Event(isLastPosition) }

    fun fetchOnBoardingData() {
        viewModelScope.launch {
            // SharedFlow does not drop equal values, so a repeated "fetch" still restarts the
            // repository stream.
            fetchRequests.emit("fetch")
        }
    }

    /**
     * Built locally, independent of the repository.
     */
    fun getDefaultItems(): List<OnBoardingRevampItem> = listOf(
        OnBoardingRevampItem(
            mainText = "A Fresh look",
            subText = "We redesigned the app to help you discover a variety of engaging content quickly.",
            onBoardingMediaItem = OnBoardingMediaItem(
                darkModeMediaType = MediaType.DRAWABLE,
                lightModeMediaType = MediaType.DRAWABLE,
                mediaDrawable = Pair(
                    R.drawable.fresh_look_light_mode,
                    R.drawable.fresh_look_dark_mode
                )
            )
        )
    )

    fun getStatus() = status

    fun getItems() = items

    fun getLastPageEvent() = lastPageEvent

    fun isNewUser() = repository.isNewUser()

    fun completeOnboarding() {
        repository.setOnboardingCompleted()
    }

    fun setOnboardingCompleted(completed: Boolean) {
        // Only true writes through; false leaves the stored flag unchanged.
        if (completed) {
            repository.setOnboardingCompleted()
        }
    }

    /**
     * Update the current [currentPosition] of the page.
     *
     * @param position the current pager position in view.
     */
    fun updateCurrentPosition(position: Int) {
        // With no observer of lastPageEvent, the position is dropped. Otherwise, with 3 items
        // loaded, position 2 yields true; with none loaded, lastIndex is -1 and no position
        // matches.
        viewModelScope.launch {
            currentPosition.emit(position)
        }
    }
}
