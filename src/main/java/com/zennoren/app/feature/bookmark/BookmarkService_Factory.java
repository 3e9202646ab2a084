/*
 * Builds BookmarkService instances for dependency injection. It holds one provider for each
 * constructor dependency, and each call to get asks every provider for a value and passes the
 * values to a new service. The static create method only wraps the four providers and resolves
 * none of them.
 */
package com.zennoren.app.feature.bookmark;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.follow.SsoApiService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkService_Factory implements Factory<BookmarkService> {
  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<SsoApiService> ssoApiServiceProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public BookmarkService_Factory(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<SsoApiService> ssoApiServiceProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.ssoApiServiceProvider = ssoApiServiceProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  /**
   * Calls get on each provider in constructor-argument order and returns a fresh instance each
   * time; this factory keeps no instance between calls.
   */
  @Override
  public BookmarkService get() {
    return new BookmarkService(
        persistentDataServiceProvider.get(),
        ssoApiProvider.get(),
        ssoApiServiceProvider.get(),
        connectionServiceProvider.get());
  }

  /**
   * Just stores the providers; no dependency is resolved until get is called.
   */
  public static BookmarkService_Factory create(
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<SsoApiService> ssoApiServiceProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new BookmarkService_Factory(
        persistentDataServiceProvider,
        ssoApiProvider,
        ssoApiServiceProvider,
        connectionServiceProvider);
  }
}
