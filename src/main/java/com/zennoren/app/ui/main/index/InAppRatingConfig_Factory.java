/*
 * Dagger factory for InAppRatingConfig that holds providers for its three constructor arguments
 * and calls them only when an instance is requested.
 */
package com.zennoren.app.ui.main.index;

import android.content.Context;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppRatingConfig_Factory implements Factory<InAppRatingConfig> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<Context> contextProvider;

  public InAppRatingConfig_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<Context> contextProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call pulls from all three providers and constructs a new InAppRatingConfig; this factory
   * keeps no instance between calls.
   */
  @Override
  public InAppRatingConfig get() {
    return new InAppRatingConfig(eventTrackerProvider.get(), settingsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Same as the constructor: it wraps the providers without calling any of them.
   */
  public static InAppRatingConfig_Factory create(Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<Context> contextProvider) {
    return new InAppRatingConfig_Factory(eventTrackerProvider, settingsManagerProvider, contextProvider);
  }
}
