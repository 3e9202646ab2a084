/*
 * Builds a VideoRepository from twelve dependencies: an article mapper, four network services
 * (video, landing, recommendation, story), two DAOs, a transaction executor, Gson, an analytics
 * manager, SharedPreferences and a String provider. create() captures a provider for each. get()
 * resolves eleven of them and passes them, together with the unresolved String provider, to
 * newInstance(). newInstance() forwards everything to the repository constructor in declaration
 * order. Nothing is cached, so each get() yields a new repository.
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

public final class VideoRepository_Factory implements Provider<VideoRepository> {
  /**
   * Each field holds a provider rather than an instance, so the object injected is decided anew by
   * that provider on every get() call.
   */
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
   * Unlike the other fields, this provider is never called inside this class; it is only stored so
   * that it can be passed on.
   */
  private final Provider<String> meIdProvider;

  private final Provider<AnalyticsManager> analyticsManagerImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so instances are obtained only through create().
   */
  private VideoRepository_Factory(Provider<ArticleMapper> articleMapperProvider,
      Provider<VideoService> videoServiceProvider, Provider<LandingService> landingServiceProvider,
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

  /**
   * Every call resolves the providers left to right in parameter order and constructs a new
   * VideoRepository, so reuse of any dependency comes from the providers, never from this factory.
   */
  @Override
  public VideoRepository get() {
    // the me-id provider is handed over as is, not resolved here
    return newInstance(articleMapperProvider.get(), videoServiceProvider.get(), landingServiceProvider.get(), recommendationServiceProvider.get(), storyServiceProvider.get(), storyDaoProvider.get(), executorProvider.get(), gsonProvider.get(), componentDaoProvider.get(), meIdProvider, analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Takes the twelve providers in field order and keeps them unresolved; nothing is fetched until
   * get() runs.
   */
  public static VideoRepository_Factory create(Provider<ArticleMapper> articleMapperProvider,
      Provider<VideoService> videoServiceProvider, Provider<LandingService> landingServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<StoryService> storyServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<RoomTransactionExecutor> executorProvider, Provider<Gson> gsonProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<String> meIdProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoRepository_Factory(articleMapperProvider, videoServiceProvider, landingServiceProvider, recommendationServiceProvider, storyServiceProvider, storyDaoProvider, executorProvider, gsonProvider, componentDaoProvider, meIdProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * Parameter order mirrors the repository constructor. meIdProvider stays a Provider here, so the
   * repository receives the provider itself rather than a String fixed at construction.
   */
  public static VideoRepository newInstance(ArticleMapper articleMapper,
      VideoService videoService, LandingService landingService,
      RecommendationService recommendationService, StoryService storyService, StoryDao storyDao,
      RoomTransactionExecutor executor, Gson gson, ComponentDao componentDao, Provider<String> meIdProvider,
      AnalyticsManager analyticsManager, SharedPreferences sharedPreferences) {
    // Arguments reach the constructor unchanged and unchecked: unlike the module factories, no
    // Preconditions.checkNotNull is applied, so null handling is left to VideoRepository.
    return new VideoRepository(articleMapper, videoService, landingService, recommendationService, storyService, storyDao, executor, gson, componentDao, meIdProvider, analyticsManager, sharedPreferences);
  }
}
