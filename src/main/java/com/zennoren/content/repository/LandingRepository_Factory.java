/*
 * Builds LandingRepository objects from fourteen providers. These are three network services, four
 * DAOs, an EditionRepository, a RoomTransactionExecutor, Gson, AppConfig, a ComponentMapper, an id
 * string and SharedPreferences. create only stores the providers, and get resolves thirteen of
 * them and calls newInstance. The id provider is passed to the repository uncalled, so the
 * repository can look up the current id whenever it needs it instead of keeping a value fixed at
 * construction.
 */
package com.zennoren.content.repository;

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
import com.zennoren.settings.repository.EditionRepository;
import com.google.gson.Gson;

import javax.inject.Provider;


public final class LandingRepository_Factory implements Provider {
  private final Provider<LandingService> landingServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<VideoService> videoServiceProvider;

  /**
   * All four DAO providers are resolved separately in get, in the order componentDao, storyDao,
   * seasonDao, visitedStoriesDao.
   */
  private final Provider<ComponentDao> componentDaoProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<SeasonDao> seasonDaoProvider;

  private final Provider<VisitedStoriesDao> visitedStoriesDaoProvider;

  /**
   * Another repository is injected here through its provider, and it is only resolved when get
   * runs.
   */
  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ComponentMapper> componentMapperProvider;

  /**
   * This is the only provider that get passes on unresolved. The repository receives the Provider
   * itself and reads the string when it chooses.
   */
  private final Provider<String> meIdProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The field assignments below follow the parameter order. Each field is final, so a factory's
   * providers never change after create.
   */
  private LandingRepository_Factory(Provider<LandingService> landingServiceProvider,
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

  public static LandingRepository_Factory create(Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<VideoService> videoServiceProvider, Provider<ComponentDao> componentDaoProvider,
      Provider<StoryDao> storyDaoProvider, Provider<SeasonDao> seasonDaoProvider,
      Provider<VisitedStoriesDao> visitedStoriesDaoProvider,
      Provider<EditionRepository> editionRepositoryProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<ComponentMapper> componentMapperProvider,
      Provider<String> meIdProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LandingRepository_Factory(landingServiceProvider, recommendationServiceProvider, videoServiceProvider, componentDaoProvider, storyDaoProvider, seasonDaoProvider, visitedStoriesDaoProvider, editionRepositoryProvider, transactionExecutorProvider, gsonProvider, appConfigProvider, componentMapperProvider, meIdProvider, sharedPreferencesProvider);
  }

  /**
   * All fourteen parameter types differ from one another, so a mix-up in argument order fails to
   * compile. The id still has to be wrapped in a Provider<String> when this method is called
   * directly.
   */
  public static LandingRepository newInstance(LandingService landingService,
      RecommendationService recommendationService, VideoService videoService,
      ComponentDao componentDao, StoryDao storyDao, SeasonDao seasonDao,
      VisitedStoriesDao visitedStoriesDao, EditionRepository editionRepository,
      RoomTransactionExecutor transactionExecutor, Gson gson, AppConfig appConfig,
      ComponentMapper componentMapper, Provider<String> meIdSupplier,
      SharedPreferences sharedPreferences) {
    return new LandingRepository(landingService, recommendationService, videoService, componentDao, storyDao, seasonDao, visitedStoriesDao, editionRepository, transactionExecutor, gson, appConfig, componentMapper, meIdSupplier, sharedPreferences);
  }

  @Override
  public LandingRepository get() {
    // Each call resolves thirteen providers afresh and builds a new LandingRepository.
    // meIdProvider is passed as is, matching the Provider<String> parameter of newInstance.
    return newInstance(landingServiceProvider.get(), recommendationServiceProvider.get(), videoServiceProvider.get(), componentDaoProvider.get(), storyDaoProvider.get(), seasonDaoProvider.get(), visitedStoriesDaoProvider.get(), editionRepositoryProvider.get(), transactionExecutorProvider.get(), gsonProvider.get(), appConfigProvider.get(), componentMapperProvider.get(), meIdProvider, sharedPreferencesProvider.get());
  }
}
