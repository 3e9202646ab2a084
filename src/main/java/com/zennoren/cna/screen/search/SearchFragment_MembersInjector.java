/*
 * Fills the adobeAnalytics field of an already constructed SearchFragment from a Dagger provider.
 * injectMembers pulls one value from the provider and hands it to the static injectAdobeAnalytics,
 * which other wiring code can also call directly with a ready value.
 */
package com.zennoren.cna.screen.search;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public SearchFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new SearchFragment_MembersInjector(adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Asks the provider for a value on every call, so whether fragments share one analytics object
    // depends on how that provider is scoped.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAdobeAnalytics(SearchFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Writes the field directly, so adobeAnalytics must not be private, and a second injection
    // overwrites the first value.
    instance.adobeAnalytics = adobeAnalytics;
  }
}
