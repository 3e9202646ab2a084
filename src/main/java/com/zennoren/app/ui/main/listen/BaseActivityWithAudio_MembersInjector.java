/*
 * Sets the two fields that BaseActivityWithAudio inherits from BaseActivity. Each injectMembers
 * call takes a fresh value from each Provider and hands the assignment to
 * BaseActivity_MembersInjector's static helpers.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityWithAudio_MembersInjector
    implements MembersInjector<BaseActivityWithAudio> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public BaseActivityWithAudio_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    // Only the providers are stored here; no values are resolved until injectMembers runs.
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  public static MembersInjector<BaseActivityWithAudio> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new BaseActivityWithAudio_MembersInjector(eventTrackerProvider, persistentDataServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivityWithAudio instance) {
    // Both fields are declared on BaseActivity, so its injector's helpers do the assignment.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
  }
}
