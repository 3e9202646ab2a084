/*
 * Fills three fields of a HomeActivity from Dagger providers: the app router, the dispatcher
 * provider and the Adobe analytics object. injectMembers takes one value from each provider and
 * passes it to a matching static setter. Each setter only assigns a field, so the three can also
 * be called one at a time.
 */
package com.zennoren.cna.screen.home;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public HomeActivity_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<AppRouter> appRouterProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new HomeActivity_MembersInjector(appRouterProvider, dispatcherProvider, adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set in the order router, dispatcher, analytics. None of the setters reads another
    // field, so this order has no effect on the result.
    injectAppRouter(instance, appRouterProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAppRouter(HomeActivity instance, AppRouter appRouter) {
    // Assigns directly, so appRouter must not be private in HomeActivity; any earlier value is
    // overwritten.
    instance.appRouter = appRouter;
  }

  public static void injectDispatcherProvider(HomeActivity instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectAdobeAnalytics(HomeActivity instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }
}
