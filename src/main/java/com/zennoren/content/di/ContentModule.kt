/*
 * Wires the app's network layer for dependency injection: Gson instances, OkHttp clients with
 * their interceptor chains, one Retrofit per host, the service interfaces created from those
 * Retrofits, and repositories that join services to Room DAOs and shared settings. Most Retrofits
 * share the @Core Gson and the @Core client, while the @CoreCache client adds a disk cache with
 * online and offline Cache-Control rewriting. Qualifiers such as @LifeStyle and @Luxury build
 * parallel stacks for other hosts, so one service interface can be bound several times. A call
 * travels from a service through its Retrofit's client, where the interceptors run in the order
 * they were added.
 */
package com.zennoren.content.di

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.zennoren.CnaApplication
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.api360.API360MeIdService
import com.zennoren.app_config.AppConfig
import com.zennoren.content.db.RoomTransactionExecutor
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.db.dao.MenuDao
import com.zennoren.content.db.dao.SeasonDao
import com.zennoren.content.db.dao.StoryDao
import com.zennoren.content.db.dao.TopicDao
import com.zennoren.content.db.dao.VisitedStoriesDao
import com.zennoren.content.mapper.ArticleMapper
import com.zennoren.content.mapper.ComponentMapper
import com.zennoren.content.model.analytics.AnalyticsSelriTia
import com.zennoren.content.model.analytics.AnalyticsMedia
import com.zennoren.content.model.analytics.AnalyticsPhotoGallery
import com.zennoren.content.model.analytics.AnalyticsPodcast
import com.zennoren.content.model.analytics.AnalyticsThumbnailPhoto
import com.zennoren.content.model.analytics.AnalyticsVideo
import com.zennoren.content.network.AnalyticsService
import com.zennoren.content.network.AdService
import com.zennoren.content.network.AnalyticsStaticService
import com.zennoren.content.network.BreakingNewsService
import com.zennoren.content.network.ChapterMarkerService
import com.zennoren.content.network.CnaEntityService
import com.zennoren.content.network.DataHubAnalyticsService
import com.zennoren.content.network.FilterService
import com.zennoren.content.network.GameService
import com.zennoren.content.network.LandingService
import com.zennoren.content.network.LiveEventService
import com.zennoren.content.network.MixPanelService
import com.zennoren.content.network.MenuService
import com.zennoren.content.network.OmnyStudioService
import com.zennoren.content.network.OnBoardingService
import com.zennoren.content.network.PreBidService
import com.zennoren.content.network.RecommendationService
import com.zennoren.content.network.StoryService
import com.zennoren.content.network.SubscriptionBlockService
import com.zennoren.content.network.EvneBexService
import com.zennoren.content.network.TrackService
import com.zennoren.content.network.TrendingTopicsService
import com.zennoren.content.network.VideoService
import com.zennoren.content.network.deserializer.AnalyticsSelriTiaDeserializer
import com.zennoren.content.network.deserializer.AnalyticsMediaDeserializer
import com.zennoren.content.network.deserializer.AnalyticsPhotoGalleryDeserializer
import com.zennoren.content.network.deserializer.AnalyticsPodcastDeserializer
import com.zennoren.content.network.deserializer.AnalyticsThumbnailDeserializer
import com.zennoren.content.network.deserializer.AnalyticsVideoDeserializer
import com.zennoren.content.network.deserializer.InvalidParserTypeAdapterFactory
import com.zennoren.content.repository.ArticleRepository
import com.zennoren.content.repository.FiltersRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.EvneBexRepository
import com.zennoren.di.App
import com.zennoren.di.DynamicTimeOutInterceptor
import com.zennoren.search.response.StringListDeserializer
import com.zennoren.settings.network.DeepLinkService
import com.zennoren.settings.network.NotificationCategoryService
import com.zennoren.settings.repository.EditionRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented

import app.util.isNotNullOrEmpty
import app.util.isOffline
import app.util.isTablet
import app.util.addInterceptors

import dagger.Module
import dagger.Provides

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import javax.inject.Provider as Supplier

import util.collections.StringList

import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.network.StandInServerInterceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * These are header names and a value for JSON requests. The interceptors below write the same
 * strings as literals, so editing a constant does not change what they send.
 */
