/*
 * Hands out InterestDataViewModel instances through Dagger's Factory contract. It keeps a Provider
 * for UserInfoRepository and one for TrendingTopicsRepository, and resolves both on each get().
 */
package com.zennoren.ui.main.tab.my_feed.interests;

import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.content.repository.TrendingTopicsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InterestDataViewModel on every get(); the view model factory keeps one per owner.
 */
public final class InterestDataViewModel_Factory implements Factory<InterestDataViewModel> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider;

  /**
   * Private, so create is the entry point. The providers are kept as given, with no null check.
   */
  private InterestDataViewModel_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.trendingTopicsRepositoryProvider = trendingTopicsRepositoryProvider;
  }

  @Override
  public InterestDataViewModel get() {
    // User info is resolved before trending topics, matching the constructor's parameter order. A
    // throw from the first provider stops the second from being asked.
    return newInstance(userInfoRepositoryProvider.get(), trendingTopicsRepositoryProvider.get());
  }

  public static InterestDataViewModel_Factory create(Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider) {
    return new InterestDataViewModel_Factory(userInfoRepositoryProvider, trendingTopicsRepositoryProvider);
  }

  /**
   * Same construction without providers, for callers that hold both repositories.
   */
  public static InterestDataViewModel newInstance(UserInfoRepository userInfoRepository, TrendingTopicsRepository trendingTopicsRepository) {
    return new InterestDataViewModel(userInfoRepository, trendingTopicsRepository);
  }
}
