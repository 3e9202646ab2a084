/*
 * Fills the injectable fields of a ShowsFragment with an AppRouter, an AdobeBaseAnalytics and a
 * DispatcherProvider. create builds the injector from three providers. injectMembers then takes
 * one value from each provider and passes it to the matching static inject method, which assigns
 * the fragment field directly. Because the static methods take the fragment as a parameter, each
 * one can also be called alone to set a single field.
 */
package com.zennoren.cna.screen.shows.ui;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShowsFragment_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ShowsFragment> create(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShowsFragment_MembersInjector(appRouterProvider, adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ShowsFragment instance) {
    // Fields are set in a fixed order: router, then analytics, then dispatchers. If a provider
    // throws, the fields after it keep whatever values they already had.
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAppRouter(ShowsFragment instance, AppRouter appRouter) {
    // The field is written directly with no setter, so appRouter must stay visible to this package
    // in ShowsFragment.
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(ShowsFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(ShowsFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
