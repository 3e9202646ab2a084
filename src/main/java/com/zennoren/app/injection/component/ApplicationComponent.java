package com.zennoren.app.injection.component;

import android.app.Application;
import android.content.Context;

import com.zennoren.app.LifecycleHandler;
import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.DownloadService;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.follow.SsoApiService;
import com.zennoren.app.feature.listen.BackgroundAudioService;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepo;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepo;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.injection.module.ApplicationModule;
import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.delegate.feed.TaggedTopicsAdapterDelegate;
import com.zennoren.app.ui.main.index.InAppRatingConfig;
import com.zennoren.app.ui.main.index.MenuItemProvider;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.tvschedules.SortItemProvider;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;
import com.zennoren.app.ui.view.video.ExoPlayerView;
import com.zennoren.app.util.RxEventBus;
import com.zennoren.app.util.ads.VideoAdManager;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Singleton root component. ConfigPersistentComponent lists this component as a dependency and not
 * as a parent. So it sees only the bindings that appear as provision methods below, not everything
 * in ApplicationModule. Adding a type there without exposing it here makes it unavailable to
 * activities and fragments.
 */
@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // Members-injection methods for objects Dagger does not construct itself. Dagger fills only
    // the fields of the exact declared type, so subclasses need their own overloads.
    void inject(LifecycleHandler lifecycleHandler);

    void inject(BackgroundAudioService service);

    void inject(TaggedTopicsAdapterDelegate taggedTopicsAdapterDelegate);

    // Fills the @Inject fields of a player view instance that was created outside Dagger.
    void inject(ExoPlayerView twoTapSeekPlayerView);

    void inject(VideoAdManager videoAdManager);


    /**
     * Expose Application to dependent components
     */
    Application application();

    /**
     * Expose Application Context
     */
    @ApplicationContext
    Context context();

    /**
     * Expose EventBus
     */
    RxEventBus eventBus();

    /**
     * Expose OkHttpClient
     */
    OkHttpClient okHttpClient();

    /**
     * Expose Persistent Data Service
     */
    PersistentDataService persistentDataService();

    /**
     * Expose Connection Service
     */
    ConnectionService connectionService();

    /**
     * Expose Gson
     */
    Gson gson();

    /**
     * Expose Category Color Service
     */
    SectionMetaDataCache categoryColorService();

    /**
     * Expose Settings Manager
     */
    SettingsManager settingsManager();

    /**
     * Expose Content Manager
     */
    ContentManager contentManager();

    /**
     * Expose Download Service
     */
    DownloadService downloadService();

    /**
     * Expose AlteTra Service
     */
    AlteTraService alteTraService();

    /**
     * Expose Customers 360 Tracker
     */
    Customer360UidTracker customer360UidTracker();

    /**
     * Expose Follow Service
     */
    FollowService followService();

    /**
     * Expose Music Provider
     */
    MusicProvider musicProvider();

    /**
     * Expose CMS Client Manager
     */
    CmsClientManager cmsClientManager();

    /**
     * Expose Menu Item Provider
     */
    MenuItemProvider menuItemProvider();

    /**
     * Expose Radio Schedule Provider
     */
    RadioScheduleProvider radioScheduleProvider();

    /**
     * Expose InAppRatingConfig Provider
     */
    InAppRatingConfig inAppRatingConfigProvider();

    /**
     * Expose Tv Schedule Provider
     */
    TvScheduleProvider tvScheduleProvider();

    /**
     * Expose Sort Item Provider
     */
    SortItemProvider sortItemProvider();

    /**
     * Expose Bookmark Service
     */
    BookmarkService bookmarkService();

    /**
     * Expose Breaking News Manager
     */
    BreakingNewsManager breakingNewsManager();

    // Exposes the OkHttp Cache to dependent components. Without this method, no activity or
    // fragment can inject Cache.
    Cache httpCache();

    /**
     * Expose Push Notification Service
     */
    PushNotificationService pushNotificationService();

    /**
     * Expose Push Notification Settings
     */
    PushNotificationSettings pushNotificationSettings();

    /**
     * Expose SSO Api
     */
    SsoApi ssoApi();

    /**
     * Expose SSO Api Service
     */
    SsoApiService ssoApiService();

    /**
     * Expose Ugc Service Provider
     */
    UgcAPIServiceRepo ugcServiceProvider();

    /**
     * Expose SDKConfig Service Provider
     */
    SDKConfigServiceRepo sdkConfigServiceProvider();

    /**
     * Expose Prebid Service Provider
     */
    PreBidAPIServiceRepo prebidServiceProvider();

    /**
     * Expose Event tracker
     */
    EventTracker eventTracker();
}
