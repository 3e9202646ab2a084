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

/**
 * This class provides a factory for creating {@link LandingRepository} instances.
 */
public final class ContentModule_ProvidesLuxuryLandingRepoFactory
        implements Factory {
    /**
     * There is one provider per repository dependency, declared in the same order as the module
     * method's parameters. None of them is resolved before get().
     */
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
     * This is the only field that is never resolved in this class. The provider object itself is
     * what gets passed on.
     */
    private final Factory<String> meIdProvider;

    private final Factory<SharedPreferences> sharedPreferencesProvider;

    /**
     * The constructor is private, so instances come only from create(), which takes the same
     * fourteen providers in the same order.
     */
    private ContentModule_ProvidesLuxuryLandingRepoFactory(Factory<LandingService> landingServiceProvider, Factory<RecommendationService> recommendationServiceProvider, Factory<VideoService> videoServiceProvider, Factory<ComponentDao> componentDaoProvider, Factory<StoryDao> storyDaoProvider, Factory<SeasonDao> seasonDaoProvider, Factory<VisitedStoriesDao> visitedStoriesDaoProvider, Factory<EditionRepository> editionRepositoryProvider, Factory<RoomTransactionExecutor> transactionExecutorProvider, Factory<Gson> gsonProvider, Factory<AppConfig> appConfigProvider, Factory<ComponentMapper> componentMapperProvider, Factory<String> meIdProvider, Factory<SharedPreferences> sharedPreferencesProvider) {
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
        // Arguments are positional and are resolved left to right. meIdProvider alone goes in
        // without get(), so the repository receives the provider itself rather than a String.
        // Every call resolves the other thirteen again, and this class keeps no instance of its
        // own.
        return providesLuxuryLandingRepo(landingServiceProvider.get(), recommendationServiceProvider.get(), videoServiceProvider.get(), componentDaoProvider.get(), storyDaoProvider.get(), seasonDaoProvider.get(), visitedStoriesDaoProvider.get(), editionRepositoryProvider.get(), transactionExecutorProvider.get(), gsonProvider.get(), appConfigProvider.get(), componentMapperProvider.get(), meIdProvider, sharedPreferencesProvider.get());
    }

    /**
     * Creates a new instance of {@link ContentModule_ProvidesLuxuryLandingRepoFactory}.
     *
     * @param landingServiceProvider provides an instance of {@link LandingService}
     * @param recommendationServiceProvider provides an instance of {@link RecommendationService}
     * @param videoServiceProvider provides an instance of {@link VideoService}
     * @param componentDaoProvider provides an instance of {@link ComponentDao}
     * @param storyDaoProvider provides an instance of {@link StoryDao}
     * @param seasonDaoProvider provides an instance of {@link SeasonDao}
     * @param visitedStoriesDaoProvider provides an instance of {@link VisitedStoriesDao}
     * @param editionRepositoryProvider provides an instance of {@link EditionRepository}
     * @param transactionExecutorProvider provides an instance of {@link RoomTransactionExecutor}
     * @param gsonProvider provides an instance of {@link Gson}
     * @param appConfigProvider provides an instance of {@link AppConfig}
     * @param componentMapperProvider provides an instance of {@link ComponentMapper}
     * @param meIdProvider provides an instance of {@link String}
     * @param sharedPreferencesProvider provides an instance of {@link SharedPreferences}
     * @return {@link ContentModule_ProvidesLuxuryLandingRepoFactory} instance
     */
    public static ContentModule_ProvidesLuxuryLandingRepoFactory create(Factory<LandingService> landingServiceProvider, Factory<RecommendationService> recommendationServiceProvider, Factory<VideoService> videoServiceProvider, Factory<ComponentDao> componentDaoProvider, Factory<StoryDao> storyDaoProvider, Factory<SeasonDao> seasonDaoProvider, Factory<VisitedStoriesDao> visitedStoriesDaoProvider, Factory<EditionRepository> editionRepositoryProvider, Factory<RoomTransactionExecutor> transactionExecutorProvider, Factory<Gson> gsonProvider, Factory<AppConfig> appConfigProvider, Factory<ComponentMapper> componentMapperProvider, Factory<String> meIdProvider, Factory<SharedPreferences> sharedPreferencesProvider) {
        // All fourteen parameter types differ, so passing the providers in the wrong order fails
        // to compile rather than wiring the wrong dependency.
        return new ContentModule_ProvidesLuxuryLandingRepoFactory(landingServiceProvider, recommendationServiceProvider, videoServiceProvider, componentDaoProvider, storyDaoProvider, seasonDaoProvider, visitedStoriesDaoProvider, editionRepositoryProvider, transactionExecutorProvider, gsonProvider, appConfigProvider, componentMapperProvider, meIdProvider, sharedPreferencesProvider);
    }

    /**
     * Provides an instance of {@link LandingRepository}.
     *
     * @param landingService the {@link LandingService} instance
     * @param recommendationService the {@link RecommendationService} instance
     * @param videoService the {@link VideoService} instance
     * @param componentDao the {@link ComponentDao} instance
     * @param storyDao the {@link StoryDao} instance
     * @param seasonDao the {@link SeasonDao} instance
     * @param visitedStoriesDao the {@link VisitedStoriesDao} instance
     * @param editionRepository the {@link EditionRepository} instance
     * @param transactionExecutor the {@link RoomTransactionExecutor} instance
     * @param gson the {@link Gson} instance
     * @param appConfig the {@link AppConfig} instance
     * @param componentMapper the {@link ComponentMapper} instance
     * @param meIdProvider provides an instance of {@link String}
     * @param sharedPreferences the {@link SharedPreferences} instance
     * @return {@link LandingRepository} instance
     */
    public static LandingRepository providesLuxuryLandingRepo(LandingService landingService, RecommendationService recommendationService, VideoService videoService, ComponentDao componentDao, StoryDao storyDao, SeasonDao seasonDao, VisitedStoriesDao visitedStoriesDao, EditionRepository editionRepository, RoomTransactionExecutor transactionExecutor, Gson gson, AppConfig appConfig, ComponentMapper componentMapper, Provider<String> meIdProvider, SharedPreferences sharedPreferences) {
        // This method is static, so callers that already hold resolved dependencies can build the
        // repository without a factory. The module's result passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryLandingRepo(landingService, recommendationService, videoService, componentDao, storyDao, seasonDao, visitedStoriesDao, editionRepository, transactionExecutor, gson, appConfig, componentMapper, meIdProvider, sharedPreferences));
    }
}
