/*
 * Supplies the AdobeBaseAnalytics binding by passing a provided AdobeAnalyticAPIService to
 * provideAdobeAnalytics on the shared AnalyticsModule.INSTANCE. get() resolves the provider first
 * and then delegates to the static provideAdobeAnalytics, which can also be called directly with a
 * service in hand.
 */
package com.app.cna.analytics.di;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAdobeAnalyticsFactory implements Factory<AdobeBaseAnalytics> {
  private final Provider<AdobeAnalyticAPIService> apiServicesProvider;

  public AnalyticsModule_ProvideAdobeAnalyticsFactory(
      Provider<AdobeAnalyticAPIService> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public AdobeBaseAnalytics get() {
    return provideAdobeAnalytics(apiServicesProvider.get());
  }

  public static AnalyticsModule_ProvideAdobeAnalyticsFactory create(
      Provider<AdobeAnalyticAPIService> apiServicesProvider) {
    return new AnalyticsModule_ProvideAdobeAnalyticsFactory(apiServicesProvider);
  }

  public static AdobeBaseAnalytics provideAdobeAnalytics(AdobeAnalyticAPIService apiServices) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null AdobeBaseAnalytics never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAdobeAnalytics(apiServices));
  }
}
