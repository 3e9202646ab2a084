/*
 * Builds the RadioScheduleProvider through ApplicationModule.provideRadioScheduleProvider from the
 * OkHttp client and Gson. Both are taken from their providers only when get runs. A null provider
 * from the module throws a NullPointerException.
 */
package com.zennoren.app.injection.module;

import com.google.gson.Gson;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideRadioScheduleProviderFactory implements Factory<RadioScheduleProvider> {
  private final ApplicationModule module;

  /**
   * Providers rather than instances, so the client and Gson are resolved at each get, not when the
   * factory is built.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRadioScheduleProviderFactory(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RadioScheduleProvider get() {
    // The client is read before Gson, matching the argument order; both providers and the module
    // are called again on every get.
    return Preconditions.checkNotNull(
        module.provideRadioScheduleProvider(okHttpClientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRadioScheduleProviderFactory create(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideRadioScheduleProviderFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Takes an already resolved client and Gson and skips the providers, with the same null check.
   */
  public static RadioScheduleProvider proxyProvideRadioScheduleProvider(
      ApplicationModule instance,
      OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideRadioScheduleProvider(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
