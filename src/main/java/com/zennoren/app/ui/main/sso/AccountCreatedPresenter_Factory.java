/*
 * Builds AccountCreatedPresenter instances for Dagger. create is a static shortcut for the
 * constructor, and get pulls a ConnectionService from its provider for each presenter.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.common.connection.ConnectionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreatedPresenter_Factory implements Factory<AccountCreatedPresenter> {
  private final Provider<ConnectionService> connectionServiceProvider;

  public AccountCreatedPresenter_Factory(Provider<ConnectionService> connectionServiceProvider) {
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public AccountCreatedPresenter get() {
    // A new presenter is made on every call, with no caching in this class.
    return new AccountCreatedPresenter(connectionServiceProvider.get());
  }

  public static AccountCreatedPresenter_Factory create(
      Provider<ConnectionService> connectionServiceProvider) {
    return new AccountCreatedPresenter_Factory(connectionServiceProvider);
  }
}
