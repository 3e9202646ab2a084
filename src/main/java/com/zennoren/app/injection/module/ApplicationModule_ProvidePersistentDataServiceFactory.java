/*
 * Builds the PersistentDataService from the SharedPreferences through
 * ApplicationModule.providePersistentDataService. The preferences are resolved from their provider
 * only when get runs, and a null service from the module throws a NullPointerException.
 */
package com.zennoren.app.injection.module;

import android.content.SharedPreferences;
import com.zennoren.app.util.persistent.PersistentDataService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvidePersistentDataServiceFactory implements Factory<PersistentDataService> {
  private final ApplicationModule module;

  /**
   * Held as a provider, so no SharedPreferences are resolved until get is called.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvidePersistentDataServiceFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PersistentDataService get() {
    // The provider is read first, then the module is called with the result; both happen again on
    // every call.
    return Preconditions.checkNotNull(
        module.providePersistentDataService(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePersistentDataServiceFactory create(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new ApplicationModule_ProvidePersistentDataServiceFactory(module, preferencesProvider);
  }

  /**
   * Takes preferences that are already resolved and skips the provider, with the same null check.
   */
  public static PersistentDataService proxyProvidePersistentDataService(
      ApplicationModule instance,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.providePersistentDataService(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
