/*
 * Supplies the breaking-news service: get() resolves a Retrofit from its provider, and
 * ContentModule.INSTANCE builds the service from it.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.BreakingNewsService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesBreakingNewsServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesBreakingNewsServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesBreakingNewsServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesBreakingNewsServiceFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
   * result is never null.
   */
  public static BreakingNewsService providesBreakingNewsService(Retrofit retrofit) {
    BreakingNewsService result = ContentModule.INSTANCE.providesBreakingNewsService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public BreakingNewsService get() {
    // The Retrofit lookup repeats on every call; nothing is cached here.
    return providesBreakingNewsService(retrofitProvider.get());
  }
}
