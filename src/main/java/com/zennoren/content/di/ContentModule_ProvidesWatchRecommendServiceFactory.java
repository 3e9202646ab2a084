/*
 * Supplies a RecommendationService through ContentModule.INSTANCE.providesWatchRecommendService.
 * That module method is distinct from the one used by
 * ContentModule_ProvidesRecommendationServicesFactory, though the returned type is the same.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.RecommendationService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesWatchRecommendServiceFactory implements Provider<RecommendationService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesWatchRecommendServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit provider each time. Which Retrofit it yields is fixed by the provider
   * passed to create().
   */
  @Override
  public RecommendationService get() {
    return providesWatchRecommendService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesWatchRecommendServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesWatchRecommendServiceFactory(retrofitProvider);
  }

  public static RecommendationService providesWatchRecommendService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesWatchRecommendService(retrofit));
  }
}
