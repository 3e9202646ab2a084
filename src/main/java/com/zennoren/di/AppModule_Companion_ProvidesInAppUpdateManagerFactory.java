/*
 * Builds an InAppUpdateManager from a Context and SharedPreferences, both taken from providers,
 * using AppModule.Companion.providesInAppUpdateManager.
 */
package com.zennoren.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import inappupdate.InAppUpdateManager;

public final class AppModule_Companion_ProvidesInAppUpdateManagerFactory implements Provider<InAppUpdateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  /**
   * Only stores the two providers, so neither the Context nor the preferences are resolved until
   * get().
   */
  private AppModule_Companion_ProvidesInAppUpdateManagerFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharePrefProvider) {
    this.contextProvider = contextProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public InAppUpdateManager get() {
    // The Context is resolved before the preferences. If the first provider throws, the second is
    // never called.
    return providesInAppUpdateManager(contextProvider.get(), sharePrefProvider.get());
  }

  public static AppModule_Companion_ProvidesInAppUpdateManagerFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharePrefProvider) {
    return new AppModule_Companion_ProvidesInAppUpdateManagerFactory(contextProvider, sharePrefProvider);
  }

  /**
   * Passes both values to the module unchanged. A null result raises a NullPointerException, so a
   * manager is always returned.
   */
  public static InAppUpdateManager providesInAppUpdateManager(Context context,
      SharedPreferences sharePref) {
    return Preconditions.checkNotNull(AppModule.Companion.providesInAppUpdateManager(context, sharePref));
  }
}
