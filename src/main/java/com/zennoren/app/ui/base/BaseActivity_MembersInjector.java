/*
 * Fills BaseActivity's injected fields for Dagger. injectMembers reads each provider once per call
 * and writes the results straight into the activity's fields, the event tracker first and then the
 * persistent data service. The static inject methods let a single field be set on its own.
 */
package com.zennoren.app.ui.base;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed by its interface.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new BaseActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
    injectPersistentDataService(instance, persistentDataServiceProvider.get());
  }

  /**
   * Assigns directly to the field, so BaseActivity must keep eventTracker and
   * persistentDataService non-private and visible from this package.
   */
  public static void injectEventTracker(BaseActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPersistentDataService(
      BaseActivity instance, PersistentDataService persistentDataService) {
    instance.persistentDataService = persistentDataService;
  }
}
