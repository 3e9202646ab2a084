/*
 * Supplies MyProfileViewModel for Dagger from two providers, a dispatcher provider and the profile
 * repository. get() resolves both and hands them to newInstance(), which calls the constructor,
 * while create() wraps providers into a factory.
 */
package com.zennoren.cna.screen.profile.viewmodel;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Only stores the providers, so nothing is resolved until get() runs.
   */
  public MyProfileViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public MyProfileViewModel get() {
    // Resolves the dispatcher provider before the repository, matching the constructor's parameter
    // order. Every call gives a new view model.
    return newInstance(dispatchersProvider.get(), userProfileRepositoryProvider.get());
  }

  public static MyProfileViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new MyProfileViewModel_Factory(dispatchersProvider, userProfileRepositoryProvider);
  }

  public static MyProfileViewModel newInstance(DispatcherProvider dispatchers,
      UserProfileRepository userProfileRepository) {
    return new MyProfileViewModel(dispatchers, userProfileRepository);
  }
}
