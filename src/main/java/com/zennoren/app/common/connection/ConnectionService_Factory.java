/*
 * Dagger factory for ConnectionService that keeps a Provider<Application> and keeps no cached
 * instance.
 */
package com.zennoren.app.common.connection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionService_Factory implements Factory<ConnectionService> {
  private final Provider<Application> contextProvider;

  public ConnectionService_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionService get() {
    // The Application is pulled from the provider at call time, and each get() builds a new
    // ConnectionService.
    return new ConnectionService(contextProvider.get());
  }

  public static ConnectionService_Factory create(Provider<Application> contextProvider) {
    return new ConnectionService_Factory(contextProvider);
  }
}
