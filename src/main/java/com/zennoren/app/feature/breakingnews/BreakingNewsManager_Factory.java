/*
 * Builds BreakingNewsManager instances for dependency injection from a ContentManager provider and
 * a SharedPreferences provider. Each get call resolves both providers and returns a new manager;
 * create only wraps the providers.
 */
package com.zennoren.app.feature.breakingnews;

import android.content.SharedPreferences;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreakingNewsManager_Factory implements Factory<BreakingNewsManager> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public BreakingNewsManager_Factory(
      Provider<ContentManager> contentManagerProvider, Provider<SharedPreferences> prefsProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Returns a new instance on every call and keeps no instance itself.
   */
  @Override
  public BreakingNewsManager get() {
    return new BreakingNewsManager(contentManagerProvider.get(), prefsProvider.get());
  }

  public static BreakingNewsManager_Factory create(
      Provider<ContentManager> contentManagerProvider, Provider<SharedPreferences> prefsProvider) {
    return new BreakingNewsManager_Factory(contentManagerProvider, prefsProvider);
  }
}
