package com.zennoren.content.di;

import jt.b_2;
import jt.c_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Hands out an OkHttpClient.Builder, not a built client, so callers must call build() themselves.
 * Each get() asks the module again.
 */
public final class ContentModule_ProvideOkHttpClientBuilderFactory implements c_2 {
  private final c_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final c_2<Interceptor> commonInterceptorProvider;

  private ContentModule_ProvideOkHttpClientBuilderFactory(
      c_2<HttpLoggingInterceptor> loggingInterceptorProvider, c_2<Interceptor> commonInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.commonInterceptorProvider = commonInterceptorProvider;
  }

  public static ContentModule_ProvideOkHttpClientBuilderFactory create(
      c_2<HttpLoggingInterceptor> loggingInterceptorProvider, c_2<Interceptor> commonInterceptorProvider) {
    return new ContentModule_ProvideOkHttpClientBuilderFactory(loggingInterceptorProvider, commonInterceptorProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(
      HttpLoggingInterceptor loggingInterceptor, Interceptor commonInterceptor) {
    OkHttpClient.Builder result = ContentModule.INSTANCE.provideOkHttpClientBuilder(loggingInterceptor, commonInterceptor);
    return b_2.c(result);
  }

  @Override
  public OkHttpClient.Builder get() {
    // The logging interceptor is fetched before the common one. Both are fetched on every call and
    // nothing is kept here.
    return provideOkHttpClientBuilder(loggingInterceptorProvider.get(), commonInterceptorProvider.get());
  }
}
