/*
 * Dagger members injector that fills four fields of a HomeFragment: the dispatcher provider, the
 * app router and two analytics objects. The constructor stores one provider per field.
 * injectMembers draws a value from each provider and passes it to the matching static setter,
 * which writes the field directly, so those fields must be reachable from this package. Other
 * injection code can use the static setters to set one field without this class's providers.
 */
package com.zennoren.cna.screen.home.ui;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<NewRelicBaseAnalytics> newRelicsProvider;

  public HomeFragment_MembersInjector(Provider<DispatcherProvider> dispatchersProvider,
      Provider<AppRouter> appRouterProvider, Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<NewRelicBaseAnalytics> newRelicsProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.newRelicsProvider = newRelicsProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatcherProvider> dispatchersProvider, Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<NewRelicBaseAnalytics> newRelicsProvider) {
    return new HomeFragment_MembersInjector(dispatchersProvider, appRouterProvider, adobeAnalyticsProvider, newRelicsProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fields are set in a fixed order: dispatchers, router, then the two analytics objects. If a
    // provider throws, the fields after it stay unset.
    injectDispatchers(instance, dispatchersProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectNewRelics(instance, newRelicsProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from the provider is stored as is.
   */
  public static void injectDispatchers(HomeFragment instance, DispatcherProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }

  public static void injectAppRouter(HomeFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(HomeFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectNewRelics(HomeFragment instance, NewRelicBaseAnalytics newRelics) {
    instance.newRelics = newRelics;
  }
}
