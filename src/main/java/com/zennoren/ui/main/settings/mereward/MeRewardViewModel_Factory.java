/*
 * Supplies MeRewardViewModel instances. create() stores providers for user info and
 * authentication, and each get() resolves both, user info first, and passes them to newInstance().
 * Nothing is resolved until get() is called.
 */
package com.zennoren.ui.main.settings.mereward;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MeRewardViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MeRewardViewModel_Factory implements Factory<MeRewardViewModel> {
  /**
   * Field order matches the constructor: user info, then authentication.
   */
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private MeRewardViewModel_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Each call asks both providers again and returns a separate view model.
   */
  @Override
  public MeRewardViewModel get() {
    return newInstance(userInfoRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static MeRewardViewModel_Factory create(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new MeRewardViewModel_Factory(userInfoRepositoryProvider, authenticationRepositoryProvider);
  }

  /**
   * Builds the view model straight from both repositories. Callers must pass user info before
   * authentication, as the constructor expects.
   */
  public static MeRewardViewModel newInstance(UserInfoRepository userInfoRepository,
      AuthenticationRepository authenticationRepository) {
    return new MeRewardViewModel(userInfoRepository, authenticationRepository);
  }
}
