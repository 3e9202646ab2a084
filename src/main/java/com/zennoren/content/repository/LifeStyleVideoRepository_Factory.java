/*
 * Builds LifeStyleVideoRepository objects for a dependency injector that uses
 * javax.inject.Provider. The static create method wraps thirteen providers in a factory. Each
 * get() call resolves them and hands the values to newInstance, which runs the repository
 * constructor. The meId string is the one dependency passed on still inside its Provider, so the
 * repository reads it itself. The factory holds only its final provider references and keeps no
 * other state.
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
 * Because this class implements Provider, the injector can use it wherever the repository is
 * requested. It keeps no reference to what get() returns, so every call produces a newly
 * constructed repository.
 */
public final class LifeStyleVideoRepository_Factory implements Provider<LifeStyleVideoRepository> {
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
   * This is the only field that get() never resolves; the other twelve are asked for their values,
   * while this Provider<String> object is forwarded as it is.
   */
  private final Provider<String> meIdProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor is private, so factories come only from create. It stores the references
   * without null checks. A null provider, other than meIdProvider, fails with a
   * NullPointerException only when get() calls it; a null meIdProvider is simply passed through to
   * the repository.
   */
  private LifeStyleVideoRepository_Factory(Provider<ArticleMapper> articleMapperProvider,
      Provider<VideoService> videoServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<RoomTransactionExecutor> executorProvider, Provider<Gson> gsonProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<String> meIdProvider,
      Provider<LandingRepository> landingRepositoryProvider,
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
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.analyticsManagerImplProvider = analyticsManagerImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LifeStyleVideoRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the later ones are never asked and no repository is built. All twelve resolved
    // providers are asked again on every call.
    return newInstance(articleMapperProvider.get(), videoServiceProvider.get(), landingServiceProvider.get(), recommendationServiceProvider.get(), storyServiceProvider.get(), storyDaoProvider.get(), executorProvider.get(), gsonProvider.get(), componentDaoProvider.get(), meIdProvider, landingRepositoryProvider.get(), analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Every parameter type here differs from the others. A reordered argument in create, the
   * constructor or newInstance therefore fails to compile rather than silently swapping two
   * dependencies.
   */
  public static LifeStyleVideoRepository_Factory create(
      Provider<ArticleMapper> articleMapperProvider,
      Provider<VideoService> videoServiceProvider,
      Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<RoomTransactionExecutor> executorProvider, Provider<Gson> gsonProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<String> meIdProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LifeStyleVideoRepository_Factory(articleMapperProvider, videoServiceProvider, landingServiceProvider, recommendationServiceProvider, storyServiceProvider, storyDaoProvider, executorProvider, gsonProvider, componentDaoProvider, meIdProvider, landingRepositoryProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * This lets a caller that already holds resolved dependencies build the repository without any
   * providers. The meId value still arrives as a Provider<String>, so the repository decides when
   * to read it.
   */
  public static LifeStyleVideoRepository newInstance(ArticleMapper articleMapper,
      VideoService videoService, LandingService landingService,
      RecommendationService recommendationService, StoryService storyService, StoryDao storyDao,
      RoomTransactionExecutor executor, Gson gson, ComponentDao componentDao,
      Provider<String> meIdProvider, LandingRepository landingRepository,
      AnalyticsManager analyticsManagerImpl, SharedPreferences sharedPreferences) {
    return new LifeStyleVideoRepository(articleMapper, videoService, landingService, recommendationService, storyService, storyDao, executor, gson, componentDao, meIdProvider, landingRepository, analyticsManagerImpl, sharedPreferences);
  }
}
