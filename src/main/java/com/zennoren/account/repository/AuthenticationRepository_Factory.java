/*
 * Supplies AuthenticationRepository instances from five providers. create() wraps the providers in
 * a factory. get() pulls one value from each provider and passes them to newInstance(), the single
 * place where the repository constructor is called. Code that already holds the five objects can
 * call newInstance() directly and skip the providers.
 */
package com.zennoren.account.repository;

import app.auth.AuthSession;
import app.connectivity.ConnectivityMonitor;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.valnedor.mobilesso.MCMobileSSO;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AuthenticationRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  /**
   * Each field keeps the provider, not its value, so every get() asks the providers afresh.
   * Whether a provider returns the same object each time is decided by that provider, not here.
   */
  private final Provider<MCMobileSSO> mcMobileSSOProvider;

  private final Provider<Auth0> auth0Provider;

  private final Provider<AuthSession> userInfoManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityManagerHelperProvider;

  private final Provider<AuthenticationAPIClient> authenticationApiClientProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private AuthenticationRepository_Factory(Provider<MCMobileSSO> mcMobileSSOProvider, Provider<Auth0> auth0Provider, Provider<AuthSession> userInfoManagerProvider, Provider<ConnectivityMonitor> connectivityManagerHelperProvider, Provider<AuthenticationAPIClient> authenticationApiClientProvider) {
    this.mcMobileSSOProvider = mcMobileSSOProvider;
    this.auth0Provider = auth0Provider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.connectivityManagerHelperProvider = connectivityManagerHelperProvider;
    this.authenticationApiClientProvider = authenticationApiClientProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // The argument order must match newInstance() and the AuthenticationRepository constructor.
    // The AuthSession provider fills the userInfoManager slot, and the ConnectivityMonitor
    // provider fills the connectivityManagerHelper slot.
    return newInstance(mcMobileSSOProvider.get(), auth0Provider.get(), userInfoManagerProvider.get(), connectivityManagerHelperProvider.get(), authenticationApiClientProvider.get());
  }

  public static AuthenticationRepository_Factory create(Provider<MCMobileSSO> mcMobileSSOProvider, Provider<Auth0> auth0Provider, Provider<AuthSession> userInfoManagerProvider, Provider<ConnectivityMonitor> connectivityManagerHelperProvider, Provider<AuthenticationAPIClient> authenticationApiClientProvider) {
    return new AuthenticationRepository_Factory(mcMobileSSOProvider, auth0Provider, userInfoManagerProvider, connectivityManagerHelperProvider, authenticationApiClientProvider);
  }

  public static AuthenticationRepository newInstance(MCMobileSSO mcMobileSSO, Auth0 auth0, AuthSession userInfoManager, ConnectivityMonitor connectivityManagerHelper, AuthenticationAPIClient authenticationApiClient) {
    return new AuthenticationRepository(mcMobileSSO, auth0, userInfoManager, connectivityManagerHelper, authenticationApiClient);
  }
}
