/*
 * Declares one method that takes an AllProgrammesFragment to inject.
 */
package com.zennoren.cna.screen.profile.fragments.list;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a router and an analytics object into an existing AllProgrammesFragment. create wraps the
 * constructor, which keeps both providers. injectMembers draws one value from each provider and
 * writes it with the static setters. Those setters need the target fields to be accessible from
 * this package.
 */
public final class AllProgrammesFragment_MembersInjector implements MembersInjector<AllProgrammesFragment> {
  /**
   * Asked afresh on every injectMembers call.
   */
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public AllProgrammesFragment_MembersInjector(Provider<AppRouter> appRouterProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.appRouterProvider = appRouterProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<AllProgrammesFragment> create(
      Provider<AppRouter> appRouterProvider, Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new AllProgrammesFragment_MembersInjector(appRouterProvider, adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(AllProgrammesFragment instance) {
    // The router is written before analytics. Passing null for the instance throws
    // NullPointerException on the router write, after its provider has been called.
    injectAppRouter(instance, appRouterProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAppRouter(AllProgrammesFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectAdobeAnalytics(AllProgrammesFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }
}
