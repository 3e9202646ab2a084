/*
 * Builds a NotificationRepository from five providers. create stores them, and get resolves each
 * one and hands the values to newInstance, which forwards them to the repository constructor. Two
 * providers share the type SharedPreferences, so only their position tells them apart. The first
 * feeds prefs and the second feeds settingPrefs.
 */
package com.zennoren.settings.repository;

import android.content.SharedPreferences;
import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.UAirship;
import com.zennoren.settings.network.NotificationCategoryService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NotificationRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationCategoryService> notificationCategoryServiceProvider;

  private final Provider<UAirship> uAirshipProvider;

  /**
   * prefsProvider and settingPrefsProvider have the same type. Swapping them in create, get or
   * newInstance would still compile and would give the repository the wrong preferences for each
   * role.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<SharedPreferences> settingPrefsProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private NotificationRepository_Factory(Provider<NotificationCategoryService> notificationCategoryServiceProvider, Provider<UAirship> uAirshipProvider, Provider<SharedPreferences> prefsProvider, Provider<SharedPreferences> settingPrefsProvider, Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.notificationCategoryServiceProvider = notificationCategoryServiceProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.prefsProvider = prefsProvider;
    this.settingPrefsProvider = settingPrefsProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationRepository get() {
    // Resolves the providers in declaration order on every call, reading each value once and
    // matching it to the constructor by position.
    return newInstance(notificationCategoryServiceProvider.get(), uAirshipProvider.get(), prefsProvider.get(), settingPrefsProvider.get(), notificationManagerCompatProvider.get());
  }

  /**
   * Callers must pass the general preferences provider before the setting preferences provider,
   * because the parameter types give no check between the two.
   */
  public static NotificationRepository_Factory create(Provider<NotificationCategoryService> notificationCategoryServiceProvider, Provider<UAirship> uAirshipProvider, Provider<SharedPreferences> prefsProvider, Provider<SharedPreferences> settingPrefsProvider, Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new NotificationRepository_Factory(notificationCategoryServiceProvider, uAirshipProvider, prefsProvider, settingPrefsProvider, notificationManagerCompatProvider);
  }

  /**
   * Builds directly from resolved values when the UAirship, preferences and
   * NotificationManagerCompat instances are already at hand.
   */
  public static NotificationRepository newInstance(NotificationCategoryService notificationCategoryService, UAirship uAirship, SharedPreferences prefs, SharedPreferences settingPrefs, NotificationManagerCompat notificationManagerCompat) {
    return new NotificationRepository(notificationCategoryService, uAirship, prefs, settingPrefs, notificationManagerCompat);
  }
}
