/*
 * Supplies an API360MeIdService from the analytics package. It resolves a Retrofit from the stored
 * provider on each get() and delegates to ContentModule.INSTANCE.providesUidService.
 */
package com.zennoren.content.di;

import com.zennoren.analytics.api360.API360MeIdService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesUidServiceFactory implements Provider<API360MeIdService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesUidServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API360MeIdService get() {
    return providesUidService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesUidServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesUidServiceFactory(retrofitProvider);
  }

  /**
   * Callers with a Retrofit already in hand can use this without a factory. It throws
   * NullPointerException if the module returns null.
   */
  public static API360MeIdService providesUidService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesUidService(retrofit));
  }
}
