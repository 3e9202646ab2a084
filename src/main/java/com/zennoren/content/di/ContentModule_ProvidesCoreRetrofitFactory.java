/*
 * Supplies the core Retrofit built from a Gson and the plain OkHttpClient. get() resolves both
 * from the stored factories on every call and delegates to the static providesCoreRetrofit, which
 * calls ContentModule.INSTANCE and rejects a null result.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesCoreRetrofitFactory implements Factory<Retrofit> {
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesCoreRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providesCoreRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ContentModule_ProvidesCoreRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesCoreRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit providesCoreRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // Retrofit handed out is always non-null.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesCoreRetrofit(gson, okHttpClient));
  }
}
