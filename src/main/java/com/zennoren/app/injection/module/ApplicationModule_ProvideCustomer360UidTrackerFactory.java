/*
 * Supplies Customer360UidTracker by pulling SettingsManager and PersistentDataService from their
 * providers and handing both to provideCustomer360UidTracker. get() resolves both on every call
 * and throws NullPointerException if the module returns null. The static proxy takes the two
 * values directly.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCustomer360UidTrackerFactory
    implements Factory<Customer360UidTracker> {
  private final ApplicationModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  public ApplicationModule_ProvideCustomer360UidTrackerFactory(
      ApplicationModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
  }

  @Override
  public Customer360UidTracker get() {
    // The providers are read in argument order, settings first and then persisted data. Each call
    // builds a new tracker with its own SsoApi inside.
    return Preconditions.checkNotNull(
        module.provideCustomer360UidTracker(
          settingsManagerProvider.get(), persistentDataServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that stores the module and both providers unchanged.
   */
  public static ApplicationModule_ProvideCustomer360UidTrackerFactory create(
      ApplicationModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider) {
    return new ApplicationModule_ProvideCustomer360UidTrackerFactory(
        module, settingsManagerProvider, persistentDataServiceProvider);
  }

  public static Customer360UidTracker proxyProvideCustomer360UidTracker(
      ApplicationModule instance,
      SettingsManager settingsManager,
      PersistentDataService persistentDataService) {
    // Uses the caller's SettingsManager and PersistentDataService as given, without going through
    // providers.
    return Preconditions.checkNotNull(
        instance.provideCustomer360UidTracker(settingsManager, persistentDataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
