/*
 * Supplies OnBoardingViewModel instances through Dagger's Factory contract. It holds one Provider
 * of OnboardingRepository and resolves it on every get().
 */
package com.zennoren.ui.onboarding;

import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnBoardingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  /**
   * Private. The provider is stored without a null check, so a null one fails only when get()
   * runs.
   */
  private OnBoardingViewModel_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static OnBoardingViewModel_Factory create(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnBoardingViewModel_Factory(onboardingRepositoryProvider);
  }

  /**
   * Builds the view model directly from an OnboardingRepository already in hand.
   */
  public static OnBoardingViewModel newInstance(OnboardingRepository onboardingRepository) {
    return new OnBoardingViewModel(onboardingRepository);
  }
}