const val Content_Type = "Content-Type"

const val Accept= "Accept"

const val Application_Json = "application/json"

/**
 * Dagger tells bindings of one type apart only by qualifier. Retrofit and Gson each have exactly
 * one unqualified provider here (providesAdsRetrofit and provideGson), so a second unqualified
 * provider of either type makes the graph fail with a duplicate binding. The order in which
 * providers are declared does not matter to Dagger.
 */
@Module
@Instrumented
object ContentModule {
    @Core
    @Provides
    @Singleton
    fun providesCoreLandingRepo(
        landingService: LandingService,
        recommendationService: RecommendationService,
        videoService: VideoService,
        componentDao: ComponentDao,
        storyDao: StoryDao,
        seasonDao: SeasonDao,
        visitedStoriesDao: VisitedStoriesDao,
        editionRepository: EditionRepository,
        @Core transactionExecutor: RoomTransactionExecutor,
        @Core gson: Gson,
        appConfig: AppConfig,
        componentMapper: ComponentMapper,
        meIdProvider: Supplier<String>,
        @App sharedPreferences: SharedPreferences
    ) = LandingRepository(
        landingService,
        recommendationService,
        videoService,
        componentDao,
        storyDao,
        seasonDao,
        visitedStoriesDao,
        editionRepository,
        transactionExecutor,
        gson,
        appConfig,
        componentMapper,
        meIdProvider,
        sharedPreferences
    )

