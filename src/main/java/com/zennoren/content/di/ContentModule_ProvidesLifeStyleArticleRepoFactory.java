package com.zennoren.content.di;

import android.content.SharedPreferences;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.mapper.ArticleMapper;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.StoryService;
import com.zennoren.content.repository.ArticleRepository;
import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import jw.a_2;

/**
 * Builds the lifestyle ArticleRepository. Unlike the landing repository, it takes no DAOs, only
 * network services, mapping, configuration, analytics and preferences.
 */
public final class ContentModule_ProvidesLifeStyleArticleRepoFactory implements c_2<ArticleRepository> {
  private final c_2<ArticleMapper> articleMapperProvider;

  private final c_2<StoryService> storyServiceProvider;

  private final c_2<RecommendationService> recommendationServiceProvider;

  private final c_2<Gson> gsonProvider;

  private final c_2<AppConfig> appConfigProvider;

  private final c_2<String> meIdProvider;

  private final c_2<AnalyticsManager> analyticsManagerImplProvider;

  private final c_2<SharedPreferences> sharedPreferencesProvider;

  private ContentModule_ProvidesLifeStyleArticleRepoFactory(
      c_2<ArticleMapper> articleMapperProvider, c_2<StoryService> storyServiceProvider,
      c_2<RecommendationService> recommendationServiceProvider, c_2<Gson> gsonProvider,
      c_2<AppConfig> appConfigProvider, c_2<String> meIdProvider,
      c_2<AnalyticsManager> analyticsManagerImplProvider,
      c_2<SharedPreferences> sharedPreferencesProvider) {
    this.articleMapperProvider = articleMapperProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.meIdProvider = meIdProvider;
    this.analyticsManagerImplProvider = analyticsManagerImplProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ArticleRepository get() {
    // meIdProvider is handed over without get(), so the meId string is not read during
    // construction. The other seven dependencies are resolved here in argument order.
    return providesLifeStyleArticleRepo(articleMapperProvider.get(), storyServiceProvider.get(), recommendationServiceProvider.get(), gsonProvider.get(), appConfigProvider.get(), meIdProvider, analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleArticleRepoFactory create(
      c_2<ArticleMapper> articleMapperProvider, c_2<StoryService> storyServiceProvider,
      c_2<RecommendationService> recommendationServiceProvider, c_2<Gson> gsonProvider,
      c_2<AppConfig> appConfigProvider, c_2<String> meIdProvider,
      c_2<AnalyticsManager> analyticsManagerImplProvider,
      c_2<SharedPreferences> sharedPreferencesProvider) {
    return new ContentModule_ProvidesLifeStyleArticleRepoFactory(articleMapperProvider, storyServiceProvider, recommendationServiceProvider, gsonProvider, appConfigProvider, meIdProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * Static form. analyticsManager corresponds to analyticsManagerImplProvider, and meId stays an
   * a_2<String> handle.
   */
  public static ArticleRepository providesLifeStyleArticleRepo(ArticleMapper articleMapper,
      StoryService storyService, RecommendationService recommendationService, Gson gson,
      AppConfig appConfig, a_2<String> meId, AnalyticsManager analyticsManager,
      SharedPreferences sharedPreferences) {
    return b_2.c(ContentModule.INSTANCE.providesLifeStyleArticleRepo(articleMapper, storyService, recommendationService, gson, appConfig, meId, analyticsManager, sharedPreferences));
  }
}
