/*
 * Fills a ManageTopicsActivity's event tracker and persistent-data service through
 * BaseActivity_MembersInjector, then its ManageTopicsPresenter, each from its own provider. Each
 * injectMembers call takes one value from each provider in that order, so the base fields are set
 * before the screen's own presenter. Building through create or through the constructor gives the
 * same result.
 */
package com.zennoren.app.ui.main.topic.manage;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTopicsActivity_MembersInjector implements MembersInjector<ManageTopicsActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<ManageTopicsPresenter> manageTopicsPresenterProvider;

  public ManageTopicsActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ManageTopicsPresenter> manageTopicsPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.manageTopicsPresenterProvider = manageTopicsPresenterProvider;
  }

  public static MembersInjector<ManageTopicsActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ManageTopicsPresenter> manageTopicsPresenterProvider) {
    return new ManageTopicsActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, manageTopicsPresenterProvider);
  }

  @Override
  public void injectMembers(ManageTopicsActivity instance) {
    // These two fields are set through BaseActivity_MembersInjector's methods rather than by this
    // class directly.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectManageTopicsPresenter(instance, manageTopicsPresenterProvider.get());
  }

  public static void injectManageTopicsPresenter(ManageTopicsActivity instance,
      Object manageTopicsPresenter) {
    // The parameter is an Object that gets cast, so a value of another type fails here with a
    // ClassCastException.
    instance.manageTopicsPresenter = (ManageTopicsPresenter) manageTopicsPresenter;
  }
}
