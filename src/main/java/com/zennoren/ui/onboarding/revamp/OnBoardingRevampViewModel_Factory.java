/*
 * Supplies OnBoardingRevampViewModel instances to the dependency graph. create wraps the
 * repository provider, and get asks that provider for a repository and passes it to newInstance,
 * which calls the constructor.
 */
package com.zennoren.ui.onboarding.revamp;

import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnBoardingRevampViewModel on every get(); the view model factory keeps one per owner.
 */
public final class OnBoardingRevampViewModel_Factory implements Factory<OnBoardingRevampViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private OnBoardingRevampViewModel_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnBoardingRevampViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static OnBoardingRevampViewModel_Factory create(Provider<OnboardingRepository> repositoryProvider) {
    return new OnBoardingRevampViewModel_Factory(repositoryProvider);
  }

  /**
   * Can be called directly with a repository already in hand, without going through a provider.
   */
  public static OnBoardingRevampViewModel newInstance(OnboardingRepository repository) {
    return new OnBoardingRevampViewModel(repository);
  }
}
