/*
 * Supplies SharedPreferences built from a Context by
 * AppModule.Companion.providesSharedPreferences. Several other factories, such as the
 * InAppUpdateManager, MixpanelAPI and me-id ones, take these preferences as input.
 */
package com.zennoren.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves the Context and asks the module again, so any sharing of one preferences
    // object is decided by the module.
    return providesSharedPreferences(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  /**
   * A null result raises a NullPointerException, so dependants never receive null preferences from
   * here.
   */
  public static SharedPreferences providesSharedPreferences(Context context) {
    return Preconditions.checkNotNull(AppModule.Companion.providesSharedPreferences(context));
  }
}
