/*
 * Builds the application-wide objects for the Dagger graph: the Application and its context,
 * resources and shared preferences, one OkHttp client, and the services built on top of that
 * client. The HTTP cache feeds provideOkHttpClient. The resulting client is then handed to the CMS
 * client, the schedule providers, the prebid and user-content repositories and the Retrofit SSO
 * service, so they all share its cache, cookies, timeouts and interceptors. Request interceptors
 * pick cache rules from connectivity at request time, and a response interceptor gives a default
 * max-age to responses that lack one. The preferences flow into PersistentDataService, which in
 * turn feeds the SSO, prebid, SDK-config and tracking objects.
 */
package com.zennoren.app.injection.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.zennoren.app.R;
import com.zennoren.app.data.advid.GoogleAdWordsService;
import com.zennoren.app.data.advid.ProfileRegService;
import com.zennoren.app.data.advid.VersionCodeTrackerUtil;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.ProtoBufCmsClientManager;
import com.zennoren.app.feature.content.TLSSocketFactory;
import com.zennoren.app.feature.follow.SsoApiService;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepo;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepoImp;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepo;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepoImp;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepoImp;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.radio.JsonRadioScheduleProvider;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.tvschedules.JsonTvScheduleProvider;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.zennoren.app.util.persistent.SimplePersistentDataService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import app.network.StandInServerInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * A module to wrap the Application state and expose it to the graph.
 */
@Module
public class ApplicationModule {

    /**
     * 52,428,800 bytes (50 × 1024 × 1024) is the most the disk cache may hold before OkHttp starts
     * evicting entries.
     */
    private static final int HTTP_CACHE_MAX_SIZE = 50 * 1024 * 1024; // 50 MiB
    /**
     * Name of the subdirectory created under the application's cache directory to hold the HTTP
     * cache files.
     */
    private static final String HTTP_CACHE_DIR = "cna_cache";
    /**
     * 600 seconds; this is written as the max-age of responses that arrive without a positive
     * max-age of their own.
     */
    private static final long CACHE_DURATION_SEC = 60 * 10; // 10 mins
    /**
     * The same ten minutes, expressed in minutes, used as the max-stale a request accepts while
     * the device is online.
     */
    private static final int CACHE_DURATION_MIN = 10; // 10 mins
    /**
     * Max-stale allowed while offline, so a cached response up to seven days past its expiry can
     * still be served.
     */
    private static final int STALE_DURATION_DAYS = 7; // 7 days
    /**
     * Set once in the constructor. The interceptors read it only at request time, which is why the
     * instance interceptor field below can be built before this assignment runs.
     */
    private final Application application;

