/*
 * Supplies UserDatahubRepository instances built from a UserDataHubService and a Gson. create()
 * keeps a provider for each, and get() resolves both and passes them through newInstance() to the
 * repository constructor.
 */
package com.zennoren.content.repository;

import com.zennoren.userdatahub.network.UserDataHubService;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class UserDatahubRepository_Factory implements Provider<UserDatahubRepository> {
  private final Provider<UserDataHubService> userDataHubServiceProvider;

  private final Provider<Gson> gsonProvider;

  private UserDatahubRepository_Factory(Provider<UserDataHubService> userDataHubServiceProvider,
      Provider<Gson> gsonProvider) {
    this.userDataHubServiceProvider = userDataHubServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserDatahubRepository get() {
    // Both providers are queried on every call, and a new repository is returned each time.
    return newInstance(userDataHubServiceProvider.get(), gsonProvider.get());
  }

  public static UserDatahubRepository_Factory create(
      Provider<UserDataHubService> userDataHubServiceProvider, Provider<Gson> gsonProvider) {
    return new UserDatahubRepository_Factory(userDataHubServiceProvider, gsonProvider);
  }

  /**
   * Callable directly when both instances are already at hand.
   */
  public static UserDatahubRepository newInstance(UserDataHubService userDataHubService, Gson gson) {
    return new UserDatahubRepository(userDataHubService, gson);
  }
}
