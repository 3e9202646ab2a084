/*
 * Builds OnBoardingTopicSelectionViewModel instances through Dagger's Factory contract. create
 * stores Providers for trending topics, user info and onboarding state. get() resolves them in
 * that order before calling newInstance.
 */
package com.zennoren.ui.onboarding;

import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.content.repository.TrendingTopicsRepository;
import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnBoardingTopicSelectionViewModel on every get(); the view model factory keeps one per owner.
 */
public final class OnBoardingTopicSelectionViewModel_Factory implements Factory<OnBoardingTopicSelectionViewModel> {
  private final Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider;

  /**
   * Supplies the UserInfoRepository passed second to the constructor.
   */
  private final Provider<UserInfoRepository> userInfoRepoProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  /**
   * Private, so create is the entry point. The providers are kept as given, and a null one fails
   * only at get().
   */
  private OnBoardingTopicSelectionViewModel_Factory(Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<UserInfoRepository> userInfoRepoProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.trendingTopicsRepositoryProvider = trendingTopicsRepositoryProvider;
    this.userInfoRepoProvider = userInfoRepoProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnBoardingTopicSelectionViewModel get() {
    // Trending topics are resolved first and onboarding last. If one provider throws, the later
    // ones are not called.
    return newInstance(trendingTopicsRepositoryProvider.get(), userInfoRepoProvider.get(), onboardingRepositoryProvider.get());
  }

  public static OnBoardingTopicSelectionViewModel_Factory create(Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<UserInfoRepository> userInfoRepoProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnBoardingTopicSelectionViewModel_Factory(trendingTopicsRepositoryProvider, userInfoRepoProvider, onboardingRepositoryProvider);
  }

  /**
   * Constructs the view model from three ready repositories, bypassing the providers. Arguments
   * pass by position.
   */
  public static OnBoardingTopicSelectionViewModel newInstance(TrendingTopicsRepository trendingTopicsRepository, UserInfoRepository userInfoRepo, OnboardingRepository onboardingRepository) {
    return new OnBoardingTopicSelectionViewModel(trendingTopicsRepository, userInfoRepo, onboardingRepository);
  }
}
