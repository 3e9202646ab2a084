/*
 * Fills the adobeAnalytics and dispatcherProvider fields of an already created
 * ShowsSearchFragment, drawing each value from its own Provider. injectMembers runs the two static
 * setters in turn, and those setters assign the fields directly from this class. Because of that,
 * the fragment's fields cannot be private; they must stay reachable from this package.
 */
package com.zennoren.cna.screen.showsearch.ui;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsSearchFragment_MembersInjector implements MembersInjector<ShowsSearchFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ShowsSearchFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ShowsSearchFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ShowsSearchFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ShowsSearchFragment instance) {
    // Each call fetches values from both providers again, so injecting the same fragment twice
    // overwrites the earlier references.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(ShowsSearchFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // The value is stored exactly as passed, with no null check.
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(ShowsSearchFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
