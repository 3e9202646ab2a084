/*
 * Fills the injectable fields of a LoginActivity from four providers. injectMembers first sets the
 * members LoginActivity inherits from BaseActivity, through BaseActivity_MembersInjector, and then
 * sets its own presenter, event tracker and settings manager. Each static inject method assigns
 * one field and can be called on its own.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * One provider feeds two fields: the base class's event tracker and loginEventTracker. get() is
   * called once for each, so whether both fields hold the same object depends on how the provider
   * is scoped.
   */
  private final Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.eventTrackerAndLoginEventTrackerProvider = eventTrackerAndLoginEventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    // Returns the injector typed as the MembersInjector interface. It keeps the providers and
    // calls them only when injectMembers runs.
    return new LoginActivity_MembersInjector(eventTrackerAndLoginEventTrackerProvider, persistentDataServiceProvider, loginPresenterProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class members are set before the subclass's own, following the class hierarchy.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectLoginEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    // The field is assigned directly, which requires it to be accessible from this package rather
    // than private in LoginActivity.
    instance.loginPresenter = loginPresenter;
  }

  public static void injectLoginEventTracker(LoginActivity instance, EventTracker loginEventTracker) {
    instance.loginEventTracker = loginEventTracker;
  }

  public static void injectSettingsManager(LoginActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
