/*
 * Dagger factory that builds a HomeActivityViewModel from five dependencies: a dispatcher
 * provider, the user profile and token repositories, the player data repository and the
 * Application. The constructor keeps one provider for each dependency and resolves none of them.
 * Each get call asks every provider in turn and passes the results to newInstance, which calls the
 * view model constructor, so every call returns a new view model. How long a view model lives is
 * left to whatever holds the result.
 */
package com.zennoren.cna.screen.home.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.player.data.repositoryImpl.PlayerDataRepositoryImpl;
import com.zennoren.cna.screen.home.domain.repository.NewTokenRepository;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<NewTokenRepository> newTokenRepositoryProvider;

  /**
   * The requested type is PlayerDataRepositoryImpl itself, so the graph must bind that exact type
   * and not only a supertype.
   */
  private final Provider<PlayerDataRepositoryImpl> playerDataRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public HomeActivityViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NewTokenRepository> newTokenRepositoryProvider,
      Provider<PlayerDataRepositoryImpl> playerDataRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.newTokenRepositoryProvider = newTokenRepositoryProvider;
    this.playerDataRepositoryProvider = playerDataRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // Providers are called left to right in the view model constructor's parameter order. If one
    // throws, the later ones are not called and no view model is built.
    return newInstance(dispatchersProvider.get(), userProfileRepositoryProvider.get(), newTokenRepositoryProvider.get(), playerDataRepositoryProvider.get(), applicationProvider.get());
  }

  public static HomeActivityViewModel_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<NewTokenRepository> newTokenRepositoryProvider,
      Provider<PlayerDataRepositoryImpl> playerDataRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new HomeActivityViewModel_Factory(dispatchersProvider, userProfileRepositoryProvider, newTokenRepositoryProvider, playerDataRepositoryProvider, applicationProvider);
  }

  /**
   * Static, so code that already holds all five dependencies can build the view model without
   * going through providers.
   */
  public static HomeActivityViewModel newInstance(DispatcherProvider dispatchers,
      UserProfileRepository userProfileRepository, NewTokenRepository newTokenRepository,
      PlayerDataRepositoryImpl playerDataRepository, Application application) {
    return new HomeActivityViewModel(dispatchers, userProfileRepository, newTokenRepository, playerDataRepository, application);
  }
}
