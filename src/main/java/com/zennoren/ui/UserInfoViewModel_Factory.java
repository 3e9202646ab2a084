/*
 * Supplies UserInfoViewModel instances from one AnalyticsRepository provider. create() stores the
 * provider, and get() resolves it and passes the result to newInstance, which calls the
 * constructor.
 */
package com.zennoren.ui;

import com.zennoren.analytics.AnalyticsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserInfoViewModel on every get(); the view model factory keeps one per owner.
 */
public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private UserInfoViewModel_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // The provider is asked on every call, so each view model receives whatever the provider
    // returns at that moment.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new UserInfoViewModel_Factory(analyticsRepositoryProvider);
  }

  public static UserInfoViewModel newInstance(AnalyticsRepository analyticsRepository) {
    return new UserInfoViewModel(analyticsRepository);
  }
}
