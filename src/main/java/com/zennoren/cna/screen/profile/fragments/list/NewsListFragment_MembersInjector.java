/*
 * Declares one method that takes a NewsListFragment to inject.
 */
package com.zennoren.cna.screen.profile.fragments.list;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a NewsListFragment's analytics and router fields after the fragment is constructed. Both
 * providers are stored at construction, and each is asked once per injectMembers call. The results
 * go to static setters that assign the fields directly, so the fields must be visible from this
 * package.
 */
public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  /**
   * Not cached here; each injection asks it for a fresh AppRouter.
   */
  private final Provider<AppRouter> appRouterProvider;

  public NewsListFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<AppRouter> appRouterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<AppRouter> appRouterProvider) {
    return new NewsListFragment_MembersInjector(adobeAnalyticsProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // Unlike the other list fragments, analytics is set before the router here. A null instance
    // throws NullPointerException at this first write.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectAdobeAnalytics(NewsListFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectAppRouter(NewsListFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
