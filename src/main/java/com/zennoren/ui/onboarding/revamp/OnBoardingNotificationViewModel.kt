/*
 * Turns positions pushed into currentPositionFlow into whether each one is the last onboarding
 * item, and exposes each answer wrapped in Event as navigationEvent LiveData.
 */
package com.zennoren.ui.onboarding.revamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.onboarding.model.OnBoardingRevampItem
import com.zennoren.model.Event
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest

class OnBoardingNotificationViewModel(
    private val onboardingRepository: OnboardingRepository,
) : ViewModel() {
    private val onboardingItemsLiveData: MutableLiveData<List<OnBoardingRevampItem>> = MutableLiveData()

    /**
     * With a replay of 0, a position emitted while navigationEvent has no active observer is not
     * kept.
     */
    val currentPositionFlow: MutableSharedFlow<Int> = MutableSharedFlow(0)

    // Emits true when the current position is the last onboarding item
    val _currentPositionFlow: Flow<Boolean> = currentPositionFlow.mapLatest { position ->
        position == onboardingItemsLiveData.value.orEmpty().size - 1
    }

    val navigationEvent: LiveData<Event<Boolean>> = _currentPositionFlow.asLiveData().map { event ->
        Event(event)
    }
}
