/*
 * Exposes onboarding state to the UI through the injected repository: one call reads whether
 * onboarding is done, and another records its completion.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import com.zennoren.onboarding.repository.OnboardingRepository

class OnboardingViewModel(
    private val onboardingRepository: OnboardingRepository,
) : ViewModel() {

    fun isOnboardingComplete(): Boolean = onboardingRepository.isOnboardingRevampCompleted()

    fun completeOnboarding() {
        onboardingRepository.setFirstLaunch(true)
    }
}
