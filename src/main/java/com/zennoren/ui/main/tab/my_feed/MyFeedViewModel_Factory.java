/*
 * Supplies MyFeedViewModel instances through Dagger's Factory contract. create stores one Provider
 * per constructor argument. get() pulls a value from each Provider and passes them to newInstance,
 * which calls the constructor. The factory keeps no state beyond those five final providers.
 */
package com.zennoren.ui.main.tab.my_feed;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.repository.TrendingTopicsRepository;
import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MyFeedViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MyFeedViewModel_Factory implements Factory<MyFeedViewModel> {
  private final Provider<AuthenticationRepository> authenticateRepoProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<OnboardingRepository> onBoardingRepositoryProvider;

  private final Provider<TrendingTopicsRepository> trendingTopicsRepoProvider;

  /**
   * Private, so create is the way to obtain a factory. Nothing here checks for null, so a null
   * Provider only fails, with a NullPointerException, when get() calls it.
   */
  private MyFeedViewModel_Factory(Provider<AuthenticationRepository> authenticateRepoProvider, Provider<AppConfig> appConfigProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<OnboardingRepository> onBoardingRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepoProvider) {
    this.authenticateRepoProvider = authenticateRepoProvider;
    this.appConfigProvider = appConfigProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.trendingTopicsRepoProvider = trendingTopicsRepoProvider;
  }

  @Override
  public MyFeedViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. If one
    // throws, the later ones are not asked and no view model is built.
    return newInstance(authenticateRepoProvider.get(), appConfigProvider.get(), userInfoRepositoryProvider.get(), onBoardingRepositoryProvider.get(), trendingTopicsRepoProvider.get());
  }

  public static MyFeedViewModel_Factory create(Provider<AuthenticationRepository> authenticateRepoProvider, Provider<AppConfig> appConfigProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<OnboardingRepository> onBoardingRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepoProvider) {
    return new MyFeedViewModel_Factory(authenticateRepoProvider, appConfigProvider, userInfoRepositoryProvider, onBoardingRepositoryProvider, trendingTopicsRepoProvider);
  }

  /**
   * Takes ready dependencies and skips the providers entirely, so a caller holding the five
   * objects can build the view model directly. The arguments map one to one onto the constructor.
   */
  public static MyFeedViewModel newInstance(AuthenticationRepository authenticateRepo, AppConfig appConfig, UserInfoRepository userInfoRepository, OnboardingRepository onBoardingRepository, TrendingTopicsRepository trendingTopicsRepo) {
    return new MyFeedViewModel(authenticateRepo, appConfig, userInfoRepository, onBoardingRepository, trendingTopicsRepo);
  }
}

