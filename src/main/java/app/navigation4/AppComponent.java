/*
 * Wires the app's object graph by hand in the shape of a Dagger component. The constructor runs
 * initialize, initialize2 and initialize3 in that order. Together they build context and
 * preferences, two Gson instances and the interceptors, two OkHttp clients, a Retrofit per backend
 * host and its services, the Room DAOs, the repositories, and finally a class-keyed map of view
 * model providers behind one ViewModelProvider.Factory. Lambdas and DoubleCheck wrappers defer
 * construction, so each object is made on its first get(). Application, activity and fragment
 * injection all read these same provider fields, so scoped objects are shared by every screen.
 */
package app.navigation4;

import com.zennoren.ui.fullScreen.YouTubeFullscreenVideoActivity;
import ui.video.YouTubeFullscreenInjector;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.appboy.Appboy;
import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.urbanairship.UAirship;
import com.valnedor.mobilesso.MCMobileSSO;
import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository;
import com.zennoren.CnaApplication;
import com.zennoren.account.network.UserInfoService;
import app.network.AuthenticationInterceptor;
import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.AuthenticationRepository_Factory;
import com.zennoren.account.repository.SSOAuthMediator_Factory;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.account.repository.UserInfoRepository_Factory;
import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.analytics.AnalyticsRepository_Factory;
import com.zennoren.analytics.api360.API360MeIdService;
import com.zennoren.analytics.impl.AdobeRepositoryImpl;
import com.zennoren.analytics.impl.AdobeRepositoryImpl_Factory;
import com.zennoren.analytics.impl.LotameTracker;
import com.zennoren.analytics.impl.LotameTracker_Factory;
import com.zennoren.analytics.impl.OmnyTracker;
import com.zennoren.analytics.impl.OmnyTracker_Factory;
import com.zennoren.analytics.kmp.ActionEventConfigLoader;
import com.zennoren.analytics.kmp.ActionEventConfigLoader_Factory;
import com.zennoren.analytics.kmp.KMPAnalyticsManager;
import com.zennoren.analytics.kmp.KMPAnalyticsManager_Factory;
import com.zennoren.app_config.AppConfig;
import com.zennoren.autho.AuthViewModel;
import com.zennoren.autho.AuthViewModel_Factory;
import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.BreakingNewsDao;
import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.content.db.dao.LiveEventDao;
import com.zennoren.content.db.dao.MenuDao;
import com.zennoren.content.db.dao.SeasonDao;
import com.zennoren.content.db.dao.StoryDao;
import com.zennoren.content.db.dao.TopicDao;
import com.zennoren.content.db.dao.VisitedStoriesDao;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesBreakingNewsDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesDatabaseFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesLandingDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesLiveEventDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesMenuDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesSeasonDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesStoryDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesTopicDaoFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesTransactionExecutorFactory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesVisitedStoriesDaoFactory;
import com.zennoren.content.di.ContentModule_ProvideAnalyticsServiceFactory;
import com.zennoren.content.di.ContentModule_ProvideArticleAnalyticsRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvideCommonInterceptorFactory;
import com.zennoren.content.di.ContentModule_ProvideDataHubAnalyticsServiceFactory;
import com.zennoren.content.di.ContentModule_ProvideDataHubRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvideDynamicTimeOutInterceptorFactory;
import com.zennoren.content.di.ContentModule_ProvideLoggingInterceptorFactory;
import com.zennoren.content.di.ContentModule_ProvideOkHttpClientBuilderFactory;
import com.zennoren.content.di.ContentModule_ProvidePreBidRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvideRetrofitBuilderFactory;
import com.zennoren.content.di.ContentModule_ProvidesAnalyticStaticServiceServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesBreakingNewsServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesCacheOkHttpClientFactory;
import com.zennoren.content.di.ContentModule_ProvidesCacheSubscriptionBlockServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesCoreCacheRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesChapterMarkerServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesCoreRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesDeepLinkServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesGsonFactory;
import com.zennoren.content.di.ContentModule_ProvidesLandingServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesLiveEventRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesLiveEventServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesLifeStyleRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesLifestyleDeepLinkServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesLuxuryDeepLinkServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesLuxuryRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesMenuServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesNotificationCategoryServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesOkHttpClientFactory;
import com.zennoren.content.di.ContentModule_ProvidesOmnyStudioProgramRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesOmnyStudioRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesOmnyStudioServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesOnBoardingServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesPreBidServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesRecommendationRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesRecommendationServicesFactory;
import com.zennoren.content.di.ContentModule_ProvidesSDKConfigLandingServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesTrendingTopicsServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesUidRetrofitFactory;
import com.zennoren.content.di.ContentModule_ProvidesUidServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesVideoServiceFactory;
import com.zennoren.content.mapper.ComponentMapper_Factory;
import com.zennoren.content.network.AnalyticsService;
import com.zennoren.content.network.AnalyticsStaticService;
import com.zennoren.content.network.BreakingNewsService;
import com.zennoren.content.network.ChapterMarkerService;
import com.zennoren.content.network.DataHubAnalyticsService;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.LiveEventService;
import com.zennoren.content.network.MenuService;
import com.zennoren.content.network.OmnyStudioService;
import com.zennoren.content.network.OnBoardingService;
import com.zennoren.content.network.PreBidService;
import com.zennoren.content.network.RecommendationService;
import com.zennoren.content.network.SubscriptionBlockService;
import com.zennoren.content.network.TrendingTopicsService;
import com.zennoren.content.network.VideoService;
import com.zennoren.content.repository.BreakingNewsRepository;
import com.zennoren.content.repository.BreakingNewsRepository_Factory;
import com.zennoren.content.repository.ChapterMarkerRepository;
import com.zennoren.content.repository.ChapterMarkerRepository_Factory;
import com.zennoren.content.repository.CustomiseHomePageComponentRepository;
import com.zennoren.content.repository.CustomiseHomePageComponentRepository_Factory;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.LandingRepository_Factory;
import com.zennoren.content.repository.VideoRepository;
import com.zennoren.content.repository.VideoRepository_Factory;
import com.zennoren.content.mapper.ArticleMapper_Factory;
import com.zennoren.content.repository.LiveEventRepository;
import com.zennoren.content.repository.LiveEventRepository_Factory;
import com.zennoren.content.repository.MenuRepository;
import com.zennoren.content.repository.MenuRepository_Factory;
import com.zennoren.content.repository.MessageCenterRepository;
import com.zennoren.content.repository.MessageCenterRepository_Factory;
import com.zennoren.content.repository.MixPanelRepository;
import com.zennoren.content.repository.MixPanelRepository_Factory;
import com.zennoren.content.repository.PreBidRepository;
import com.zennoren.content.repository.PreBidRepository_Factory;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.content.repository.SDKConfigRepository_Factory;
import com.zennoren.content.repository.TrendingTopicsRepository;
import com.zennoren.content.repository.TrendingTopicsRepository_Factory;
import com.zennoren.di.AnalyticsModule_ProvideAnalyticsManagerFactory;
import com.zennoren.di.AppModule_Companion_ProvideAnalyticsScopeFactory;
import com.zennoren.di.AppModule_Companion_ProvidesAgeConfigRepositoryFactory;
import com.zennoren.di.AppModule_Companion_ProvidesAppConfigFactory;
import com.zennoren.di.AppModule_Companion_ProvidesAppboyFactory;
import com.zennoren.di.AppModule_Companion_ProvidesDataStoreFactory;
import com.zennoren.di.AppModule_Companion_ProvidesGsonFactory;
import com.zennoren.di.AppModule_Companion_ProvidesInAppUpdateManagerFactory;
import com.zennoren.di.AppModule_Companion_ProvidesMCMobileSSOFactory;
import com.zennoren.di.AppModule_Companion_ProvidesMessageCenterFactory;
import com.zennoren.di.AppModule_Companion_ProvidesMeIdFactory;
import com.zennoren.di.AppModule_Companion_ProvidesMixPanelFactory;
import com.zennoren.di.AppModule_Companion_ProvidesSharedPreferencesFactory;
import com.zennoren.di.AppModule_Companion_ProvidesUAirshipFactory;
import com.zennoren.di.AppModule_Companion_ProvidesUserAgentFactory;
import com.zennoren.di.ClockModule_ProvideClockFactory;
import com.zennoren.di.CnaViewModelFactory_Factory;
import com.zennoren.di.InterceptorModule_ProvidesContentInterceptorsFactory;
import com.zennoren.newsletter.repository.NewsletterRepository;
import com.zennoren.newsletter.repository.NewsletterRepository_Factory;
import com.zennoren.onboarding.repository.OnboardingRepository;
import com.zennoren.onboarding.repository.OnboardingRepository_Factory;
import com.zennoren.security.NativeConstant;
import com.zennoren.settings.network.DeepLinkService;
import com.zennoren.settings.network.EditionService;
import com.zennoren.settings.network.NotificationCategoryService;
import com.zennoren.settings.repository.DeeplinkRepository;
import com.zennoren.settings.repository.DeeplinkRepository_Factory;
import com.zennoren.settings.repository.EditionRepository;
import com.zennoren.settings.repository.EditionRepository_Factory;
import com.zennoren.settings.repository.NotificationRepository;
import com.zennoren.settings.repository.NotificationRepository_Factory;
import com.zennoren.texttospeech.TTSPlayerManager;
import com.zennoren.ui.AuthenticationViewModel;
import com.zennoren.ui.AuthenticationViewModel_Factory;
import com.zennoren.ui.BookmarkViewModel;
import com.zennoren.ui.BookmarkViewModel_Factory;
import com.zennoren.ui.HomeDataViewModel;
import com.zennoren.ui.HomeDataViewModel_Factory;
import com.zennoren.ui.MainActivity;
import com.zennoren.ui.MediaPlaybackViewModel;
import com.zennoren.ui.MediaPlaybackViewModel_Factory;
import com.zennoren.ui.MixPanelViewModel;
import com.zennoren.ui.MixPanelViewModel_Factory;
import com.zennoren.ui.NavigationViewModel;
import com.zennoren.ui.NavigationViewModel_Factory;
import com.zennoren.ui.SettingViewModel;
import com.zennoren.ui.SettingViewModel_Factory;
import com.zennoren.ui.UserInfoViewModel;
import com.zennoren.ui.UserInfoViewModel_Factory;
import com.zennoren.ui.ageSignal.AgeSignalViewModel;
import com.zennoren.ui.ageSignal.AgeSignalViewModel_Factory;
import com.zennoren.ui.main.MainUiViewModel;
import com.zennoren.ui.main.MainUiViewModel_Factory;
import com.zennoren.ui.main.message_center.MessageCenterViewModel;
import com.zennoren.ui.main.message_center.MessageCenterViewModel_Factory;
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel;
import com.zennoren.ui.authentication.defaultsignin.DefaultSignInViewModel;
import com.zennoren.ui.authentication.defaultsignin.DefaultSignInViewModel_Factory;
import com.zennoren.ui.authentication.login.LogInViewModel;
import com.zennoren.ui.authentication.login.LogInViewModel_Factory;
import com.zennoren.ui.authentication.forgot.ForgotViewModel;
import com.zennoren.ui.authentication.registration.ConsentsViewModel;
import com.zennoren.ui.authentication.registration.ConsentsViewModel_Factory;
import com.zennoren.ui.authentication.registration.CredentialsViewModel;
import com.zennoren.ui.authentication.registration.CredentialsViewModel_Factory;
import app.navargs.SignUpViewModel2;
import app.navargs.SignUpViewModel2_Factory;
import com.zennoren.ui.authentication.forgot.ForgotViewModel_Factory;
import com.zennoren.ui.main.tab.my_feed.bookmarked.BookmarkedArticleViewModel;
import com.zennoren.ui.main.tab.my_feed.bookmarked.BookmarkedArticleViewModel_Factory;
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel_Factory;
import com.zennoren.ui.main.tab.home.HomeViewModel;
import com.zennoren.ui.main.tab.games.GameViewModel;
import com.zennoren.ui.main.tab.games.GameViewModel_Factory;
import com.zennoren.analytics.airship.AirshipEventTracker_Factory;
import com.zennoren.content.di.ContentModule_ProvideGameServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesCoreGameRetrofitFactory;
import com.zennoren.content.repository.GameRepository;
import com.zennoren.content.repository.GameRepository_Factory;
import com.zennoren.content.repository.UserDatahubRepository;
import com.zennoren.content.repository.UserDatahubRepository_Factory;
import com.zennoren.content.network.GameService;
import com.zennoren.userdatahub.network.UserDataHubService;
import app.network.module.UserDataHubModule;
import app.network.module.UserDataHubServiceModule;
import com.zennoren.ui.main.tab.home.HomeViewModel_Factory;
import com.zennoren.di.AlgoliaModule;
import com.zennoren.search.repository.SearchRepository;
import app.search.algolia.SearchResultMapper;
import com.zennoren.ui.main.tab.my_feed.following.FollowingViewModel;
import com.zennoren.ui.main.tab.my_feed.following.FollowingViewModel_Factory;
import com.zennoren.content.di.ContentDatabaseModule_ProvidesShortsDaoFactory;
import com.zennoren.content.di.ContentModule_ProvidesArticleServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesCacheLandingServiceFactory;
import com.zennoren.short_forms.repository.ShortFormRepository;
import com.zennoren.short_forms.repository.ShortFormRepository_Factory;
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel;
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel_Factory;
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormFragmentViewModel;
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormFragmentViewModel_Factory;
import com.zennoren.ui.main.tab.ShortsViewModel;
import com.zennoren.ui.main.tab.ShortsViewModel_Factory;
import com.zennoren.content.di.ContentModule_ProvidesLifeStyleLandingRepoFactory;
import com.zennoren.content.di.ContentModule_ProvidesLifestyleLandingServiceFactory;
import com.zennoren.content.di.ContentModule_ProvidesLuxuryLandingRepoFactory;
import com.zennoren.content.di.ContentModule_ProvidesLuxuryLandingServiceFactory;
import app.landefen.ShortFormMenuFilter;
import com.zennoren.content.db.dao.ShortsDao;
import com.zennoren.content.network.StoryService;
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel;
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel_Factory;
import com.zennoren.ui.main.tab.menu.MenuViewModel;
import com.zennoren.ui.main.tab.menu.MenuViewModel_Factory;
import com.zennoren.ui.main.tab.menu.customise_home_page.PersonalisationViewModel;
import com.zennoren.ui.main.tab.menu.customise_home_page.PersonalisationViewModel_Factory;
import com.zennoren.ui.main.tab.discover.DiscoverViewModel;
import com.zennoren.ui.main.tab.discover.DiscoverViewModel_Factory;
import com.zennoren.ui.main.user_info.FeedbackViewModel;
import com.zennoren.ui.main.user_info.FeedbackViewModel_Factory;
import com.zennoren.ui.main.tab.menu.listen.ListenLandingViewModel;
import com.zennoren.ui.main.tab.menu.listen.ListenLandingViewModel_Factory;
import com.zennoren.ui.main.tab.watch.WatchViewModel;
import com.zennoren.ui.main.tab.watch.WatchViewModel_Factory;
import com.zennoren.ui.main.settings.SettingsEditionViewModel;
import com.zennoren.ui.main.settings.SettingsEditionViewModel_Factory;
import com.zennoren.ui.main.video_details.VideoDetailsViewModel;
import com.zennoren.ui.main.video_details.VideoDetailsViewModel_Factory;
import com.zennoren.ui.main.newsletter.NewsletterViewModel;
import com.zennoren.ui.main.newsletter.NewsletterViewModel_Factory;
import com.zennoren.ui.main.tab.my_feed.interests.InterestDataViewModel;
import com.zennoren.ui.main.tab.my_feed.interests.InterestDataViewModel_Factory;
import com.zennoren.ui.onboarding.OnBoardingTopicSelectionViewModel;
import com.zennoren.ui.onboarding.OnBoardingTopicSelectionViewModel_Factory;
import com.zennoren.ui.onboarding.OnBoardingViewModel;
import com.zennoren.ui.onboarding.OnBoardingViewModel_Factory;
import com.zennoren.ui.onboarding.revamp.OnBoardingNotificationViewModel;
import com.zennoren.ui.onboarding.revamp.OnBoardingNotificationViewModel_Factory;
import com.zennoren.ui.onboarding.revamp.OnBoardingRevampViewModel;
import com.zennoren.ui.onboarding.revamp.OnBoardingRevampViewModel_Factory;
import com.zennoren.ui.visual_stories.VisualStoriesActivity;
import com.zennoren.ui.visual_stories.VisualStoriesActivity_MembersInjector;
import com.zennoren.ui.visual_stories.VisualStoriesViewModel;
import com.zennoren.ui.visual_stories.VisualStoriesViewModel_Factory;
import lanvobex.LanvoBexInjector;
import com.zennoren.ui.main.webviews.WebViewModel;
import com.zennoren.ui.main.webviews.WebViewModel_Factory;
import com.zennoren.ui.splash.SplashFragment;

