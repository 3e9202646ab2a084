/*
 * Supplies the DataHub analytics service: get() resolves a Retrofit from the injected provider,
 * then ContentModule.INSTANCE builds the service from it.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.DataHubAnalyticsService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvideDataHubAnalyticsServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvideDataHubAnalyticsServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvideDataHubAnalyticsServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvideDataHubAnalyticsServiceFactory(retrofitProvider);
  }

  /**
   * Callable without a factory instance; Preconditions.checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so no caller ever gets null.
   */
  public static DataHubAnalyticsService provideDataHubAnalyticsService(Retrofit retrofit) {
    DataHubAnalyticsService result = ContentModule.INSTANCE.provideDataHubAnalyticsService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public DataHubAnalyticsService get() {
    // A fresh Retrofit lookup happens on each get(), and this class keeps no service between
    // calls.
    return provideDataHubAnalyticsService(retrofitProvider.get());
  }
}
