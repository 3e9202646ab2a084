/*
 * Fills the dependency fields of a SettingsActivity. It holds one Provider per dependency, and
 * injectMembers pulls a value from each provider and writes it into the activity. The two fields
 * inherited from BaseActivity are set through BaseActivity_MembersInjector, and the two
 * settings-screen fields are set through this class's own static helpers.
 */
package com.zennoren.app.ui.main.settings;

import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public SettingsActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<SsoApi> ssoApiProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  /**
   * Static factory that does the same as the constructor; the four providers must be passed in the
   * same order as the constructor's parameters.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<SsoApi> ssoApiProvider) {
    return new SettingsActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, settingsManagerProvider, ssoApiProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Each get() is called at injection time, so whether several activities share one instance
    // depends on how the provider is scoped, not on this class.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
  }

  /**
   * The static helpers assign one field directly, so a single dependency can be set by hand
   * without building the injector or touching the other fields.
   */
  public static void injectSettingsManager(SettingsActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectSsoApi(SettingsActivity instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }
}
