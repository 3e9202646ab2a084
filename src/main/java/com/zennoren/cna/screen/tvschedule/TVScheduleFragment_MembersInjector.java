/*
 * Fills the two injected fields of a TVScheduleFragment, adobeAnalytics and dispatcherProvider,
 * from providers. injectMembers fetches each dependency and assigns it through the static helpers.
 * The helpers write the fragment's fields directly, so those fields cannot be private.
 */
package com.zennoren.cna.screen.tvschedule;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVScheduleFragment_MembersInjector implements MembersInjector<TVScheduleFragment> {
  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public TVScheduleFragment_MembersInjector(Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<TVScheduleFragment> create(
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new TVScheduleFragment_MembersInjector(adobeAnalyticsProvider, dispatcherProvider);
  }

  /**
   * Runs only after the fragment already exists, so both fields are unset during its constructor.
   */
  @Override
  public void injectMembers(TVScheduleFragment instance) {
    // Analytics is assigned before the dispatcher. Each provider is read once per injection, so
    // injecting the fragment again may swap in different instances.
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * These static setters let one field be assigned without building an injector, for example when
   * a test supplies a fake. They do no null check.
   */
  public static void injectAdobeAnalytics(TVScheduleFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectDispatcherProvider(TVScheduleFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
