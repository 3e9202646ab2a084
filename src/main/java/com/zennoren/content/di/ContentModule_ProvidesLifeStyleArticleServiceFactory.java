package com.zennoren.content.di;

import com.zennoren.content.network.StoryService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Yields StoryService through providesLifeStyleArticleService. Because the type alone is
 * StoryService, the method name is what identifies this binding.
 */
public final class ContentModule_ProvidesLifeStyleArticleServiceFactory implements c_2<StoryService> {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifeStyleArticleServiceFactory(
      c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryService get() {
    return providesLifeStyleArticleService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleArticleServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifeStyleArticleServiceFactory(retrofitProvider);
  }

  public static StoryService providesLifeStyleArticleService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesLifeStyleArticleService(retrofit));
  }
}