import java.util.Map;
import java.util.Set;

import app.auth.AuthSession;
import app.connectivity.ConnectivityMonitor;
import app.di.component.ComponentBuilders;
import app.di.modules.ApplicationModule;
import app.feed2.LifestyleDeeplinkRepository;
import app.feed2.LifestyleDeeplinkRepository_Factory;
import app.feed2.LifestyleNavigationViewModel;
import app.feed2.LifestyleNavigationViewModel_Factory;
import app.georegion.GeoRegionInterceptorFactory;
import app.georegion.GeoRegionManager;
import app.injectors.MainActivityMembersInjector;
import app.luxury.LuxuryDeeplinkRepository;
import app.luxury.LuxuryDeeplinkRepository_Factory;
import app.luxury.LuxuryNavigationViewModel;
import app.luxury.LuxuryNavigationViewModel_Factory;
import app.onboarding.OnboardingViewModel;
import app.onboarding.OnboardingViewModel_Factory;
import app.onboarding.SplashFragmentMembersInjector;
import app.playback.PlaybackInfoHolder;
import app.settings2.TextSizeSettings;
import com.zennoren.content.repository.AudioDetailsRepository;
import com.zennoren.content.repository.AudioDetailsRepository_Factory;
import com.zennoren.ui.main.details.audio.AudioDetailsViewModel;
import com.zennoren.ui.main.details.audio.AudioDetailsViewModel_Factory;
import com.zennoren.ui.main.details.article.PageNotFoundViewModel;
import com.zennoren.ui.main.details.article.PageNotFoundViewModel_Factory;
import com.zennoren.ui.main.details.article.ArticleViewModel;
import com.zennoren.ui.main.details.article.ArticleViewModel_Factory;
// The lifestyle article
import app.feed2.LifestyleArticleViewModel;
import app.feed2.LifestyleArticleViewModel_Factory;
import com.zennoren.content.di.ContentModule_ProvidesLifeStyleArticleServiceFactory;
import com.zennoren.content.repository.ArticleRepository;
import com.zennoren.content.repository.ArticleRepository_Factory;
import app.playback2.PlaybackManager;
import app.settings2.TextSizeSettings_Factory;
import app.settings2.ThemeSettings;
import app.settings2.ThemeSettings_Factory;
import app.settings2.VideoAutoPlaySettings;
import app.settings2.VideoAutoPlaySettings_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import inappupdate.InAppUpdateManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.threeten.bp.Clock;
import prefs.AppPreferences;
import retrofit2.Retrofit;

/**
 * The application component: singletons are held in DoubleCheck providers, and inject() fills the
 * fields of CnaApplication. Each activity gets an ActivityCImpl, which injects the activity and its
 * fragments and hands out the ViewModel providers.
 */
public final class AppComponent extends BaseFragmentComponent {
    /**
     * The only source of a Context. contextProvider calls provideContext() on it for every get(),
     * and Builder.build() refuses to run without it.
     */
    private final ApplicationModule applicationModule;

    /**
     * Not cached: each get() asks the module again. The ActionEventConfigLoader and
     * KMPAnalyticsManager inputs cast its result to Application, so provideContext() must return
     * the Application object or those throw ClassCastException on first use.
     */
    private Provider<Context> contextProvider;

    /**
     * One DataStore per component. AppConfig is built from it, and
     * CustomiseHomePageComponentRepository is given the same provider, so both work on one store.
     */
    private Provider<DataStore<Preferences>> providesDataStoreProvider;

    /**
     * A singleton built from the DataStore. CnaApplication, the navigation view models and many
     * repositories receive this one instance.
     */
    private Provider<AppConfig> providesAppConfigProvider;

    /**
     * Left unscoped, unlike most fields here: each get() calls the module factory again. It feeds
     * AuthSession, the three settings classes, AppPreferences, the analytics classes and
     * NotificationRepository, which receives it in two argument slots.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * One CoroutineScope, shared by CnaApplication (injected as its dispatcher), OmnyTracker and
     * TTSPlayerManager.
     */
    private Provider<CoroutineScope> provideAnalyticsScopeProvider;

    /**
     * One SSO client per component. AuthenticationRepository, the Algolia repository and insights
     * setup, CnaApplication, SplashFragment and MainActivity all receive this instance.
     */
    private Provider<MCMobileSSO> providesMCMobileSSOProvider;

    /**
     * The shared GeoRegionManager. CnaApplication gets it injected, and both OkHttp clients wrap
     * it in a newly built region interceptor, so the application and the network layer hold the
     * same manager.
     */
    private Provider<GeoRegionManager> geoRegionManagerProvider;

    /**
     * One holder, shared by CnaApplication (injected as its tracker) and every
     * MediaPlaybackViewModel built from the map.
     */
    private Provider<PlaybackInfoHolder> playbackInfoHolderProvider;

    /**
     * The app-module Gson, separate from coreGsonProvider. It goes to SDKConfigRepository,
     * LotameTracker, MixPanelRepository, the customise-home repository, the analytics manager, the
     * landing view models and the user-data-hub Retrofit. The content Retrofits built in
     * initialize use coreGsonProvider instead.
     */
    private Provider<Gson> providesGsonProvider;

    /**
     * The content-module Gson behind every Retrofit built in initialize, and behind the content
     * repositories, ArticleMapper inputs and SearchResultMapper.
     */
    private Provider<Gson> coreGsonProvider;

    /**
     * An unscoped user-agent string. The common interceptor is handed this provider itself, and
     * the cache client and AuthenticationInterceptor read it as well.
     */
    private Provider<String> providesUserAgentProvider;

    /**
     * One common interceptor. It is shared by the main and cache OkHttp clients and added to the
     * article-analytics client builder.
     */
    private Provider<Interceptor> provideCommonInterceptorProvider;

    /**
     * Shared by the main and cache clients only. The article-analytics client builder is not given
     * it.
     */
    private Provider<Interceptor> provideDynamicTimeOutInterceptorProvider;

    /**
     * One logging interceptor, given to the main client, the cache client and the
     * article-analytics builder.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * The shared OkHttp client behind the core, brand, recommendation, live-event, Omny, uid,
     * data-hub, pre-bid, game and user-data-hub Retrofits. AuthenticationInterceptor is added only
     * to a derived copy used for UserInfoService.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * The core content host. Deep link, menu, landing, SDK-config landing, notification-category,
     * breaking-news, video, onboarding, edition, article, filters, topic, entity and subscribe
     * services are all created from it.
     */
    private Provider<Retrofit> providesCoreRetrofitProvider;

    /**
     * The lifestyle host, on the same Gson and main client. Its deep link, landing, article,
     * watch, topic and filter services feed the lifestyle screens, and the lifestyle landing
     * repository rests on it.
     */
    private Provider<Retrofit> providesLifeStyleRetrofitProvider;

    /**
     * The luxury host, on the same Gson and main client. Its deep link, landing, article, watch,
     * topic and filter services feed the luxury screens.
     */
    private Provider<Retrofit> providesLuxuryRetrofitProvider;

    /**
     * Feeds the one RecommendationService that the landing, article, audio, video and user-info
     * repositories all share.
     */
    private Provider<Retrofit> providesRecommendationRetrofitProvider;

    /**
     * The live-event host. Its only consumer here is providesLiveEventServiceProvider.
     */
    private Provider<Retrofit> providesLiveEventRetrofitProvider;

    private Provider<LiveEventService> providesLiveEventServiceProvider;

    /**
     * Assigned in initialize3, not initialize2, and unlike the other DAOs it is wrapped in
     * DoubleCheck.
     */
    private Provider<LiveEventDao> providesLiveEventDaoProvider;

    /**
     * One live-event repository, shared by ArticleViewModel, LifestyleArticleViewModel, the luxury
     * article view model and HomeViewModel.
     */
    private Provider<LiveEventRepository> liveEventRepositoryProvider;

    /**
     * The second client. It gets the same interceptor set as the main one plus the context and
     * user agent. Only the core cache Retrofit uses it.
     */
    private Provider<OkHttpClient> providesCacheOkHttpClientProvider;

    /**
     * Feeds the subscription-block service and ShortFormRepository's cache landing service.
     */
    private Provider<Retrofit> providesCoreCacheRetrofitProvider;

    private Provider<SubscriptionBlockService> providesCacheSubscriptionBlockServiceProvider;

    /**
     * Built over the cached subscription-block service, so newsletter calls go through the cache
     * client.
     */
    private Provider<NewsletterRepository> newsletterRepositoryProvider;

    private Provider<MessageCenterRepository> messageCenterRepositoryProvider;


    /**
     * Feeds OmnyStudioService, and through it OmnyTracker.
     */
    private Provider<Retrofit> providesOmnyStudioRetrofitProvider;

    /**
     * Feeds ChapterMarkerService, and through it ChapterMarkerRepository and
     * MediaPlaybackViewModel.
     */
    private Provider<Retrofit> providesOmnyStudioProgramRetrofitProvider;

    /**
     * Feeds API360MeIdService, which AnalyticsRepository receives.
     */
    private Provider<Retrofit> providesUidRetrofitProvider;

    /**
     * Feeds DataHubAnalyticsService, which AnalyticsRepository receives.
     */
    private Provider<Retrofit> provideDataHubRetrofitProvider;

