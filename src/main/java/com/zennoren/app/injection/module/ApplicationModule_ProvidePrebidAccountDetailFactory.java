/*
 * Builds the PreBidAPIServiceRepo through ApplicationModule.providePrebidAccountDetail from three
 * dependencies: the persistent data service, the OkHttp client and Gson. Each one is resolved from
 * its provider only when get runs. A null repository from the module throws a NullPointerException
 * instead of being injected.
 */
package com.zennoren.app.injection.module;

import com.google.gson.Gson;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepo;
import com.zennoren.app.util.persistent.PersistentDataService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvidePrebidAccountDetailFactory implements Factory<PreBidAPIServiceRepo> {
  private final ApplicationModule module;

  /**
   * The three fields hold providers, not instances, so nothing is resolved until get.
   */
  private final Provider<PersistentDataService> serviceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvidePrebidAccountDetailFactory(
      ApplicationModule module,
      Provider<PersistentDataService> serviceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreBidAPIServiceRepo get() {
    // The providers are read in argument order: persistent data, then the HTTP client, then Gson.
    // All three are read again and the module is called again on every get.
    return Preconditions.checkNotNull(
        module.providePrebidAccountDetail(serviceProvider.get(), okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers; nothing is resolved when the factory is built.
   */
  public static ApplicationModule_ProvidePrebidAccountDetailFactory create(
      ApplicationModule module,
      Provider<PersistentDataService> serviceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvidePrebidAccountDetailFactory(module, serviceProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Takes resolved dependencies and skips the providers, with the same null check on the result.
   */
  public static PreBidAPIServiceRepo proxyProvidePrebidAccountDetail(
      ApplicationModule instance,
      PersistentDataService service,
      OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.providePrebidAccountDetail(service, okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
