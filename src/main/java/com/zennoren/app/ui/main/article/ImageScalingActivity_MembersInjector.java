/*
 * Supplies ImageScalingActivity with the two fields it inherits from BaseActivity, an event
 * tracker and a persistent data service. injectMembers takes one value from each provider and
 * leaves the assignment to BaseActivity_MembersInjector, since the activity declares no injected
 * fields of its own.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageScalingActivity_MembersInjector implements MembersInjector<ImageScalingActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public ImageScalingActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  public static MembersInjector<ImageScalingActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new ImageScalingActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider);
  }

  @Override
  public void injectMembers(ImageScalingActivity instance) {
    // Each provider's get() is called once per injection, in the same order the providers were
    // given to the constructor.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
  }
}
