package com.zennoren.content.di;

import com.zennoren.content.network.AnalyticsStaticService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies AnalyticsStaticService. The Retrofit comes from its provider on every get(), so the
 * binding behind that provider decides which one is used.
 */
public final class ContentModule_ProvidesAnalyticStaticServiceServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesAnalyticStaticServiceServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesAnalyticStaticServiceServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesAnalyticStaticServiceServiceFactory(retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit.
   */
  public static AnalyticsStaticService providesAnalyticStaticServiceService(Retrofit retrofit) {
    AnalyticsStaticService result = ContentModule.INSTANCE.providesAnalyticStaticServiceService(retrofit);
    return b_2.c(result);
  }

  @Override
  public AnalyticsStaticService get() {
    return providesAnalyticStaticServiceService(retrofitProvider.get());
  }
}
