/*
 * Sets the adobeAnalytics field of a SeasonEpisodeFragment from a provider. injectMembers resolves
 * the provider on each call and delegates to the static injectAdobeAnalytics, which other callers
 * can also use to assign an instance of their own.
 */
package com.zennoren.cna.screen.details;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonEpisodeFragment_MembersInjector implements MembersInjector<SeasonEpisodeFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  public SeasonEpisodeFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
  }

  public static MembersInjector<SeasonEpisodeFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider) {
    return new SeasonEpisodeFragment_MembersInjector(adobeAnalyticsProvider);
  }

  @Override
  public void injectMembers(SeasonEpisodeFragment instance) {
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
  }

  public static void injectAdobeAnalytics(SeasonEpisodeFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Assigns straight to the field, so it needs at least package access; a repeated call
    // overwrites the earlier value.
    instance.adobeAnalytics = adobeAnalytics;
  }
}
