/*
 * Builds and holds the app-wide object graph from a single ApplicationModule. Builder.build checks
 * that the module is set, the constructor runs initialize once, and initialize chains factories so
 * each dependency receives its inputs as providers rather than values. Nearly every provider is
 * wrapped in DoubleCheck, so its object is made on the first get and that same instance is
 * returned afterwards, while context and application go straight to the module on every call.
 * Accessor methods hand out the shared objects, three build a fresh object per call, and the
 * inject methods set fields on objects created outside the graph.
 */
package com.zennoren.app.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.zennoren.app.LifecycleHandler;
import com.zennoren.app.LifecycleHandler_MembersInjector;
import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.common.connection.ConnectionService_Factory;
import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.data.altetra.AlteTraService_Factory;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.bookmark.BookmarkService_Factory;
import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.ContentManager_Factory;
import com.zennoren.app.feature.content.DownloadService;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.follow.FollowService_Factory;
import com.zennoren.app.feature.follow.SsoApiService;
import com.zennoren.app.feature.listen.BackgroundAudioService;
import com.zennoren.app.feature.listen.BackgroundAudioService_MembersInjector;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepo;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepo;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.injection.module.ApplicationModule;
import com.zennoren.app.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideBreakingNewsManagerFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideCategoryColorServiceFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideCmsClientManagerFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideContextFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideCustomer360UidTrackerFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideGsonFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideHttpCacheFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideMusicProviderFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvidePersistentDataServiceFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvidePrebidAccountDetailFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvidePushNotificationServicesFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvidePushNotificationSettingsFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideRadioScheduleProviderFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideResourcesFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideSDKConfigServiceRepoImpFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideSettingsManagerFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideSsoApiFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideSsoApiServiceFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideTvScheduleProviderFactory;
import com.zennoren.app.injection.module.ApplicationModule_ProvideUgcAccountDetailFactory;
import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.tracking.EventTracker_Factory;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.delegate.feed.TaggedTopicsAdapterDelegate;
import com.zennoren.app.ui.main.index.InAppRatingConfig;
import com.zennoren.app.ui.main.index.InAppRatingConfig_Factory;
import com.zennoren.app.ui.main.index.MenuItemProvider;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.tvschedules.SortItemProvider;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;
import com.zennoren.app.ui.view.video.ExoPlayerView;
import com.zennoren.app.ui.view.video.ExoPlayerView_MembersInjector;
import com.zennoren.app.util.RxEventBus;
import com.zennoren.app.util.RxEventBus_Factory;
import com.zennoren.app.util.ads.VideoAdManager;
import com.zennoren.app.util.ads.VideoAdManager_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The constructor is private, so instances come only from Builder.build; each instance owns its
 * own set of memoized providers, so two components would hold two separate OkHttpClient,
 * ContentManager and EventTracker objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field is assigned only in initialize; a DoubleCheck-wrapped provider caches its
   * object, so reading it through get() from any accessor or inject method yields the same
   * instance for the life of this component.
   */
  private Provider<BreakingNewsManager> provideBreakingNewsManagerProvider;

  /**
   * Read only by context() and application(), which ask the module directly instead of going
   * through a provider.
   */
  private ApplicationModule applicationModule;

  /**
   * Held as the bare factory type, not wrapped in DoubleCheck, so each get() calls the module
   * again and no single Context is cached here.
   */
  private ApplicationModule_ProvideContextFactory provideContextProvider;

  private Provider<SsoApiService> provideSsoApiServiceProvider;

  private Provider<SsoApi> provideSsoApiProvider;

  private Provider<FollowService> followServiceProvider;

  private Provider<CmsClientManager> provideCmsClientManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<ConnectionService> connectionServiceProvider;

  private Provider<ContentManager> contentManagerProvider;

  /**
   * Also unwrapped: ConnectionService reads the Application through this factory, which calls the
   * module each time.
   */
  private ApplicationModule_ProvideApplicationFactory provideApplicationProvider;

  private Provider<BookmarkService> bookmarkServiceProvider;

  private Provider<AlteTraService> alteTraServiceProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<PersistentDataService> providePersistentDataServiceProvider;

  /**
   * One SharedPreferences instance is shared by PersistentDataService and BreakingNewsManager,
   * since both factories below take this same provider.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<Gson> provideGsonProvider;

  private Provider<SectionMetaDataCache> provideCategoryColorServiceProvider;

  private Provider<SettingsManager> provideSettingsManagerProvider;

  private Provider<MusicProvider> provideMusicProvider;
  private Provider<TvScheduleProvider> provideTvScheduleProvider;

  private Provider<RadioScheduleProvider> provideRadioScheduleProvider;

  private Provider<PreBidAPIServiceRepo> providePrebidAccountDetailProvider;

  private Provider<InAppRatingConfig> inAppRatingConfigProvider;

  private Provider<SDKConfigServiceRepo> provideSDKConfigServiceRepoImpProvider;

  private Provider<UgcAPIServiceRepo> provideUgcAccountDetailProvider;

  private Provider<Customer360UidTracker> provideCustomer360UidTrackerProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<PushNotificationService> providePushNotificationServicesProvider;

  private Provider<PushNotificationSettings> providePushNotificationSettingsProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create captures the provider references passed at that
   * moment, so every provider a factory depends on must already be assigned above it, or that
   * factory would hold null. For example, the HTTP cache provider is set just before the
   * OkHttpClient provider that takes it, and the client before the CMS client manager that takes
   * the client.
   */
  private void initialize(final Builder builder) {
    // Context stays uncached; AlteTraService, EventTracker and InAppRatingConfig below receive
    // this provider and so reach the module each time they read it.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideCategoryColorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoryColorServiceFactory.create(builder.applicationModule));
    this.provideHttpCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpCacheFactory.create(builder.applicationModule));
    // The single OkHttpClient is built over the single cache and is then shared by the CMS client
    // manager, the SSO API service, the TV and radio schedule providers and the Prebid and UGC
    // repos below.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule, provideHttpCacheProvider));
    this.provideCmsClientManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideCmsClientManagerFactory.create(builder.applicationModule, provideOkHttpClientProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));
    // The persistent data store feeds SsoApi, BookmarkService, FollowService, EventTracker, the
    // Prebid and SDK config repos and the Customer360 tracker, so all of them see one store.
    this.providePersistentDataServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePersistentDataServiceFactory.create(builder.applicationModule, provideSharedPreferencesProvider));
    this.provideSsoApiProvider = DoubleCheck.provider(ApplicationModule_ProvideSsoApiFactory.create(builder.applicationModule, providePersistentDataServiceProvider));
    this.provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));
    this.provideSsoApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSsoApiServiceFactory.create(builder.applicationModule, provideOkHttpClientProvider, provideGsonProvider));
    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
    this.connectionServiceProvider = DoubleCheck.provider(ConnectionService_Factory.create(provideApplicationProvider));
    // BookmarkService and FollowService share the same persistent store, SsoApi and SsoApiService;
    // only BookmarkService also takes the connection service, which is why that provider is set
    // just before it.
    this.bookmarkServiceProvider = DoubleCheck.provider(BookmarkService_Factory.create(providePersistentDataServiceProvider, provideSsoApiProvider, provideSsoApiServiceProvider, connectionServiceProvider));
    this.followServiceProvider = DoubleCheck.provider(FollowService_Factory.create(providePersistentDataServiceProvider, provideSsoApiProvider, provideSsoApiServiceProvider));
    // ContentManager takes the bookmark and follow providers, so both must exist first; it in turn
    // feeds AlteTraService, EventTracker and BreakingNewsManager further down.
    this.contentManagerProvider = DoubleCheck.provider(ContentManager_Factory.create(provideCmsClientManagerProvider, provideCategoryColorServiceProvider, bookmarkServiceProvider, followServiceProvider, provideSsoApiProvider));
    this.provideSettingsManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSettingsManagerFactory.create(builder.applicationModule));
    this.alteTraServiceProvider = DoubleCheck.provider(AlteTraService_Factory.create(provideContextProvider, provideSettingsManagerProvider, contentManagerProvider));
    // EventTracker takes seven providers, AlteTraService among them, so it must follow that line;
    // InAppRatingConfig later takes EventTracker, so it must come after this.
    this.eventTrackerProvider = DoubleCheck.provider(EventTracker_Factory.create(provideContextProvider, provideCategoryColorServiceProvider, contentManagerProvider, provideSettingsManagerProvider, alteTraServiceProvider, provideSsoApiProvider, providePersistentDataServiceProvider));
    this.provideMusicProvider = DoubleCheck.provider(ApplicationModule_ProvideMusicProviderFactory.create(builder.applicationModule));
    // The factories above took the module from the builder rather than this field, so where this
    // assignment sits in the sequence does not affect them.
    this.applicationModule = builder.applicationModule;
    this.provideTvScheduleProvider = DoubleCheck.provider(ApplicationModule_ProvideTvScheduleProviderFactory.create(builder.applicationModule, provideOkHttpClientProvider, provideGsonProvider));
    this.provideRadioScheduleProvider = DoubleCheck.provider(ApplicationModule_ProvideRadioScheduleProviderFactory.create(builder.applicationModule, provideOkHttpClientProvider, provideGsonProvider));
    this.providePrebidAccountDetailProvider = DoubleCheck.provider(ApplicationModule_ProvidePrebidAccountDetailFactory.create(builder.applicationModule, providePersistentDataServiceProvider, provideOkHttpClientProvider, provideGsonProvider));
    this.inAppRatingConfigProvider = DoubleCheck.provider(InAppRatingConfig_Factory.create(eventTrackerProvider, provideSettingsManagerProvider, provideContextProvider));
    this.provideSDKConfigServiceRepoImpProvider = DoubleCheck.provider(ApplicationModule_ProvideSDKConfigServiceRepoImpFactory.create(builder.applicationModule, providePersistentDataServiceProvider, provideGsonProvider));
    this.provideUgcAccountDetailProvider = DoubleCheck.provider(ApplicationModule_ProvideUgcAccountDetailFactory.create(builder.applicationModule, provideOkHttpClientProvider));
    this.provideBreakingNewsManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideBreakingNewsManagerFactory.create(builder.applicationModule, contentManagerProvider, provideSharedPreferencesProvider));
    this.provideCustomer360UidTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideCustomer360UidTrackerFactory.create(builder.applicationModule, provideSettingsManagerProvider, providePersistentDataServiceProvider));
    this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(builder.applicationModule));
    // RxEventBus needs no inputs; wrapping it makes one bus per component, so every caller of
    // eventBus() posts and subscribes on the same object.
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());
    this.providePushNotificationServicesProvider = DoubleCheck.provider(ApplicationModule_ProvidePushNotificationServicesFactory.create(builder.applicationModule));
    this.providePushNotificationSettingsProvider = DoubleCheck.provider(ApplicationModule_ProvidePushNotificationSettingsFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(LifecycleHandler lifecycleHandler) {
    injectLifecycleHandler(lifecycleHandler);
  }

  @Override
  public void inject(ExoPlayerView exoPlayerView) {
    injectExoPlayerView(exoPlayerView);
  }

  @Override
  public void inject(VideoAdManager videoAdManager) {
    injectVideoAdManager(videoAdManager);
  }

  @Override
  public void inject(BackgroundAudioService backgroundAudioService) {
    injectBackgroundAudioService(backgroundAudioService);
  }

  @Override
  public void inject(TaggedTopicsAdapterDelegate taggedTopicsAdapterDelegate) {
  }

  @Override
  public Context context() {
    // Goes through the module on each call rather than a cached provider, so callers get whatever
    // the module returns at that moment.
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  @Override
  public Cache httpCache() {
    // Returns the same Cache object the OkHttpClient was built with, since both come from one
    // memoized provider.
    return provideHttpCacheProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public ConnectionService connectionService() {
    return connectionServiceProvider.get();
  }

  @Override
  public SsoApi ssoApi() {
    return provideSsoApiProvider.get();
  }

  @Override
  public CmsClientManager cmsClientManager() {
    return provideCmsClientManagerProvider.get();
  }

  @Override
  public DownloadService downloadService() {
    // Builds a new DownloadService on every call; only its CmsClientManager is shared, taken from
    // the memoized provider, while its Context comes from context().
    return new DownloadService(provideCmsClientManagerProvider.get(), context());
  }

  @Override
  public TvScheduleProvider tvScheduleProvider() {
    return provideTvScheduleProvider.get();
  }

  @Override
  public RadioScheduleProvider radioScheduleProvider() {
    return provideRadioScheduleProvider.get();
  }

  @Override
  public PreBidAPIServiceRepo prebidServiceProvider() {
    return providePrebidAccountDetailProvider.get();
  }

  @Override
  public InAppRatingConfig inAppRatingConfigProvider() {
    return inAppRatingConfigProvider.get();
  }

  @Override
  public SDKConfigServiceRepo sdkConfigServiceProvider() {
    return provideSDKConfigServiceRepoImpProvider.get();
  }

  @Override
  public UgcAPIServiceRepo ugcServiceProvider() {
    return provideUgcAccountDetailProvider.get();
  }

  @Override
  public ContentManager contentManager() {
    return contentManagerProvider.get();
  }

  @Override
  public FollowService followService() {
    return followServiceProvider.get();
  }

  @Override
  public BookmarkService bookmarkService() {
    return bookmarkServiceProvider.get();
  }

  @Override
  public BreakingNewsManager breakingNewsManager() {
    return provideBreakingNewsManagerProvider.get();
  }

  @Override
  public SsoApiService ssoApiService() {
    return provideSsoApiServiceProvider.get();
  }

  @Override
  public Customer360UidTracker customer360UidTracker() {
    return provideCustomer360UidTrackerProvider.get();
  }

  @Override
  public SectionMetaDataCache categoryColorService() {
    return provideCategoryColorServiceProvider.get();
  }

  @Override
  public MenuItemProvider menuItemProvider() {
    // A fresh MenuItemProvider each call over the shared Resources and ContentManager; the first
    // such call may build ContentManager and its whole chain of CMS, bookmark, follow and SSO
    // dependencies.
    return new MenuItemProvider(provideResourcesProvider.get(), contentManagerProvider.get());
  }

  @Override
  public SortItemProvider sortItemProvider() {
    // Also a new object per call; only the Resources inside it is shared.
    return new SortItemProvider(provideResourcesProvider.get());
  }

  @Override
  public RxEventBus eventBus() {
    return rxEventBusProvider.get();
  }

  @Override
  public EventTracker eventTracker() {
    // The same EventTracker instance that the inject methods below place into LifecycleHandler,
    // ExoPlayerView and VideoAdManager.
    return eventTrackerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public PersistentDataService persistentDataService() {
    return providePersistentDataServiceProvider.get();
  }

  @Override
  public SettingsManager settingsManager() {
    return provideSettingsManagerProvider.get();
  }

  @Override
  public AlteTraService alteTraService() {
    return alteTraServiceProvider.get();
  }

  @Override
  public PushNotificationService pushNotificationService() {
    return providePushNotificationServicesProvider.get();
  }

  @Override
  public PushNotificationSettings pushNotificationSettings() {
    return providePushNotificationSettingsProvider.get();
  }

  @Override
  public MusicProvider musicProvider() {
    return provideMusicProvider.get();
  }

  /**
   * Sets the event tracker on an object created elsewhere and returns the same instance it was
   * given, so the public inject overload can ignore the result.
   */
  private LifecycleHandler injectLifecycleHandler(LifecycleHandler instance) {
    LifecycleHandler_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  private ExoPlayerView injectExoPlayerView(ExoPlayerView instance) {
    ExoPlayerView_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  private VideoAdManager injectVideoAdManager(VideoAdManager instance) {
    VideoAdManager_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    return instance;
  }

  private BackgroundAudioService injectBackgroundAudioService(
      BackgroundAudioService instance) {
    // The audio service receives the shared MusicProvider, the same instance that musicProvider()
    // returns.
    BackgroundAudioService_MembersInjector.injectMusicProvider(instance, provideMusicProvider.get());
    return instance;
  }

  /**
   * Collects the one required module; the setter returns the builder for chaining, and build may
   * be called more than once, each time creating a separate component with its own singletons.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // A builder with no module fails here rather than producing a component whose factories
      // would hold a null module.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null at once, so the
      // check in build only catches a builder whose setter was never called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
