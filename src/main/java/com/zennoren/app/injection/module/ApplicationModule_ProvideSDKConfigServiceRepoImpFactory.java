/*
 * Builds the SDKConfigServiceRepo through ApplicationModule.provideSDKConfigServiceRepoImp from
 * the persistent data service and Gson. Both are taken from their providers when get runs, and a
 * null repository from the module throws a NullPointerException.
 */
package com.zennoren.app.injection.module;

import com.google.gson.Gson;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepo;
import com.zennoren.app.util.persistent.PersistentDataService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideSDKConfigServiceRepoImpFactory implements Factory<SDKConfigServiceRepo> {
  private final ApplicationModule module;

  /**
   * Held as providers, so neither dependency is resolved until get.
   */
  private final Provider<PersistentDataService> serviceProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideSDKConfigServiceRepoImpFactory(
      ApplicationModule module,
      Provider<PersistentDataService> serviceProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SDKConfigServiceRepo get() {
    // The persistent data service is read before Gson, matching the argument order; both are read
    // again and the module is called again on every get.
    return Preconditions.checkNotNull(
        module.provideSDKConfigServiceRepoImp(serviceProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSDKConfigServiceRepoImpFactory create(
      ApplicationModule module,
      Provider<PersistentDataService> serviceProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideSDKConfigServiceRepoImpFactory(module, serviceProvider, gsonProvider);
  }

  /**
   * Takes resolved dependencies directly and skips the providers, with the same null check on the
   * module's result.
   */
  public static SDKConfigServiceRepo proxyProvideSDKConfigServiceRepoImp(
      ApplicationModule instance,
      PersistentDataService service,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideSDKConfigServiceRepoImp(service, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
