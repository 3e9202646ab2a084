/*
 * Dagger factory for ProfilePresenter. Each get() takes an SsoApi and a ConnectionService from
 * their providers and constructs a new presenter, so any reuse across configuration changes comes
 * from the scope that wraps this factory, not from the factory itself.
 */
package com.zennoren.app.ui.main.sso.profile;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public ProfilePresenter_Factory(Provider<SsoApi> ssoApiProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Nothing is cached here; every call builds a new instance.
    return new ProfilePresenter(ssoApiProvider.get(), connectionServiceProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<SsoApi> ssoApiProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new ProfilePresenter_Factory(ssoApiProvider, connectionServiceProvider);
  }
}
