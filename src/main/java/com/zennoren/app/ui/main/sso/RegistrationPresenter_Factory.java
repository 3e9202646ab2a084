/*
 * Builds RegistrationPresenter for dependency injection. get() asks both providers for their
 * dependencies on every call and constructs a presenter. The static helpers create a factory from
 * providers, or build a presenter from ready instances.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public RegistrationPresenter_Factory(
      Provider<SsoApi> ssoApiProvider, Provider<ConnectionService> connectionServiceProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Each call constructs a new presenter, with its arguments taken in constructor order.
    return new RegistrationPresenter(ssoApiProvider.get(), connectionServiceProvider.get());
  }

  public static RegistrationPresenter_Factory create(
      Provider<SsoApi> ssoApiProvider, Provider<ConnectionService> connectionServiceProvider) {
    return new RegistrationPresenter_Factory(ssoApiProvider, connectionServiceProvider);
  }

  public static RegistrationPresenter newRegistrationPresenter(SsoApi ssoApi, ConnectionService connectionService) {
    return new RegistrationPresenter(ssoApi, connectionService);
  }
}
