package com.zennoren.content.di;

import com.zennoren.content.network.BreakingNewsService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies the breaking news service. Each get() fetches Retrofit again and has the module create
 * the service from it.
 */
public final class ContentModule_ProvidesBreakingNewsServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesBreakingNewsServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesBreakingNewsServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesBreakingNewsServiceFactory(retrofitProvider);
  }

  /**
   * Usable directly when a Retrofit is already at hand.
   */
  public static BreakingNewsService providesBreakingNewsService(Retrofit retrofit) {
    BreakingNewsService result = ContentModule.INSTANCE.providesBreakingNewsService(retrofit);
    return b_2.c(result);
  }

  @Override
  public BreakingNewsService get() {
    return providesBreakingNewsService(retrofitProvider.get());
  }
}
