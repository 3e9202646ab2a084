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

import jt.b_2;
import jt.c_2;

import jw.a_2;

/**
 * Assembles the LandingRepository from three network services, four DAOs, an edition repository, a
 * transaction executor and configuration. It stores no result, so each get() resolves every
 * dependency and builds a new repository through the module.
 */
public final class ContentModule_ProvidesCoreLandingRepoFactory implements c_2<LandingRepository> {
  private final c_2<LandingService> landingServiceProvider;

  private final c_2<RecommendationService> recommendationServiceProvider;

  private final c_2<VideoService> videoServiceProvider;

  private final c_2<ComponentDao> componentDaoProvider;

  private final c_2<StoryDao> storyDaoProvider;

  private final c_2<SeasonDao> seasonDaoProvider;

  private final c_2<VisitedStoriesDao> visitedStoriesDaoProvider;

  private final c_2<EditionRepository> editionRepositoryProvider;

  private final c_2<RoomTransactionExecutor> transactionExecutorProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<AppConfig> appConfigProvider;

  private final c_2<ComponentMapper> componentMapperProvider;

  /**
   * meId is the only dependency that this factory never resolves itself; see get().
   */
  private final c_2<String> meIdProvider;

  private final c_2<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor is private, so create is the only way to obtain an instance. The parameter
   * order must match create exactly.
   */
  private ContentModule_ProvidesCoreLandingRepoFactory(c_2<LandingService> landingServiceProvider,
      c_2<RecommendationService> recommendationServiceProvider,
      c_2<VideoService> videoServiceProvider, c_2<ComponentDao> componentDaoProvider,
      c_2<StoryDao> storyDaoProvider, c_2<SeasonDao> seasonDaoProvider,
      c_2<VisitedStoriesDao> visitedStoriesDaoProvider,
      c_2<EditionRepository> editionRepositoryProvider,
      c_2<RoomTransactionExecutor> transactionExecutorProvider, c_2<Gson> gsonProvider,
      c_2<AppConfig> appConfigProvider, c_2<ComponentMapper> componentMapperProvider,
      c_2<String> meIdProvider, c_2<SharedPreferences> sharedPreferencesProvider) {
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
    // meIdProvider is passed as the handle itself, not through get(), so no meId string is read
    // while the repository is built. The other thirteen providers are resolved here, left to
    // right, before the module call. A failure in any of them aborts construction.
    return providesCoreLandingRepo(landingServiceProvider.get(), recommendationServiceProvider.get(), videoServiceProvider.get(), componentDaoProvider.get(), storyDaoProvider.get(), seasonDaoProvider.get(), visitedStoriesDaoProvider.get(), editionRepositoryProvider.get(), transactionExecutorProvider.get(), gsonProvider.get(), appConfigProvider.get(), componentMapperProvider.get(), meIdProvider, sharedPreferencesProvider.get());
  }

  public static ContentModule_ProvidesCoreLandingRepoFactory create(c_2<LandingService> landingServiceProvider,
      c_2<RecommendationService> recommendationServiceProvider,
      c_2<VideoService> videoServiceProvider, c_2<ComponentDao> componentDaoProvider,
      c_2<StoryDao> storyDaoProvider, c_2<SeasonDao> seasonDaoProvider,
      c_2<VisitedStoriesDao> visitedStoriesDaoProvider,
      c_2<EditionRepository> editionRepositoryProvider,
      c_2<RoomTransactionExecutor> transactionExecutorProvider, c_2<Gson> gsonProvider,
      c_2<AppConfig> appConfigProvider, c_2<ComponentMapper> componentMapperProvider,
      c_2<String> meIdProvider, c_2<SharedPreferences> sharedPreferencesProvider) {
    return new ContentModule_ProvidesCoreLandingRepoFactory(landingServiceProvider, recommendationServiceProvider, videoServiceProvider, componentDaoProvider, storyDaoProvider, seasonDaoProvider, visitedStoriesDaoProvider, editionRepositoryProvider, transactionExecutorProvider, gsonProvider, appConfigProvider, componentMapperProvider, meIdProvider, sharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies. meId still arrives as an
   * a_2<String> rather than a plain String, so those callers must supply that handle type too.
   */
  public static LandingRepository providesCoreLandingRepo(LandingService landingService,
      RecommendationService recommendationService, VideoService videoService,
      ComponentDao componentDao, StoryDao storyDao, SeasonDao seasonDao,
      VisitedStoriesDao visitedStoriesDao, EditionRepository editionRepository,
      RoomTransactionExecutor transactionExecutor, Gson gson, AppConfig appConfig,
      ComponentMapper componentMapper, a_2<String> meId,
      SharedPreferences sharedPreferences) {
    return b_2.c(ContentModule.INSTANCE.providesCoreLandingRepo(landingService, recommendationService, videoService, componentDao, storyDao, seasonDao, visitedStoriesDao, editionRepository, transactionExecutor, gson, appConfig, componentMapper, meId, sharedPreferences));
  }
}
