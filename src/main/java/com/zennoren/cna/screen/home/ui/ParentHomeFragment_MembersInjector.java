/*
 * Dagger members injector that sets the app router and one analytics object on a
 * ParentHomeFragment. injectMembers draws a value from each stored provider and writes it straight
 * into the fragment's field through a static setter, so those fields cannot be private. Unlike the
 * HomeFragment injector, it sets no dispatcher provider and only one analytics object.
 */
package com.zennoren.cna.screen.home.ui;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentHomeFragment_MembersInjector implements MembersInjector<ParentHomeFragment> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public ParentHomeFragment_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<ParentHomeFragment> create(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new ParentHomeFragment_MembersInjector(appRouterProvider, adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(ParentHomeFragment instance) {
    // The router is set before the analytics object. If the router provider throws, the analytics
    // field stays unset.
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAppRouter(ParentHomeFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(ParentHomeFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }
}
