/*
 * Fills RegistrationActivity's injected fields. injectMembers sets the two BaseActivity fields
 * through that class's injector, then the presenter and the activity's own EventTracker field. The
 * EventTracker provider feeds both the base-class field and loginEventTracker, with one get() call
 * for each. Whether both fields receive the same object depends on how that provider is bound.
 * Providers are stored at creation and resolved only when injectMembers runs.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<RegistrationPresenter> loginPresenterProvider;

  public RegistrationActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<RegistrationPresenter> loginPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<RegistrationPresenter> loginPresenterProvider) {
    return new RegistrationActivity_MembersInjector(
        eventTrackerProvider, persistentDataServiceProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    // This is a separate get() on the same provider used for the base-class tracker above.
    injectLoginEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Static plain field writes, so one field can be injected on its own.
   */
  public static void injectLoginPresenter(RegistrationActivity instance, RegistrationPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectLoginEventTracker(RegistrationActivity instance, EventTracker loginEventTracker) {
    instance.loginEventTracker = loginEventTracker;
  }
}
