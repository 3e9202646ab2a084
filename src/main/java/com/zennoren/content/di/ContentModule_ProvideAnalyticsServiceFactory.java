/*
 * Turns a Retrofit instance into an AnalyticsService. get() takes Retrofit from retrofitProvider
 * at call time and delegates to ContentModule.INSTANCE.provideAnalyticsService. The factory can
 * only be obtained from create(), since its constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.AnalyticsService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvideAnalyticsServiceFactory implements Provider<AnalyticsService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvideAnalyticsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAnalyticsService(retrofitProvider.get());
  }

  public static ContentModule_ProvideAnalyticsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvideAnalyticsServiceFactory(retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(Retrofit retrofit) {
    // A null service from the module method raises a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideAnalyticsService(retrofit));
  }
}
