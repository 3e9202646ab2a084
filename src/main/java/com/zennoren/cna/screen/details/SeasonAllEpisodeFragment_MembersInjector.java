/*
 * Sets the adobeAnalytics field of a SeasonAllEpisodeFragment from a provider. injectMembers
 * resolves the provider on each call and delegates to the static injectAdobeAnalytics, which other
 * callers can also use to assign an instance of their own.
 */
package com.zennoren.cna.screen.details;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonAllEpisodeFragment_MembersInjector implements MembersInjector<SeasonAllEpisodeFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public SeasonAllEpisodeFragment_MembersInjector(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<SeasonAllEpisodeFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new SeasonAllEpisodeFragment_MembersInjector(adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SeasonAllEpisodeFragment instance) {
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAdobeAnalytics(SeasonAllEpisodeFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Assigns straight to the field, so it needs at least package access, and a repeated call
    // replaces the earlier value.
    instance.adobeAnalytics = adobeAnalytics;
  }
}
