/*
 * Declares one method that takes a SignInOptionsFragment to inject.
 */
package com.zennoren.cna.screen.profile.fragments;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies a SignInOptionsFragment with its analytics and dispatcher fields after the fragment is
 * constructed. Both providers are held from construction. Each injectMembers call gets one value
 * from each provider and stores it through a static setter. Callers can use a setter alone to
 * replace a single field, for example in a test.
 */
public final class SignInOptionsFragment_MembersInjector implements MembersInjector<SignInOptionsFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  /**
   * Read only inside injectMembers, once per call.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SignInOptionsFragment_MembersInjector(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<SignInOptionsFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SignInOptionsFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(SignInOptionsFragment instance) {
    // Analytics is written first, then the dispatcher. A null instance fails with
    // NullPointerException here, after the analytics provider has already been asked.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAdobeAnalytics(SignInOptionsFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(SignInOptionsFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
