/*
 * Supplies EventTracker instances through Dagger's Factory interface. It holds one javax.inject
 * Provider per constructor argument. On each get() it asks every provider for a value in the
 * constructor's parameter order and builds a new EventTracker from them. Nothing here caches the
 * result.
 */
package com.zennoren.app.tracking;

import android.content.Context;

import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTracker_Factory implements Factory<EventTracker> {
  /**
   * The providers are stored but not resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AlteTraService> alteTraServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * The providers must follow the same order as EventTracker's constructor parameters, because
   * get() passes them on in that order.
   */
  public EventTracker_Factory(
      Provider<Context> contextProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AlteTraService> alteTraServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.contextProvider = contextProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.alteTraServiceProvider = alteTraServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  /**
   * Each call resolves all seven providers and runs the EventTracker constructor again. That
   * re-reads the persisted tracker flags and builds a fresh tracker list, including new SDK
   * objects.
   */
  @Override
  public EventTracker get() {
    return new EventTracker(
        contextProvider.get(),
        colorLookupServiceProvider.get(),
        contentManagerProvider.get(),
        settingsManagerProvider.get(),
        alteTraServiceProvider.get(),
        ssoApiProvider.get(),
        persistentDataServiceProvider.get());
  }

  /**
   * Does the same as the constructor. It is a static way to build the factory from the same seven
   * providers in the same order.
   */
  public static EventTracker_Factory create(
      Provider<Context> contextProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AlteTraService> alteTraServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new EventTracker_Factory(
        contextProvider,
        colorLookupServiceProvider,
        contentManagerProvider,
        settingsManagerProvider,
        alteTraServiceProvider,
        ssoApiProvider,
        persistentDataServiceProvider);
  }
}
