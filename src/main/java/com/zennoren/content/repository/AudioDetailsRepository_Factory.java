/*
 * Builds AudioDetailsRepository objects from seven providers. These are three network services, a
 * StoryDao, a RoomTransactionExecutor, Gson and an id string. get resolves six of the providers
 * and calls newInstance. The id provider is passed through without being called, so the repository
 * can read the current id later.
 */
package com.zennoren.content.repository;

import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.StoryDao;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.StoryService;
import com.google.gson.Gson;

import javax.inject.Provider;



public final class AudioDetailsRepository_Factory implements Provider {
  private final Provider<StoryService> storyServiceProvider;

  private final Provider<LandingService> landingServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<RoomTransactionExecutor> executorProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This provider is stored but never called here. get hands it to the repository unchanged.
   */
  private final Provider<String> meIdProvider;

  private AudioDetailsRepository_Factory(Provider<StoryService> storyServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryDao> storyDaoProvider, Provider<RoomTransactionExecutor> executorProvider,
      Provider<Gson> gsonProvider, Provider<String> meIdProvider) {
    this.storyServiceProvider = storyServiceProvider;
    this.landingServiceProvider = landingServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.executorProvider = executorProvider;
    this.gsonProvider = gsonProvider;
    this.meIdProvider = meIdProvider;
  }

  public static AudioDetailsRepository_Factory create(Provider<StoryService> storyServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryDao> storyDaoProvider, Provider<RoomTransactionExecutor> executorProvider,
      Provider<Gson> gsonProvider, Provider<String> meIdProvider) {
    return new AudioDetailsRepository_Factory(storyServiceProvider, landingServiceProvider, recommendationServiceProvider, storyDaoProvider, executorProvider, gsonProvider, meIdProvider);
  }

  /**
   * Callers who already hold the dependencies can build the repository directly through this
   * method. The id must still be given as a Provider<String>.
   */
  public static AudioDetailsRepository newInstance(StoryService storyService,
      LandingService landingService, RecommendationService recommendationService,
      StoryDao storyDao, RoomTransactionExecutor executor, Gson gson, Provider<String> meIdSupplier) {
    return new AudioDetailsRepository(storyService, landingService, recommendationService, storyDao, executor, gson, meIdSupplier);
  }

  @Override
  public AudioDetailsRepository get() {
    // No two arguments share a type, so a wrong argument order would not compile. Each call builds
    // a new repository from the providers' current results.
    return newInstance(storyServiceProvider.get(), landingServiceProvider.get(), recommendationServiceProvider.get(), storyDaoProvider.get(), executorProvider.get(), gsonProvider.get(), meIdProvider);
  }
}
