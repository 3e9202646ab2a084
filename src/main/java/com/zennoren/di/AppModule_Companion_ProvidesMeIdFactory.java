/*
 * Reads a String for the me-id binding out of SharedPreferences via
 * AppModule.Companion.providesMeId, with the preferences resolved on each request.
 */
package com.zennoren.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesMeIdFactory implements Provider<String> {
  private final Provider<SharedPreferences> sharePrefProvider;

  private AppModule_Companion_ProvidesMeIdFactory(Provider<SharedPreferences> sharePrefProvider) {
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public String get() {
    return providesMeId(sharePrefProvider.get());
  }

  public static AppModule_Companion_ProvidesMeIdFactory create(
      Provider<SharedPreferences> sharePrefProvider) {
    return new AppModule_Companion_ProvidesMeIdFactory(sharePrefProvider);
  }

  /**
   * There is no checkNotNull here, unlike the sibling factories, so a null String from the module
   * is returned to the caller as is.
   */
  public static String providesMeId(SharedPreferences sharePref) {
    return AppModule.Companion.providesMeId(sharePref);
  }
}
