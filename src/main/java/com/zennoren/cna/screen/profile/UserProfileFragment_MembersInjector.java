/*
 * Declares one method that takes a UserProfileFragment to inject.
 */
package com.zennoren.cna.screen.profile;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the analytics and dispatcher fields of a UserProfileFragment that already exists. create
 * and the constructor only store the two providers. injectMembers asks each provider for a value
 * and hands it to the matching static setter. Each setter writes the fragment's field directly, so
 * those fields must be visible from this package.
 */
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  /**
   * Each injectMembers call asks this provider again, so whether fragments share one object
   * depends on how the provider is bound.
   */
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UserProfileFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UserProfileFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Analytics is set before the dispatcher. A null instance throws NullPointerException at this
    // first write, after one provider has already been asked.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(UserProfileFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(UserProfileFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