    /**
     * Built from its own OkHttp and Retrofit builders instead of providesOkHttpClientProvider.
     * Only the logging and common interceptors are handed to it.
     */
    private Provider<Retrofit> provideArticleAnalyticsRetrofitProvider;

    /**
     * Feeds PreBidService, and through it PreBidRepository.
     */
    private Provider<Retrofit> providePreBidRetrofitProvider;

    private Provider<OnBoardingService> providesOnBoardingServiceProvider;

    /**
     * One DeepLinkService for each host: core here, then lifestyle and luxury below. Each backs
     * its own deeplink repository, and MessageCenterViewModel takes all three repositories.
     */
    private Provider<DeepLinkService> providesDeepLinkServiceProvider;

    private Provider<DeepLinkService> providesLifestyleDeepLinkServiceProvider;

    private Provider<DeepLinkService> providesLuxuryDeepLinkServiceProvider;

    private Provider<MenuService> providesMenuServiceProvider;

    /**
     * The core landing service. It is used by the edition, landing, game, audio-details and video
     * repositories and by the inline program-details repository.
     */
    private Provider<LandingService> providesLandingServiceProvider;

    /**
     * Also made from the core Retrofit, through a separate module factory. Its only consumer is
     * SDKConfigRepository.
     */
    private Provider<LandingService> providesSDKConfigLandingServiceProvider;

    private Provider<NotificationCategoryService> providesNotificationCategoryServiceProvider;

    private Provider<TrendingTopicsService> providesTrendingTopicsServiceProvider;

    private Provider<BreakingNewsService> providesBreakingNewsServiceProvider;

    private Provider<RecommendationService> providesRecommendationServicesProvider;

    private Provider<VideoService> providesVideoServiceProvider;

    private Provider<OmnyStudioService> providesOmnyStudioServiceProvider;

    private Provider<AnalyticsStaticService> providesAnalyticStaticServiceProvider;

    private Provider<API360MeIdService> providesUidServiceProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;

    private Provider<DataHubAnalyticsService> provideDataHubAnalyticsServiceProvider;

    private Provider<PreBidService> providesPreBidServiceProvider;

    private Provider<ChapterMarkerService> providesChapterMarkerServiceProvider;

    /**
     * Its provider lambda reads authenticationRepositoryProvider, which initialize2 assigns, so a
     * get() before initialize2 has run would fail.
     */
    private Provider<UserInfoService> userInfoServiceProvider;

    /**
     * Made directly from the core Retrofit, without the authentication interceptor that
     * UserInfoService gets.
     */
    private Provider<EditionService> editionServiceProvider;

    /**
     * One Room database per component. Every DAO provider here is derived from it.
     */
    private Provider<ContentDatabase> providesDatabaseProvider;

    /**
     * The DAO providers are not wrapped in DoubleCheck, except the live-event one. Each get()
     * calls the module's DAO factory against the one cached database.
     */
    private Provider<MenuDao> providesMenuDaoProvider;

    private Provider<ComponentDao> providesLandingDaoProvider;

    private Provider<StoryDao> providesStoryDaoProvider;

    private Provider<SeasonDao> providesSeasonDaoProvider;

    private Provider<VisitedStoriesDao> providesVisitedStoriesDaoProvider;

    private Provider<BreakingNewsDao> providesBreakingNewsDaoProvider;

    private Provider<TopicDao> providesTopicDaoProvider;

    /**
     * One transaction executor over the database, shared by the edition, landing, menu,
     * live-event, breaking-news, trending-topics and video repositories.
     */
    private Provider<RoomTransactionExecutor> providesTransactionExecutorProvider;

    /**
     * One monitor, shared by AuthenticationRepository, TTSPlayerManager and MainActivity.
     */
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    /**
     * One Auth0 instance. The API client, the SecureCredentialsManager inside AuthSession and
     * AuthenticationRepository all use it.
     */
    private Provider<Auth0> auth0Provider;

    private Provider<AuthenticationAPIClient> authenticationAPIClientProvider;

    private Provider<AuthSession> authSessionProvider;

    /**
     * The central sign-in state. It goes to MixPanel, MixPanelRepository, the analytics manager
     * and many view models, reaches UserInfoRepository through SSOAuthMediator, and is read lazily
     * by UserInfoService's interceptor.
     */
    private Provider<AuthenticationRepository> authenticationRepositoryProvider;

    /**
     * Unscoped: each get() derives the id again from the preferences provider. The landing,
     * article, audio and video repositories hold the provider and can read it anew.
     */
    private Provider<String> providesMeIdProvider;

    private Provider<UserInfoRepository> userInfoRepositoryProvider;

    private Provider<OnboardingRepository> onboardingRepositoryProvider;

    /**
     * Unscoped UAirship provider. MixPanel, MixPanelRepository, the analytics manager,
     * NotificationRepository and SettingViewModel each receive the provider.
     */
    private Provider<UAirship> providesUAirshipProvider;

    private Provider<MixpanelAPI> providesMixPanelProvider;

    private Provider<SDKConfigRepository> sDKConfigRepositoryProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<AdobeRepositoryImpl> adobeRepositoryImplProvider;

    private Provider<LotameTracker> lotameTrackerProvider;

    private Provider<OmnyTracker> omnyTrackerProvider;

    private Provider<MixPanelRepository> mixPanelRepositoryProvider;

    private Provider<ActionEventConfigLoader> actionEventConfigLoaderProvider;

    private Provider<KMPAnalyticsManager> kMPAnalyticsManagerProvider;

    /**
     * The top analytics manager. It holds the SDK-config, analytics, Adobe, Lotame, Omny, MixPanel
     * and KMP singletons, so every caller shares those trackers.
     */
    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<EditionRepository> editionRepositoryProvider;

    /**
     * This and the next two fields are three LandingRepository singletons that differ only in the
     * landing service's host (core, lifestyle, luxury). They share the DAO providers, edition
     * repository, executor and AppConfig.
     */
    private Provider<LandingRepository> landingRepositoryProvider;

    private Provider<LandingRepository> lifeStyleLandingRepositoryProvider;

    private Provider<LandingRepository> luxuryLandingRepositoryProvider;

    /**
     * One menu repository over the core menu service and the menu DAO, shared by the home,
     * home-data and menu view models.
     */
    private Provider<MenuRepository> menuRepositoryProvider;

    private Provider<BreakingNewsRepository> breakingNewsRepositoryProvider;

    private Provider<PreBidRepository> preBidRepositoryProvider;

    private Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider;

    private Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider;

    private Provider<ChapterMarkerRepository> chapterMarkerRepositoryProvider;

    /**
     * The core deeplink repository, shared by HomeDataViewModel, ShortFormFragmentViewModel,
     * NavigationViewModel and MessageCenterViewModel.
     */
    private Provider<DeeplinkRepository> deeplinkRepositoryProvider;

    private Provider<LifestyleDeeplinkRepository> lifestyleDeeplinkRepositoryProvider;

    private Provider<LuxuryDeeplinkRepository> luxuryDeeplinkRepositoryProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * One text-size setting over SharedPreferences. Most detail and landing view models receive
     * it, so a change is visible to all of them.
     */
    private Provider<TextSizeSettings> textSizeSettingsProvider;
    /**
     * Left unscoped. It is assigned without DoubleCheck, so each AudioDetailsViewModel build asks
     * the factory again.
     */
    private Provider<AudioDetailsRepository> audioDetailsRepositoryProvider;

    private Provider<VideoRepository> videoRepositoryProvider;

    /**
     * One search repository, shared by the following, bookmarked, search, listing and sort-filter
     * view models.
     */
    private Provider<SearchRepository> searchRepositoryProvider;
    /**
     * Backs AlgoliaInsightsViewModel only.
     */
    private Provider<com.zennoren.analytics.AlgoliaRepository> algoliaRepositoryProvider;

    /**
     * The short-form repository, shared by ShortFormViewModel and ShortFormFragmentViewModel.
     */
    private Provider<ShortFormRepository> shortFormRepositoryProvider;

    private Provider<VideoAutoPlaySettings> videoAutoPlaySettingsProvider;

    private Provider<ThemeSettings> themeSettingsProvider;

    private Provider<GameRepository> gameRepositoryProvider;

    private Provider<UserDatahubRepository> userDatahubRepositoryProvider;

    private Provider<Clock> provideClockProvider;

    private Provider<AgeConfigRepository> providesAgeConfigRepositoryProvider;

    private Provider<Appboy> providesAppboyProvider;

    private Provider<InAppUpdateManager> providesInAppUpdateManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<TTSPlayerManager> tTSPlayerManagerProvider;
    /**
     * The core-host article repository, used by ArticleViewModel. The luxury article repository
     * has no field: the view model map builds it inline.
     */
    private Provider<ArticleRepository> articleRepositoryProvider;
    // The @LifeStyle article repository (stories from the lifestyle host)
    private Provider<ArticleRepository> lifeStyleArticleRepositoryProvider;
    /**
     * One playback manager over the shared TTSPlayerManager. It is passed to the core, lifestyle
     * and luxury article view models.
     */
    private Provider<PlaybackManager> playbackManagerProvider;

    /**
     * Filled once at the end of initialize3. It goes both to the view model factory and to
     * ActivityCImpl.viewModelProviders(). Keys are Class objects, so same-named classes in
     * different packages, such as the two SortFilterViewModel classes, stay separate.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

    /**
     * The one ViewModelProvider.Factory that MainActivity and VisualStoriesActivity receive and
     * that viewModelFactory() returns.
     */
    private Provider<ViewModelProvider.Factory> cnaViewModelFactoryProvider;

    /**
     * The three steps must run in this order. Later steps pass earlier fields by value:
     * initialize3's landing repository takes providesLandingDaoProvider from initialize2, and
     * initialize2's analytics repository takes provideAnalyticsServiceProvider from initialize. A
     * field still null at that moment would be captured as null.
     */
    private AppComponent(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        initialize();
        initialize2();
        initialize3();
    }

    /**
     * Each call returns a new Builder, and no component exists until build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /** Hands a scoped or plain provider to a module factory that takes a Factory. */
    private static <T> Factory<T> factory(Provider<T> provider) {
        // The method reference evaluates provider right away. Calling factory() on a field not yet
        // assigned throws NullPointerException here, not at the first get().
        return provider::get;
    }

