/*
 * Dagger members injector for ProfileActivity. It holds one provider per injected type, and
 * injectMembers fills the fields ProfileActivity inherits from BaseActivity before its own
 * presenter and tracker fields. One EventTracker provider serves both the base eventTracker and
 * loginEventTracker and is queried once for each, so whether the two fields hold the same object
 * depends on that provider's scoping. The static inject methods write the fields directly, which
 * needs package access to ProfileActivity.
 */
package com.zennoren.app.ui.main.sso.profile;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Shared source for both EventTracker fields, hence the combined name.
   */
  private final Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileActivity_MembersInjector(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    this.eventTrackerAndLoginEventTrackerProvider = eventTrackerAndLoginEventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileActivity_MembersInjector(eventTrackerAndLoginEventTrackerProvider, persistentDataServiceProvider, profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectProfilePresenter(instance, profilePresenterProvider.get());
    // A second get() on the same provider. A scoped provider gives the same tracker as the base
    // field; an unscoped one gives a new instance.
    injectLoginEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
  }

  public static void injectProfilePresenter(ProfileActivity instance,
      ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectLoginEventTracker(ProfileActivity instance,
      EventTracker loginEventTracker) {
    instance.loginEventTracker = loginEventTracker;
  }
}
