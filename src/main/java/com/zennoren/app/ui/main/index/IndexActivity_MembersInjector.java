/*
 * Dagger members injector that fills the injectable fields of IndexActivity. It holds eleven
 * providers and calls each one once per injectMembers call. The first two feed fields declared on
 * the base activity, through BaseActivity_MembersInjector. The other nine go through this class's
 * static setters straight into package-visible fields of IndexActivity. Building the injector
 * calls no provider, so nothing is created until an activity is injected.
 */
package com.zennoren.app.ui.main.index;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.prebid.PreBidAPIServiceRepo;
import com.zennoren.app.feature.sdkconfig.SDKConfigServiceRepo;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * This is the Provider that yields a MusicProvider, not the MusicProvider itself.
   */
  private final Provider<MusicProvider> musicProvider;

  private final Provider<IndexPresenter> indexPresenterProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SectionMetaDataCache> sectionMetaDataCacheProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<PreBidAPIServiceRepo> preBidAPIServiceRepoProvider;

  private final Provider<SDKConfigServiceRepo> sdkConfigServiceRepoProvider;

  private final Provider<SsoApi> ssoApiProvider;

  /**
   * Parameter order matches the field order and the order of the get calls in injectMembers.
   */
  public IndexActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<MusicProvider> musicProvider, Provider<IndexPresenter> indexPresenterProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<SectionMetaDataCache> sectionMetaDataCacheProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FollowService> followServiceProvider,
      Provider<PreBidAPIServiceRepo> preBidAPIServiceRepoProvider,
      Provider<SDKConfigServiceRepo> sdkConfigServiceRepoProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.musicProvider = musicProvider;
    this.indexPresenterProvider = indexPresenterProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.sectionMetaDataCacheProvider = sectionMetaDataCacheProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.followServiceProvider = followServiceProvider;
    this.preBidAPIServiceRepoProvider = preBidAPIServiceRepoProvider;
    this.sdkConfigServiceRepoProvider = sdkConfigServiceRepoProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  /**
   * Static factory equal to the constructor, taking the same eleven providers in the same order.
   */
  public static MembersInjector<IndexActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<MusicProvider> musicProvider, Provider<IndexPresenter> indexPresenterProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<SectionMetaDataCache> sectionMetaDataCacheProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FollowService> followServiceProvider,
      Provider<PreBidAPIServiceRepo> preBidAPIServiceRepoProvider,
      Provider<SDKConfigServiceRepo> sdkConfigServiceRepoProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new IndexActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, musicProvider, indexPresenterProvider, contentManagerProvider, sectionMetaDataCacheProvider, settingsManagerProvider, followServiceProvider, preBidAPIServiceRepoProvider, sdkConfigServiceRepoProvider, ssoApiProvider);
  }

  /**
   * Base-class fields are set first, then the activity's own. Each get runs during this call, so
   * the instance receives whatever each provider yields at that moment, whether shared or new.
   */
  @Override
  public void injectMembers(IndexActivity instance) {
    // The event tracker and the persistent data service are fields of the base activity, so they
    // are set through its injector's static methods rather than through this class.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    // Calls the provider field named musicProvider to obtain the MusicProvider instance that gets
    // assigned.
    injectMusicProvider(instance, musicProvider.get());
    injectIndexPresenter(instance, indexPresenterProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
    injectSectionMetaDataCache(instance, sectionMetaDataCacheProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectFollowService(instance, followServiceProvider.get());
    injectPreBidAPIServiceRepo(instance, preBidAPIServiceRepoProvider.get());
    injectSdkConfigServiceRepo(instance, sdkConfigServiceRepoProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
  }

  /**
   * Each static setter writes one field directly with no check, so a null argument leaves the
   * field null. Being public and static, these setters can also be called from outside this
   * injector.
   */
  public static void injectMusicProvider(IndexActivity instance, MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }

  /**
   * Sets the presenter the activity works with; whether it is shared depends on how its provider
   * is bound.
   */
  public static void injectIndexPresenter(IndexActivity instance, IndexPresenter indexPresenter) {
    instance.indexPresenter = indexPresenter;
  }

  public static void injectContentManager(IndexActivity instance,
      ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectSectionMetaDataCache(IndexActivity instance,
      SectionMetaDataCache sectionMetaDataCache) {
    instance.sectionMetaDataCache = sectionMetaDataCache;
  }

  public static void injectSettingsManager(IndexActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectFollowService(IndexActivity instance,
      FollowService followService) {
    instance.followService = followService;
  }

  public static void injectPreBidAPIServiceRepo(IndexActivity instance,
      PreBidAPIServiceRepo preBidAPIServiceRepo) {
    instance.preBidAPIServiceRepo = preBidAPIServiceRepo;
  }

  public static void injectSdkConfigServiceRepo(IndexActivity instance,
      SDKConfigServiceRepo sdkConfigServiceRepo) {
    instance.sdkConfigServiceRepo = sdkConfigServiceRepo;
  }

  /**
   * Last step of injectMembers; once it returns, all eleven dependencies are in place on the
   * activity.
   */
  public static void injectSsoApi(IndexActivity instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }
}