    @CoreGame
    @Provides
    @Singleton
    fun providesCoreGameRetrofit(@Core gson: Gson, @Core okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://www.news-portal.example")
                    .build()

    @CoreCache
    @Provides
    @Singleton
    fun providesCoreCacheRetrofit(
        @Core gson: Gson,
        @CoreCache cacheOkHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(cacheOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://www.news-portal.example")
                    .build()

    /**
     * Default Retrofit, from which most services below are created. Retrofit requires a base URL
     * whose path ends in "/". A bare host passes because its path is "/", while a base with path
     * segments must itself end in a slash.
     */
    @Core
    @Provides
    @Singleton
    fun providesCoreRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://www.news-portal.example")
                    .build()

    @Provides
    @Singleton
    fun providesArticleService(@CoreCache retrofit: Retrofit) =
            retrofit.create(StoryService::class.java)

    @Provides
    @LifeStyle
    fun providesLifeStyleArticleService(@LifeStyle retrofit: Retrofit) =
            retrofit.create(StoryService::class.java)

    @Provides
    @Singleton
    @CoreCache
    fun providesCacheSubscriptionBlockService(@CoreCache retrofit: Retrofit) =
            retrofit.create(SubscriptionBlockService::class.java)

    @Provides
    @Singleton
    fun providesSubscriptionBlockService(@Core retrofit: Retrofit) =
            retrofit.create(SubscriptionBlockService::class.java)

    /**
     * Cached counterpart of providesOkHttpClient. It keeps the same timeouts, pool and interceptor
     * order and adds the offline interceptor, a network interceptor and a disk cache.
     */
    @Provides
    @Singleton
    @CoreCache
    fun providesCacheOkHttpClient(
        @Core interceptors: Set<@JvmSuppressWildcards Interceptor>,
        @CommonInterceptor commonInterceptor: Interceptor,
        @DynamicTimeOutInterceptor dynamicTimeOutInterceptor: Interceptor,
        geoRegionQueryInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        context: Context,
        userAgent: Supplier<String>
    ): OkHttpClient {
        // Cache size is given in bytes. A tablet gets 1 * 1024 * 1024 = 1,048,576 and any other
        // device gets 20 * 1024 * 1024 = 20,971,520, both far below Int overflow before toLong().
        val cacheSize = (if (context.isTablet) 1 else 20) * 1024 * 1024
        // The cache lives in the app's cache directory, which Android may clear when storage runs
        // low.
        val cache = Cache(context.cacheDir, cacheSize.toLong())
        // The application object is looked up here because provideOfflineInterceptor is called
        // below as a plain function. As a result this client gets its own instance rather than the
        // @OfflineInterceptor singleton.
        val cnaApplication = CnaApplication.getInstance(context)
        // Application interceptors run in the order added: the injected @Core set (through
        // addInterceptors), common headers, per-request timeouts, the geo-region interceptor,
        // logging and then the offline rewrite. The offline rewrite has to be an application
        // interceptor so the cache sees only-if-cached. The network interceptor runs only when a
        // request really reaches the network, and it rewrites the response before the cache stores
        // it. A pool allowing zero idle connections keeps no connection for reuse after a call,
        // and only HTTP/1.1 is offered.
        return OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(0, 5L, TimeUnit.MINUTES))
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptors(interceptors)
                .addInterceptor(commonInterceptor)
                .addInterceptor(dynamicTimeOutInterceptor)
                .addInterceptor(geoRegionQueryInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(provideOfflineInterceptor(cnaApplication, userAgent))
                .addInterceptor(StandInServerInterceptor)
                .addNetworkInterceptor(provideOnlineInterceptor(userAgent))
                .cache(cache)
                .build()
    }

    @Uid
    @Provides
    @Singleton
    fun providesUidRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://uid.media-group.example/")
                    .build()

    @Provides
    @Singleton
    fun providesUidService(@Uid retrofit: Retrofit) = retrofit.create(API360MeIdService::class.java)

    @Provides
    @Singleton
    @Core
    fun providesOkHttpClient(
            @Core interceptors: Set<@JvmSuppressWildcards Interceptor>,
            @CommonInterceptor commonInterceptor: Interceptor,
            @DynamicTimeOutInterceptor dynamicTimeOutInterceptor: Interceptor,
            geoRegionQueryInterceptor: Interceptor,
            loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Same chain as the cached client minus the offline interceptor, the network interceptor
        // and the cache, so @Core calls are never served from a disk cache.
        return OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(0, 5L, TimeUnit.MINUTES))
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptors(interceptors)
                .addInterceptor(commonInterceptor)
                .addInterceptor(dynamicTimeOutInterceptor)
                .addInterceptor(geoRegionQueryInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(StandInServerInterceptor)
                .build()
    }

    /**
     * One interceptor instance is shared by both core clients and by every analytics builder.
     * userAgent is a Provider whose get() is called on each request rather than once at
     * construction.
     */
    @CommonInterceptor
    @Provides
    @Singleton
    fun provideCommonInterceptor(userAgent: Supplier<String>): Interceptor =
            Interceptor { chain ->
                val request: Request = chain.request()
                // header() replaces any User-Agent already set, while addHeader() appends. A
                // request that already carries Accept or Content-Type therefore ends up with two
                // values for it.
                val requestBuilder = request.newBuilder()
                        .header("User-Agent", userAgent.get())
                        .addHeader("Accept", "*/*")
                        .addHeader(
                                "Content-Type",
                                "application/json"
                        )
                // Any exception from later interceptors or from the call itself is rethrown as an
                // IOException with the same message, which is the exception type OkHttp reports to
                // callers as a call failure.
                try {
                    chain.proceed(requestBuilder.build())
                } catch (e: Exception) {
                    throw IOException(e.message)
                }
            }

    /**
     * Lets a single request set its own timeouts through CONNECT_TIMEOUT, READ_TIMEOUT and
     * WRITE_TIMEOUT headers holding milliseconds. Example: READ_TIMEOUT "5000" gives that call a
     * 5000 ms read timeout, READ_TIMEOUT "abc" gives 3000 ms, and no header keeps the client's
     * value, which is 15000 ms on the core clients.
     */
    @DynamicTimeOutInterceptor
    @Provides
    @Singleton
    fun provideDynamicTimeOutInterceptor(): Interceptor =
            Interceptor { chain ->
                val request: Request = chain.request()
                // Starting from the chain's current values means an absent header leaves that
                // timeout unchanged. The core builders never set a write timeout, so it starts at
                // OkHttp's default.
                var connectTimeoutMillis = chain.connectTimeoutMillis()
                var readTimeoutMillis = chain.readTimeoutMillis()
                var writeTimeoutMillis = chain.writeTimeoutMillis()
                val connectTimeout = request.header("CONNECT_TIMEOUT")
                val readTimeout = request.header("READ_TIMEOUT")
                val writeTimeout = request.header("WRITE_TIMEOUT")
                // A timeout header overrides the client's value; an unparsable one falls back to 3000 ms
                if (connectTimeout.isNotNullOrEmpty()) {
                    // toIntOrNull also returns null for a value past the Int range, such as
                    // "99999999999", which then gets 3000 as well. A negative value such as "-1"
                    // does parse; withConnectTimeout rejects it, and the catch below turns the
                    // rejection into an IOException.
                    connectTimeoutMillis = connectTimeout?.toIntOrNull() ?: 3000
                }
                if (readTimeout.isNotNullOrEmpty()) {
                    readTimeoutMillis = readTimeout?.toIntOrNull() ?: 3000
                }
                if (writeTimeout.isNotNullOrEmpty()) {
                    writeTimeoutMillis = writeTimeout?.toIntOrNull() ?: 3000
                }
                // The control headers are stripped from the outgoing copy so they are not sent to
                // the server. The logging interceptor, added after this one, never sees them
                // either.
                val requestBuilder = request.newBuilder()
                // removeHeader runs only when the header has a non-empty value, so an empty header
                // stays on the request.
                if (!TextUtils.isEmpty(request.header("CONNECT_TIMEOUT"))) {
                    requestBuilder.removeHeader("CONNECT_TIMEOUT")
                }
                if (!TextUtils.isEmpty(request.header("READ_TIMEOUT"))) {
                    requestBuilder.removeHeader("READ_TIMEOUT")
                }
                if (!TextUtils.isEmpty(request.header("WRITE_TIMEOUT"))) {
                    requestBuilder.removeHeader("WRITE_TIMEOUT")
                }
                try {
                    // Each withXTimeout call returns a new chain carrying the changed value, and
                    // only that chain's proceed uses it. A connect timeout only matters if a new
                    // connection is opened.
                    chain.withConnectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                            .withReadTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                            .withWriteTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                            .proceed(requestBuilder.build())
                } catch (e: Exception) {
                    throw IOException(e.message)
                }
            }

    /**
     * Unqualified Gson with deserializers for the analytics model types; it reaches the analytics
     * Retrofit through provideRetrofitBuilder. Gson consults later registrations first, so each
     * type-specific deserializer takes precedence over InvalidParserTypeAdapterFactory for its own
     * type.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // setLenient makes Gson accept malformed JSON, such as unquoted names or single-quoted
        // strings, instead of throwing.
        return GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(InvalidParserTypeAdapterFactory())
                .registerTypeAdapter(AnalyticsThumbnailPhoto::class.java, AnalyticsThumbnailDeserializer())
                .registerTypeAdapter(AnalyticsPhotoGallery::class.java, AnalyticsPhotoGalleryDeserializer())
                .registerTypeAdapter(AnalyticsVideo::class.java, AnalyticsVideoDeserializer())
                .registerTypeAdapter(AnalyticsPodcast::class.java, AnalyticsPodcastDeserializer())
                .registerTypeAdapter(AnalyticsSelriTia::class.java, AnalyticsSelriTiaDeserializer())
                .registerTypeAdapter(AnalyticsMedia::class.java, AnalyticsMediaDeserializer())
                .create()
    }

    @Provides
    @Singleton
    @Core
    fun providesGson(): Gson {
        return GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(InvalidParserTypeAdapterFactory())
                .registerTypeAdapter(
                        StringList::class.java,
                        StringListDeserializer()
                )
                .create()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message ->
        }
        // BODY is the most detailed level: every request and response, headers and full body, is
        // read and passed line by line to the logger lambda above.
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        return interceptor
    }


    @Provides
    @OnlineInterceptor
    @Singleton
    fun provideOnlineInterceptor(userAgent: Supplier<String>): Interceptor {
        return Interceptor { chain ->
            val request: Request = chain.request()
            val setMaxStale = 60
            val response: Response = chain.proceed(
                    request.newBuilder()
                            .header("User-Agent", userAgent.get())
                            .addHeader("Accept", "*/*")
                            .addHeader(
                                    "Content-Type",
                                    "application/json"
                            )
                            .build()
            )
            response.newBuilder()
                    .header("Cache-Control", "public, max-age=$setMaxStale")
                    .removeHeader("Pragma")
                    .build()
        }
    }

