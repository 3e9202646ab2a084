/*
 * Dagger members injector for the abstract search base activity, which adds no injectable fields
 * of its own. Each injectMembers call takes a value from both providers and hands it to the base
 * activity injector, which sets the event tracker and the persistent data service. The static
 * create factory only wraps the constructor.
 */
package com.zennoren.app.ui.main.search;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAlgoliaSearchActivity_MembersInjector implements MembersInjector<BaseAlgoliaSearchActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BaseAlgoliaSearchActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  public static MembersInjector<BaseAlgoliaSearchActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new BaseAlgoliaSearchActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider);
  }

  @Override
  public void injectMembers(BaseAlgoliaSearchActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
  }
}
