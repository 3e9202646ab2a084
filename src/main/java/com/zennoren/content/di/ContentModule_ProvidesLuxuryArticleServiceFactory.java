/*
 * Creates a StoryService from a Retrofit via ContentModule.providesLuxuryArticleService; get()
 * resolves the Retrofit on each call, and the static method turns a null module result into
 * NullPointerException.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.StoryService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLuxuryArticleServiceFactory implements Provider<StoryService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryArticleServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoryService get() {
    return providesLuxuryArticleService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLuxuryArticleServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryArticleServiceFactory(retrofitProvider);
  }

  /**
   * Named for articles but returns StoryService, the same type the luxury article repository
   * factory takes as its story service.
   */
  public static StoryService providesLuxuryArticleService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryArticleService(retrofit));
  }
}
