/*
 * Supplies the StoryService from a Retrofit resolved at get() time, with construction left to
 * providesArticleService on ContentModule.INSTANCE.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.StoryService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesArticleServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesArticleServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesArticleServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesArticleServiceFactory(retrofitProvider);
  }

  /**
   * Static path for a caller with a Retrofit in hand; checkNotNullFromProvides throws a
   * NullPointerException if the module yields null.
   */
  public static StoryService providesArticleService(Retrofit retrofit) {
    StoryService result = ContentModule.INSTANCE.providesArticleService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public StoryService get() {
    return providesArticleService(retrofitProvider.get());
  }
}
