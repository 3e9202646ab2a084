/*
 * Fills the injected fields of AccountCreatedActivity from Dagger Providers. The constructor and
 * create only store four providers. injectMembers first fills the two BaseActivity fields through
 * BaseActivity_MembersInjector, then the activity's own three fields. A single EventTracker
 * provider feeds both the base event tracker and loginEventTracker. get is called on it twice, so
 * whether the two fields hold the same object depends on the provider's scope.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCreatedActivity_MembersInjector
    implements MembersInjector<AccountCreatedActivity> {
  /**
   * Shared by two fields: the base class's event tracker and the activity's loginEventTracker.
   */
  private final Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<AccountCreatedPresenter> accountCreatedPresenterProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AccountCreatedActivity_MembersInjector(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<AccountCreatedPresenter> accountCreatedPresenterProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.eventTrackerAndLoginEventTrackerProvider = eventTrackerAndLoginEventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.accountCreatedPresenterProvider = accountCreatedPresenterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<AccountCreatedActivity> create(
      Provider<EventTracker> eventTrackerAndLoginEventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<AccountCreatedPresenter> accountCreatedPresenterProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AccountCreatedActivity_MembersInjector(
        eventTrackerAndLoginEventTrackerProvider,
        persistentDataServiceProvider,
        accountCreatedPresenterProvider,
        settingsManagerProvider);
  }

  @Override
  public void injectMembers(AccountCreatedActivity instance) {
    // Base-class fields are filled before the subclass fields, so the inherited state is already
    // set when the activity's own fields are assigned.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectAccountCreatedPresenter(instance, accountCreatedPresenterProvider.get());
    // Second get on the same provider; an unscoped provider would hand loginEventTracker a
    // different instance than the one given to the base class.
    injectLoginEventTracker(instance, eventTrackerAndLoginEventTrackerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * These static setters assign the activity's fields directly, which works only because those
   * fields are package-private and this class sits in the same package.
   */
  public static void injectAccountCreatedPresenter(
      AccountCreatedActivity instance, AccountCreatedPresenter accountCreatedPresenter) {
    instance.accountCreatedPresenter = accountCreatedPresenter;
  }

  public static void injectLoginEventTracker(
      AccountCreatedActivity instance, EventTracker loginEventTracker) {
    instance.loginEventTracker = loginEventTracker;
  }

  public static void injectSettingsManager(
      AccountCreatedActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
