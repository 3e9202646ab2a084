/*
 * Sets the appRouter and adobeAnalytics fields of a DetailsFragment from two providers.
 * injectMembers resolves each provider on each call and hands the value to a matching static
 * setter, and the setters can also be called alone to assign one field.
 */
package com.zennoren.cna.screen.details;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public DetailsFragment_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<DetailsFragment> create(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new DetailsFragment_MembersInjector(appRouterProvider, adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // The router is resolved and assigned before the analytics provider is asked, so if the router
    // provider throws, adobeAnalytics is left unset.
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAppRouter(DetailsFragment instance, AppRouter appRouter) {
    // Direct field write, so appRouter needs at least package access; a repeated call replaces the
    // earlier router.
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(DetailsFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Direct field write, so adobeAnalytics needs at least package access; a repeated call
    // replaces the earlier instance.
    instance.adobeAnalytics = adobeAnalytics;
  }
}
