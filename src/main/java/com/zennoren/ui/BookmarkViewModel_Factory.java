/*
 * Builds BookmarkViewModel from two repository providers, one for authentication and one for user
 * info. create keeps them, and get resolves both and passes them to newInstance, which calls the
 * constructor with authentication first.
 */
package com.zennoren.ui;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookmarkViewModel on every get(); the view model factory keeps one per owner.
 */
public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private BookmarkViewModel_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // The authentication repository is resolved before the user info repository, and each is read
    // once per view model.
    return newInstance(authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new BookmarkViewModel_Factory(authenticationRepositoryProvider, userInfoRepositoryProvider);
  }

  /**
   * The direct path when both repositories are already resolved. The argument order is
   * authentication then user info, the same as the constructor.
   */
  public static BookmarkViewModel newInstance(AuthenticationRepository authenticationRepository, UserInfoRepository userInfoRepository) {
    return new BookmarkViewModel(authenticationRepository, userInfoRepository);
  }
}
