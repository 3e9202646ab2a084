package com.zennoren.app.data.advid;

import android.content.Context;

import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LotameRegService that holds one provider for the application Context and one
 * for SettingsManager.
 */
public final class LotameRegService_Factory implements Factory<LotameRegService> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public LotameRegService_Factory(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public LotameRegService get() {
    // Both dependencies are fetched from their providers on each get(), and each call returns a
    // new LotameRegService; this factory caches nothing.
    return new LotameRegService(contextProvider.get(), settingsManagerProvider.get());
  }

  public static LotameRegService_Factory create(
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new LotameRegService_Factory(contextProvider, settingsManagerProvider);
  }
}
