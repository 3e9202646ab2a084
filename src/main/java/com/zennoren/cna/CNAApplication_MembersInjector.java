/*
 * Fills CNAApplication's Adobe and New Relic tracker fields. injectMembers asks each Provider for
 * a value on every call and hands it to a static setter that writes the field directly. Because
 * the setters are static, callers can assign one field without the other.
 */
package com.zennoren.cna;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two tracker fields on CNAApplication. They must stay non-private so the static
 * injectors can assign them.
 */
public final class CNAApplication_MembersInjector implements MembersInjector<CNAApplication> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<NewRelicBaseAnalytics> newRelicProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public CNAApplication_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<NewRelicBaseAnalytics> newRelicProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.newRelicProvider = newRelicProvider;
  }

  public static MembersInjector<CNAApplication> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<NewRelicBaseAnalytics> newRelicProvider) {
    return new CNAApplication_MembersInjector(adobeAnalyticsProvider, newRelicProvider);
  }

  @Override
  public void injectMembers(CNAApplication instance) {
    // Adobe is assigned before New Relic. If the second provider throws, the Adobe field is
    // already set and the New Relic field keeps its earlier value.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectNewRelic(instance, newRelicProvider.get());
  }

  public static void injectAdobeAnalytics(CNAApplication instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectNewRelic(CNAApplication instance, NewRelicBaseAnalytics newRelic) {
    instance.newRelic = newRelic;
  }
}
