/*
 * Builds DefaultSignInPresenter for dependency injection. get() asks each provider for its
 * dependency on every call and constructs a presenter. The static helpers make a factory from
 * providers, or build a presenter straight from ready instances.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSignInPresenter_Factory implements Factory<DefaultSignInPresenter> {
  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public DefaultSignInPresenter_Factory(
      Provider<SsoApi> ssoApiProvider, Provider<ConnectionService> connectionServiceProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public DefaultSignInPresenter get() {
    // Every get() constructs a new presenter, with its arguments taken from the providers in
    // constructor order.
    return new DefaultSignInPresenter(ssoApiProvider.get(), connectionServiceProvider.get());
  }

  public static DefaultSignInPresenter_Factory create(
      Provider<SsoApi> ssoApiProvider, Provider<ConnectionService> connectionServiceProvider) {
    return new DefaultSignInPresenter_Factory(ssoApiProvider, connectionServiceProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies.
   */
  public static DefaultSignInPresenter newDefaultSignInPresenter(SsoApi ssoApi, ConnectionService connectionService) {
    return new DefaultSignInPresenter(ssoApi, connectionService);
  }
}
