/*
 * Fills the injected fields of the form activity from four providers, calling get on each once per
 * injection. The base class's event tracker and persistent data service go in first through the
 * base class injector, then this activity's API repository and presenter.
 */
package com.zennoren.app.ui.main.ugc;

import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UGCActivity_MembersInjector implements MembersInjector<UGCActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<UgcAPIServiceRepo> ugcApiServiceProvider;

  private final Provider<UgcPresenter> ugcPresenterProvider;

  public UGCActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<UgcAPIServiceRepo> ugcApiServiceProvider,
      Provider<UgcPresenter> ugcPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.ugcApiServiceProvider = ugcApiServiceProvider;
    this.ugcPresenterProvider = ugcPresenterProvider;
  }

  public static MembersInjector<UGCActivity> create(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<UgcAPIServiceRepo> ugcApiServiceProvider,
      Provider<UgcPresenter> ugcPresenterProvider) {
    return new UGCActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, ugcApiServiceProvider, ugcPresenterProvider);
  }

  @Override
  public void injectMembers(UGCActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectUgcApiService(instance, ugcApiServiceProvider.get());
    injectUgcPresenter(instance, ugcPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the target fields have package access and this
   * class is in the same package.
   */
  public static void injectUgcApiService(UGCActivity instance, UgcAPIServiceRepo ugcApiService) {
    instance.ugcApiService = ugcApiService;
  }

  /**
   * Takes Object and casts, so any value that is not a UgcPresenter throws ClassCastException.
   */
  public static void injectUgcPresenter(UGCActivity instance, Object ugcPresenter) {
    instance.ugcPresenter = ((UgcPresenter) ugcPresenter);
  }
}
