package com.zennoren.content.di;

import com.zennoren.content.network.StoryService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies a StoryService even though the method names an article service. Retrofit is fetched on
 * every get().
 */
public final class ContentModule_ProvidesArticleServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesArticleServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesArticleServiceFactory create(c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesArticleServiceFactory(retrofitProvider);
  }

  public static StoryService providesArticleService(Retrofit retrofit) {
    StoryService result = ContentModule.INSTANCE.providesArticleService(retrofit);
    return b_2.c(result);
  }

  @Override
  public StoryService get() {
    return providesArticleService(retrofitProvider.get());
  }
}
