/*
 * Hands out OnBoardingNotificationViewModel instances through Dagger's Factory contract. create
 * wraps a single OnboardingRepository Provider, and get() resolves it each time before calling
 * newInstance.
 */
package com.zennoren.ui.onboarding.revamp;

import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnBoardingNotificationViewModel on every get(); the view model factory keeps one per owner.
 */
public final class OnBoardingNotificationViewModel_Factory implements Factory<OnBoardingNotificationViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  /**
   * Only create reaches this constructor; it stores the provider unchecked.
   */
  private OnBoardingNotificationViewModel_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnBoardingNotificationViewModel get() {
    // One provider lookup per call, so a view model shares its repository with others only if the
    // provider returns the same object.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static OnBoardingNotificationViewModel_Factory create(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnBoardingNotificationViewModel_Factory(onboardingRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller supplies.
   */
  public static OnBoardingNotificationViewModel newInstance(OnboardingRepository onboardingRepository) {
    return new OnBoardingNotificationViewModel(onboardingRepository);
  }
}
