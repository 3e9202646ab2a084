/*
 * Fills the injected fields of a PushNotificationActivity from four providers. injectMembers first
 * sets the two fields declared on the base activity through the base class's injector, then the
 * push notification settings and service. The static inject methods assign the fields directly, so
 * those fields must be reachable from this package.
 */
package com.zennoren.app.ui.main.settings;

import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationActivity_MembersInjector
    implements MembersInjector<PushNotificationActivity> {
  /**
   * One provider per injected field; each is asked for a value once per injectMembers call.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<PushNotificationSettings> pushNotificationSettingsProvider;

  private final Provider<PushNotificationService> pushNotificationServiceProvider;

  public PushNotificationActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<PushNotificationSettings> pushNotificationSettingsProvider,
      Provider<PushNotificationService> pushNotificationServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.pushNotificationSettingsProvider = pushNotificationSettingsProvider;
    this.pushNotificationServiceProvider = pushNotificationServiceProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static MembersInjector<PushNotificationActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<PushNotificationSettings> pushNotificationSettingsProvider,
      Provider<PushNotificationService> pushNotificationServiceProvider) {
    return new PushNotificationActivity_MembersInjector(
        eventTrackerProvider,
        persistentDataServiceProvider,
        pushNotificationSettingsProvider,
        pushNotificationServiceProvider);
  }

  @Override
  public void injectMembers(PushNotificationActivity instance) {
    // Base-class fields are set first, then this class's own two fields.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(
        instance, persistentDataServiceProvider.get());
    injectPushNotificationSettings(instance, pushNotificationSettingsProvider.get());
    injectPushNotificationService(instance, pushNotificationServiceProvider.get());
  }

  public static void injectPushNotificationSettings(
      PushNotificationActivity instance, PushNotificationSettings pushNotificationSettings) {
    // PushNotificationFragment reads this field from the activity in onCreatePreferences, so
    // injection must finish before the fragment builds its preferences.
    instance.pushNotificationSettings = pushNotificationSettings;
  }

  public static void injectPushNotificationService(
      PushNotificationActivity instance, PushNotificationService pushNotificationService) {
    instance.pushNotificationService = pushNotificationService;
  }
}
