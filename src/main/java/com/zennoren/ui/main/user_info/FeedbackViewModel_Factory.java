/*
 * Builds FeedbackViewModel instances through Dagger's Factory contract, holding a single Provider
 * of UserInfoRepository that is resolved on each get().
 */
package com.zennoren.ui.main.user_info;

import com.zennoren.account.repository.UserInfoRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FeedbackViewModel on every get(); the view model factory keeps one per owner.
 */
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private FeedbackViewModel_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // One lookup per call; if the provider throws, no view model is built.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new FeedbackViewModel_Factory(userInfoRepositoryProvider);
  }

  /**
   * Builds the view model from a UserInfoRepository the caller already has.
   */
  public static FeedbackViewModel newInstance(UserInfoRepository userInfoRepository) {
    return new FeedbackViewModel(userInfoRepository);
  }
}
