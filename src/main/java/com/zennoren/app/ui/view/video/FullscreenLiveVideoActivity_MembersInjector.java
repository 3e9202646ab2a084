/*
 * Fills the two fields FullscreenLiveVideoActivity inherits from BaseActivity, the event tracker
 * and the persistent data service. Each injectMembers call takes one value from each provider and
 * hands it to BaseActivity_MembersInjector. The activity calls activityComponent().inject(this)
 * before setContentView, so both fields are set before onContentChanged reads
 * persistentDataService.
 */
package com.zennoren.app.ui.view.video;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenLiveVideoActivity_MembersInjector implements MembersInjector<FullscreenLiveVideoActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public FullscreenLiveVideoActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  public static MembersInjector<FullscreenLiveVideoActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new FullscreenLiveVideoActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider);
  }

  @Override
  public void injectMembers(FullscreenLiveVideoActivity instance) {
    // Each call asks the providers again; whether that yields a new or a shared instance depends
    // on how each provider is bound.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
  }
}
