/*
 * Declares one method that takes a MyProfileFragment to inject.
 */
package com.zennoren.cna.screen.profile.fragments;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics and dispatcher fields on a MyProfileFragment that was built elsewhere. The
 * constructor or create keeps the two providers. injectMembers pulls one value from each provider
 * and passes it to a static setter that assigns the field by direct access. The fragment's fields
 * therefore cannot be private.
 */
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  /**
   * This provider is asked anew on every injectMembers call; it is never cached here.
   */
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public MyProfileFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<MyProfileFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new MyProfileFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(MyProfileFragment instance) {
    // The two values are fetched and written in this order. With a null instance, the first
    // provider is still called before the write throws NullPointerException.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(MyProfileFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(MyProfileFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
