/*
 * Produces a Retrofit object from an OkHttpClient.Builder and a Retrofit.Builder. Both builders
 * are fetched from their providers on every get() call and passed to
 * ContentModule.INSTANCE.provideArticleAnalyticsRetrofit. The class implements Provider<Retrofit>,
 * the same type that ContentModule_ProvideAnalyticsServiceFactory takes as its input. The
 * constructor is private, so the factory is built only through create().
 */
package com.zennoren.content.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ContentModule_ProvideArticleAnalyticsRetrofitFactory implements Provider<Retrofit> {
  /**
   * This holds the provider for the HTTP client builder, which is the first argument to the module
   * method.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  /**
   * This holds the provider for the Retrofit builder, which is the second argument to the module
   * method.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private ContentModule_ProvideArticleAnalyticsRetrofitFactory(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The HTTP client builder is requested before the Retrofit builder, matching the module
    // method's parameter order.
    return provideArticleAnalyticsRetrofit(httpClientBuilderProvider.get(), retrofitBuilderProvider.get());
  }

  public static ContentModule_ProvideArticleAnalyticsRetrofitFactory create(
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ContentModule_ProvideArticleAnalyticsRetrofitFactory(httpClientBuilderProvider, retrofitBuilderProvider);
  }

  public static Retrofit provideArticleAnalyticsRetrofit(OkHttpClient.Builder httpClientBuilder,
      Retrofit.Builder retrofitBuilder) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than handing back a null Retrofit.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideArticleAnalyticsRetrofit(httpClientBuilder, retrofitBuilder));
  }
}
