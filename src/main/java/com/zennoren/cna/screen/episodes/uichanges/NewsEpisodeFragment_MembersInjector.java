/*
 * Fills the adobeAnalytics and appRouter fields of an existing NewsEpisodeFragment instead of
 * constructing one. injectMembers resolves each provider once and assigns through the two static
 * helpers, analytics first and router second. The fields are written directly from this class, so
 * they must stay non-private and visible within this package.
 */
package com.zennoren.cna.screen.episodes.uichanges;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsEpisodeFragment_MembersInjector implements MembersInjector<NewsEpisodeFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<AppRouter> appRouterProvider;

  public NewsEpisodeFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<AppRouter> appRouterProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<NewsEpisodeFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider, Provider<AppRouter> appRouterProvider) {
    return new NewsEpisodeFragment_MembersInjector(adobeAnalyticsProvider, appRouterProvider);
  }

  @Override
  public void injectMembers(NewsEpisodeFragment instance) {
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectAdobeAnalytics(NewsEpisodeFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectAppRouter(NewsEpisodeFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
