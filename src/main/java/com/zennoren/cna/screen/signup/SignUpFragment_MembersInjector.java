/*
 * Injects adobeAnalytics and dispatcherProvider into an existing SignUpFragment, taking each value
 * from its own Provider. injectMembers calls the two static setters in order, and those setters
 * assign the fields directly. For that to work, the fragment's fields must stay visible inside
 * this package.
 */
package com.zennoren.cna.screen.signup;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SignUpFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SignUpFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Providers are read on every injection, so the scoping of each binding decides whether
    // separate fragments share the same analytics and dispatcher objects.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(SignUpFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(SignUpFragment instance,
      DispatcherProvider dispatcherProvider) {
    // Plain assignment with no check, so calling it again replaces the previous dispatcher
    // reference.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
