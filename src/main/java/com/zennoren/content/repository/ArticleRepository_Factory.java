/*
 * Builds ArticleRepository objects for dependency injection from eight providers. create only
 * stores the providers, and get resolves them and passes the results to newInstance in the
 * constructor's parameter order. Seven providers are resolved inside get. The id provider is
 * passed on unresolved, so the repository holds a Provider<String> rather than a fixed string and
 * can read the id itself later.
 */
package com.zennoren.content.repository;

import android.content.SharedPreferences;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.mapper.ArticleMapper;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.StoryService;
import com.google.gson.Gson;

import javax.inject.Provider;


public final class ArticleRepository_Factory implements Provider {
  private final Provider<ArticleMapper> articleMapperProvider;

  private final Provider<StoryService> storyServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Nothing in this class calls get on this provider. It is handed whole to the repository, which
   * decides when to read the string.
   */
  private final Provider<String> meIdProvider;

  private final Provider<AnalyticsManager> analyticsManagerImplProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private ArticleRepository_Factory(Provider<ArticleMapper> articleMapperProvider,
      Provider<StoryService> storyServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<String> meIdProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.articleMapperProvider = articleMapperProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.meIdProvider = meIdProvider;
    this.analyticsManagerImplProvider = analyticsManagerImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ArticleRepository_Factory create(Provider<ArticleMapper> articleMapperProvider,
      Provider<StoryService> storyServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<String> meIdProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ArticleRepository_Factory(articleMapperProvider, storyServiceProvider, recommendationServiceProvider, gsonProvider, appConfigProvider, meIdProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * The id comes in as a Provider, not a String, to match get. Code that builds the repository by
   * hand must wrap the id in a Provider.
   */
  public static ArticleRepository newInstance(ArticleMapper articleMapper,
      StoryService storyService, RecommendationService recommendationService, Gson gson,
      AppConfig appConfig, Provider<String> meIdSupplier,
      AnalyticsManager analyticsManagerImpl, SharedPreferences sharedPreferences) {
    return new ArticleRepository(articleMapper, storyService, recommendationService, gson, appConfig, meIdSupplier, analyticsManagerImpl, sharedPreferences);
  }

  @Override
  public ArticleRepository get() {
    // Each parameter has a different type, so putting two arguments in the wrong order fails to
    // compile instead of wiring the wrong object. Each call returns a new repository.
    return newInstance(articleMapperProvider.get(), storyServiceProvider.get(), recommendationServiceProvider.get(), gsonProvider.get(), appConfigProvider.get(), meIdProvider, analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }
}
