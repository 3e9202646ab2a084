/*
 * Builds a LandingRepository from fourteen dependencies: create stores one Provider per
 * dependency. Each get() resolves thirteen of them in parameter order and passes them, with the
 * unresolved meId Provider, to the static providesLifeStyleLandingRepo. That static method
 * forwards everything to ContentModule.INSTANCE and throws NullPointerException through
 * checkNotNullFromProvides if the module returns null. The factory holds no built repository, so
 * whether instances are shared is left to the providers passed in and to whoever wraps this
 * factory.
 */
package com.zennoren.content.di;

import android.content.SharedPreferences;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.content.db.dao.SeasonDao;
import com.zennoren.content.db.dao.StoryDao;
import com.zennoren.content.db.dao.VisitedStoriesDao;
import com.zennoren.content.mapper.ComponentMapper;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.VideoService;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.settings.repository.EditionRepository;
import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class ContentModule_ProvidesLifeStyleLandingRepoFactory implements Provider<LandingRepository> {
  /**
   * This and the next two fields hold the network services; each is resolved on every get() call
   * and never kept by the factory.
   */
  private final Provider<LandingService> landingServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<VideoService> videoServiceProvider;

  /**
   * This and the next three fields hold the DAO dependencies, all resolved during get() before the
   * module method runs.
   */
  private final Provider<ComponentDao> componentDaoProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<SeasonDao> seasonDaoProvider;

  private final Provider<VisitedStoriesDao> visitedStoriesDaoProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  /**
   * Resolved eagerly in get(), unlike meIdProvider.
   */
  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ComponentMapper> componentMapperProvider;

  /**
   * The only dependency this factory never resolves: both get() and the static method pass the
   * Provider object itself through to the module.
   */
  private final Provider<String> meIdProvider;

  /**
   * Last in the positional order shared by the constructor, create, get() and the static method; a
   * new parameter must be added at the same position in all four.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so create is the only entry point; it stores the providers without calling any of
   * them, so building the factory creates no dependency.
   */
  private ContentModule_ProvidesLifeStyleLandingRepoFactory(
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<VideoService> videoServiceProvider, Provider<ComponentDao> componentDaoProvider,
      Provider<StoryDao> storyDaoProvider, Provider<SeasonDao> seasonDaoProvider,
      Provider<VisitedStoriesDao> visitedStoriesDaoProvider,
      Provider<EditionRepository> editionRepositoryProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<ComponentMapper> componentMapperProvider,
      Provider<String> meIdProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.landingServiceProvider = landingServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.videoServiceProvider = videoServiceProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.seasonDaoProvider = seasonDaoProvider;
    this.visitedStoriesDaoProvider = visitedStoriesDaoProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.componentMapperProvider = componentMapperProvider;
    this.meIdProvider = meIdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LandingRepository get() {
    // Argument order must match the parameter order of providesLifeStyleLandingRepo. Passing
    // meIdProvider is passed as the Provider itself, not its value,
    // so it is read lazily.
    return providesLifeStyleLandingRepo(landingServiceProvider.get(), recommendationServiceProvider.get(), videoServiceProvider.get(), componentDaoProvider.get(), storyDaoProvider.get(), seasonDaoProvider.get(), visitedStoriesDaoProvider.get(), editionRepositoryProvider.get(), transactionExecutorProvider.get(), gsonProvider.get(), appConfigProvider.get(), componentMapperProvider.get(), meIdProvider, sharedPreferencesProvider.get());
  }

  /**
   * Every parameter has a distinct type, so an argument put in the wrong slot fails to compile
   * rather than wiring the wrong dependency.
   */
  public static ContentModule_ProvidesLifeStyleLandingRepoFactory create(
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<VideoService> videoServiceProvider, Provider<ComponentDao> componentDaoProvider,
      Provider<StoryDao> storyDaoProvider, Provider<SeasonDao> seasonDaoProvider,
      Provider<VisitedStoriesDao> visitedStoriesDaoProvider,
      Provider<EditionRepository> editionRepositoryProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<ComponentMapper> componentMapperProvider,
      Provider<String> meIdProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Passes the providers straight through in the same order; no provider is invoked here.
    return new ContentModule_ProvidesLifeStyleLandingRepoFactory(landingServiceProvider, recommendationServiceProvider, videoServiceProvider, componentDaoProvider, storyDaoProvider, seasonDaoProvider, visitedStoriesDaoProvider, editionRepositoryProvider, transactionExecutorProvider, gsonProvider, appConfigProvider, componentMapperProvider, meIdProvider, sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold resolved values build the repository without wrapping them in
   * providers. meId stays a Provider, so its value is still read lazily.
   */
  public static LandingRepository providesLifeStyleLandingRepo(LandingService landingService,
      RecommendationService recommendationService, VideoService videoService,
      ComponentDao componentDao, StoryDao storyDao, SeasonDao seasonDao,
      VisitedStoriesDao visitedStoriesDao, EditionRepository editionRepository,
      RoomTransactionExecutor transactionExecutor, Gson gson, AppConfig appConfig,
      ComponentMapper componentMapper, Provider<String> meId,
      SharedPreferences sharedPreferences) {
    // A null from the module surfaces here as NullPointerException instead of reaching the
    // injection site, and the same check applies whether the call came through get() or directly.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleLandingRepo(landingService, recommendationService, videoService, componentDao, storyDao, seasonDao, visitedStoriesDao, editionRepository, transactionExecutor, gson, appConfig, componentMapper, meId, sharedPreferences));
  }
}
