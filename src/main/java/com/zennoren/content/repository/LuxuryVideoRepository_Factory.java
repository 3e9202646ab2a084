/*
 * Supplies LuxuryVideoRepository objects through the javax.inject.Provider contract. create
 * collects twelve providers into a factory. get() resolves eleven of them and passes the results,
 * with the unresolved meId provider, to newInstance, which calls the repository constructor.
 * Nothing produced is cached, and the factory's only state is its final provider fields.
 */
package com.zennoren.content.repository;

import android.content.SharedPreferences;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.content.db.dao.StoryDao;
import com.zennoren.content.mapper.ArticleMapper;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.StoryService;
import com.zennoren.content.network.VideoService;
import com.google.gson.Gson;

import javax.inject.Provider;



/**
 * The class keeps no reference to any repository it returns, so each get() call yields a separate,
 * freshly constructed LuxuryVideoRepository.
 */
public final class LuxuryVideoRepository_Factory implements Provider<LuxuryVideoRepository> {
  private final Provider<ArticleMapper> articleMapperProvider;

  private final Provider<VideoService> videoServiceProvider;

  private final Provider<LandingService> landingServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<StoryService> storyServiceProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<RoomTransactionExecutor> executorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ComponentDao> componentDaoProvider;

  /**
   * This field alone is never resolved here. get() forwards the Provider<String> itself, which
   * leaves the repository to read the string whenever it needs it.
   */
  private final Provider<String> meIdProvider;

  private final Provider<AnalyticsManager> analyticsManagerImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor is private so that create is the only way to obtain a factory. No argument is
   * null-checked. A null provider, other than meIdProvider, shows up as a NullPointerException
   * only when get() dereferences it.
   */
  private LuxuryVideoRepository_Factory(Provider<ArticleMapper> articleMapperProvider,
      Provider<VideoService> videoServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<RoomTransactionExecutor> executorProvider, Provider<Gson> gsonProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<String> meIdProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.articleMapperProvider = articleMapperProvider;
    this.videoServiceProvider = videoServiceProvider;
    this.landingServiceProvider = landingServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.executorProvider = executorProvider;
    this.gsonProvider = gsonProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.meIdProvider = meIdProvider;
    this.analyticsManagerImplProvider = analyticsManagerImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LuxuryVideoRepository get() {
    // Arguments are evaluated left to right, so the eleven providers are called in declaration
    // order. An exception from any of them leaves the rest uncalled and escapes from get() with no
    // repository created.
    return newInstance(articleMapperProvider.get(), videoServiceProvider.get(), landingServiceProvider.get(), recommendationServiceProvider.get(), storyServiceProvider.get(), storyDaoProvider.get(), executorProvider.get(), gsonProvider.get(), componentDaoProvider.get(), meIdProvider, analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * All twelve parameter types are distinct. The positional hand-off from create to the
   * constructor, and later into newInstance, is therefore checked by the compiler.
   */
  public static LuxuryVideoRepository_Factory create(
      Provider<ArticleMapper> articleMapperProvider,
      Provider<VideoService> videoServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<RoomTransactionExecutor> executorProvider, Provider<Gson> gsonProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<String> meIdProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LuxuryVideoRepository_Factory(articleMapperProvider, videoServiceProvider, landingServiceProvider, recommendationServiceProvider, storyServiceProvider, storyDaoProvider, executorProvider, gsonProvider, componentDaoProvider, meIdProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * Callers that already hold resolved dependencies can build the repository directly through this
   * method. Only meIdProvider stays wrapped, so its value is read inside the repository rather
   * than fixed at construction.
   */
  public static LuxuryVideoRepository newInstance(ArticleMapper articleMapper,
      VideoService videoService, LandingService landingService,
      RecommendationService recommendationService, StoryService storyService, StoryDao storyDao,
      RoomTransactionExecutor executor, Gson gson, ComponentDao componentDao,
      Provider<String> meIdProvider, AnalyticsManager analyticsManagerImpl,
      SharedPreferences sharedPreferences) {
    return new LuxuryVideoRepository(articleMapper, videoService, landingService, recommendationService, storyService, storyDao, executor, gson, componentDao, meIdProvider, analyticsManagerImpl, sharedPreferences);
  }
}
