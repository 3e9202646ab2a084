/*
 * Produces an ArticleRepository from eight dependencies: create stores one Provider for each.
 * get() resolves seven of them left to right and passes them, with meIdProvider unresolved, to the
 * static providesLuxuryArticleRepo. That method forwards to ContentModule.INSTANCE and uses
 * checkNotNullFromProvides, so a null module result becomes NullPointerException. The factory
 * keeps no repository, so each get() asks the module again.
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
import javax.inject.Provider;


public final class ContentModule_ProvidesLuxuryArticleRepoFactory implements Provider<ArticleRepository> {
  /**
   * Resolved first in get(), so if it throws, no other provider is called.
   */
  private final Provider<ArticleMapper> articleMapperProvider;

  private final Provider<StoryService> storyServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Handed over unresolved as a Provider, so the id is read when the repository needs it rather
   * than when the repository is built.
   */
  private final Provider<String> meIdProvider;

  /**
   * Typed only as AnalyticsManager; which implementation arrives is set by the provider given to
   * create, not by this field's name.
   */
  private final Provider<AnalyticsManager> analyticsManagerImplProvider;

  /**
   * Last in the positional order shared by the constructor, create, get() and the static method; a
   * new parameter must be added at the same position in all four.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so instances come only from create; storing the providers calls none of them.
   */
  private ContentModule_ProvidesLuxuryArticleRepoFactory(Provider<ArticleMapper> articleMapperProvider,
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

  @Override
  public ArticleRepository get() {
    // Order must match providesLuxuryArticleRepo. meIdProvider is passed as is, not resolved; this
    // is the Provider itself, so it is read lazily.
    return providesLuxuryArticleRepo(articleMapperProvider.get(), storyServiceProvider.get(), recommendationServiceProvider.get(), gsonProvider.get(), appConfigProvider.get(), meIdProvider, analyticsManagerImplProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * All eight parameter types differ, so an argument placed in the wrong slot fails to compile.
   */
  public static ContentModule_ProvidesLuxuryArticleRepoFactory create(
      Provider<ArticleMapper> articleMapperProvider,
      Provider<StoryService> storyServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider, Provider<Gson> gsonProvider,
      Provider<AppConfig> appConfigProvider, Provider<String> meIdProvider,
      Provider<AnalyticsManager> analyticsManagerImplProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ContentModule_ProvidesLuxuryArticleRepoFactory(articleMapperProvider, storyServiceProvider, recommendationServiceProvider, gsonProvider, appConfigProvider, meIdProvider, analyticsManagerImplProvider, sharedPreferencesProvider);
  }

  /**
   * Takes already resolved values, except meId, which stays a Provider and so is still read
   * lazily.
   */
  public static ArticleRepository providesLuxuryArticleRepo(ArticleMapper articleMapper,
      StoryService storyService, RecommendationService recommendationService, Gson gson,
      AppConfig appConfig, Provider<String> meId, AnalyticsManager analyticsManagerImpl,
      SharedPreferences sharedPreferences) {
    // Because the check sits here, it applies both to get() and to callers that use this method
    // directly with resolved values.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryArticleRepo(articleMapper, storyService, recommendationService, gson, appConfig, meId, analyticsManagerImpl, sharedPreferences));
  }
}
