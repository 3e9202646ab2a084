package com.zennoren.content.di;

import com.zennoren.content.network.DataHubAnalyticsService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies the DataHub analytics service. Retrofit is fetched from its provider on each get(), so
 * that provider's scoping decides which instance is used.
 */
public final class ContentModule_ProvideDataHubAnalyticsServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvideDataHubAnalyticsServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvideDataHubAnalyticsServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvideDataHubAnalyticsServiceFactory(retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit and want to skip the provider.
   */
  public static DataHubAnalyticsService provideDataHubAnalyticsService(Retrofit retrofit) {
    DataHubAnalyticsService result = ContentModule.INSTANCE.provideDataHubAnalyticsService(retrofit);
    return b_2.c(result);
  }

  @Override
  public DataHubAnalyticsService get() {
    return provideDataHubAnalyticsService(retrofitProvider.get());
  }
}
