/*
 * Assembles an ArticleRepository from a mapper, two network services, Gson, app config, a user id
 * handle, an analytics manager and shared preferences. The factory keeps only the eight handles.
 * Each get() resolves seven of them in argument order and routes them through the static
 * providesLifeStyleArticleRepo into ContentModule.INSTANCE, which null-checks the result. The id
 * handle is forwarded unresolved, so the repository decides when the id string is read.
 */
package com.zennoren.content.di;

import android.content.SharedPreferences;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.mapper.ArticleMapper;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.StoryService;
import com.zennoren.content.repository.ArticleRepository;
import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentModule_ProvidesLifeStyleArticleRepoFactory implements Factory<ArticleRepository> {
  private final Factory<ArticleMapper> articleMapperProvider;

  private final Factory<StoryService> storyServiceProvider;

  private final Factory<RecommendationService> recommendationServiceProvider;

  private final Factory<Gson> gsonProvider;

  private final Factory<AppConfig> appConfigProvider;

  /**
   * get() passes this handle itself, not its value, so the id is not fixed when the repository is
   * created.
   */
  private final Factory<String> meIdProvider;

  private final Factory<AnalyticsManager> analyticsManagerImplProvider;

  private final Factory<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so instances come only from create(). It only stores the handles, and nothing is
   * resolved until get().
   */
  private ContentModule_ProvidesLifeStyleArticleRepoFactory(
      Factory<ArticleMapper> articleMapperProvider, Factory<StoryService> storyServiceProvider,
      Factory<RecommendationService> recommendationServiceProvider, Factory<Gson> gsonProvider,
      Factory<AppConfig> appConfigProvider, Factory<String> meIdProvider,
      Factory<AnalyticsManager> analyticsManagerImplProvider,
      Factory<SharedPreferences> sharedPreferencesProvider) {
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
    // Dependencies are resolved afresh on every call, left to right, and the module is invoked
    // again each time. meIdProvider is passed as is to satisfy the Provider<String> parameter.
    return providesLifeStyleArticleRepo(articleMapperProvider.get(), storyServiceProvider.get(), recommendationServiceProvider.get(), gsonProvider.get(), appConfigProvider.get(), meIdProvider, analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Handles are stored positionally in the module method's parameter order. Every handle type
   * differs, so a swapped argument fails to compile.
   */
  public static ContentModule_ProvidesLifeStyleArticleRepoFactory create(
      Factory<ArticleMapper> articleMapperProvider, Factory<StoryService> storyServiceProvider,
      Factory<RecommendationService> recommendationServiceProvider, Factory<Gson> gsonProvider,
      Factory<AppConfig> appConfigProvider, Factory<String> meIdProvider,
      Factory<AnalyticsManager> analyticsManagerImplProvider,
      Factory<SharedPreferences> sharedPreferencesProvider) {
    return new ContentModule_ProvidesLifeStyleArticleRepoFactory(articleMapperProvider, storyServiceProvider, recommendationServiceProvider, gsonProvider, appConfigProvider, meIdProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * Static form. analyticsManager corresponds to analyticsManagerImplProvider, and meId stays an
   * Provider<String> handle.
   */
  public static ArticleRepository providesLifeStyleArticleRepo(ArticleMapper articleMapper,
      StoryService storyService, RecommendationService recommendationService, Gson gson,
      AppConfig appConfig, Provider<String> meId, AnalyticsManager analyticsManager,
      SharedPreferences sharedPreferences) {
    // A null from ContentModule becomes a NullPointerException here, so the repository returned is
    // never null.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleArticleRepo(articleMapper, storyService, recommendationService, gson, appConfig, meId, analyticsManager, sharedPreferences));
  }
}
