/*
 * Supplies ProgramDetailsRepository objects. create stores seven providers. get() resolves six of
 * them and forwards the seventh, the meId Provider<String>, untouched to newInstance, which calls
 * the repository constructor. The factory keeps only these provider references and never reuses a
 * repository between calls.
 */
package com.zennoren.content.repository;

import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.StoryDao;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.StoryService;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ProgramDetailsRepository_Factory implements Provider<ProgramDetailsRepository> {
  private final Provider<LandingService> landingServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<StoryService> storyServiceProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomTransactionExecutor> executorProvider;

  /**
   * This is the only dependency handed to the repository as a Provider rather than as a resolved
   * value.
   */
  private final Provider<String> meIdProvider;

  /**
   * The constructor is private, so factories are made only through create. The references are
   * stored without null checks. A null provider other than meIdProvider surfaces as a
   * NullPointerException in get(), while a null meIdProvider passes straight into the repository.
   */
  private ProgramDetailsRepository_Factory(Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<Gson> gsonProvider, Provider<RoomTransactionExecutor> executorProvider,
      Provider<String> meIdProvider) {
    this.landingServiceProvider = landingServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.gsonProvider = gsonProvider;
    this.executorProvider = executorProvider;
    this.meIdProvider = meIdProvider;
  }

  @Override
  public ProgramDetailsRepository get() {
    // meIdProvider is not resolved here. The repository receives it as a Provider<String>, so the string
    // is read later, on demand, rather than fixed at construction.
    return newInstance(landingServiceProvider.get(), recommendationServiceProvider.get(), storyServiceProvider.get(), storyDaoProvider.get(), gsonProvider.get(), executorProvider.get(), meIdProvider);
  }

  /**
   * Each parameter has a distinct type, so a swapped argument in this chain fails to compile
   * instead of wiring the wrong dependency.
   */
  public static ProgramDetailsRepository_Factory create(
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<Gson> gsonProvider, Provider<RoomTransactionExecutor> executorProvider,
      Provider<String> meIdProvider) {
    return new ProgramDetailsRepository_Factory(landingServiceProvider, recommendationServiceProvider, storyServiceProvider, storyDaoProvider, gsonProvider, executorProvider, meIdProvider);
  }

  /**
   * This lets code that already holds the six resolved dependencies build the repository without
   * providers. The id remains a Provider<String>.
   */
  public static ProgramDetailsRepository newInstance(LandingService landingService,
      RecommendationService recommendationService, StoryService storyService, StoryDao storyDao,
      Gson gson, RoomTransactionExecutor executor, Provider<String> meIdProvider) {
    return new ProgramDetailsRepository(landingService, recommendationService, storyService, storyDao, gson, executor, meIdProvider);
  }
}
