/*
 * Assembles a LandingRepository from fourteen dependencies: network services, Room DAOs, a
 * transaction executor, settings and mapping helpers, shared preferences and a user id handle. The
 * factory only stores the handles. Each get() resolves all of them except the id, in argument
 * order, and routes them through the static providesCoreLandingRepo. That method hands them to
 * ContentModule.INSTANCE and null-checks the result. Whether repeated calls yield the same
 * repository depends on ContentModule and on the handles supplied, not on this class.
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
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentModule_ProvidesCoreLandingRepoFactory implements Factory<LandingRepository> {
  private final Factory<LandingService> landingServiceProvider;

  private final Factory<RecommendationService> recommendationServiceProvider;

  private final Factory<VideoService> videoServiceProvider;

  private final Factory<ComponentDao> componentDaoProvider;

  private final Factory<StoryDao> storyDaoProvider;

  private final Factory<SeasonDao> seasonDaoProvider;

  private final Factory<VisitedStoriesDao> visitedStoriesDaoProvider;

  private final Factory<EditionRepository> editionRepositoryProvider;

  private final Factory<RoomTransactionExecutor> transactionExecutorProvider;

  private final Factory<Gson> gsonProvider;

  private final Factory<AppConfig> appConfigProvider;

  private final Factory<ComponentMapper> componentMapperProvider;

  /**
   * The only handle that is forwarded without being resolved. get() never calls get() on it, so
   * the id string is read whenever the repository asks for it, not when the repository is built.
   */
  private final Factory<String> meIdProvider;

  private final Factory<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so instances come only from create(). It only stores the handles and resolves
   * nothing, which keeps building the factory free of side effects.
   */
  private ContentModule_ProvidesCoreLandingRepoFactory(Factory<LandingService> landingServiceProvider,
      Factory<RecommendationService> recommendationServiceProvider,
      Factory<VideoService> videoServiceProvider, Factory<ComponentDao> componentDaoProvider,
      Factory<StoryDao> storyDaoProvider, Factory<SeasonDao> seasonDaoProvider,
      Factory<VisitedStoriesDao> visitedStoriesDaoProvider,
      Factory<EditionRepository> editionRepositoryProvider,
      Factory<RoomTransactionExecutor> transactionExecutorProvider, Factory<Gson> gsonProvider,
      Factory<AppConfig> appConfigProvider, Factory<ComponentMapper> componentMapperProvider,
      Factory<String> meIdProvider, Factory<SharedPreferences> sharedPreferencesProvider) {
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
    // Each call resolves thirteen dependencies afresh, left to right, before invoking the module.
    // meIdProvider is passed as is to match the Provider<String> parameter.
    return providesCoreLandingRepo(landingServiceProvider.get(), recommendationServiceProvider.get(), videoServiceProvider.get(), componentDaoProvider.get(), storyDaoProvider.get(), seasonDaoProvider.get(), visitedStoriesDaoProvider.get(), editionRepositoryProvider.get(), transactionExecutorProvider.get(), gsonProvider.get(), appConfigProvider.get(), componentMapperProvider.get(), meIdProvider, sharedPreferencesProvider.get());
  }

  /**
   * Arguments are stored positionally in the same order as the module method's parameters. All
   * fourteen handle types differ, so a misordered call fails to compile instead of binding the
   * wrong dependency.
   */
  public static ContentModule_ProvidesCoreLandingRepoFactory create(Factory<LandingService> landingServiceProvider,
      Factory<RecommendationService> recommendationServiceProvider,
      Factory<VideoService> videoServiceProvider, Factory<ComponentDao> componentDaoProvider,
      Factory<StoryDao> storyDaoProvider, Factory<SeasonDao> seasonDaoProvider,
      Factory<VisitedStoriesDao> visitedStoriesDaoProvider,
      Factory<EditionRepository> editionRepositoryProvider,
      Factory<RoomTransactionExecutor> transactionExecutorProvider, Factory<Gson> gsonProvider,
      Factory<AppConfig> appConfigProvider, Factory<ComponentMapper> componentMapperProvider,
      Factory<String> meIdProvider, Factory<SharedPreferences> sharedPreferencesProvider) {
    return new ContentModule_ProvidesCoreLandingRepoFactory(landingServiceProvider, recommendationServiceProvider, videoServiceProvider, componentDaoProvider, storyDaoProvider, seasonDaoProvider, visitedStoriesDaoProvider, editionRepositoryProvider, transactionExecutorProvider, gsonProvider, appConfigProvider, componentMapperProvider, meIdProvider, sharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies. meId still arrives as an
   * Provider<String> rather than a plain String, so those callers must supply that handle type too.
   */
  public static LandingRepository providesCoreLandingRepo(LandingService landingService,
      RecommendationService recommendationService, VideoService videoService,
      ComponentDao componentDao, StoryDao storyDao, SeasonDao seasonDao,
      VisitedStoriesDao visitedStoriesDao, EditionRepository editionRepository,
      RoomTransactionExecutor transactionExecutor, Gson gson, AppConfig appConfig,
      ComponentMapper componentMapper, Provider<String> meId,
      SharedPreferences sharedPreferences) {
    // A null from ContentModule becomes a NullPointerException here, so a LandingRepository is
    // never returned as null.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesCoreLandingRepo(landingService, recommendationService, videoService, componentDao, storyDao, seasonDao, visitedStoriesDao, editionRepository, transactionExecutor, gson, appConfig, componentMapper, meId, sharedPreferences));
  }
}
