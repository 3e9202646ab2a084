/*
 * Builds ActionEventConfigLoader objects from three stored providers. Each get() call takes an
 * Application, a SharedPreferences and an AnalyticsStaticService from those providers and passes
 * them to the loader's constructor through newInstance. The factory itself can only be obtained
 * from create(), because its constructor is private.
 */
package com.zennoren.analytics.kmp;

import android.app.Application;
import android.content.SharedPreferences;

import com.zennoren.content.network.AnalyticsStaticService;

import javax.inject.Provider;

public final class ActionEventConfigLoader_Factory implements Provider<ActionEventConfigLoader> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsStaticService> analyticsStaticServiceProvider;

  private ActionEventConfigLoader_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsStaticService> analyticsStaticServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsStaticServiceProvider = analyticsStaticServiceProvider;
  }

  @Override
  public ActionEventConfigLoader get() {
    // The providers are asked left to right in argument order. Nothing is cached here, so every
    // call returns a newly constructed loader.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), analyticsStaticServiceProvider.get());
  }

  public static ActionEventConfigLoader_Factory create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsStaticService> analyticsStaticServiceProvider) {
    return new ActionEventConfigLoader_Factory(applicationProvider, sharedPreferencesProvider, analyticsStaticServiceProvider);
  }

  /**
   * Builds a loader directly for a caller that already holds all three dependencies, without going
   * through providers.
   */
  public static ActionEventConfigLoader newInstance(Application application,
      SharedPreferences sharedPreferences, AnalyticsStaticService analyticsStaticService) {
    return new ActionEventConfigLoader(application, sharedPreferences, analyticsStaticService);
  }
}