    public ApplicationModule(final Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public Cache provideHttpCache() {
        // The cache directory sits under application.getCacheDir(), and the size cap is
        // HTTP_CACHE_MAX_SIZE bytes.
        File cacheDir = new File(application.getCacheDir(), HTTP_CACHE_DIR);
        return new Cache(cacheDir, HTTP_CACHE_MAX_SIZE);

    }

    /**
     * Assembles the client from several parts: an inline network interceptor, a cookie jar,
     * timeouts, the disk cache, two application interceptors, a response-rewriting network
     * interceptor and an optional TLS socket factory. OkHttp runs application interceptors before
     * its cache, and runs network interceptors only when the cache sends the call to the network,
     * each group in the order added.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache) {


        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // This network interceptor runs after the cache step, so its Cache-Control rewrite changes
        // only the headers sent to the server, not the cache lookup that rewriteRequestInterceptor
        // already shaped.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // Network interceptors can also get used when a request is not made on the network due to a redirect
                // (from http to https for example) or because it was served up by the cache. If you get a request that
                // has caching directives saying not to cache just continue to run the default processing pattern.
                if (originalRequest.cacheControl().noCache()) {
                    // A request marked no-cache is forwarded unchanged so the caller's directive
                    // is not overwritten.
                    return chain.proceed(originalRequest);
                }

                Request modifiedRequest;
                // Connectivity is checked on each request, so a client built while online still
                // switches to cache-only rules once the device goes offline.
                if (NetworkUtils.isNetworkAvailable(application)) {
                    // We are online so let's accept responses up to 10 minutes stale
                    // max-stale - how long the client will tolerant a expired response
                    modifiedRequest = originalRequest.newBuilder()
                            .header("User-Agent", "NewsReader-mobileapp-Android/3.2.63")
                            .cacheControl(new CacheControl.Builder()
                                    .maxStale(CACHE_DURATION_MIN, TimeUnit.MINUTES)
                                    .build())
                            .build();
                } else {

                    // We are offline so let's force a cached response offline use
                    // max-stale - how long the client will tolerant a expired response
                    modifiedRequest = originalRequest.newBuilder()
                            .header("User-Agent", "NewsReader-mobileapp-Android/3.2.63")
                            .cacheControl(new CacheControl.Builder()
                                    .onlyIfCached()
                                    .maxStale(STALE_DURATION_DAYS, TimeUnit.DAYS)
                                    .build())
                            .build();
                }
                // In both branches the URL, method and body stay the same; only the User-Agent and
                // Cache-Control headers are replaced.
                return chain.proceed(modifiedRequest);
            }
        });

        // Connect, read and write each time out after 30 seconds.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);


        // Cookies go through a java.net CookieManager that accepts every cookie, backed by a
        // PersistentCookieStore built on the application context from provideContext().
        // JavaNetCookieJar adapts it to OkHttp.
        CookieManager cookieManager = new CookieManager(new PersistentCookieStore(provideContext()), CookiePolicy.ACCEPT_ALL);

        builder.cookieJar(new JavaNetCookieJar(cookieManager));
        // When this method is called with null, the client is built without a disk cache, and the
        // cache-control rewrites then have no stored entries to draw on.
        if (cache != null) {
            builder.cache(cache);

        }
        // Application interceptors run in the order added and before the cache:
        // rewriteRequestInterceptor sets the cache directives first, then the INSTANCE interceptor
        // sees the rewritten request.
        builder.addInterceptor(rewriteRequestInterceptor);
        builder.addInterceptor(StandInServerInterceptor.INSTANCE);
        // This interceptor sees network responses before OkHttp's cache stores them, so the
        // max-age it writes decides how long the stored entry counts as fresh.
        builder.addNetworkInterceptor(REWRITE_RESPONSE_CACHE_CONTROL_INTERCEPTOR);

        // If the TLS factory cannot be built, the error goes to CNAExceptionHandler and the
        // builder keeps OkHttp's default socket factory, so a client is still returned.
        try {
            builder.sslSocketFactory(new TLSSocketFactory());
        } catch (KeyManagementException | NoSuchAlgorithmException exc) {
            CNAExceptionHandler.handleException(exc);
        }

        return builder.build();
    }

    private static void logHttpMessage(String message) {
        Timber.v("http_log: %s", message);
    }

    private static Request authenticate(Route route, Response response) throws IOException {
        String credential = Credentials.basic("USERNAME", "PASSWORD");
        if (credential.equals(response.request().header("Authorization"))) {
            return null;
        }

        return response.request().newBuilder().header("Authorization", credential).build();
    }

    /**
     * Set HTTP cache-control based on network status. Set to 10 mins online. Cache for 7 days offline.
     */
    private final Interceptor rewriteRequestInterceptor = new Interceptor() {
        // Runs before the cache, so its choice of an online max-stale of 10 minutes or offline
        // only-if-cached with 7 days of max-stale decides whether a stored entry may answer the
        // call.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            // Network interceptors can also get used when a request is not made on the network due to a redirect
            // (from http to https for example) or because it was served up by the cache. If you get a request that
            // has caching directives saying not to cache just continue to run the default processing pattern.
            if (originalRequest.cacheControl().noCache()) {
                // This is the same no-cache pass-through as in the network interceptor, so a
                // forced refresh reaches the network untouched.
                return chain.proceed(originalRequest);
            }

            Request modifiedRequest;
            // Offline example: a response stored with max-age 600 that is now 3 days past expiry
            // is under the 7-day max-stale, so the cache returns it. With nothing cached, OkHttp
            // answers an only-if-cached request with a 504 instead of going to the network.
            if (NetworkUtils.isNetworkAvailable(application)) {
                // We are online so let's accept responses up to 10 minutes stale
                // max-stale - how long the client will tolerant a expired response
                modifiedRequest = originalRequest.newBuilder()
                        .header("User-Agent", "NewsReader-mobileapp-Android/3.2.63")
                        .cacheControl(new CacheControl.Builder()
                                .maxStale(CACHE_DURATION_MIN, TimeUnit.MINUTES)
                                .build())
                        .build();
            } else {

                // We are offline so let's force a cached response offline use
                // max-stale - how long the client will tolerant a expired response
                modifiedRequest = originalRequest.newBuilder()
                        .header("User-Agent", "NewsReader-mobileapp-Android/3.2.63")
                        .cacheControl(new CacheControl.Builder()
                                .onlyIfCached()
                                .maxStale(STALE_DURATION_DAYS, TimeUnit.DAYS)
                                .build())
                        .build();
            }

            return chain.proceed(modifiedRequest);
        }
    };