    /**
     * Singleton builder carrying the unqualified Gson. provideArticleAnalyticsRetrofit sets the
     * client and base URL on this shared instance, so any other consumer would start from those
     * settings.
     */
    @Provides
    @Singleton
    fun provideRetrofitBuilder(gson: Gson): Retrofit.Builder =
            Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson))

    @Suppress("unused")
    @Provides
    @Singleton
    fun providesLandingService(@Core retrofit: Retrofit) =
            retrofit.create(LandingService::class.java)

    @SDKConfig
    @Suppress("unused")
    @Provides
    @Singleton
    fun providesSDKConfigLandingService(@Core retrofit: Retrofit) =
            retrofit.create(LandingService::class.java)

    /**
     * Points at the mobile host. providePreBidRetrofit builds a second Retrofit with the same
     * host, client and Gson.
     */
    @SDKConfig
    @Provides
    @Singleton
    fun providesSDKRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://mobile.media-group.example/")
                    .build()

    /**
     * Same interface as the unqualified LandingService but routed through the disk-cached client.
     */
    @Suppress("unused")
    @Provides
    @Singleton
    @CoreCache
    fun providesCacheLandingService(@CoreCache retrofit: Retrofit) =
            retrofit.create(LandingService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    fun providesVideoService(@Core retrofit: Retrofit) =
            retrofit.create(VideoService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @LifeStyle
    fun providesWatchService(@LifeStyle retrofit: Retrofit) =
            retrofit.create(VideoService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @LifeStyle
    fun providesWatchRecommendService(@LifeStyle retrofit: Retrofit) =
            retrofit.create(RecommendationService::class.java)

    @Recommendation
    @Provides
    @Singleton
    fun providesRecommendationRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://recommend-zoom.media-group.example/")
                    .build()

    /**
     * This binding is unqualified, and it is the RecommendationService that every
     * ArticleRepository and LandingRepository here receives.
     */
    @Provides
    @Singleton
    fun providesRecommendationServices(@Recommendation retrofit: Retrofit) =
            retrofit.create(RecommendationService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @LifeStyle
    fun providesLifeStyleRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://lifestyle.news-portal.example")
                    .build()

    @Suppress("unused")
    @Provides
    @Singleton
    fun providesFiltersService(@Core retrofit: Retrofit) =
            retrofit.create(FilterService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @LifeStyle
    fun providesLifeStyleArticleRepo(
        articleMapper: ArticleMapper,
        @LifeStyle storyService: StoryService,
        recommendationService: RecommendationService,
        @Core gson: Gson,
        appConfig: AppConfig,
        meIdProvider: Supplier<String>,
        analyticsManagerImpl: AnalyticsManager,
        @App sharedPreferences: SharedPreferences
    ) = ArticleRepository(
            articleMapper,
            storyService,
            recommendationService,
            gson,
            appConfig,
            meIdProvider,
            analyticsManagerImpl,
            sharedPreferences
    )

    @LifeStyle
    @Provides
    @Singleton
    fun providesLifeStyleFilterRepo(@LifeStyle filterService: FilterService) =
            FiltersRepository(filterService)

    @LifeStyle
    @Provides
    @Singleton
    fun providesLifeStyleFiltersService(@LifeStyle retrofit: Retrofit) =
            retrofit.create(FilterService::class.java)

    @LifeStyle
    @Suppress("unused")
    @Provides
    @Singleton
    fun providesLifeStyleLandingRepo(
        @LifeStyle landingService: LandingService,
        recommendationService: RecommendationService,
        videoService: VideoService,
        componentDao: ComponentDao,
        storyDao: StoryDao,
        seasonDao: SeasonDao,
        visitedStoriesDao: VisitedStoriesDao,
        editionRepository: EditionRepository,
        @Core transactionExecutor: RoomTransactionExecutor,
        @Core gson: Gson,
        appConfig: AppConfig,
        componentMapper: ComponentMapper,
        meIdProvider: Supplier<String>,
        @App sharedPreferences: SharedPreferences
    ) = LandingRepository(
            landingService,
            recommendationService,
            videoService,
            componentDao,
            storyDao,
            seasonDao,
            visitedStoriesDao,
            editionRepository,
            transactionExecutor,
            gson,
            appConfig,
            componentMapper,
            meIdProvider,
            sharedPreferences
    )

    @Provides
    @Singleton
    fun providesBreakingNewsService(@Core retrofit: Retrofit) =
            retrofit.create(BreakingNewsService::class.java)

    @Provides
    @Singleton
    fun providesMenuService(@Core retrofit: Retrofit) =
            retrofit.create(MenuService::class.java)

    @Provides
    @Singleton
    fun providesNotificationCategoryService(@Core retrofit: Retrofit) =
            retrofit.create(NotificationCategoryService::class.java)

    @Provides
    @Singleton
    fun providesOnBoardingService(@Core retrofit: Retrofit) =
            retrofit.create(OnBoardingService::class.java)

    @Provides
    @Singleton
    fun providesDeepLinkService(@Core retrofit: Retrofit) =
            retrofit.create(DeepLinkService::class.java)

    @Provides
    @Singleton
    fun providesTrendingTopicsService(@Core retrofit: Retrofit) =
            retrofit.create(TrendingTopicsService::class.java)

    @Provides
    @Singleton
    fun providesTrackService(@Core retrofit: Retrofit) =
            retrofit.create(TrackService::class.java)

    @Provides
    @Singleton
    fun providesEvneBexService(@Core retrofit: Retrofit) =
            retrofit.create(EvneBexService::class.java)

    /**
     * The DataHub base URL has path segments, so it must end with a slash. Relative endpoint paths
     * in DataHubAnalyticsService are appended after it, while an endpoint path starting with "/"
     * would replace the whole path.
     */
    @Suppress("unused")
    @Provides
    @Singleton
    @DataHubAnalyticsRetrofit
    fun provideDataHubRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://datahub.media-group.example/news/analytics/")
                    .build()

    @Suppress("unused")
    @Provides
    @Singleton
    fun provideDataHubAnalyticsService(@DataHubAnalyticsRetrofit retrofit: Retrofit) =
            retrofit.create(DataHubAnalyticsService::class.java)

    @Provides
    @Singleton
    fun provideGameService(@CoreGame retrofit: Retrofit) = retrofit.create(GameService::class.java)

    @PrebidRetrofit
    @Provides
    @Singleton
    @JvmStatic
    fun providePreBidRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl("https://mobile.media-group.example/")
                    .addConverterFactory(GsonConverterFactory.create(gson)).build()

    @Suppress("unused")
    @Provides
    @Singleton
    fun providesPreBidService(@PrebidRetrofit retrofit: Retrofit) =
            retrofit.create(PreBidService::class.java)

    @Provides
    @Luxury
    @Singleton
    fun providesLuxuryRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://luxury.news-portal.example")
                .build()
    }

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryFiltersService(
        @Luxury retrofit: Retrofit
    ) = retrofit.create(FilterService::class.java)


    @Suppress("unused")
    @Provides
    @Singleton
    fun providesChapterMarkerService(@OmnyStudioProgram retrofit: Retrofit) =
            retrofit.create(ChapterMarkerService::class.java)

    @OmnyStudioProgram
    @Provides
    @Singleton
    fun providesOmnyStudioProgramRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://omny.fm/")
                .build()
    }

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryLandingRepo(
        @Luxury landingService: LandingService,
        recommendationService: RecommendationService,
        @Luxury videoService: VideoService,
        componentDao: ComponentDao,
        storyDao: StoryDao,
        seasonDao: SeasonDao,
        visitedStoriesDao: VisitedStoriesDao,
        editionRepository: EditionRepository,
        @Core transactionExecutor: RoomTransactionExecutor,
        @Core gson: Gson,
        appConfig: AppConfig,
        componentMapper: ComponentMapper,
        meIdProvider: Supplier<String>,
        @App sharedPreferences: SharedPreferences
    ) =
            LandingRepository(
                    landingService,
                    recommendationService,
                    videoService,
                    componentDao,
                    storyDao,
                    seasonDao,
                    visitedStoriesDao,
                    editionRepository,
                    transactionExecutor,
                    gson,
                    appConfig,
                    componentMapper,
                    meIdProvider,
                    sharedPreferences
            )

    @OmnyStudio
    @Provides
    @Singleton
    fun providesOmnyStudioRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl("https://traffic.omny.fm/")
                .build()
    }

    @Provides
    @Singleton
    fun providesOmnyStudioService(@OmnyStudio retrofit: Retrofit) =
            retrofit.create(OmnyStudioService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @LifeStyle
    fun providesLifeStyleMenuService(
        @LifeStyle retrofit: Retrofit
    ) = retrofit.create(MenuService::class.java)

    /**
     * MenuRepository's constructor takes appConfig before the executor, the reverse of this
     * provider's parameter order. The arguments are passed by position, so they must stay in this
     * sequence; the Luxury menu provider follows the same order.
     */
    @Provides
    @Singleton
    @LifeStyle
    fun providesLifeStyleMenuRepo(
        @LifeStyle menuApiService: MenuService,
        menuDao: MenuDao,
        @Core dbExecutor: RoomTransactionExecutor,
        appConfig: AppConfig
    ) =
            MenuRepository(
                    menuApiService,
                    menuDao,
                    appConfig,
                    dbExecutor
            )

    @Provides
    @Singleton
    @Suppress("unused")
    @LifeStyle
    fun providesLifeStyleEvneBexService(
        @LifeStyle retrofit: Retrofit
    ) = retrofit.create(EvneBexService::class.java)

    /**
     * Pairs the LifeStyle EvneBexService with the shared TopicDao binding, which the Luxury
     * repository below also receives.
     */
    @Provides
    @Singleton
    @LifeStyle
    fun providesLifeStyleEvneBexRepo(
        @LifeStyle evneBexService: EvneBexService,
        topicDao: TopicDao
    ) =
            EvneBexRepository(
                    evneBexService,
                    topicDao
            )

    @Provides
    @Luxury
    @Singleton
    fun providesLuxuryArticleService(@Luxury retrofit: Retrofit) =
            retrofit.create(StoryService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryMenuService(
        @Luxury retrofit: Retrofit
    ) = retrofit.create(MenuService::class.java)

    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryDeepLinkService(@Luxury retrofit: Retrofit) =
            retrofit.create(DeepLinkService::class.java)

    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryEvneBexService(@Luxury retrofit: Retrofit) =
            retrofit.create(EvneBexService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryEvneBexRepo(
        @Luxury evneBexService: EvneBexService,
        topicDao: TopicDao
    ) =
            EvneBexRepository(
                    evneBexService,
                    topicDao
            )

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryLandingService(
        @Luxury retrofit: Retrofit
    ) = retrofit.create(LandingService::class.java)

    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryWatchService(@Luxury retrofit: Retrofit) =
            retrofit.create(VideoService::class.java)

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryMenuRepo(
        @Luxury menuApiService: MenuService,
        menuDao: MenuDao,
        @Core dbExecutor: RoomTransactionExecutor,
        appConfig: AppConfig
    ) =
            MenuRepository(
                    menuApiService,
                    menuDao,
                    appConfig,
                    dbExecutor
            )

    @Suppress("unused")
    @Provides
    @Singleton
    @Luxury
    fun providesLuxuryFilterRepo(@Luxury filterService: FilterService) =
            FiltersRepository(filterService)

    @Provides
    @Luxury
    @Singleton
    fun providesLuxuryArticleRepo(
        articleMapper: ArticleMapper,
        @Luxury storyService: StoryService,
        recommendationService: RecommendationService,
        @Core gson: Gson,
        appConfig: AppConfig,
        meIdProvider: Supplier<String>,
        analyticsManagerImpl: AnalyticsManager,
        @App sharedPreferences: SharedPreferences
    ) =
            ArticleRepository(
                    articleMapper,
                    storyService,
                    recommendationService,
                    gson,
                    appConfig,
                    meIdProvider,
                    analyticsManagerImpl,
                    sharedPreferences
            )

    @Suppress("unused")
    @Provides
    @Singleton
    fun providesCnaEntityService(@Core retrofit: Retrofit): CnaEntityService =
            retrofit.create(CnaEntityService::class.java)

    /**
     * Consumed by providesLifeStyleLandingRepo.
     */
    @Provides
    @Singleton
    @LifeStyle
    fun providesLifestyleLandingService(@LifeStyle retrofit: Retrofit): LandingService =
            retrofit.create(LandingService::class.java)

    @Provides
    @Singleton
    @LifeStyle
    fun providesLifestyleDeepLinkService(@LifeStyle retrofit: Retrofit): DeepLinkService =
            retrofit.create(DeepLinkService::class.java)

    @Suppress("unused")
    @LiveEvent
    @Provides
    @Singleton
    fun providesLiveEventRetrofit(
        @Core gson: Gson,
        @Core okHttpClient: OkHttpClient
    ): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://update.24liveplus.com/")
                    .build()

    @Suppress("unused")
    @Provides
    @Singleton
    fun providesLiveEventService(@LiveEvent retrofit: Retrofit) =
            retrofit.create(LiveEventService::class.java)

    /**
     * Application interceptor that, while application.isOffline is true, forces the request to be
     * answered from the cache. only-if-cached forbids the network, and max-stale=86400 accepts an
     * entry up to 86,400 seconds (24 hours) past its freshness. With no usable entry OkHttp
     * returns a 504 response without calling the server, and otherwise the request passes
     * unchanged.
     */
    @Suppress("unused")
    @Provides
    @Singleton
    @OfflineInterceptor
    fun provideOfflineInterceptor(
        application: CnaApplication,
        userAgent: Supplier<String>
    ) =
            Interceptor { chain ->
                var request: Request = chain.request()
                // isOffline is read on every request, so a change in its value takes effect on the
                // next call without rebuilding the client.
                if (application.isOffline) {
                    request =
                            request
                                    .newBuilder()
                                    .header("User-Agent", userAgent.get())
                                    .addHeader("Accept", "*/*")
                                    .addHeader(
                                            "Content-Type",
                                            "application/json"
                                    )
                                    .header(
                                            "Cache-Control",
                                            "public, only-if-cached, max-stale=" + 86400
                                    )
                                    .removeHeader("Pragma")
                                    .build()
                }
                chain.proceed(request)
            }

    @Provides
    @AnalyticsRetrofit
    @Singleton
    fun provideArticleAnalyticsRetrofit(
            httpClientBuilder: OkHttpClient.Builder,
            retrofitBuilder: Retrofit.Builder,
    ): Retrofit {
        // provideOkHttpClientBuilder is unscoped, so this builder is new for each injection and
        // the extra interceptor lands only on the analytics client.
        httpClientBuilder.addInterceptor(HttpLoggingInterceptor())
        return retrofitBuilder
                .client(httpClientBuilder.build())
                .baseUrl("https://rt.media-group.example/")
                .build()
    }

    @Provides
    @Singleton
    fun provideAnalyticsService(
            @AnalyticsRetrofit retrofit: Retrofit
    ): AnalyticsService {
        return retrofit.create(AnalyticsService::class.java)
    }



    /**
     * Unscoped, so each injection gets a new builder and adding interceptors to one never affects
     * another. It carries 120-second connect and read timeouts, logging and the common headers.
     */
    @Provides
    fun provideOkHttpClientBuilder(
            loggingInterceptor: HttpLoggingInterceptor,
            @CommonInterceptor commonInterceptor: Interceptor
    ): OkHttpClient.Builder =
            OkHttpClient.Builder()
                    .connectTimeout(120L, TimeUnit.SECONDS)
                    .readTimeout(120L, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(commonInterceptor)
                    .addInterceptor(StandInServerInterceptor)

    @Provides
    @Singleton
    fun providesAnalyticStaticServiceService(@Core retrofit: Retrofit) = retrofit.create(
        AnalyticsStaticService::class.java)

    /**
     * The contextual-targeting host that AdService asks for a page's ad segments.
     */
    @Provides
    @Singleton
    fun providesAdsRetrofit(@Core gson: Gson, @Core okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl("https://ads-context.media-group.example/")
                    .build()

    /**
     * Takes the unqualified Retrofit, which resolves to providesAdsRetrofit.
     */
    @Provides
    @Singleton
    fun providesAdsService(retrofit: Retrofit): AdService = retrofit.create(AdService::class.java)

    @Provides
    @Singleton
    fun providesMixPanelServiceService(@Core retrofit: Retrofit): MixPanelService =
            retrofit.create(MixPanelService::class.java)
}
