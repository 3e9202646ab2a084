/*
 * Supplies FullscreenVideoActivity with the event tracker and persistent data service that its
 * BaseActivity fields hold. injectMembers pulls one value from each provider and stores it through
 * BaseActivity_MembersInjector. Because onCreate runs activityComponent().inject(this) before
 * setContentView, persistentDataService is ready when onContentChanged reads the ads flag.
 */
package com.zennoren.app.ui.view.video;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenVideoActivity_MembersInjector implements MembersInjector<FullscreenVideoActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public FullscreenVideoActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  public static MembersInjector<FullscreenVideoActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new FullscreenVideoActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider);
  }

  @Override
  public void injectMembers(FullscreenVideoActivity instance) {
    // The providers are asked on every call, so injecting twice may give different instances,
    // depending on their bindings.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
  }
}
