/*
 * Holds the three onboarding pages and turns pager positions into a last-page flag:
 * updateCurrentPosition emits into a shared flow, which is compared against the current page list
 * and exposed as LiveData of Event-wrapped booleans. completeOnboarding stores completion through
 * the repository.
 */
package com.zennoren.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.R
import com.zennoren.model.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.onboarding.model.OnBoardingPage
import com.zennoren.onboarding.repository.OnboardingRepository

class OnBoardingViewModel(
    private val onboardingRepository: OnboardingRepository
) : ViewModel() {

    private val _pages = MutableLiveData<List<OnBoardingPage>>()

    val pages: LiveData<List<OnBoardingPage>>
        get() = _pages

    /**
     * No replay or buffer, so emit only reaches active collectors; a position emitted while
     * navigationEvent has no active observer is dropped.
     */
    private val currentPositionFlow: MutableSharedFlow<Int> = MutableSharedFlow()

    // Emits whether the selected position is the last page.
    private val _currentPositionFlow = currentPositionFlow.mapLatest { position ->
        position == _pages.value.orEmpty().size - 1
    }

    /**
     * With 3 pages, position 2 gives true and 0 or 1 false; before loadPages the list is empty,
     * size - 1 is -1, and no position counts as last.
     */
    val navigationEvent = _currentPositionFlow.asLiveData().map { isLastPage -> Event(isLastPage) }

    fun createPages() = listOf(
        OnBoardingPage(
            image = R.drawable.onboarding_img_1,
            mainInfo = R.string.on_boarding_first_main_info,
            subInfo = R.string.on_boarding_first_sub_info
        ),
        OnBoardingPage(
            image = R.drawable.onboarding_img_2,
            mainInfo = R.string.on_boarding_second_main_info,
            subInfo = R.string.on_boarding_second_sub_info
        ),
        OnBoardingPage(
            image = R.drawable.onboarding_img_3,
            mainInfo = R.string.on_boarding_third_main_info,
            subInfo = R.string.on_boarding_third_sub_info
        )
    )

    fun loadPages() {
        // Each call replaces the list with a newly built one.
        _pages.value = createPages()
    }

    fun completeOnboarding() {
        onboardingRepository.setOnboardingCompleted()
    }

    fun updateCurrentPosition(position: Int) {
        // emit suspends, so it is launched in viewModelScope and is cancelled with the view model.
        viewModelScope.launch {
            currentPositionFlow.emit(position)
        }
    }
}
