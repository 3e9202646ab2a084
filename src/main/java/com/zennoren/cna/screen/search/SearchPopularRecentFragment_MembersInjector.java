/*
 * Fills the adobeAnalytics field of an existing SearchPopularRecentFragment from a Dagger
 * provider. injectMembers resolves the provider once per call and passes the value to the static
 * injectAdobeAnalytics, which can also be called directly when a value is already at hand.
 */
package com.zennoren.cna.screen.search;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPopularRecentFragment_MembersInjector implements MembersInjector<SearchPopularRecentFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public SearchPopularRecentFragment_MembersInjector(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<SearchPopularRecentFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new SearchPopularRecentFragment_MembersInjector(adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SearchPopularRecentFragment instance) {
    // Each injection draws a fresh value from the provider; sharing across fragments depends only
    // on the provider's scope.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAdobeAnalytics(SearchPopularRecentFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Plain field assignment, so the fragment's adobeAnalytics field must not be private; repeated
    // injection simply replaces the value.
    instance.adobeAnalytics = adobeAnalytics;
  }
}
