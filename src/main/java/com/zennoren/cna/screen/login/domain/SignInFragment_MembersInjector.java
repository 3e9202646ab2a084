/*
 * Fills the injected fields of a SignInFragment that already exists, setting its analytics object
 * and its dispatcher provider. injectMembers fetches each value from its provider and passes it to
 * a static setter. Each setter writes straight to the fragment's field, so those fields must be
 * reachable from this package.
 */
package com.zennoren.cna.screen.login.domain;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SignInFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SignInFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Analytics is assigned before the dispatcher provider, and each provider is asked once per
    // injectMembers call.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(SignInFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Overwrites any value already in the field, so injecting a second time replaces the earlier
    // instance.
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(SignInFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
