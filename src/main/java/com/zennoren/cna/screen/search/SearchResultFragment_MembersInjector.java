/*
 * Fills two fields of an existing SearchResultFragment, adobeAnalytics and appRouter, each from
 * its own Dagger provider. injectMembers pulls one value from each provider and passes it to the
 * matching static setter, and other wiring code can call those setters directly with ready values.
 */
package com.zennoren.cna.screen.search;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<AppRouter> appRouterProvider;

  public SearchResultFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<AppRouter> appRouterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider, Provider<AppRouter> appRouterProvider) {
    return new SearchResultFragment_MembersInjector(adobeAnalyticsProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // Analytics is set before the router, but neither setter reads the other field, so the order
    // carries no dependency.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectAdobeAnalytics(SearchResultFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectAppRouter(SearchResultFragment instance, AppRouter appRouter) {
    // Same direct field write as the analytics setter: appRouter must not be private, and a second
    // injection replaces the earlier router.
    instance.appRouter = appRouter;
  }
}
