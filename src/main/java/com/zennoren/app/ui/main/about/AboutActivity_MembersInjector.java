/*
 * Fills an AboutActivity's injected fields from three Providers: the event tracker and persistent
 * data service that BaseActivity declares, then the aboutPresenter field. Each injectMembers call
 * takes a fresh get() from every provider, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.zennoren.app.ui.main.about;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<AboutPresenter> aboutPresenterProvider;

  public AboutActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<AboutPresenter> aboutPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.aboutPresenterProvider = aboutPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<AboutPresenter> aboutPresenterProvider) {
    return new AboutActivity_MembersInjector(
        eventTrackerProvider, persistentDataServiceProvider, aboutPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Base-class fields are set first, through BaseActivity_MembersInjector, before this class's
    // own field.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(
        instance, persistentDataServiceProvider.get());
    injectAboutPresenter(instance, aboutPresenterProvider.get());
  }

  public static void injectAboutPresenter(
      AboutActivity instance, AboutPresenter aboutPresenter) {
    // This assigns the field directly, so aboutPresenter must stay non-private for this code to
    // compile.
    instance.aboutPresenter = aboutPresenter;
  }
}
