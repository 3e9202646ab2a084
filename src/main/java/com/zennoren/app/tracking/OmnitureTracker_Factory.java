/*
 * Builds OmnitureTracker instances for Dagger from four providers. The constructor only stores the
 * providers and resolves nothing. Each get asks every provider again and returns a new tracker,
 * unless a provider caches its own value.
 */
package com.zennoren.app.tracking;

import android.content.Context;

import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmnitureTracker_Factory implements Factory<OmnitureTracker> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SectionMetaDataCache passed as the tracker's second constructor argument.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public OmnitureTracker_Factory(
      Provider<Context> contextProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.contextProvider = contextProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public OmnitureTracker get() {
    // Providers are read in constructor-argument order: context, section cache, settings, then SSO
    // API.
    return new OmnitureTracker(
        contextProvider.get(),
        colorLookupServiceProvider.get(),
        settingsManagerProvider.get(),
        ssoApiProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same four providers.
   */
  public static OmnitureTracker_Factory create(
      Provider<Context> contextProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new OmnitureTracker_Factory(
        contextProvider, colorLookupServiceProvider, settingsManagerProvider, ssoApiProvider);
  }
}
