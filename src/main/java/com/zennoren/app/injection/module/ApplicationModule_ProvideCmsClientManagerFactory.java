/*
 * Supplies the CmsClientManager by taking an OkHttpClient from its provider and passing it to
 * provideCmsClientManager, and fails with NullPointerException if the module returns null. A
 * static proxy does the same with a client the caller passes in.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.feature.content.CmsClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideCmsClientManagerFactory
    implements Factory<CmsClientManager> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideCmsClientManagerFactory(
      ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CmsClientManager get() {
    // The client is pulled from okHttpClientProvider on every call, so that provider decides
    // whether the same client is reused.
    return Preconditions.checkNotNull(
        module.provideCmsClientManager(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCmsClientManagerFactory create(
      ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideCmsClientManagerFactory(module, okHttpClientProvider);
  }

  public static CmsClientManager proxyProvideCmsClientManager(
      ApplicationModule instance, OkHttpClient okHttpClient) {
    // Skips the provider and uses the given client directly, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideCmsClientManager(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
