/*
 * Fills a ForgotPasswordFragment's analytics and dispatcher fields from two Dagger providers.
 * injectMembers takes one value from each provider and hands it to a static setter. Those setters
 * can also be called on their own to assign a value directly.
 */
package com.zennoren.cna.screen.forgotpassword;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ForgotPasswordFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // Each call asks the provider again, so whether fragments share an instance depends on the
    // provider's scope, not on this class.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(ForgotPasswordFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    // Writes the field directly from another class, so the fragment's field must not be private.
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(ForgotPasswordFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
