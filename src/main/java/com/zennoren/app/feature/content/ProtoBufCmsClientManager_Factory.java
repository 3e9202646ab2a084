/*
 * Dagger factory that builds ProtoBufCmsClientManager from a provided OkHttpClient and HttpUrl.
 */
package com.zennoren.app.feature.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ProtoBufCmsClientManager_Factory implements Factory<ProtoBufCmsClientManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public ProtoBufCmsClientManager_Factory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ProtoBufCmsClientManager get() {
    // Each call reads both providers and constructs a new manager, which builds its Retrofit
    // services right away in its constructor.
    return new ProtoBufCmsClientManager(okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static ProtoBufCmsClientManager_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
    // Only wraps the providers; nothing is constructed until get is called.
    return new ProtoBufCmsClientManager_Factory(okHttpClientProvider, baseUrlProvider);
  }
}
