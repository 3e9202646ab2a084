/*
 * Fills a TvScheduleActivity's injected fields from five providers. injectMembers first sets the
 * base activity's event tracker and persistent data service through BaseActivity_MembersInjector.
 * It then sets the screen's own presenter, adapter and sort item provider through the static
 * inject methods here. Those methods write straight into the activity's fields, and any of them
 * can be called alone to set one field.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvScheduleActivity_MembersInjector implements MembersInjector<TvScheduleActivity> {
  /**
   * The first two providers serve the base activity's fields and the other three serve this
   * activity's own.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<TvSchedulePresenter> tvSchedulePresenterProvider;

  private final Provider<TvScheduleAdapter> tvScheduleAdapterProvider;

  private final Provider<SortItemProvider> sortItemProvider;

  public TvScheduleActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<TvSchedulePresenter> tvSchedulePresenterProvider,
      Provider<TvScheduleAdapter> tvScheduleAdapterProvider,
      Provider<SortItemProvider> sortItemProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.tvSchedulePresenterProvider = tvSchedulePresenterProvider;
    this.tvScheduleAdapterProvider = tvScheduleAdapterProvider;
    this.sortItemProvider = sortItemProvider;
  }

  public static MembersInjector<TvScheduleActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<TvSchedulePresenter> tvSchedulePresenterProvider,
      Provider<TvScheduleAdapter> tvScheduleAdapterProvider,
      Provider<SortItemProvider> sortItemProvider) {
    return new TvScheduleActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider,
        tvSchedulePresenterProvider, tvScheduleAdapterProvider, sortItemProvider);
  }

  /**
   * Each provider is read once per call, so injecting two activities asks each provider twice;
   * whether they get the same presenter depends on what the provider returns.
   */
  @Override
  public void injectMembers(TvScheduleActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    // The screen's three own fields follow. Each static injector below only assigns and has no
    // null check, so a null from a provider is stored as it is.
    injectTvSchedulePresenter(instance, tvSchedulePresenterProvider.get());
    injectTvScheduleAdapter(instance, tvScheduleAdapterProvider.get());
    injectSortItemProvider(instance, sortItemProvider.get());
  }

  /**
   * A plain field write; calling it again replaces the earlier value.
   */
  public static void injectTvSchedulePresenter(TvScheduleActivity instance, TvSchedulePresenter tvSchedulePresenter) {
    instance.tvSchedulePresenter = tvSchedulePresenter;
  }

  public static void injectTvScheduleAdapter(TvScheduleActivity instance, TvScheduleAdapter tvScheduleAdapter) {
    instance.tvScheduleAdapter = tvScheduleAdapter;
  }

  public static void injectSortItemProvider(TvScheduleActivity instance, SortItemProvider sortItemProvider) {
    instance.sortItemProvider = sortItemProvider;
  }
}
