/*
 * Injects three fields into a ShowsParentFragment: routing, Adobe analytics and coroutine
 * dispatchers. The injector stores one provider per dependency. injectMembers asks each provider
 * for a value at the moment of injection and routes it through a static helper that assigns the
 * field. The helpers are public and static, so a caller can set any one field on its own without
 * building the injector.
 */
package com.zennoren.cna.screen.shows.ui;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsParentFragment_MembersInjector implements MembersInjector<ShowsParentFragment> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShowsParentFragment_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ShowsParentFragment> create(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShowsParentFragment_MembersInjector(appRouterProvider, adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ShowsParentFragment instance) {
    // The providers are resolved in this order, router, analytics, then dispatchers. A failure in
    // one stops the remaining assignments.
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAppRouter(ShowsParentFragment instance, AppRouter appRouter) {
    // This is a plain field write, so ShowsParentFragment must declare appRouter, adobeAnalytics
    // and dispatcherProvider as non-private fields of matching types.
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(ShowsParentFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(ShowsParentFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
