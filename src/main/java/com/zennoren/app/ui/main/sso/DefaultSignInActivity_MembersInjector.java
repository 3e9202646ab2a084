/*
 * Fills the injected fields of DefaultSignInActivity from Dagger Providers. The constructor and
 * create only store four providers. injectMembers sets the two BaseActivity fields through
 * BaseActivity_MembersInjector first, then settingsManager, the presenter and loginEventTracker.
 * The base event tracker and loginEventTracker come from one provider that is asked twice, so
 * whether both fields hold the same object depends on that provider's scope.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultSignInActivity_MembersInjector
    implements MembersInjector<DefaultSignInActivity> {
  /**
   * Feeds both the inherited event tracker and the activity's loginEventTracker.
   */
  private final Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<DefaultSignInPresenter> defaultSignInPresenterProvider;

  public DefaultSignInActivity_MembersInjector(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<DefaultSignInPresenter> defaultSignInPresenterProvider) {
    this.eventTrackerAndLoginEventTrackerProvider = eventTrackerAndLoginEventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.defaultSignInPresenterProvider = defaultSignInPresenterProvider;
  }

  public static MembersInjector<DefaultSignInActivity> create(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<DefaultSignInPresenter> defaultSignInPresenterProvider) {
    return new DefaultSignInActivity_MembersInjector(
        eventTrackerAndLoginEventTrackerProvider,
        persistentDataServiceProvider,
        settingsManagerProvider,
        defaultSignInPresenterProvider);
  }

  @Override
  public void injectMembers(DefaultSignInActivity instance) {
    // Base-class fields are filled before the subclass fields.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectDefaultSignInPresenter(instance, defaultSignInPresenterProvider.get());
    // Second get on the shared provider; it hands back the same object only if the provider is
    // scoped.
    injectLoginEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
  }

  /**
   * These static setters write the activity's fields directly, which works because the fields are
   * package-private and this class is in the same package.
   */
  public static void injectSettingsManager(
      DefaultSignInActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectDefaultSignInPresenter(
      DefaultSignInActivity instance, DefaultSignInPresenter defaultSignInPresenter) {
    instance.defaultSignInPresenter = defaultSignInPresenter;
  }

  public static void injectLoginEventTracker(
      DefaultSignInActivity instance, EventTracker loginEventTracker) {
    instance.loginEventTracker = loginEventTracker;
  }
}
