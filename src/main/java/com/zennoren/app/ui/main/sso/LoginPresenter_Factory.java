/*
 * Builds LoginPresenter instances for injection. get pulls an SsoApi and a ConnectionService from
 * its providers and constructs a new presenter on each call, and create wraps two providers in a
 * factory.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public LoginPresenter_Factory(Provider<SsoApi> ssoApiProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call runs the constructor, which also registers a fresh auth listener on the SsoApi it
    // receives.
    return new LoginPresenter(ssoApiProvider.get(), connectionServiceProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<SsoApi> ssoApiProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new LoginPresenter_Factory(ssoApiProvider, connectionServiceProvider);
  }
}
