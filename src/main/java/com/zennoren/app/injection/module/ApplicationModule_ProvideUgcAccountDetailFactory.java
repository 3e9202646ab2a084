/*
 * Supplies UgcAPIServiceRepo by handing an OkHttpClient, resolved from its provider when get runs,
 * to ApplicationModule.provideUgcAccountDetail. A null from the module becomes a
 * NullPointerException. The static proxy performs the same call and check for a module and client
 * supplied by the caller.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideUgcAccountDetailFactory implements Factory<UgcAPIServiceRepo> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideUgcAccountDetailFactory(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UgcAPIServiceRepo get() {
    // Each get resolves a client and calls the module anew. Nothing is cached here, so two calls
    // can yield two repositories unless the module itself reuses one.
    return Preconditions.checkNotNull(
        module.provideUgcAccountDetail(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUgcAccountDetailFactory create(
      ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideUgcAccountDetailFactory(module, okHttpClientProvider);
  }

  public static UgcAPIServiceRepo proxyProvideUgcAccountDetail(
      ApplicationModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideUgcAccountDetail(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
