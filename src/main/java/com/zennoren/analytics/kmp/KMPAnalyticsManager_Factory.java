/*
 * Builds KMPAnalyticsManager objects by pulling five dependencies from stored providers and
 * handing them to the manager's constructor through newInstance. The dependencies are an
 * Application, SharedPreferences, an ActionEventConfigLoader, an OmnyTracker and a LotameTracker.
 * They are fetched at get() time rather than at construction, so the factory holds only providers
 * and never a dependency instance. New factories come only from create().
 */
package com.zennoren.analytics.kmp;

import android.app.Application;
import android.content.SharedPreferences;

import com.zennoren.analytics.impl.LotameTracker;
import com.zennoren.analytics.impl.OmnyTracker;

import javax.inject.Provider;

public final class KMPAnalyticsManager_Factory implements Provider<KMPAnalyticsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ActionEventConfigLoader> actionEventConfigLoaderProvider;

  private final Provider<OmnyTracker> omnyTrackerProvider;

  private final Provider<LotameTracker> lotameTrackerProvider;

  private KMPAnalyticsManager_Factory(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActionEventConfigLoader> actionEventConfigLoaderProvider,
      Provider<OmnyTracker> omnyTrackerProvider, Provider<LotameTracker> lotameTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.actionEventConfigLoaderProvider = actionEventConfigLoaderProvider;
    this.omnyTrackerProvider = omnyTrackerProvider;
    this.lotameTrackerProvider = lotameTrackerProvider;
  }

  @Override
  public KMPAnalyticsManager get() {
    // Providers are queried left to right in constructor order. If one throws, the providers after
    // it are never asked. Each call constructs a new manager.
    return newInstance(applicationProvider.get(), sharedPreferencesProvider.get(), actionEventConfigLoaderProvider.get(), omnyTrackerProvider.get(), lotameTrackerProvider.get());
  }

  public static KMPAnalyticsManager_Factory create(Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ActionEventConfigLoader> actionEventConfigLoaderProvider,
      Provider<OmnyTracker> omnyTrackerProvider, Provider<LotameTracker> lotameTrackerProvider) {
    return new KMPAnalyticsManager_Factory(applicationProvider, sharedPreferencesProvider, actionEventConfigLoaderProvider, omnyTrackerProvider, lotameTrackerProvider);
  }

  /**
   * This is the direct construction path for callers that already hold all five dependencies. It
   * passes them in the same order the constructor declares.
   */
  public static KMPAnalyticsManager newInstance(Application application,
      SharedPreferences sharedPreferences, ActionEventConfigLoader actionEventConfigLoader,
      OmnyTracker omnyTracker, LotameTracker lotameTracker) {
    return new KMPAnalyticsManager(application, sharedPreferences, actionEventConfigLoader, omnyTracker, lotameTracker);
  }
}
