/*
 * Builds SsoApi for the dependency graph: get pulls a PersistentDataService from its provider at
 * call time, passes it to ApplicationModule.provideSsoApi, and turns a null result into a
 * NullPointerException. create only wraps the module and the provider. The static proxy takes an
 * already built service instead of a provider.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.util.persistent.PersistentDataService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideSsoApiFactory implements Factory<SsoApi> {
  private final ApplicationModule module;

  /**
   * Read lazily: the service is resolved only when get runs, not when the factory is built.
   */
  private final Provider<PersistentDataService> serviceProvider;

  public ApplicationModule_ProvideSsoApiFactory(
      ApplicationModule module,
      Provider<PersistentDataService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SsoApi get() {
    return Preconditions.checkNotNull(
        module.provideSsoApi(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSsoApiFactory create(
      ApplicationModule module,
      Provider<PersistentDataService> serviceProvider) {
    return new ApplicationModule_ProvideSsoApiFactory(module, serviceProvider);
  }

  public static SsoApi proxyProvideSsoApi(
      ApplicationModule instance,
      PersistentDataService service) {
    return Preconditions.checkNotNull(
        instance.provideSsoApi(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
