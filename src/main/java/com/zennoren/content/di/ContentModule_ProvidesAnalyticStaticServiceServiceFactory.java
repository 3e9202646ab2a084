/*
 * Supplies the analytics static service: get() resolves a Retrofit from the injected provider, and
 * ContentModule.INSTANCE turns it into the service.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.AnalyticsStaticService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesAnalyticStaticServiceServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesAnalyticStaticServiceServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesAnalyticStaticServiceServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesAnalyticStaticServiceServiceFactory(retrofitProvider);
  }

  /**
   * Static path for callers already holding a Retrofit; a null module result throws a
   * NullPointerException via checkNotNullFromProvides.
   */
  public static AnalyticsStaticService providesAnalyticStaticServiceService(Retrofit retrofit) {
    AnalyticsStaticService result = ContentModule.INSTANCE.providesAnalyticStaticServiceService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public AnalyticsStaticService get() {
    // No service instance is kept; each get() builds through the module again.
    return providesAnalyticStaticServiceService(retrofitProvider.get());
  }
}
