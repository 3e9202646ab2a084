/*
 * Creates a StoryService from the Retrofit given by the stored factory. get() resolves that
 * Retrofit on every call and sends it through the static providesLifeStyleArticleService into
 * ContentModule.INSTANCE. There the returned service is null-checked.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.StoryService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLifeStyleArticleServiceFactory implements Factory<StoryService> {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLifeStyleArticleServiceFactory(
      Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryService get() {
    return providesLifeStyleArticleService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleArticleServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLifeStyleArticleServiceFactory(retrofitProvider);
  }

  public static StoryService providesLifeStyleArticleService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null instead of
    // a StoryService.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleArticleService(retrofit));
  }
}
