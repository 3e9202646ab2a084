/*
 * Creates LoginRepositoryImpl objects by calling its constructor with a UserLoginApiService
 * fetched from the provider on each get(). newInstance builds one from an api service the caller
 * already holds.
 */
package com.zennoren.cna.screen.login.data.repositoryImpl;

import com.zennoren.cna.screen.login.data.api.UserLoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<UserLoginApiService> apiServicesProvider;

  public LoginRepositoryImpl_Factory(Provider<UserLoginApiService> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // A new LoginRepositoryImpl is constructed on every call, and no instance is cached here.
    return newInstance(apiServicesProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<UserLoginApiService> apiServicesProvider) {
    return new LoginRepositoryImpl_Factory(apiServicesProvider);
  }

  public static LoginRepositoryImpl newInstance(UserLoginApiService apiServices) {
    return new LoginRepositoryImpl(apiServices);
  }
}