    /**
     * The network layer: context, config, Gson, interceptors, both OkHttp clients, one Retrofit
     * per host and the services made from them. Nothing here is read from initialize2 at wiring
     * time. Only the UserInfoService lambda reads authenticationRepositoryProvider, and only when
     * it is first called.
     */
    private void initialize() {
        // A lambda, not a cached provider, so provideContext() runs on every get().
        this.contextProvider = () -> applicationModule.provideContext();
        // Must come before the AppConfig line, which passes this field directly to its factory.
        this.providesDataStoreProvider = DoubleCheck.provider(AppModule_Companion_ProvidesDataStoreFactory.create(contextProvider));
        this.providesAppConfigProvider = DoubleCheck.provider(AppModule_Companion_ProvidesAppConfigFactory.create(providesDataStoreProvider));
        // No DoubleCheck, so the preferences are fetched from the module factory on every get().
        this.providesSharedPreferencesProvider = AppModule_Companion_ProvidesSharedPreferencesFactory.create(contextProvider);
        this.provideAnalyticsScopeProvider = DoubleCheck.provider(AppModule_Companion_ProvideAnalyticsScopeFactory.create());
        this.providesMCMobileSSOProvider = DoubleCheck.provider(AppModule_Companion_ProvidesMCMobileSSOFactory.create());
        // GeoRegionManager::new is cast to a Provider, and DoubleCheck calls that no-arg
        // constructor once.
        this.geoRegionManagerProvider = DoubleCheck.provider((Provider<GeoRegionManager>) GeoRegionManager::new);
        this.playbackInfoHolderProvider = DoubleCheck.provider((Provider<PlaybackInfoHolder>) PlaybackInfoHolder::new);
        this.providesGsonProvider = DoubleCheck.provider(AppModule_Companion_ProvidesGsonFactory.create());
        this.coreGsonProvider = DoubleCheck.provider(ContentModule_ProvidesGsonFactory.create());
        // Assigned before the interceptor line below, which captures this provider.
        this.providesUserAgentProvider = AppModule_Companion_ProvidesUserAgentFactory.create();
        // The interceptor receives the user-agent provider itself, not a resolved string.
        this.provideCommonInterceptorProvider = DoubleCheck.provider((Provider<Interceptor>) () -> ContentModule_ProvideCommonInterceptorFactory.provideCommonInterceptor(providesUserAgentProvider));
        this.provideDynamicTimeOutInterceptorProvider = DoubleCheck.provider((Provider<Interceptor>) ContentModule_ProvideDynamicTimeOutInterceptorFactory::provideDynamicTimeOutInterceptor);
        this.provideLoggingInterceptorProvider = DoubleCheck.provider((Provider<HttpLoggingInterceptor>) ContentModule_ProvideLoggingInterceptorFactory::provideLoggingInterceptor);
        // Arguments in order: the content interceptor set (fetched from the module on each call),
        // common, dynamic-timeout, a new geo-region interceptor around the shared
        // GeoRegionManager, then logging. The geo lambda is not cached, but DoubleCheck keeps the
        // finished client.
        this.providesOkHttpClientProvider = DoubleCheck.provider(ContentModule_ProvidesOkHttpClientFactory.create(
                (Factory<Set<Interceptor>>) InterceptorModule_ProvidesContentInterceptorsFactory::providesContentInterceptors,
                factory(provideCommonInterceptorProvider), factory(provideDynamicTimeOutInterceptorProvider),
                () -> GeoRegionInterceptorFactory.INSTANCE.createInterceptor(geoRegionManagerProvider.get()),
                factory(provideLoggingInterceptorProvider)));
        // factory() needs coreGsonProvider and providesOkHttpClientProvider already set, which the
        // lines above guarantee.
        this.providesCoreRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesCoreRetrofitFactory.create(factory(coreGsonProvider), factory(providesOkHttpClientProvider)));
        // Takes the same five interceptor inputs as the main client, then the context and
        // user-agent providers.
        this.providesCacheOkHttpClientProvider = DoubleCheck.provider(ContentModule_ProvidesCacheOkHttpClientFactory.create(
                (Factory<Set<Interceptor>>) InterceptorModule_ProvidesContentInterceptorsFactory::providesContentInterceptors,
                factory(provideCommonInterceptorProvider), factory(provideDynamicTimeOutInterceptorProvider),
                () -> GeoRegionInterceptorFactory.INSTANCE.createInterceptor(geoRegionManagerProvider.get()),
                factory(provideLoggingInterceptorProvider), factory(contextProvider), factory(providesUserAgentProvider)));
        // The cache Retrofit shares coreGson but sits on the cache client, so services made from
        // it go through that client.
        this.providesCoreCacheRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesCoreCacheRetrofitFactory.create(factory(coreGsonProvider), factory(providesCacheOkHttpClientProvider)));
        // The only service made from the cache Retrofit at this point. ShortFormRepository makes a
        // cache landing service from it later.
        this.providesCacheSubscriptionBlockServiceProvider = DoubleCheck.provider(ContentModule_ProvidesCacheSubscriptionBlockServiceFactory.create(factory(providesCoreCacheRetrofitProvider)));
        // Reuses coreGson and the main client, so it differs from the core Retrofit only in what
        // its module factory configures.
        this.providesLifeStyleRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesLifeStyleRetrofitFactory.create(coreGsonProvider, providesOkHttpClientProvider));
        // The luxury Retrofit, built like the lifestyle one but through factory() wrappers.
        this.providesLuxuryRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesLuxuryRetrofitFactory.create(factory(coreGsonProvider), factory(providesOkHttpClientProvider)));
        // The recommendation Retrofit, on the same Gson and main client.
        this.providesRecommendationRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesRecommendationRetrofitFactory.create(coreGsonProvider, providesOkHttpClientProvider));
        // The two Omny Retrofits share the main client. The program one feeds only the
        // chapter-marker service.
        this.providesOmnyStudioRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesOmnyStudioRetrofitFactory.create(factory(coreGsonProvider), factory(providesOkHttpClientProvider)));
        this.providesOmnyStudioProgramRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesOmnyStudioProgramRetrofitFactory.create(factory(coreGsonProvider), factory(providesOkHttpClientProvider)));
        // The uid Retrofit, on the same Gson and main client.
        this.providesUidRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesUidRetrofitFactory.create(coreGsonProvider, providesOkHttpClientProvider));
        // The lambda calls the module's static builder directly, and DoubleCheck makes that run
        // once.
        this.provideDataHubRetrofitProvider = DoubleCheck.provider((Provider<Retrofit>) () -> ContentModule_ProvideDataHubRetrofitFactory.provideDataHubRetrofit(coreGsonProvider.get(), providesOkHttpClientProvider.get()));
        // Both builders are supplied as lambdas. The OkHttp builder gets only the logging and
        // common interceptors, not the dynamic-timeout, geo-region or content set passed to the
        // main client.
        this.provideArticleAnalyticsRetrofitProvider = DoubleCheck.provider(ContentModule_ProvideArticleAnalyticsRetrofitFactory.create(
                () -> ContentModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(provideLoggingInterceptorProvider.get(), provideCommonInterceptorProvider.get()),
                () -> ContentModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(coreGsonProvider.get())));
        // The pre-bid Retrofit, on the main client.
        this.providePreBidRetrofitProvider = DoubleCheck.provider((Provider<Retrofit>) () -> ContentModule_ProvidePreBidRetrofitFactory.providePreBidRetrofit(coreGsonProvider.get(), providesOkHttpClientProvider.get()));
        // The onboarding service comes from the core Retrofit, and OnboardingRepository uses it.
        this.providesOnBoardingServiceProvider = DoubleCheck.provider(ContentModule_ProvidesOnBoardingServiceFactory.create(providesCoreRetrofitProvider));
        // The core deep link service, made once from the core Retrofit.
        this.providesDeepLinkServiceProvider = DoubleCheck.provider((Provider<DeepLinkService>) () -> ContentModule_ProvidesDeepLinkServiceFactory.providesDeepLinkService(providesCoreRetrofitProvider.get()));
        // The lifestyle and luxury deep link services use their brand Retrofits. A deep link
        // resolved through them goes to that brand's host.
        this.providesLifestyleDeepLinkServiceProvider = DoubleCheck.provider(ContentModule_ProvidesLifestyleDeepLinkServiceFactory.create(providesLifeStyleRetrofitProvider));
        this.providesLuxuryDeepLinkServiceProvider = DoubleCheck.provider(ContentModule_ProvidesLuxuryDeepLinkServiceFactory.create(providesLuxuryRetrofitProvider));
        // The menu, landing, notification-category and breaking-news services below all come from
        // the core Retrofit. Each is created once, on its first get().
        this.providesMenuServiceProvider = DoubleCheck.provider((Provider<MenuService>) () -> ContentModule_ProvidesMenuServiceFactory.providesMenuService(providesCoreRetrofitProvider.get()));
        this.providesLandingServiceProvider = DoubleCheck.provider((Provider<LandingService>) () -> ContentModule_ProvidesLandingServiceFactory.providesLandingService(providesCoreRetrofitProvider.get()));
        // This second LandingService also comes from the core Retrofit, through a separate module
        // factory.
        this.providesSDKConfigLandingServiceProvider = DoubleCheck.provider(ContentModule_ProvidesSDKConfigLandingServiceFactory.create(providesCoreRetrofitProvider));
        this.providesNotificationCategoryServiceProvider = DoubleCheck.provider((Provider<NotificationCategoryService>) () -> ContentModule_ProvidesNotificationCategoryServiceFactory.providesNotificationCategoryService(providesCoreRetrofitProvider.get()));
        this.providesTrendingTopicsServiceProvider = DoubleCheck.provider(ContentModule_ProvidesTrendingTopicsServiceFactory.create(providesCoreRetrofitProvider));
        this.providesBreakingNewsServiceProvider = DoubleCheck.provider((Provider<BreakingNewsService>) () -> ContentModule_ProvidesBreakingNewsServiceFactory.providesBreakingNewsService(providesCoreRetrofitProvider.get()));
        // Built from the recommendation Retrofit, not the core one.
        this.providesRecommendationServicesProvider = DoubleCheck.provider(ContentModule_ProvidesRecommendationServicesFactory.create(providesRecommendationRetrofitProvider));
        this.providesLiveEventRetrofitProvider = DoubleCheck.provider(ContentModule_ProvidesLiveEventRetrofitFactory.create(coreGsonProvider, providesOkHttpClientProvider));
        // Built from the live-event Retrofit assigned on the line above. Swapping these two lines
        // would pass a null provider.
        this.providesLiveEventServiceProvider = DoubleCheck.provider(ContentModule_ProvidesLiveEventServiceFactory.create(providesLiveEventRetrofitProvider));
        // The video service comes from the core Retrofit.
        this.providesVideoServiceProvider = DoubleCheck.provider(ContentModule_ProvidesVideoServiceFactory.create(providesCoreRetrofitProvider));
        // OmnyTracker uses this service.
        this.providesOmnyStudioServiceProvider = DoubleCheck.provider(ContentModule_ProvidesOmnyStudioServiceFactory.create(providesOmnyStudioRetrofitProvider));
        this.providesAnalyticStaticServiceProvider = DoubleCheck.provider((Provider<AnalyticsStaticService>) () -> ContentModule_ProvidesAnalyticStaticServiceServiceFactory.providesAnalyticStaticServiceService(providesCoreRetrofitProvider.get()));
        // API360MeIdService comes from the uid Retrofit.
        this.providesUidServiceProvider = DoubleCheck.provider(ContentModule_ProvidesUidServiceFactory.create(providesUidRetrofitProvider));
        // Built over the article-analytics Retrofit, so it carries only that Retrofit's reduced
        // interceptor set.
        this.provideAnalyticsServiceProvider = DoubleCheck.provider(ContentModule_ProvideAnalyticsServiceFactory.create(provideArticleAnalyticsRetrofitProvider));
        // The data-hub analytics service comes from the data-hub Retrofit.
        this.provideDataHubAnalyticsServiceProvider = DoubleCheck.provider((Provider<DataHubAnalyticsService>) () -> ContentModule_ProvideDataHubAnalyticsServiceFactory.provideDataHubAnalyticsService(provideDataHubRetrofitProvider.get()));
        // The pre-bid service comes from the pre-bid Retrofit.
        this.providesPreBidServiceProvider = DoubleCheck.provider(ContentModule_ProvidesPreBidServiceFactory.create(providePreBidRetrofitProvider));
        // Built from the Omny program Retrofit, not the core one.
        this.providesChapterMarkerServiceProvider = DoubleCheck.provider((Provider<ChapterMarkerService>) () -> ContentModule_ProvidesChapterMarkerServiceFactory.providesChapterMarkerService(providesOmnyStudioProgramRetrofitProvider.get()));
        // Its calls are marked authorization_required: AuthenticationInterceptor adds the signed-in reader's token.
        this.userInfoServiceProvider = DoubleCheck.provider((Provider<UserInfoService>) () -> providesCoreRetrofitProvider.get().newBuilder()
                .client(providesOkHttpClientProvider.get().newBuilder().addInterceptor(new AuthenticationInterceptor(authenticationRepositoryProvider.get(), providesUserAgentProvider.get())).build())
                .build().create(UserInfoService.class));
        // Unlike UserInfoService, EditionService uses the core Retrofit unchanged, so its calls go
        // out without AuthenticationInterceptor.
        this.editionServiceProvider = DoubleCheck.provider((Provider<EditionService>) () -> providesCoreRetrofitProvider.get().create(EditionService.class));
    }

    /**
     * Storage, sign-in and analytics. It passes fields from initialize directly (the
     * recommendation, analytics, data-hub, uid, Omny and static-analytics services), so it must
     * run after initialize.
     */
    private void initialize2() {
        // One database, created on first get() from the application context.
        this.providesDatabaseProvider = DoubleCheck.provider(ContentDatabaseModule_ProvidesDatabaseFactory.create(contextProvider));
        // Unscoped DAO providers. Each get() calls the module's DAO factory on the one database.
        this.providesMenuDaoProvider = ContentDatabaseModule_ProvidesMenuDaoFactory.create(providesDatabaseProvider);
        this.providesLandingDaoProvider = ContentDatabaseModule_ProvidesLandingDaoFactory.create(providesDatabaseProvider);
        this.providesStoryDaoProvider = ContentDatabaseModule_ProvidesStoryDaoFactory.create(providesDatabaseProvider);
        this.providesSeasonDaoProvider = ContentDatabaseModule_ProvidesSeasonDaoFactory.create(providesDatabaseProvider);
        this.providesVisitedStoriesDaoProvider = ContentDatabaseModule_ProvidesVisitedStoriesDaoFactory.create(providesDatabaseProvider);
        this.providesBreakingNewsDaoProvider = ContentDatabaseModule_ProvidesBreakingNewsDaoFactory.create(providesDatabaseProvider);
        this.providesTopicDaoProvider = ContentDatabaseModule_ProvidesTopicDaoFactory.create(providesDatabaseProvider);
        // The executor is scoped, unlike the DAOs, so every repository shares one.
        this.providesTransactionExecutorProvider = DoubleCheck.provider(ContentDatabaseModule_ProvidesTransactionExecutorFactory.create(providesDatabaseProvider));
        // One monitor over the context.
        this.connectivityMonitorProvider = DoubleCheck.provider((Provider<ConnectivityMonitor>) () -> new ConnectivityMonitor(contextProvider.get()));
        // The client id comes from NativeConstant. The same Auth0 instance feeds the API client,
        // the secure credentials manager and AuthenticationRepository.
        this.auth0Provider = DoubleCheck.provider((Provider<Auth0>) () -> new Auth0(NativeConstant.Companion.getAuthClientId(), "auth.newsportal.example"));
        this.authenticationAPIClientProvider = DoubleCheck.provider((Provider<AuthenticationAPIClient>) () -> new AuthenticationAPIClient(auth0Provider.get()));
        // Two credential managers, each with its own SharedPreferencesStorage on the context: a
        // SecureCredentialsManager bound to Auth0 and a plain CredentialsManager bound to the API
        // client. AuthSession also gets the shared preferences.
        this.authSessionProvider = DoubleCheck.provider((Provider<AuthSession>) () -> new AuthSession(
                new SecureCredentialsManager(contextProvider.get(), auth0Provider.get(), new SharedPreferencesStorage(contextProvider.get())),
                new CredentialsManager(authenticationAPIClientProvider.get(), new SharedPreferencesStorage(contextProvider.get())),
                providesSharedPreferencesProvider.get()));
        // Reads five singletons: SSO, Auth0, AuthSession, ConnectivityMonitor and the API client.
        this.authenticationRepositoryProvider = DoubleCheck.provider(AuthenticationRepository_Factory.create(providesMCMobileSSOProvider, auth0Provider, authSessionProvider, connectivityMonitorProvider, authenticationAPIClientProvider));
        // Unscoped, and derived from the preferences provider.
        this.providesMeIdProvider = AppModule_Companion_ProvidesMeIdFactory.create(providesSharedPreferencesProvider);
        // UserInfoRepository receives the authentication repository only through SSOAuthMediator.
        // It also takes the user-info and recommendation services and the me-id provider.
        this.userInfoRepositoryProvider = DoubleCheck.provider(UserInfoRepository_Factory.create(userInfoServiceProvider, providesRecommendationServicesProvider, SSOAuthMediator_Factory.create(authenticationRepositoryProvider), providesMeIdProvider));
        this.onboardingRepositoryProvider = DoubleCheck.provider(OnboardingRepository_Factory.create(providesSharedPreferencesProvider, providesOnBoardingServiceProvider));
        // No DoubleCheck: consumers receive the provider and call the module factory on each
        // get().
        this.providesUAirshipProvider = AppModule_Companion_ProvidesUAirshipFactory.create();
        // MixPanel reads the context, preferences, UAirship and authentication repository.
        this.providesMixPanelProvider = DoubleCheck.provider(AppModule_Companion_ProvidesMixPanelFactory.create(contextProvider, providesSharedPreferencesProvider, providesUAirshipProvider, authenticationRepositoryProvider));
        // SDKConfigRepository reads the SDK-config landing service with the app-module Gson.
        this.sDKConfigRepositoryProvider = DoubleCheck.provider(SDKConfigRepository_Factory.create(providesSDKConfigLandingServiceProvider, providesGsonProvider, providesSharedPreferencesProvider));
        // Combines the article-analytics, data-hub and me-id services with preferences and
        // AppConfig.
        this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepository_Factory.create(contextProvider, provideAnalyticsServiceProvider, provideDataHubAnalyticsServiceProvider, providesUidServiceProvider, providesSharedPreferencesProvider, providesAppConfigProvider));
        // The Adobe repository reads onboarding state through OnboardingRepository.
        this.adobeRepositoryImplProvider = DoubleCheck.provider(AdobeRepositoryImpl_Factory.create(contextProvider, onboardingRepositoryProvider));
        this.lotameTrackerProvider = DoubleCheck.provider(LotameTracker_Factory.create(contextProvider, providesSharedPreferencesProvider, providesGsonProvider));
        // OmnyTracker runs on the shared analytics scope and uses coreGson, not providesGson.
        this.omnyTrackerProvider = DoubleCheck.provider(OmnyTracker_Factory.create(providesOmnyStudioServiceProvider, contextProvider, coreGsonProvider, provideAnalyticsScopeProvider));
        // MixPanelRepository reads the static analytics service, UAirship, MixPanel and the
        // authentication repository.
        this.mixPanelRepositoryProvider = DoubleCheck.provider(MixPanelRepository_Factory.create(providesAnalyticStaticServiceProvider, providesGsonProvider, providesSharedPreferencesProvider, contextProvider, providesUAirshipProvider, providesMixPanelProvider, authenticationRepositoryProvider));
        // The lambda casts the context to Application. If provideContext() returns any other
        // Context, the first get() throws ClassCastException.
        this.actionEventConfigLoaderProvider = DoubleCheck.provider(ActionEventConfigLoader_Factory.create(() -> (Application) contextProvider.get(), providesSharedPreferencesProvider, providesAnalyticStaticServiceProvider));
        // Shares ActionEventConfigLoader, OmnyTracker and LotameTracker with the rest of the
        // component instead of making its own copies.
        this.kMPAnalyticsManagerProvider = DoubleCheck.provider(KMPAnalyticsManager_Factory.create(() -> (Application) contextProvider.get(), providesSharedPreferencesProvider, actionEventConfigLoaderProvider, omnyTrackerProvider, lotameTrackerProvider));
        // Thirteen inputs, including every tracker above and the KMP manager, all as shared
        // instances.
        this.provideAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(contextProvider, providesSharedPreferencesProvider, providesGsonProvider, providesUAirshipProvider, providesMixPanelProvider, sDKConfigRepositoryProvider, analyticsRepositoryProvider, adobeRepositoryImplProvider, lotameTrackerProvider, omnyTrackerProvider, mixPanelRepositoryProvider, authenticationRepositoryProvider, kMPAnalyticsManagerProvider));
    }

    /**
     * Repositories that rely on both earlier steps, then the view model map and its factory. The
     * map also builds a DoubleCheck-scoped luxury article repository inline, over the luxury
     * Retrofit's article service. Every luxury article view model shares that repository, but no
     * field holds it.
     */
    private void initialize3() {
        // The edition repository combines the edition, landing and menu services with the menu
        // DAO, executor and AppConfig. Landing, breaking-news and many view models depend on it.
        this.editionRepositoryProvider = DoubleCheck.provider(EditionRepository_Factory.create(editionServiceProvider, providesLandingServiceProvider, providesMenuServiceProvider, providesMenuDaoProvider, providesTransactionExecutorProvider, providesAppConfigProvider));
        // ComponentMapper_Factory.create() is called inline, so each landing repository gets its
        // own mapper factory.
        this.landingRepositoryProvider = DoubleCheck.provider(LandingRepository_Factory.create(providesLandingServiceProvider, providesRecommendationServicesProvider, providesVideoServiceProvider, providesLandingDaoProvider, providesStoryDaoProvider, providesSeasonDaoProvider, providesVisitedStoriesDaoProvider, editionRepositoryProvider, providesTransactionExecutorProvider, coreGsonProvider, providesAppConfigProvider, ComponentMapper_Factory.create(), providesMeIdProvider, providesSharedPreferencesProvider));
        // Takes the same inputs as the core landing repository, except that its landing service is
        // built from the lifestyle Retrofit.
        this.lifeStyleLandingRepositoryProvider = DoubleCheck.provider(ContentModule_ProvidesLifeStyleLandingRepoFactory.create(ContentModule_ProvidesLifestyleLandingServiceFactory.create(providesLifeStyleRetrofitProvider), providesRecommendationServicesProvider, providesVideoServiceProvider, providesLandingDaoProvider, providesStoryDaoProvider, providesSeasonDaoProvider, providesVisitedStoriesDaoProvider, editionRepositoryProvider, providesTransactionExecutorProvider, coreGsonProvider, providesAppConfigProvider, ComponentMapper_Factory.create(), providesMeIdProvider, providesSharedPreferencesProvider));
        // Its module factory takes Factory arguments, so every input goes through factory(). Each
        // of those fields must already be non-null here.
        this.luxuryLandingRepositoryProvider = DoubleCheck.provider(ContentModule_ProvidesLuxuryLandingRepoFactory.create(ContentModule_ProvidesLuxuryLandingServiceFactory.create(factory(providesLuxuryRetrofitProvider)), factory(providesRecommendationServicesProvider), factory(providesVideoServiceProvider), factory(providesLandingDaoProvider), factory(providesStoryDaoProvider), factory(providesSeasonDaoProvider), factory(providesVisitedStoriesDaoProvider), factory(editionRepositoryProvider), factory(providesTransactionExecutorProvider), factory(coreGsonProvider), factory(providesAppConfigProvider), ComponentMapper_Factory.create(), factory(providesMeIdProvider), factory(providesSharedPreferencesProvider)));
        // The menu repository uses the menu service, menu DAO, AppConfig and executor.
        this.menuRepositoryProvider = DoubleCheck.provider(MenuRepository_Factory.create(providesMenuServiceProvider, providesMenuDaoProvider, providesAppConfigProvider, providesTransactionExecutorProvider));
        // Scoped with DoubleCheck, unlike the DAOs in initialize2, so one live-event DAO object is
        // kept.
        this.providesLiveEventDaoProvider = DoubleCheck.provider(ContentDatabaseModule_ProvidesLiveEventDaoFactory.create(providesDatabaseProvider));
        // The live-event repository shares the story DAO with the landing repositories.
        this.liveEventRepositoryProvider = DoubleCheck.provider(LiveEventRepository_Factory.create(providesLiveEventServiceProvider, providesStoryDaoProvider, providesLiveEventDaoProvider, providesTransactionExecutorProvider, providesAppConfigProvider));
        // Built over the cache subscription-block service from initialize.
        this.newsletterRepositoryProvider = DoubleCheck.provider(NewsletterRepository_Factory.create(providesSharedPreferencesProvider, providesCacheSubscriptionBlockServiceProvider));
        // The message centre comes from an unscoped module factory, but DoubleCheck on the
        // repository builds it only once.
        this.messageCenterRepositoryProvider = DoubleCheck.provider(MessageCenterRepository_Factory.create(AppModule_Companion_ProvidesMessageCenterFactory.create()));
        // Breaking news reads the edition repository assigned at the top of this step.
        this.breakingNewsRepositoryProvider = DoubleCheck.provider(BreakingNewsRepository_Factory.create(providesBreakingNewsServiceProvider, providesBreakingNewsDaoProvider, providesTransactionExecutorProvider, editionRepositoryProvider));
        // The pre-bid repository uses coreGson and preferences.
        this.preBidRepositoryProvider = DoubleCheck.provider(PreBidRepository_Factory.create(providesPreBidServiceProvider, coreGsonProvider, providesSharedPreferencesProvider));
        // The customise-home repository shares the DataStore that AppConfig reads.
        this.customiseHomePageComponentRepositoryProvider = DoubleCheck.provider(CustomiseHomePageComponentRepository_Factory.create(providesDataStoreProvider, providesGsonProvider));
        // The trending-topics repository uses the topic DAO, executor and preferences.
        this.trendingTopicsRepositoryProvider = DoubleCheck.provider(TrendingTopicsRepository_Factory.create(providesTrendingTopicsServiceProvider, providesTopicDaoProvider, providesTransactionExecutorProvider, providesSharedPreferencesProvider));
        this.chapterMarkerRepositoryProvider = DoubleCheck.provider(ChapterMarkerRepository_Factory.create(providesChapterMarkerServiceProvider));
        // This and the next two lines build one deeplink repository per host.
        this.deeplinkRepositoryProvider = DoubleCheck.provider(DeeplinkRepository_Factory.create(providesDeepLinkServiceProvider));
        this.lifestyleDeeplinkRepositoryProvider = DoubleCheck.provider(LifestyleDeeplinkRepository_Factory.create(providesLifestyleDeepLinkServiceProvider));
        this.luxuryDeeplinkRepositoryProvider = DoubleCheck.provider(LuxuryDeeplinkRepository_Factory.create(providesLuxuryDeepLinkServiceProvider));
        // The lambda looks up NotificationManagerCompat from the context each time it is called.
        // The preferences provider fills two argument slots.
        this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(providesNotificationCategoryServiceProvider, providesUAirshipProvider, providesSharedPreferencesProvider, providesSharedPreferencesProvider, () -> NotificationManagerCompat.from(contextProvider.get())));
        // The text-size setting reads from SharedPreferences.
        this.textSizeSettingsProvider = DoubleCheck.provider(TextSizeSettings_Factory.create(providesSharedPreferencesProvider));
        // The last argument reads userDatahubRepositoryProvider through a lambda because that
        // field is assigned further down. Passing the field itself here would capture null. The
        // repository also builds its own UserDataHubService from the user-data-hub Retrofit, on
        // providesGson and the main client.
        this.shortFormRepositoryProvider = DoubleCheck.provider(ShortFormRepository_Factory.create((Provider<LandingService>) () -> ContentModule_ProvidesCacheLandingServiceFactory.providesCacheLandingService(providesCoreCacheRetrofitProvider.get()), (Provider<StoryService>) () -> ContentModule_ProvidesArticleServiceFactory.providesArticleService(providesCoreRetrofitProvider.get()), providesSharedPreferencesProvider, ShortFormMenuFilter::new, provideAnalyticsManagerProvider, (Provider<ShortsDao>) () -> ContentDatabaseModule_ProvidesShortsDaoFactory.providesShortsDao(providesDatabaseProvider.get()), (Provider<com.zennoren.userdatahub.network.UserDataHubService>) () -> app.network.module.UserDataHubServiceModule.provideUserDataHubService(app.network.module.UserDataHubModule.INSTANCE.provideRetrofit(providesGsonProvider.get(), providesOkHttpClientProvider.get())), () -> userDatahubRepositoryProvider.get()));
        // The shared insights object gets its own inner DoubleCheck, so it is built once from the
        // index name, the insight configuration and the shared SSO client.
        this.algoliaRepositoryProvider = DoubleCheck.provider(com.zennoren.analytics.AlgoliaRepository_Factory.create(providesMCMobileSSOProvider, AlgoliaModule.INSTANCE::providesEventName, DoubleCheck.provider(() -> AlgoliaModule.INSTANCE.providesSharedInsights(contextProvider.get(), AlgoliaModule.INSTANCE.providesIndexName(), AlgoliaModule.INSTANCE.providesInsightConfiguration(providesMCMobileSSOProvider.get())))));
        // Builds the search client and indexes from AlgoliaModule, plus a SearchResultMapper on
        // coreGson, once.
        this.searchRepositoryProvider = DoubleCheck.provider((Provider<SearchRepository>) () -> new SearchRepository(AlgoliaModule.INSTANCE.providesSearchClient(), AlgoliaModule.INSTANCE.providesDataIndex(), AlgoliaModule.INSTANCE.providesDataReplicaIndex(), AlgoliaModule.INSTANCE.providesSuggestionIndex(), coreGsonProvider.get(), new SearchResultMapper(coreGsonProvider.get())));
        // This setting and the theme setting both read from SharedPreferences.
        this.videoAutoPlaySettingsProvider = DoubleCheck.provider(VideoAutoPlaySettings_Factory.create(providesSharedPreferencesProvider));
        this.themeSettingsProvider = DoubleCheck.provider(ThemeSettings_Factory.create(providesSharedPreferencesProvider));
        // Not scoped, so each consumer's get() asks the module again.
        this.provideClockProvider = ClockModule_ProvideClockFactory.create();
        this.providesAgeConfigRepositoryProvider = DoubleCheck.provider(AppModule_Companion_ProvidesAgeConfigRepositoryFactory.create());
        // Appboy stays unscoped, so MainActivity and SplashFragment injections each call the
        // module factory.
        this.providesAppboyProvider = AppModule_Companion_ProvidesAppboyFactory.create(contextProvider);
        // The in-app update manager reads the context and preferences.
        this.providesInAppUpdateManagerProvider = DoubleCheck.provider(AppModule_Companion_ProvidesInAppUpdateManagerFactory.create(contextProvider, providesSharedPreferencesProvider));
        // AppPreferences wraps one preferences object, taken when it is first built.
        this.appPreferencesProvider = DoubleCheck.provider((Provider<AppPreferences>) () -> new AppPreferences(providesSharedPreferencesProvider.get()));
        // TTSPlayerManager reads five singletons, and the playback manager below depends on it.
        this.tTSPlayerManagerProvider = DoubleCheck.provider((Provider<TTSPlayerManager>) () -> new TTSPlayerManager(
                contextProvider.get(), provideAnalyticsManagerProvider.get(), provideAnalyticsScopeProvider.get(),
                providesSharedPreferencesProvider.get(), connectivityMonitorProvider.get()));
        // The game service sits on its own Retrofit built from coreGson and the main client. The
        // lambda runs once, when DoubleCheck first builds the repository.
        this.gameRepositoryProvider = DoubleCheck.provider(GameRepository_Factory.create((Provider<GameService>) () -> ContentModule_ProvideGameServiceFactory.provideGameService(
                ContentModule_ProvidesCoreGameRetrofitFactory.providesCoreGameRetrofit(coreGsonProvider.get(), providesOkHttpClientProvider.get())),
                providesLandingServiceProvider, providesSharedPreferencesProvider, contextProvider, coreGsonProvider));
        // Its Retrofit uses providesGson, not coreGson, like the one in ShortFormRepository.
        this.userDatahubRepositoryProvider = DoubleCheck.provider(UserDatahubRepository_Factory.create((Provider<UserDataHubService>) () -> UserDataHubServiceModule.provideUserDataHubService(
                UserDataHubModule.INSTANCE.provideRetrofit(providesGsonProvider.get(), providesOkHttpClientProvider.get())), providesGsonProvider));
        // No DoubleCheck, so each AudioDetailsViewModel build asks the factory again. Its article
        // service comes from the core Retrofit.
        this.audioDetailsRepositoryProvider = AudioDetailsRepository_Factory.create((Provider<StoryService>) () -> ContentModule_ProvidesArticleServiceFactory.providesArticleService(providesCoreRetrofitProvider.get()), providesLandingServiceProvider, providesRecommendationServicesProvider, providesStoryDaoProvider, providesTransactionExecutorProvider, coreGsonProvider, providesMeIdProvider);
        // The video repository builds its own ArticleMapper factory and a core article service.
        this.videoRepositoryProvider = DoubleCheck.provider(VideoRepository_Factory.create(ArticleMapper_Factory.create(coreGsonProvider, providesStoryDaoProvider, ComponentMapper_Factory.create()), providesVideoServiceProvider, providesLandingServiceProvider, providesRecommendationServicesProvider, (Provider<StoryService>) () -> ContentModule_ProvidesArticleServiceFactory.providesArticleService(providesCoreRetrofitProvider.get()), providesStoryDaoProvider, providesTransactionExecutorProvider, coreGsonProvider, providesLandingDaoProvider, providesMeIdProvider, provideAnalyticsManagerProvider, providesSharedPreferencesProvider));
        // Takes the same inputs as the lifestyle repository on the next line, except for the story
        // service's host.
        this.articleRepositoryProvider = DoubleCheck.provider((Provider<ArticleRepository>) ArticleRepository_Factory.create(ArticleMapper_Factory.create(coreGsonProvider, providesStoryDaoProvider, ComponentMapper_Factory.create()), (Provider<StoryService>) () -> ContentModule_ProvidesArticleServiceFactory.providesArticleService(providesCoreRetrofitProvider.get()), providesRecommendationServicesProvider, coreGsonProvider, providesAppConfigProvider, providesMeIdProvider, provideAnalyticsManagerProvider, providesSharedPreferencesProvider));
        // The @LifeStyle article repository, over the lifestyle host's article service
        this.lifeStyleArticleRepositoryProvider = DoubleCheck.provider((Provider<ArticleRepository>) ArticleRepository_Factory.create(ArticleMapper_Factory.create(coreGsonProvider, providesStoryDaoProvider, ComponentMapper_Factory.create()), (Provider<StoryService>) () -> ContentModule_ProvidesLifeStyleArticleServiceFactory.providesLifeStyleArticleService(providesLifeStyleRetrofitProvider.get()), providesRecommendationServicesProvider, coreGsonProvider, providesAppConfigProvider, providesMeIdProvider, provideAnalyticsManagerProvider, providesSharedPreferencesProvider));
        // One playback manager, over the context and the shared TTSPlayerManager.
        this.playbackManagerProvider = DoubleCheck.provider((Provider<PlaybackManager>) () -> new PlaybackManager(contextProvider.get(), tTSPlayerManagerProvider.get()));
        // The Eyewitness tip's repository (EyeWitnessModule's client, service, path resolver and location), one per app.
        Provider<com.zennoren.eyewitness.repository.EyewitnessRepository> eyewitnessRepositoryProvider = DoubleCheck.provider(
                (Provider<com.zennoren.eyewitness.repository.EyewitnessRepository>) () -> new com.zennoren.eyewitness.repository.EyewitnessRepository(
                        com.zennoren.di.EyeWitnessModule_ProvidesRealHelperFactory.providesRealHelper(contextProvider.get()),
                        com.zennoren.di.EyeWitnessModule_ProvidesSubscribeServiceFactory.providesSubscribeService(
                                com.zennoren.di.EyeWitnessModule_ProvidesSsoRetrofitFactory.providesSsoRetrofit(
                                        com.zennoren.di.EyeWitnessModule_ProvidesGsonFactory.providesGson(),
                                        com.zennoren.di.EyeWitnessModule_ProvidesOkHttpClientFactory.providesOkHttpClient())),
                        com.zennoren.di.EyeWitnessModule_ProvidesLocationClientFactory.providesLocationClient(contextProvider.get()),
                        com.zennoren.di.EyeWitnessModule_ProvidesLocationRequestFactory.providesLocationRequest()));
        // A size hint of 25, with later entries still added. Each value is the provider the view
        // model factory calls. Factory.create entries reuse the scoped repositories above, while
        // plain-lambda entries build a new view model, and any repository they construct inline,
        // on every call. The luxury and lifestyle video entries call a new repository factory's
        // get() each time, so each of those view models gets its own video repository.
        this.viewModelProviders = MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(25)
                .put(AudioDetailsViewModel.class, (Provider) AudioDetailsViewModel_Factory.create(audioDetailsRepositoryProvider, textSizeSettingsProvider))
                .put(com.zennoren.ui.main.details.program.ProgramDetailsViewModel.class, (Provider) () -> new com.zennoren.ui.main.details.program.ProgramDetailsViewModel(new com.zennoren.content.repository.ProgramDetailsRepository(providesLandingServiceProvider.get(), providesRecommendationServicesProvider.get(), ContentModule_ProvidesArticleServiceFactory.providesArticleService(providesCoreRetrofitProvider.get()), providesStoryDaoProvider.get(), coreGsonProvider.get(), providesTransactionExecutorProvider.get(), providesMeIdProvider), userInfoRepositoryProvider.get(), authenticationRepositoryProvider.get(), textSizeSettingsProvider.get()))
                .put(AgeSignalViewModel.class, (Provider) AgeSignalViewModel_Factory.create(sDKConfigRepositoryProvider, providesAgeConfigRepositoryProvider))
                .put(AuthViewModel.class, (Provider) AuthViewModel_Factory.create(authenticationRepositoryProvider, providesSharedPreferencesProvider, userInfoRepositoryProvider, provideAnalyticsManagerProvider))
                .put(AuthenticationViewModel.class, (Provider) AuthenticationViewModel_Factory.create(authenticationRepositoryProvider))
                .put(BookmarkViewModel.class, (Provider) BookmarkViewModel_Factory.create(authenticationRepositoryProvider, userInfoRepositoryProvider))
                .put(HomeDataViewModel.class, (Provider) HomeDataViewModel_Factory.create(provideClockProvider, breakingNewsRepositoryProvider, landingRepositoryProvider, menuRepositoryProvider, editionRepositoryProvider, providesAppConfigProvider, preBidRepositoryProvider, sDKConfigRepositoryProvider, textSizeSettingsProvider, customiseHomePageComponentRepositoryProvider, deeplinkRepositoryProvider))
                .put(GameViewModel.class, (Provider) GameViewModel_Factory.create(gameRepositoryProvider, authenticationRepositoryProvider, textSizeSettingsProvider, themeSettingsProvider, userDatahubRepositoryProvider, AirshipEventTracker_Factory.create(), landingRepositoryProvider, editionRepositoryProvider, sDKConfigRepositoryProvider, providesSharedPreferencesProvider))
                .put(FollowingViewModel.class, (Provider) FollowingViewModel_Factory.create(searchRepositoryProvider, providesLandingDaoProvider, editionRepositoryProvider, textSizeSettingsProvider))
                .put(ShortFormViewModel.class, (Provider) ShortFormViewModel_Factory.create(editionRepositoryProvider, shortFormRepositoryProvider, sDKConfigRepositoryProvider))
                .put(ShortFormFragmentViewModel.class, (Provider) ShortFormFragmentViewModel_Factory.create(shortFormRepositoryProvider, sDKConfigRepositoryProvider, deeplinkRepositoryProvider, textSizeSettingsProvider))
                .put(ShortsViewModel.class, (Provider) ShortsViewModel_Factory.create(landingRepositoryProvider, lifeStyleLandingRepositoryProvider, luxuryLandingRepositoryProvider, provideAnalyticsManagerProvider, analyticsRepositoryProvider, providesSharedPreferencesProvider, sDKConfigRepositoryProvider))
                .put(HomeViewModel.class, (Provider) HomeViewModel_Factory.create(provideClockProvider, breakingNewsRepositoryProvider, landingRepositoryProvider, editionRepositoryProvider, liveEventRepositoryProvider, menuRepositoryProvider, providesAppConfigProvider, customiseHomePageComponentRepositoryProvider, textSizeSettingsProvider))
                .put(InterestDataViewModel.class, (Provider) InterestDataViewModel_Factory.create(userInfoRepositoryProvider, trendingTopicsRepositoryProvider))
                .put(LifestyleNavigationViewModel.class, (Provider) LifestyleNavigationViewModel_Factory.create(providesAppConfigProvider, providesSharedPreferencesProvider, lifestyleDeeplinkRepositoryProvider))
                .put(LuxuryNavigationViewModel.class, (Provider) LuxuryNavigationViewModel_Factory.create(providesAppConfigProvider, providesSharedPreferencesProvider, luxuryDeeplinkRepositoryProvider))
                .put(ListenLandingViewModel.class, (Provider) ListenLandingViewModel_Factory.create(landingRepositoryProvider, editionRepositoryProvider, provideClockProvider, providesAppConfigProvider))
                .put(MenuViewModel.class, (Provider) MenuViewModel_Factory.create(menuRepositoryProvider, trendingTopicsRepositoryProvider, providesAppConfigProvider, landingRepositoryProvider, sDKConfigRepositoryProvider))
                .put(DiscoverViewModel.class, (Provider) DiscoverViewModel_Factory.create(landingRepositoryProvider, editionRepositoryProvider, textSizeSettingsProvider))
                .put(FeedbackViewModel.class, (Provider) FeedbackViewModel_Factory.create(userInfoRepositoryProvider))
                .put(PersonalisationViewModel.class, (Provider) PersonalisationViewModel_Factory.create(provideAnalyticsManagerProvider, analyticsRepositoryProvider, editionRepositoryProvider, customiseHomePageComponentRepositoryProvider, landingRepositoryProvider, providesSharedPreferencesProvider))
                .put(MainUiViewModel.class, (Provider) MainUiViewModel_Factory.create(providesAppConfigProvider, onboardingRepositoryProvider, providesSharedPreferencesProvider))
                .put(MediaPlaybackViewModel.class, (Provider) MediaPlaybackViewModel_Factory.create(providesLandingDaoProvider, playbackInfoHolderProvider, chapterMarkerRepositoryProvider, analyticsRepositoryProvider, provideAnalyticsManagerProvider))
                .put(MessageCenterViewModel.class, (Provider) MessageCenterViewModel_Factory.create(providesAppConfigProvider, messageCenterRepositoryProvider, deeplinkRepositoryProvider, lifestyleDeeplinkRepositoryProvider, luxuryDeeplinkRepositoryProvider))
                .put(MixPanelViewModel.class, (Provider) MixPanelViewModel_Factory.create(mixPanelRepositoryProvider, provideAnalyticsManagerProvider))
                .put(MyFeedViewModel.class, (Provider) MyFeedViewModel_Factory.create(authenticationRepositoryProvider, providesAppConfigProvider, userInfoRepositoryProvider, onboardingRepositoryProvider, trendingTopicsRepositoryProvider))
                // My Feed: select interests and manage topics
                .put(com.zennoren.ui.main.tab.my_feed.interests.SelectInterestViewModel.class, (Provider) () -> new com.zennoren.ui.main.tab.my_feed.interests.SelectInterestViewModel(trendingTopicsRepositoryProvider.get()))
                .put(com.zennoren.ui.main.tab.my_feed.interests.ManageTopicsViewModel.class, (Provider) () -> new com.zennoren.ui.main.tab.my_feed.interests.ManageTopicsViewModel(userInfoRepositoryProvider.get(), trendingTopicsRepositoryProvider.get()))
                .put(com.zennoren.ui.main.tab.my_feed.manage_interests.ManageInterestsViewModel.class, (Provider) () -> new com.zennoren.ui.main.tab.my_feed.manage_interests.ManageInterestsViewModel(userInfoRepositoryProvider.get(), trendingTopicsRepositoryProvider.get()))
                .put(DefaultSignInViewModel.class, (Provider) DefaultSignInViewModel_Factory.create(authenticationRepositoryProvider, sDKConfigRepositoryProvider, onboardingRepositoryProvider, userInfoRepositoryProvider, trendingTopicsRepositoryProvider, mixPanelRepositoryProvider))
                .put(LogInViewModel.class, (Provider) LogInViewModel_Factory.create(contextProvider, authenticationRepositoryProvider))
                .put(ForgotViewModel.class, (Provider) ForgotViewModel_Factory.create(authenticationRepositoryProvider, contextProvider))
                .put(CredentialsViewModel.class, (Provider) CredentialsViewModel_Factory.create(authenticationRepositoryProvider, contextProvider))
                .put(SignUpViewModel2.class, (Provider) SignUpViewModel2_Factory.create())
                .put(ConsentsViewModel.class, (Provider) ConsentsViewModel_Factory.create(authenticationRepositoryProvider))
                .put(BookmarkedArticleViewModel.class, (Provider) BookmarkedArticleViewModel_Factory.create(searchRepositoryProvider))
                .put(NavigationViewModel.class, (Provider) NavigationViewModel_Factory.create(providesAppConfigProvider, providesSharedPreferencesProvider, deeplinkRepositoryProvider))
                .put(NewsletterViewModel.class, (Provider) NewsletterViewModel_Factory.create(newsletterRepositoryProvider))
                .put(SectionLandingViewModel.class, (Provider) SectionLandingViewModel_Factory.create(landingRepositoryProvider, videoAutoPlaySettingsProvider, providesSharedPreferencesProvider, providesGsonProvider, textSizeSettingsProvider, sDKConfigRepositoryProvider))
                .put(SettingViewModel.class, (Provider) SettingViewModel_Factory.create(textSizeSettingsProvider, videoAutoPlaySettingsProvider, themeSettingsProvider, notificationRepositoryProvider, providesUAirshipProvider, analyticsRepositoryProvider, onboardingRepositoryProvider, trendingTopicsRepositoryProvider, providesSharedPreferencesProvider, authenticationRepositoryProvider))
                .put(UserInfoViewModel.class, (Provider) UserInfoViewModel_Factory.create(analyticsRepositoryProvider))
                .put(WebViewModel.class, (Provider) WebViewModel_Factory.create(sDKConfigRepositoryProvider))
                .put(ArticleViewModel.class, (Provider) ArticleViewModel_Factory.create(articleRepositoryProvider, liveEventRepositoryProvider, textSizeSettingsProvider, playbackManagerProvider, provideClockProvider, sDKConfigRepositoryProvider, kMPAnalyticsManagerProvider, providesSharedPreferencesProvider))
                // The lifestyle article's view model, over the @LifeStyle article repository
                .put(LifestyleArticleViewModel.class, (Provider) LifestyleArticleViewModel_Factory.create(lifeStyleArticleRepositoryProvider, liveEventRepositoryProvider, textSizeSettingsProvider, playbackManagerProvider, provideClockProvider, sDKConfigRepositoryProvider, kMPAnalyticsManagerProvider, providesSharedPreferencesProvider))
                // The luxury article's view model, over the @Luxury article repository
                .put(app.luxury.LuxuryArticleViewModel.class, (Provider) app.luxury.LuxuryArticleViewModel_Factory.create(DoubleCheck.provider(com.zennoren.content.di.ContentModule_ProvidesLuxuryArticleRepoFactory.create(ArticleMapper_Factory.create(coreGsonProvider, providesStoryDaoProvider, ComponentMapper_Factory.create()), com.zennoren.content.di.ContentModule_ProvidesLuxuryArticleServiceFactory.create(providesLuxuryRetrofitProvider), providesRecommendationServicesProvider, coreGsonProvider, providesAppConfigProvider, providesMeIdProvider, provideAnalyticsManagerProvider, providesSharedPreferencesProvider)), liveEventRepositoryProvider, textSizeSettingsProvider, playbackManagerProvider, provideClockProvider, sDKConfigRepositoryProvider, kMPAnalyticsManagerProvider, providesSharedPreferencesProvider))
                .put(PageNotFoundViewModel.class, (Provider) PageNotFoundViewModel_Factory.create(editionRepositoryProvider, providesLandingDaoProvider))
                .put(OnboardingViewModel.class, (Provider) OnboardingViewModel_Factory.create(onboardingRepositoryProvider))
                .put(OnBoardingViewModel.class, (Provider) OnBoardingViewModel_Factory.create(onboardingRepositoryProvider))
                .put(OnBoardingTopicSelectionViewModel.class, (Provider) OnBoardingTopicSelectionViewModel_Factory.create(trendingTopicsRepositoryProvider, userInfoRepositoryProvider, onboardingRepositoryProvider))
                .put(OnBoardingNotificationViewModel.class, (Provider) OnBoardingNotificationViewModel_Factory.create(onboardingRepositoryProvider))
                .put(OnBoardingRevampViewModel.class, (Provider) OnBoardingRevampViewModel_Factory.create(onboardingRepositoryProvider))
                // The Luxury and Lifestyle video details over their hosts' video, landing and story services
                .put(com.zennoren.ui.main.video_details.LuxuryVideoDetailsViewModel.class, (Provider) () -> new com.zennoren.ui.main.video_details.LuxuryVideoDetailsViewModel(
                        com.zennoren.content.repository.LuxuryVideoRepository_Factory.create(ArticleMapper_Factory.create(coreGsonProvider, providesStoryDaoProvider, ComponentMapper_Factory.create()),
                                () -> com.zennoren.content.di.ContentModule.INSTANCE.providesLuxuryWatchService(providesLuxuryRetrofitProvider.get()),
                                () -> com.zennoren.content.di.ContentModule.INSTANCE.providesLuxuryLandingService(providesLuxuryRetrofitProvider.get()),
                                providesRecommendationServicesProvider,
                                () -> com.zennoren.content.di.ContentModule.INSTANCE.providesLuxuryArticleService(providesLuxuryRetrofitProvider.get()),
                                providesStoryDaoProvider, providesTransactionExecutorProvider, coreGsonProvider, providesLandingDaoProvider, providesMeIdProvider,
                                provideAnalyticsManagerProvider, providesSharedPreferencesProvider).get(),
                        textSizeSettingsProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), videoAutoPlaySettingsProvider.get(),
                        lifeStyleLandingRepositoryProvider.get(), kMPAnalyticsManagerProvider.get(), sDKConfigRepositoryProvider.get()))
                .put(lifestylevideo.LifeStyleVideoDetailsViewModel.class, (Provider) () -> new lifestylevideo.LifeStyleVideoDetailsViewModel(
                        com.zennoren.content.repository.LifeStyleVideoRepository_Factory.create(ArticleMapper_Factory.create(coreGsonProvider, providesStoryDaoProvider, ComponentMapper_Factory.create()),
                                () -> com.zennoren.content.di.ContentModule.INSTANCE.providesWatchService(providesLifeStyleRetrofitProvider.get()),
                                () -> com.zennoren.content.di.ContentModule.INSTANCE.providesLifestyleLandingService(providesLifeStyleRetrofitProvider.get()),
                                providesRecommendationServicesProvider,
                                () -> com.zennoren.content.di.ContentModule.INSTANCE.providesLifeStyleArticleService(providesLifeStyleRetrofitProvider.get()),
                                providesStoryDaoProvider, providesTransactionExecutorProvider, coreGsonProvider, providesLandingDaoProvider, providesMeIdProvider,
                                lifeStyleLandingRepositoryProvider, provideAnalyticsManagerProvider, providesSharedPreferencesProvider).get(),
                        textSizeSettingsProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), videoAutoPlaySettingsProvider.get(),
                        lifeStyleLandingRepositoryProvider.get(), kMPAnalyticsManagerProvider.get(), sDKConfigRepositoryProvider.get()))
                .put(VideoDetailsViewModel.class, (Provider) VideoDetailsViewModel_Factory.create(videoRepositoryProvider, textSizeSettingsProvider, authenticationRepositoryProvider, userInfoRepositoryProvider, videoAutoPlaySettingsProvider, landingRepositoryProvider, kMPAnalyticsManagerProvider, sDKConfigRepositoryProvider))
                .put(WatchViewModel.class, (Provider) WatchViewModel_Factory.create(landingRepositoryProvider, editionRepositoryProvider, videoAutoPlaySettingsProvider))
                .put(com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramViewModel.class, (Provider) com.zennoren.ui.main.tab.watch.schedule_program.ScheduleProgramViewModel_Factory.create(provideClockProvider, landingRepositoryProvider, editionRepositoryProvider))
                .put(com.zennoren.ui.main.tab.watch.vod.VodListingViewModel.class, (Provider) com.zennoren.ui.main.tab.watch.vod.VodListingViewModel_Factory.create(videoRepositoryProvider, searchRepositoryProvider))
                // The Watch tab's all-videos listing and programme landing
                .put(com.zennoren.ui.main.tab.watch.vod.VodAllVideoViewModel.class, (Provider) com.zennoren.ui.main.tab.watch.vod.VodAllVideoViewModel_Factory.create(videoRepositoryProvider, searchRepositoryProvider))
                .put(com.zennoren.ui.main.tab.watch.program_landing.WatchProgramLandingViewModel.class, (Provider) com.zennoren.ui.main.tab.watch.program_landing.WatchProgramLandingViewModel_Factory.create(landingRepositoryProvider, textSizeSettingsProvider, authenticationRepositoryProvider, userInfoRepositoryProvider, videoAutoPlaySettingsProvider, sDKConfigRepositoryProvider))
                .put(com.zennoren.ui.main.search.SearchViewModel.class, (Provider) com.zennoren.ui.main.search.SearchViewModel_Factory.create(trendingTopicsRepositoryProvider, searchRepositoryProvider))
                .put(com.zennoren.ui.main.search.search_result.SearchResultViewModel.class, (Provider) com.zennoren.ui.main.search.search_result.SearchResultViewModel_Factory.create(searchRepositoryProvider, providesLandingDaoProvider, editionRepositoryProvider, textSizeSettingsProvider))
                .put(com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilterViewModel.class, (Provider) com.zennoren.ui.main.sort_filter.algolia.AlgoliaSortFilterViewModel_Factory.create(searchRepositoryProvider))
                .put(com.zennoren.ui.main.topic_landing.EvneBexViewModel.class, (Provider) com.zennoren.ui.main.topic_landing.EvneBexViewModel_Factory.create(() -> new com.zennoren.content.repository.EvneBexRepository(com.zennoren.content.di.ContentModule_ProvidesEvneBexServiceFactory.providesEvneBexService(providesCoreRetrofitProvider.get()), providesTopicDaoProvider.get()), trendingTopicsRepositoryProvider, authenticationRepositoryProvider, userInfoRepositoryProvider, textSizeSettingsProvider, kMPAnalyticsManagerProvider))
                .put(com.zennoren.ui.main.sort_filter.FilterViewModel.class, (Provider) com.zennoren.ui.main.sort_filter.FilterViewModel_Factory.create(() -> new com.zennoren.content.repository.FiltersRepository(com.zennoren.content.di.ContentModule_ProvidesFiltersServiceFactory.providesFiltersService(providesCoreRetrofitProvider.get()))))
                // The lifestyle and luxury topic landings and their sort filters
                .put(lifestyletopic.LifeStyleEvneBexViewModel.class, (Provider) (Provider<lifestyletopic.LifeStyleEvneBexViewModel>) () -> new lifestyletopic.LifeStyleEvneBexViewModel(com.zennoren.content.di.ContentModule_ProvidesLifeStyleEvneBexRepoFactory.providesLifeStyleEvneBexRepo(com.zennoren.content.di.ContentModule_ProvidesLifeStyleEvneBexServiceFactory.providesLifeStyleEvneBexService(providesLifeStyleRetrofitProvider.get()), providesTopicDaoProvider.get()), trendingTopicsRepositoryProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), textSizeSettingsProvider.get(), kMPAnalyticsManagerProvider.get()))
                .put(app.evnebex.EvneBexViewModelImpl.class, (Provider) (Provider<app.evnebex.EvneBexViewModelImpl>) () -> new app.evnebex.EvneBexViewModelImpl(com.zennoren.content.di.ContentModule_ProvidesLuxuryEvneBexRepoFactory.providesLuxuryEvneBexRepo(com.zennoren.content.di.ContentModule_ProvidesLuxuryEvneBexServiceFactory.providesLuxuryEvneBexService(providesLuxuryRetrofitProvider.get()), providesTopicDaoProvider.get()), trendingTopicsRepositoryProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), textSizeSettingsProvider.get(), kMPAnalyticsManagerProvider.get()))
                .put(lifestylefilter.SortFilterViewModel.class, (Provider) (Provider<lifestylefilter.SortFilterViewModel>) () -> new lifestylefilter.SortFilterViewModel(com.zennoren.content.di.ContentModule_ProvidesLifeStyleFilterRepoFactory.providesLifeStyleFilterRepo(com.zennoren.content.di.ContentModule_ProvidesLifeStyleFiltersServiceFactory.providesLifeStyleFiltersService(providesLifeStyleRetrofitProvider.get()))))
                .put(app.filter3.SortFilterViewModel.class, (Provider) (Provider<app.filter3.SortFilterViewModel>) () -> new app.filter3.SortFilterViewModel(com.zennoren.content.di.ContentModule_ProvidesLuxuryFilterRepoFactory.providesLuxuryFilterRepo(com.zennoren.content.di.ContentModule_ProvidesLuxuryFiltersServiceFactory.providesLuxuryFiltersService(providesLuxuryRetrofitProvider.get()))))
                .put(com.zennoren.ui.main.search.AlgoliaInsightsViewModel.class, (Provider) com.zennoren.ui.main.search.AlgoliaInsightsViewModel_Factory.create(algoliaRepositoryProvider))
                .put(SettingsEditionViewModel.class, (Provider) SettingsEditionViewModel_Factory.create(editionRepositoryProvider))
                .put(com.zennoren.ui.main.settings.cnaeyewitness.CNAEyeWitnessViewModel.class, (Provider) com.zennoren.ui.main.settings.cnaeyewitness.CNAEyeWitnessViewModel_Factory.create(eyewitnessRepositoryProvider))
                .put(com.zennoren.ui.main.settings.mereward.MeRewardViewModel.class, (Provider) com.zennoren.ui.main.settings.mereward.MeRewardViewModel_Factory.create(userInfoRepositoryProvider, authenticationRepositoryProvider))
                .put(VisualStoriesViewModel.class, (Provider) VisualStoriesViewModel_Factory.create(landingRepositoryProvider, provideAnalyticsManagerProvider, analyticsRepositoryProvider, sDKConfigRepositoryProvider))
                // An article's newsletter widget; SubscribeService is on the core content host
                .put(com.zennoren.ui.main.subscribe.SubscribeViewModel.class, (Provider) com.zennoren.ui.main.subscribe.SubscribeViewModel_Factory.create(com.zennoren.content.repository.SubscribeRepository_Factory.create(() -> providesCoreRetrofitProvider.get().create(com.zennoren.content.network.SubscribeService.class)), authenticationRepositoryProvider))
                // The radio programme listing and the radio schedule
                .put(com.zennoren.ui.main.tab.menu.listen.listing.program.ProgramListingViewModel.class, (Provider) () -> new com.zennoren.ui.main.tab.menu.listen.listing.program.ProgramListingViewModel(new com.zennoren.content.repository.CnaEntityRepository(com.zennoren.content.di.ContentModule_ProvidesCnaEntityServiceFactory.providesCnaEntityService(providesCoreRetrofitProvider.get())), searchRepositoryProvider.get()))
                .put(com.zennoren.ui.main.tab.menu.radio_schedule.Cna938ScheduleViewModel.class, (Provider) () -> new com.zennoren.ui.main.tab.menu.radio_schedule.Cna938ScheduleViewModel(landingRepositoryProvider.get(), sDKConfigRepositoryProvider.get(), provideClockProvider.get(), providesAppConfigProvider.get()))
                // The all-podcasts listing
                .put(com.zennoren.ui.main.tab.menu.listen.listing.podcast.PodCastListingViewModel.class, (Provider) () -> new com.zennoren.ui.main.tab.menu.listen.listing.podcast.PodCastListingViewModel(new com.zennoren.content.repository.CnaEntityRepository(com.zennoren.content.di.ContentModule_ProvidesCnaEntityServiceFactory.providesCnaEntityService(providesCoreRetrofitProvider.get())), searchRepositoryProvider.get()))
                // The Lifestyle and Luxury landings, each over its brand host's landing repository
                .put(app.landing.LifeStyleLandingViewModel.class, (Provider) () -> new app.landing.LifeStyleLandingViewModel(lifeStyleLandingRepositoryProvider.get(), videoAutoPlaySettingsProvider.get(), providesSharedPreferencesProvider.get(), providesGsonProvider.get(), textSizeSettingsProvider.get(), sDKConfigRepositoryProvider.get()))
                .put(app.landing.LuxuryLandingViewModel.class, (Provider) () -> new app.landing.LuxuryLandingViewModel(luxuryLandingRepositoryProvider.get(), videoAutoPlaySettingsProvider.get(), textSizeSettingsProvider.get(), providesSharedPreferencesProvider.get(), providesGsonProvider.get(), sDKConfigRepositoryProvider.get()))
                // The stories a swipe host keeps per landing
                .put(com.zennoren.ui.main.ComponentMapperViewModel.class, (Provider) () -> new com.zennoren.ui.main.ComponentMapperViewModel(new com.zennoren.content.repository.ComponentMapperRepository()))
                .build();
        // The inner lambda reads viewModelProviders when called. The method reference fixes one
        // CnaViewModelFactory_Factory now, and DoubleCheck then returns one factory for the whole
        // component.
        this.cnaViewModelFactoryProvider = DoubleCheck.provider((Provider<ViewModelProvider.Factory>) CnaViewModelFactory_Factory.create(() -> viewModelProviders)::get);
    }

    /**
     * The application's entry point: it fills six fields from component providers.
     */
    @Override
    public void inject(CnaApplication cnaApplication) {
        injectCnaApplication(cnaApplication);
    }

    /**
     * Returns the same DoubleCheck factory that the activities receive.
     */
    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return cnaViewModelFactoryProvider.get();
    }

    /**
     * The same analytics manager MainActivity gets.
     */
    @Override
    public AnalyticsManager analyticsManager() {
        return provideAnalyticsManagerProvider.get();
    }

    /**
     * The same monitor TTSPlayerManager and AuthenticationRepository use.
     */
    @Override
    public ConnectivityMonitor connectivityMonitor() {
        return connectivityMonitorProvider.get();
    }

    /**
     * The same TTSPlayerManager PlaybackManager holds.
     */
    @Override
    public TTSPlayerManager ttsPlayerManager() {
        return tTSPlayerManagerProvider.get();
    }

    /**
     * A constant false here.
     */
    @Override
    public boolean isContextRetrievalDisabled() {
        return false;
    }

    /**
     * Each call gives a new builder. An activity component exists only after activity(...) and
     * build().
     */
    @Override
    public ComponentBuilders.ActivityBuilder activityComponentBuilder() {
        return new ActivityCBuilder();
    }

    /**
     * Every value except SharedPreferences comes from a DoubleCheck provider, so repeat calls
     * inject the same objects, while preferences come fresh from the module each time.
     */
    private CnaApplication injectCnaApplication(CnaApplication instance) {
        // The analytics CoroutineScope goes in as the dispatcher.
        CnaApplicationInjector.injectDispatcher(instance, provideAnalyticsScopeProvider.get());
        CnaApplicationInjector.injectAppConfig(instance, providesAppConfigProvider.get());
        // The GeoRegionManager goes in as the repository. It is the same manager the OkHttp region
        // interceptors wrap.
        CnaApplicationInjector.injectRepository(instance, geoRegionManagerProvider.get());
        CnaApplicationInjector.injectSsoClient(instance, providesMCMobileSSOProvider.get());
        // The PlaybackInfoHolder goes in as the tracker, the same one MediaPlaybackViewModel
        // receives.
        CnaApplicationInjector.injectTracker(instance, playbackInfoHolderProvider.get());
        // Injected from the unscoped preferences provider.
        CnaApplicationInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    /**
     * A non-static inner class, so the components it builds can reach the outer providers.
     */
    private final class ActivityCBuilder implements ComponentBuilders.ActivityBuilder {
        private Activity activity;

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity fails here with NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityCImpl build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build() makes a new activity component. They all share the outer singletons.
            return new ActivityCImpl(activity);
        }
    }

    /**
     * The component of one activity and of the fragments it hosts.
     */
    private final class ActivityCImpl extends BaseActivityComponent implements LanvoBexInjector, YouTubeFullscreenInjector {
        private final Activity activity;

        private ActivityCImpl(Activity activity) {
            this.activity = activity;
        }

        /**
         * Delegates to injectMainActivity2, which fills eight members.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        /**
         * Appboy comes from an unscoped provider, so each splash injection gets the module
         * factory's result for that call. The SSO client is the shared singleton.
         */
        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
            SplashFragmentMembersInjector.injectAppboy(splashFragment, providesAppboyProvider.get());
            SplashFragmentMembersInjector.injectSsoClient(splashFragment, providesMCMobileSSOProvider.get());
        }

        /**
         * Receives the one shared view model factory.
         */
        @Override
        public void injectVisualStoriesActivity(VisualStoriesActivity visualStoriesActivity) {
            VisualStoriesActivity_MembersInjector.injectViewModelFactory(visualStoriesActivity, cnaViewModelFactoryProvider.get());
        }

        @Override
        public void inject(YouTubeFullscreenVideoActivity youTubeFullscreenVideoActivity) {
            // The full-screen YouTube player has no injected members.
        }

        /**
         * Returns the outer map itself, so every activity component sees the same view model
         * providers.
         */
        @Override
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return viewModelProviders;
        }

        /**
         * Every value except Appboy comes from a DoubleCheck provider, so each MainActivity
         * receives the same SSO client, view model factory, AppPreferences, analytics manager, TTS
         * manager, update manager and monitor.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivityMembersInjector.injectMcMobileSSO(instance, providesMCMobileSSOProvider.get());
            MainActivityMembersInjector.injectViewModelFactory(instance, cnaViewModelFactoryProvider.get());
            MainActivityMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
            MainActivityMembersInjector.injectAppboy(instance, providesAppboyProvider.get());
            MainActivityMembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
            MainActivityMembersInjector.injectTtsPlayerManager(instance, tTSPlayerManagerProvider.get());
            MainActivityMembersInjector.injectInAppUpdateManager(instance, providesInAppUpdateManagerProvider.get());
            // ConnectivityMonitor goes into the member named ConnectivityManagerHelper.
            MainActivityMembersInjector.injectConnectivityManagerHelper(instance, connectivityMonitorProvider.get());
            return instance;
        }
    }

    /**
     * The only way to create the component. It requires an ApplicationModule.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module fails here with NullPointerException.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Throws IllegalStateException if applicationModule() was not called. The returned
         * component has already run all three initialize steps.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new AppComponent(applicationModule);
        }
    }
}
