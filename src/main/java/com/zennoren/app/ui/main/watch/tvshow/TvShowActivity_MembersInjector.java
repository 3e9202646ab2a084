/*
 * Injects a TvShowActivity. The event tracker and persistent data service fields are set through
 * BaseActivity_MembersInjector's static setters, and then the presenter through this class's own
 * setter. Each injectMembers call asks every provider once, in the order shown. The presenter
 * field must stay non-private for the direct assignment to compile.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvShowActivity_MembersInjector implements MembersInjector<TvShowActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<TvShowPresenter> episodePresenterProvider;

  public TvShowActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<TvShowPresenter> episodePresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.episodePresenterProvider = episodePresenterProvider;
  }

  public static MembersInjector<TvShowActivity> create(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<TvShowPresenter> episodePresenterProvider) {
    return new TvShowActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, episodePresenterProvider);
  }

  @Override
  public void injectMembers(TvShowActivity instance) {
    // Fields declared by the base activity are filled before the subclass field, although none of
    // the three setters reads another field.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectEpisodePresenter(instance, episodePresenterProvider.get());
  }

  /**
   * Static so a caller with a presenter already in hand can set the field without providers.
   */
  public static void injectEpisodePresenter(TvShowActivity instance,
      TvShowPresenter episodePresenter) {
    instance.episodePresenter = episodePresenter;
  }
}
