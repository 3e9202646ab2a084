/*
 * Dagger members injector for CatchUpTvActivity. It sets the two fields inherited from the base
 * activity and then the catch-up presenter, each taken fresh from its provider on every injection.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatchUpTvActivity_MembersInjector implements MembersInjector<CatchUpTvActivity> {
  /**
   * Each provider is held rather than its value, so every injectMembers call asks it again.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<CatchUpTvPresenter> catchUpTvPresenterProvider;

  public CatchUpTvActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<CatchUpTvPresenter> catchUpTvPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.catchUpTvPresenterProvider = catchUpTvPresenterProvider;
  }

  public static MembersInjector<CatchUpTvActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<CatchUpTvPresenter> catchUpTvPresenterProvider) {
    return new CatchUpTvActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, catchUpTvPresenterProvider);
  }

  @Override
  public void injectMembers(CatchUpTvActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectCatchUpTvPresenter(instance, catchUpTvPresenterProvider.get());
  }

  /**
   * Writes straight to the package-visible field, which is why the field is not private.
   */
  public static void injectCatchUpTvPresenter(CatchUpTvActivity instance,
      CatchUpTvPresenter catchUpTvPresenter) {
    instance.catchUpTvPresenter = catchUpTvPresenter;
  }
}
