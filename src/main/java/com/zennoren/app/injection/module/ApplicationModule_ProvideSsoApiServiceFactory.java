/*
 * Builds SsoApiService from an OkHttpClient and a Gson, both fetched from their providers on each
 * get call and handed to ApplicationModule.provideSsoApiService. A null result becomes a
 * NullPointerException with a fixed message. The static proxy runs the same module call and check
 * with instances the caller already holds, skipping the providers.
 */
package com.zennoren.app.injection.module;

import com.google.gson.Gson;
import com.zennoren.app.feature.follow.SsoApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideSsoApiServiceFactory implements Factory<SsoApiService> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideSsoApiServiceFactory(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SsoApiService get() {
    // The client is fetched before the Gson because Java evaluates arguments left to right.
    // Neither value is kept, so each get repeats both lookups and the module call.
    return Preconditions.checkNotNull(
        module.provideSsoApiService(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSsoApiServiceFactory create(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideSsoApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static SsoApiService proxyProvideSsoApiService(
      ApplicationModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideSsoApiService(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