    /**
     * We're not handling server cache headers at this stage, so let's rewrite and set our own max age if server doesn't
     * supply any.
     */
    private static final Interceptor REWRITE_RESPONSE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The call proceeds first, then the response is inspected. maxAgeSeconds() is -1 when
            // no max-age is present and 0 for max-age=0, and both cases are treated as missing.
            Response originalResponse = chain.proceed(chain.request());
            if (originalResponse.cacheControl().maxAgeSeconds() <= 0) {
                Timber.v("The server response has no valid cache control / max age value. Using our own of %d seconds", CACHE_DURATION_SEC);

                return originalResponse.newBuilder()
                        .header("User-Agent", "NewsReader-mobileapp-Android/3.2.63")
                        .removeHeader("Pragma")
                        .removeHeader("Expires")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", String.format(Locale.ENGLISH, "max-age=%d, only-if-cached, max-stale=%d", CACHE_DURATION_SEC, 0))
                        .build();
            } else {
                return originalResponse;
            }
        }
    };

    /**
     * Expose the application to dependents in the graph.
     */
    @ApplicationContext
    @Provides
    Context provideContext() {
        // Returns the same Application object as provideApplication, under the ApplicationContext
        // qualifier so it is kept apart from an activity context.
        return application;
    }

    @Provides
    @Singleton
    protected Resources provideResources() {
        // Resources are read from the application once and then reused for the life of the
        // component.
        return application.getResources();
    }

    @Provides
    @Singleton
    CmsClientManager provideCmsClientManager(OkHttpClient okHttpClient) {
        // The CMS manager reuses the shared client and is given a fixed protobuf servlet base URL.
        return new ProtoBufCmsClientManager(okHttpClient, HttpUrl.parse("https://www.portal.example/blueprint/servlet/protobuf/"));
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // A default Gson instance, shared by the schedule providers, the repositories and the
        // Retrofit converter.
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    TvScheduleProvider provideTvScheduleProvider(OkHttpClient okHttpClient, Gson gson) {
        return new JsonTvScheduleProvider(okHttpClient, gson);
    }


    @Provides
    @Singleton
    RadioScheduleProvider provideRadioScheduleProvider(OkHttpClient okHttpClient, Gson gson) {
        return new JsonRadioScheduleProvider(okHttpClient, gson);
    }

    @Provides
    @Singleton
    PreBidAPIServiceRepo providePrebidAccountDetail(PersistentDataService service, OkHttpClient okHttpClient, Gson gson) {
        // The prebid repository receives the persisted data service, the shared client and Gson.
        return new PreBidAPIServiceRepoImp(service, okHttpClient, gson);
    }

    @Provides
    @Singleton
    SDKConfigServiceRepo provideSDKConfigServiceRepoImp(PersistentDataService service, Gson gson) {
        // The SDK config repository reads through the persisted data service and parses with the
        // shared Gson; it receives no HTTP client.
        return new SDKConfigServiceRepoImp(service, gson);
    }

    @Provides
    @Singleton
    UgcAPIServiceRepo provideUgcAccountDetail(OkHttpClient okHttpClient) {
        return new UgcAPIServiceRepoImp(okHttpClient);
    }

    @Provides
    @Singleton
    protected SectionMetaDataCache provideCategoryColorService() {
        return new SectionMetaDataCache();
    }

    @Provides
    @Singleton
    SsoApi provideSsoApi(PersistentDataService service) {
        // This @Singleton SsoApi is built from the application and the persisted data service.
        return new SsoApi(application, service);
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // The preferences file name comes from a string resource, and MODE_PRIVATE restricts the
        // file to this app. The same object feeds PersistentDataService and BreakingNewsManager,
        // so both read and write one file.
        return application.getSharedPreferences(application.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    PersistentDataService providePersistentDataService(SharedPreferences preferences) {
        return new SimplePersistentDataService(preferences);
    }

    @Provides
    @Singleton
    BreakingNewsManager provideBreakingNewsManager(ContentManager contentManager, SharedPreferences preferences) {
        return new BreakingNewsManager(contentManager, preferences);
    }

    @Provides
    @Singleton
    SsoApiService provideSsoApiService(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit uses the shared OkHttpClient, so SSO calls go through the same cookies, cache
        // rules and interceptors. Gson converts the bodies, and the RxJava adapter lets interface
        // methods return observable types.
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl("https://login.broadcaster.example/api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return adapter.create(SsoApiService.class);

    }

    @Provides
    @Singleton
    SettingsManager provideSettingsManager() {
        return new SettingsManager(application);
    }

    @Provides
    @Singleton
    Customer360UidTracker provideCustomer360UidTracker(SettingsManager settingsManager, PersistentDataService persistentDataService) {
        // Builds its own SsoApi from the injected PersistentDataService instead of taking the
        // singleton from provideSsoApi, so the tracker holds a separate instance. The other
        // helpers share the injected SettingsManager.
        return new Customer360UidTracker(settingsManager, new GoogleAdWordsService(),
                new VersionCodeTrackerUtil(application, settingsManager), new ProfileRegService(settingsManager),
                new SsoApi(application, persistentDataService));
    }

    @Provides
    @Singleton
    PushNotificationService providePushNotificationServices() {
        return new PushNotificationService(application);
    }

    @Provides
    @Singleton
    PushNotificationSettings providePushNotificationSettings() {
        return new PushNotificationSettings(application);
    }

    @Provides
    @Singleton
    MusicProvider provideMusicProvider() {
        return new MusicProvider();
    }
}
