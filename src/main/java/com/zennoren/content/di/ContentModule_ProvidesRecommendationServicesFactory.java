/*
 * Supplies a RecommendationService built by ContentModule.INSTANCE.providesRecommendationServices
 * from a Retrofit that the stored provider yields on each get().
 * ContentModule_ProvidesWatchRecommendServiceFactory also yields RecommendationService, but
 * through a different module method.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.RecommendationService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesRecommendationServicesFactory implements Provider<RecommendationService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesRecommendationServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationService get() {
    return providesRecommendationServices(retrofitProvider.get());
  }

  public static ContentModule_ProvidesRecommendationServicesFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesRecommendationServicesFactory(retrofitProvider);
  }

  /**
   * A null from the module throws NullPointerException rather than being returned, and no factory
   * instance is needed to call this.
   */
  public static RecommendationService providesRecommendationServices(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesRecommendationServices(retrofit));
  }
}
