/*
 * Declares one method that takes an AllListFragment to inject.
 */
package com.zennoren.cna.screen.profile.fragments.list;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills an AllListFragment's router and analytics fields once the fragment exists. The two
 * providers stored at construction are each asked once per injectMembers call. The values go
 * through static setters that assign the package-visible fields directly.
 */
public final class AllListFragment_MembersInjector implements MembersInjector<AllListFragment> {
  /**
   * The provider is not cached, so repeated injection may give a different AppRouter, depending on
   * how the provider is bound.
   */
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public AllListFragment_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<AllListFragment> create(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new AllListFragment_MembersInjector(appRouterProvider, adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(AllListFragment instance) {
    // The router is set before analytics. A null instance throws NullPointerException at this
    // first write, after appRouterProvider.get has already run.
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAppRouter(AllListFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(AllListFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }
}
