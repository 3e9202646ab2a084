/*
 * Supplies TvScheduleProvider to the graph: get resolves an OkHttpClient and a Gson through their
 * providers, passes them to ApplicationModule.provideTvScheduleProvider, and throws a
 * NullPointerException if the module returns null. create only stores the module and the two
 * providers. The static proxy is the provider-free path for callers that already hold both
 * instances.
 */
package com.zennoren.app.injection.module;

import com.google.gson.Gson;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideTvScheduleProviderFactory implements Factory<TvScheduleProvider> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so building the factory does not need the client or
   * the Gson to exist yet.
   */
  public ApplicationModule_ProvideTvScheduleProviderFactory(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TvScheduleProvider get() {
    return Preconditions.checkNotNull(
        module.provideTvScheduleProvider(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideTvScheduleProviderFactory create(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideTvScheduleProviderFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static TvScheduleProvider proxyProvideTvScheduleProvider(
      ApplicationModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideTvScheduleProvider(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
