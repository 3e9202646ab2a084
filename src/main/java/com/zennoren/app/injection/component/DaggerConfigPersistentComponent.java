/*
 * Builds a dependency-injection component on top of an ApplicationComponent, then uses it to fill
 * the fields of the app's activities, its fragments and one schedule adapter. A Builder must
 * receive the application component first. Construction then runs initialize, which wraps each
 * application-level service in a small Provider that asks the application component again on every
 * get(). It also wraps each presenter factory in DoubleCheck, so a presenter is created on first
 * use and then reused. activityComponent and fragmentComponent return inner components that read
 * these outer fields, so every screen injected through children of one outer instance shares the
 * cached presenters. Each inject call sets superclass fields before subclass ones, takes services
 * straight from the application component with a null check, and takes presenters from the cached
 * providers; a few presenters and the adapter are built fresh on each call.
 */
package com.zennoren.app.injection.component;

import android.content.Context;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.DownloadService;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;
import com.zennoren.app.injection.module.ActivityModule;
import com.zennoren.app.injection.module.FragmentModule;
import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.about.AboutActivity;
import com.zennoren.app.ui.main.about.AboutActivity_MembersInjector;
import com.zennoren.app.ui.main.about.AboutPresenter;
import com.zennoren.app.ui.main.about.AboutPresenter_Factory;
import com.zennoren.app.ui.main.article.ArticleFragment;
import com.zennoren.app.ui.main.article.ArticleFragment_MembersInjector;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.ArticlePagerActivity_MembersInjector;
import com.zennoren.app.ui.main.article.ArticlePagerPresenter;
import com.zennoren.app.ui.main.article.ArticlePagerPresenter_Factory;
import com.zennoren.app.ui.main.article.ArticlePresenter;
import com.zennoren.app.ui.main.article.ArticlePresenter_Factory;
import com.zennoren.app.ui.main.article.CarouselFragment;
import com.zennoren.app.ui.main.article.CarouselFragment_MembersInjector;
import com.zennoren.app.ui.main.article.ImageScalingActivity;
import com.zennoren.app.ui.main.article.gallery.GalleryFragment;
import com.zennoren.app.ui.main.article.gallery.GalleryFragment_MembersInjector;
import com.zennoren.app.ui.main.article.gallery.GalleryPagerActivity;
import com.zennoren.app.ui.main.article.gallery.GalleryPagerActivity_MembersInjector;
import com.zennoren.app.ui.main.article.gallery.GalleryPagerPresenter;
import com.zennoren.app.ui.main.article.gallery.GalleryPagerPresenter_Factory;
import com.zennoren.app.ui.main.article.pdfviewer.PDFPresenter;
import com.zennoren.app.ui.main.article.pdfviewer.PDFPresenter_Factory;
import com.zennoren.app.ui.main.article.pdfviewer.PdfViewerActivity;
import com.zennoren.app.ui.main.article.pdfviewer.PdfViewerActivity_MembersInjector;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity_MembersInjector;
import com.zennoren.app.ui.main.article.web.WebPresenter;
import com.zennoren.app.ui.main.article.web.WebPresenter_Factory;
import com.zennoren.app.ui.main.bookmark.BookmarksActivity;
import com.zennoren.app.ui.main.bookmark.BookmarksActivity_MembersInjector;
import com.zennoren.app.ui.main.bookmark.BookmarksFeedPresenter;
import com.zennoren.app.ui.main.bookmark.BookmarksFeedPresenter_Factory;
import com.zennoren.app.ui.main.bookmark.BookmarksFragment;
import com.zennoren.app.ui.main.bookmark.BookmarksFragment_MembersInjector;
import com.zennoren.app.ui.main.bookmark.BookmarksPagePresenter;
import com.zennoren.app.ui.main.bookmark.BookmarksPagePresenter_Factory;
import com.zennoren.app.ui.main.bookmark.BookmarksWelcomeFragment;
import com.zennoren.app.ui.main.bookmark.BookmarksWelcomeFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.AlgoliaSearchPresenter;
import com.zennoren.app.ui.main.channel.AlgoliaSearchPresenter_Factory;
import com.zennoren.app.ui.main.channel.ChannelFragment;
import com.zennoren.app.ui.main.channel.ChannelFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.ChannelPresenter;
import com.zennoren.app.ui.main.channel.ChannelPresenter_Factory;
import com.zennoren.app.ui.main.channel.FeedBaseFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.GE2020Fragment;
import com.zennoren.app.ui.main.channel.GE2020Fragment_MembersInjector;
import com.zennoren.app.ui.main.channel.GE2020Presenter;
import com.zennoren.app.ui.main.channel.GE2020Presenter_Factory;
import com.zennoren.app.ui.main.channel.LatestNewsFeedFragment;
import com.zennoren.app.ui.main.channel.LatestNewsFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.LatestNewsPresenter;
import com.zennoren.app.ui.main.channel.LatestNewsPresenter_Factory;
import com.zennoren.app.ui.main.channel.MostPopularFeedFragment;
import com.zennoren.app.ui.main.channel.MostPopularFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.MostPopularPresenter;
import com.zennoren.app.ui.main.channel.MostPopularPresenter_Factory;
import com.zennoren.app.ui.main.channel.MyNewsFeedFragment;
import com.zennoren.app.ui.main.channel.MyNewsFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.MyNewsFeedPresenter;
import com.zennoren.app.ui.main.channel.MyNewsFeedPresenter_Factory;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.TopStoriesFeedFragment;
import com.zennoren.app.ui.main.channel.TopStoriesFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.TopStoriesPresenter;
import com.zennoren.app.ui.main.channel.TopStoriesPresenter_Factory;
import com.zennoren.app.ui.main.channel.WatchFeedFragment;
import com.zennoren.app.ui.main.channel.WatchFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.channel.WatchPresenter;
import com.zennoren.app.ui.main.channel.WatchPresenter_Factory;
import com.zennoren.app.ui.main.index.IndexActivity;
import com.zennoren.app.ui.main.index.IndexActivity_MembersInjector;
import com.zennoren.app.ui.main.index.IndexPresenter;
import com.zennoren.app.ui.main.index.IndexPresenter_Factory;
import com.zennoren.app.ui.main.index.MenuItemProvider;
import com.zennoren.app.ui.main.listen.FeaturedPodcastFragment;
import com.zennoren.app.ui.main.listen.FeaturedPodcastFragment_MembersInjector;
import com.zennoren.app.ui.main.listen.FeaturedPodcastPresenter_Factory;
import com.zennoren.app.ui.main.listen.FullScreenPlayerActivity;
import com.zennoren.app.ui.main.listen.FullScreenPlayerActivity_MembersInjector;
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity;
import com.zennoren.app.ui.main.listen.FullScreenRadioPlayerActivity_MembersInjector;
import com.zennoren.app.ui.main.listen.ListenFeedFragment;
import com.zennoren.app.ui.main.listen.ListenFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.listen.PlaybackControlsFragment;
import com.zennoren.app.ui.main.listen.PlaybackControlsFragment_MembersInjector;
import com.zennoren.app.ui.main.listen.PodcastListingFragment;
import com.zennoren.app.ui.main.listen.PodcastListingFragment_MembersInjector;
import com.zennoren.app.ui.main.listen.PodcastShowActivity;
import com.zennoren.app.ui.main.listen.PodcastShowActivity_MembersInjector;
import com.zennoren.app.ui.main.listen.PodcastShowPresenter;
import com.zennoren.app.ui.main.listen.PodcastShowPresenter_Factory;
import com.zennoren.app.ui.main.listen.PodcastShowsPresenter;
import com.zennoren.app.ui.main.listen.PodcastShowsPresenter_Factory;
import com.zennoren.app.ui.main.onboarding.OnBoardingActivity;
import com.zennoren.app.ui.main.onboarding.OnBoardingActivity_MembersInjector;
import com.zennoren.app.ui.main.onboarding.OnBoardingPresenter;
import com.zennoren.app.ui.main.onboarding.OnBoardingPresenter_Factory;
import com.zennoren.app.ui.main.onboarding.SettingsFragment;
import com.zennoren.app.ui.main.onboarding.SettingsFragment_MembersInjector;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import com.zennoren.app.ui.main.search.AlgoliaSearchTabsActivity;
import com.zennoren.app.ui.main.search.AlgoliaSearchTabsActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.PushNotificationActivity;
import com.zennoren.app.ui.main.settings.PushNotificationActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.SettingsActivity;
import com.zennoren.app.ui.main.settings.SettingsActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.sso.AccountCreatedActivity;
import com.zennoren.app.ui.main.sso.AccountCreatedActivity_MembersInjector;
import com.zennoren.app.ui.main.sso.AccountCreatedPresenter;
import com.zennoren.app.ui.main.sso.AccountCreatedPresenter_Factory;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity_MembersInjector;
import com.zennoren.app.ui.main.sso.DefaultSignInPresenter;
import com.zennoren.app.ui.main.sso.DefaultSignInPresenter_Factory;
import com.zennoren.app.ui.main.sso.ForgotPasswordActivity;
import com.zennoren.app.ui.main.sso.ForgotPasswordActivity_MembersInjector;
import com.zennoren.app.ui.main.sso.LoginActivity;
import com.zennoren.app.ui.main.sso.LoginActivity_MembersInjector;
import com.zennoren.app.ui.main.sso.LoginPresenter;
import com.zennoren.app.ui.main.sso.LoginPresenter_Factory;
import com.zennoren.app.ui.main.sso.RegistrationActivity;
import com.zennoren.app.ui.main.sso.RegistrationActivity_MembersInjector;
import com.zennoren.app.ui.main.sso.RegistrationPresenter;
import com.zennoren.app.ui.main.sso.RegistrationPresenter_Factory;
import com.zennoren.app.ui.main.sso.profile.ProfileActivity;
import com.zennoren.app.ui.main.sso.profile.ProfileActivity_MembersInjector;
import com.zennoren.app.ui.main.sso.profile.ProfilePresenter;
import com.zennoren.app.ui.main.sso.profile.ProfilePresenter_Factory;
import com.zennoren.app.ui.main.sso.registration.DOBFragment;
import com.zennoren.app.ui.main.sso.registration.EmailFragment;
import com.zennoren.app.ui.main.sso.registration.EmailFragment_MembersInjector;
import com.zennoren.app.ui.main.sso.registration.NameFragment;
import com.zennoren.app.ui.main.topic.landing.TopicActivity;
import com.zennoren.app.ui.main.topic.landing.TopicActivity_MembersInjector;
import com.zennoren.app.ui.main.topic.landing.TopicFeedFragment;
import com.zennoren.app.ui.main.topic.landing.TopicFeedFragment_MembersInjector;
import com.zennoren.app.ui.main.topic.landing.EvneBexPresenter_Factory;
import com.zennoren.app.ui.main.topic.landing.TopicPresenter;
import com.zennoren.app.ui.main.topic.landing.TopicPresenter_Factory;
import com.zennoren.app.ui.main.topic.manage.ManageTopicFragment;
import com.zennoren.app.ui.main.topic.manage.ManageTopicFragment_MembersInjector;
import com.zennoren.app.ui.main.topic.manage.ManageTopicsActivity;
import com.zennoren.app.ui.main.topic.manage.ManageTopicsActivity_MembersInjector;
import com.zennoren.app.ui.main.topic.manage.ManageTopicsNewPresenter_Factory;
import com.zennoren.app.ui.main.topic.manage.ManageTopicsPresenter_Factory;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsFragment;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsFragment_MembersInjector;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter_Factory;
import com.zennoren.app.ui.main.tvschedules.TvScheduleActivity;
import com.zennoren.app.ui.main.tvschedules.TvScheduleActivity_MembersInjector;
import com.zennoren.app.ui.main.tvschedules.TvScheduleAdapter;
import com.zennoren.app.ui.main.tvschedules.TvScheduleAdapter_Factory;
import com.zennoren.app.ui.main.tvschedules.TvScheduleAdapter_MembersInjector;
import com.zennoren.app.ui.main.tvschedules.TvSchedulePresenter;
import com.zennoren.app.ui.main.tvschedules.TvSchedulePresenter_Factory;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;
import com.zennoren.app.ui.main.ugc.UGCActivity;
import com.zennoren.app.ui.main.ugc.UGCActivity_MembersInjector;
import com.zennoren.app.ui.main.ugc.UgcPresenter_Factory;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvActivity;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvActivity_MembersInjector;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvPresenter;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvPresenter_Factory;
import com.zennoren.app.ui.main.watch.catchuptv.FeaturedFragment;
import com.zennoren.app.ui.main.watch.catchuptv.FeaturedFragment_MembersInjector;
import com.zennoren.app.ui.main.watch.catchuptv.FeaturedPresenter;
import com.zennoren.app.ui.main.watch.catchuptv.FeaturedPresenter_Factory;
import com.zennoren.app.ui.main.watch.catchuptv.TvShowListingFragment;
import com.zennoren.app.ui.main.watch.catchuptv.TvShowListingFragment_MembersInjector;
import com.zennoren.app.ui.main.watch.catchuptv.TvShowListingPresenter;
import com.zennoren.app.ui.main.watch.catchuptv.TvShowListingPresenter_Factory;
import com.zennoren.app.ui.main.watch.tvshow.EpisodeListingFragment;
import com.zennoren.app.ui.main.watch.tvshow.EpisodeListingFragment_MembersInjector;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity_MembersInjector;
import com.zennoren.app.ui.main.watch.tvshow.TvShowPresenter;
import com.zennoren.app.ui.main.watch.tvshow.TvShowPresenter_Factory;
import com.zennoren.app.ui.view.video.FullscreenLiveVideoActivity;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * The unchecked suppression covers the raw Provider fields and the Object-typed presenter getters,
 * whose values flow into typed factory and injector methods with no generic checks. The class is
 * final and can only be obtained through builder().build(), so every instance has passed the
 * builder's null checks before initialize runs.
 */
@SuppressWarnings("unchecked")
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Kept so the inner activity and fragment components can call the application component directly
   * at injection time. It is set once in initialize from the builder, which has already rejected a
   * missing or null value.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Like every field typed as one of the Binding classes below, this is a non-caching adapter over
   * the application component. Its only use is as an input to presenter factories in initialize;
   * the injection methods never read these binding fields and call applicationComponent
   * themselves.
   */
  private SsoApiBinding ssoApiProvider;

  private ContentManagerBinding contentManagerProvider;

  private MenuItemProviderBinding menuItemProvider;

  private DownloadServiceBinding downloadServiceProvider;

  private SettingsManagerBinding settingsManagerProvider;

  private BreakingNewsManagerBinding breakingNewsManagerProvider;

  private HttpCacheBinding httpCacheProvider;

  private FollowServiceBinding followServiceProvider;

  private EventTrackerBinding eventTrackerProvider;

  private Customer360UidTrackerBinding customer360UidTrackerProvider;

  private ConnectionServiceBinding connectionServiceProvider;

  private RadioScheduleProviderBinding radioScheduleProvider;

  /**
   * Caches a single IndexPresenter for this outer component. The first get() builds it from the
   * twelve bindings handed to its factory, and every later get() returns that same object.
   */
  private Provider<IndexPresenter> indexPresenterProvider;

  // Raw providers: the presenter types are not accessible from this package.
  private Provider evneBexPresenterProvider;

  /**
   * Also untyped; the value from get() is passed as a plain Object to the ManageTopicsActivity
   * injector. Only that activity reads this provider, and the manage-topic fragment builds its own
   * presenter elsewhere.
   */
  private Provider manageTopicsPresenterProvider;

  private Provider<ArticlePagerPresenter> articlePagerPresenterProvider;

  private Provider<GalleryPagerPresenter> galleryPagerPresenterProvider;

  private Provider<TvSchedulePresenter> tvSchedulePresenterProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private UgcServiceBinding ugcServiceProvider;

  /**
   * Untyped as well. Its presenter is built from the UGC service binding and the application
   * Context binding, and only UGCActivity receives it.
   */
  private Provider ugcPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<DefaultSignInPresenter> defaultSignInPresenterProvider;

  private Provider<AccountCreatedPresenter> accountCreatedPresenterProvider;

  private Provider<RegistrationPresenter> registrationPresenterProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<BookmarksPagePresenter> bookmarksPagePresenterProvider;

  private Provider<AlgoliaSearchPresenter> algoliaSearchPresenterProvider;

  private CmsClientManagerBinding cmsClientManagerProvider;

  /**
   * This provider has four consumers: AlgoliaSearchTabsActivity, MyNewsFeedFragment,
   * ProposedTopicsFragment and BookmarksWelcomeFragment. Within one outer component they all
   * receive the same presenter instance, so state the presenter keeps is visible to whichever of
   * those screens uses it next.
   */
  private Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider;

  private Provider<WebPresenter> webPresenterProvider;

  private Provider<PDFPresenter> pDFPresenterProvider;

  private Provider<OnBoardingPresenter> onBoardingPresenterProvider;

  private Provider<CatchUpTvPresenter> catchUpTvPresenterProvider;

  private Provider<TvShowPresenter> tvShowPresenterProvider;

  /**
   * Assigned partway through initialize, just before the article pager presenter, which is the
   * first factory to read it. The article and top stories presenters consume it later.
   */
  private PersistentDataServiceBinding persistentDataServiceProvider;

  /**
   * Supplies the application Context to the UGC, TV show, podcast show and top stories presenter
   * factories. All four are created after this field is assigned.
   */
  private ContextBinding contextProvider;

  private Provider<ArticlePresenter> articlePresenterProvider;

  private Provider<PodcastShowPresenter> podcastShowPresenterProvider;

  private Provider<ChannelPresenter> channelPresenterProvider;

  private Provider<MyNewsFeedPresenter> myNewsFeedPresenterProvider;

  private Provider<GE2020Presenter> gE2020PresenterProvider;

  private Provider<TopStoriesPresenter> topStoriesPresenterProvider;

  private Provider<TopicPresenter> topicPresenterProvider;

  private Provider<LatestNewsPresenter> latestNewsPresenterProvider;

  /**
   * Despite the field and class names, this provider yields the SectionMetaDataCache returned by
   * categoryColorService(). Its only consumer is the watch presenter factory.
   */
  private CategoryColorServiceBinding categoryColorServiceProvider;

  private Provider<WatchPresenter> watchPresenterProvider;

  /**
   * Shared by two factories, the TV schedule presenter and the watch presenter, so it is assigned
   * before the first of them.
   */
  private TvScheduleProviderBinding tvScheduleProvider;

  private Provider<FeaturedPresenter> featuredPresenterProvider;

  private Provider<TvShowListingPresenter> tvShowListingPresenterProvider;

  private Provider<BookmarksFeedPresenter> bookmarksFeedPresenterProvider;

  /**
   * The bookmark binding is the input most often combined with the content manager and SSO
   * bindings for the feed presenters. It is assigned early because the article pager presenter
   * reads it first.
   */
  private BookmarkServiceBinding bookmarkServiceProvider;

  private Provider<PodcastShowsPresenter> podcastShowsPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(). That method guarantees
   * builder.applicationComponent is non-null before initialize reads it; all provider fields are
   * filled before the constructor returns.
   */
  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. The Builder it returns needs applicationComponent(...) called before
   * build(), otherwise build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every provider field in dependency order. Each create(...) call receives the field's
   * value at that moment, so a binding must be assigned before the factory that takes it. Moving
   * the persistent data binding below the article pager line, for example, would hand that factory
   * a null reference. DoubleCheck defers building each presenter until the first get() on its
   * provider, so none is constructed during this method.
   */
  private void initialize(final Builder builder) {
    // Stored on the outer instance so the inner components can reach it. Each binding below also
    // holds its own reference to the same application component object.
    this.applicationComponent = builder.applicationComponent;
    // The twelve bindings from here through the radio schedule binding are exactly the inputs of
    // the index presenter factory. All of them must exist before that factory is created.
    this.ssoApiProvider = new SsoApiBinding(builder.applicationComponent);
    this.contentManagerProvider = new ContentManagerBinding(builder.applicationComponent);
    this.menuItemProvider = new MenuItemProviderBinding(builder.applicationComponent);
    this.downloadServiceProvider = new DownloadServiceBinding(builder.applicationComponent);
    this.settingsManagerProvider = new SettingsManagerBinding(builder.applicationComponent);
    this.breakingNewsManagerProvider = new BreakingNewsManagerBinding(builder.applicationComponent);
    // Wraps the OkHttp Cache obtained from httpCache(). The index presenter is the only factory
    // that consumes it.
    this.httpCacheProvider = new HttpCacheBinding(builder.applicationComponent);
    this.followServiceProvider = new FollowServiceBinding(builder.applicationComponent);
    this.eventTrackerProvider = new EventTrackerBinding(builder.applicationComponent);
    this.customer360UidTrackerProvider = new Customer360UidTrackerBinding(builder.applicationComponent);
    this.connectionServiceProvider = new ConnectionServiceBinding(builder.applicationComponent);
    this.radioScheduleProvider = new RadioScheduleProviderBinding(builder.applicationComponent);
    // The first get() runs the factory with all twelve providers; DoubleCheck then returns that
    // same IndexPresenter on every later call. Each time an IndexActivity is injected through a
    // child of this component, including a recreated activity, it is handed the presenter object
    // an earlier instance received.
    this.indexPresenterProvider = DoubleCheck.provider(IndexPresenter_Factory.create(ssoApiProvider, contentManagerProvider, menuItemProvider, downloadServiceProvider, settingsManagerProvider, breakingNewsManagerProvider, httpCacheProvider, followServiceProvider, eventTrackerProvider, customer360UidTrackerProvider, connectionServiceProvider, radioScheduleProvider));
    // Follow service, SSO API and event tracker feed this presenter. The raw field stores it, so
    // TopicActivity instances injected here share one presenter whose type this class never names.
    this.evneBexPresenterProvider = DoubleCheck.provider(EvneBexPresenter_Factory.create(followServiceProvider, ssoApiProvider, eventTrackerProvider));
    // ManageTopicsActivity receives this cached presenter, while ManageTopicFragment gets a
    // freshly built ManageTopicsNewPresenter on every injection. The two are separate objects even
    // when both screens exist at once.
    this.manageTopicsPresenterProvider = DoubleCheck.provider(ManageTopicsPresenter_Factory.create(followServiceProvider, ssoApiProvider));
    // Created here instead of with the first group because the article pager factory, a few steps
    // below, is its first consumer. Any factory placed above this point that takes it would
    // receive null.
    this.persistentDataServiceProvider = new PersistentDataServiceBinding(builder.applicationComponent);
    // Must precede the article pager factory as well. Many later feed presenters reuse this same
    // binding object.
    this.bookmarkServiceProvider = new BookmarkServiceBinding(builder.applicationComponent);
    // The article pager presenter takes five inputs: persistent data, content, bookmarks, SSO and
    // event tracker. It is cached, so every ArticlePagerActivity injected through this outer
    // component gets the same instance.
    this.articlePagerPresenterProvider = DoubleCheck.provider(ArticlePagerPresenter_Factory.create(persistentDataServiceProvider, contentManagerProvider, bookmarkServiceProvider, ssoApiProvider, eventTrackerProvider));
    // The gallery pager presenter needs only the content manager. One instance is reused for every
    // GalleryPagerActivity injected through this outer component.
    this.galleryPagerPresenterProvider = DoubleCheck.provider(GalleryPagerPresenter_Factory.create(contentManagerProvider));
    // Assigned just before its first consumer. The watch presenter further down reuses this same
    // binding object, not a second one.
    this.tvScheduleProvider = new TvScheduleProviderBinding(builder.applicationComponent);
    // A single cached schedule presenter. By contrast, the TvScheduleAdapter that the same
    // activity receives is created anew for each injection.
    this.tvSchedulePresenterProvider = DoubleCheck.provider(TvSchedulePresenter_Factory.create(tvScheduleProvider));
    // The about presenter depends only on the content manager binding.
    this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenter_Factory.create(contentManagerProvider));
    // Wraps ugcServiceProvider(). The UGC presenter factory is its only consumer.
    this.ugcServiceProvider = new UgcServiceBinding(builder.applicationComponent);
    // Created before the UGC presenter because that factory is the first to take the Context. The
    // TV show, podcast show and top stories presenters use the same binding later.
    this.contextProvider = new ContextBinding(builder.applicationComponent);
    // Cached UGC presenter. UGCActivity also receives the UGC service directly from the
    // application component, not through this binding.
    this.ugcPresenterProvider = DoubleCheck.provider(UgcPresenter_Factory.create(ugcServiceProvider, contextProvider));
    // The login, default sign-in, registration and profile presenters each take the SSO and
    // connection bindings. Each is cached in its own DoubleCheck, so those four screens never
    // share a presenter object.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(ssoApiProvider, connectionServiceProvider));
    this.defaultSignInPresenterProvider = DoubleCheck.provider(DefaultSignInPresenter_Factory.create(ssoApiProvider, connectionServiceProvider));
    // The account-created presenter needs only the connection service binding.
    this.accountCreatedPresenterProvider = DoubleCheck.provider(AccountCreatedPresenter_Factory.create(connectionServiceProvider));
    this.registrationPresenterProvider = DoubleCheck.provider(RegistrationPresenter_Factory.create(ssoApiProvider, connectionServiceProvider));
    this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(ssoApiProvider, connectionServiceProvider));
    // The bookmarks page presenter is built from the bookmark and SSO bindings and is handed only
    // to BookmarksActivity.
    this.bookmarksPagePresenterProvider = DoubleCheck.provider(BookmarksPagePresenter_Factory.create(bookmarkServiceProvider, ssoApiProvider));
    // The search presenter takes the menu item, bookmark and SSO bindings. The menu item binding
    // is shared only with the index and watch presenters.
    this.algoliaSearchPresenterProvider = DoubleCheck.provider(AlgoliaSearchPresenter_Factory.create(menuItemProvider, bookmarkServiceProvider, ssoApiProvider));
    // Only the proposed topics presenter consumes this binding. getManageTopicsNewPresenter asks
    // the application component for the CMS client directly instead.
    this.cmsClientManagerProvider = new CmsClientManagerBinding(builder.applicationComponent);
    // Five inputs: SSO, follow service, CMS client, event tracker and connection service. The
    // single cached instance is handed to four different screens.
    this.proposedTopicsPresenterProvider = DoubleCheck.provider(ProposedTopicsPresenter_Factory.create(ssoApiProvider, followServiceProvider, cmsClientManagerProvider, eventTrackerProvider, connectionServiceProvider));
    // The web and PDF presenter factories take no providers, yet each is still wrapped in
    // DoubleCheck. Each is therefore reused once per outer component, not rebuilt per activity.
    this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create());
    this.pDFPresenterProvider = DoubleCheck.provider(PDFPresenter_Factory.create());
    // The onboarding presenter reads the content, settings and SSO bindings.
    this.onBoardingPresenterProvider = DoubleCheck.provider(OnBoardingPresenter_Factory.create(contentManagerProvider, settingsManagerProvider, ssoApiProvider));
    // Takes no inputs and is cached like the rest, so every CatchUpTvActivity injected here shares
    // it.
    this.catchUpTvPresenterProvider = DoubleCheck.provider(CatchUpTvPresenter_Factory.create());
    // The TV show and podcast show presenters both take the content manager and the Context. They
    // are cached separately, so the two activities never share one.
    this.tvShowPresenterProvider = DoubleCheck.provider(TvShowPresenter_Factory.create(contentManagerProvider, contextProvider));
    this.podcastShowPresenterProvider = DoubleCheck.provider(PodcastShowPresenter_Factory.create(contentManagerProvider, contextProvider));
    // Every ArticleFragment injected through this outer component's fragment components gets this
    // same presenter. Two article fragments alive at the same time therefore hold one shared
    // object.
    this.articlePresenterProvider = DoubleCheck.provider(ArticlePresenter_Factory.create(contentManagerProvider, persistentDataServiceProvider));
    // The channel, GE2020, topic, latest news and bookmarks feed presenters all take the same
    // content, bookmark and SSO triple. Each one is still a distinct cached object.
    this.channelPresenterProvider = DoubleCheck.provider(ChannelPresenter_Factory.create(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider));
    // My news feed adds the follow service to the usual triple.
    this.myNewsFeedPresenterProvider = DoubleCheck.provider(MyNewsFeedPresenter_Factory.create(contentManagerProvider, followServiceProvider, bookmarkServiceProvider, ssoApiProvider));
    this.gE2020PresenterProvider = DoubleCheck.provider(GE2020Presenter_Factory.create(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider));
    // The widest feed presenter, with six inputs: content, bookmarks, SSO, settings, Context and
    // persistent data.
    this.topStoriesPresenterProvider = DoubleCheck.provider(TopStoriesPresenter_Factory.create(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider, settingsManagerProvider, contextProvider, persistentDataServiceProvider));
    this.topicPresenterProvider = DoubleCheck.provider(TopicPresenter_Factory.create(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider));
    this.latestNewsPresenterProvider = DoubleCheck.provider(LatestNewsPresenter_Factory.create(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider));
    // Created just before the watch presenter, which is its only consumer.
    this.categoryColorServiceProvider = new CategoryColorServiceBinding(builder.applicationComponent);
    // Six inputs, including both schedule and section metadata bindings that no other feed
    // presenter takes.
    this.watchPresenterProvider = DoubleCheck.provider(WatchPresenter_Factory.create(contentManagerProvider, tvScheduleProvider, menuItemProvider, categoryColorServiceProvider, bookmarkServiceProvider, ssoApiProvider));
    // The featured, TV show listing and podcast shows presenters each depend only on the content
    // manager binding. That gives them three separate cached instances.
    this.featuredPresenterProvider = DoubleCheck.provider(FeaturedPresenter_Factory.create(contentManagerProvider));
    this.tvShowListingPresenterProvider = DoubleCheck.provider(TvShowListingPresenter_Factory.create(contentManagerProvider));
    this.bookmarksFeedPresenterProvider = DoubleCheck.provider(BookmarksFeedPresenter_Factory.create(contentManagerProvider, bookmarkServiceProvider, ssoApiProvider));
    this.podcastShowsPresenterProvider = DoubleCheck.provider(PodcastShowsPresenter_Factory.create(contentManagerProvider));
  }

  /**
   * Returns a new child on every call. All children read this outer instance's fields, so any
   * presenter cached above is shared across them. Passing a null module throws
   * NullPointerException inside the child's constructor.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Same sharing rule as activityComponent: each call yields a new FragmentComponentImpl, but the
   * presenter providers it reads belong to this outer component. A null module is rejected at
   * construction.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * A non-static inner class, so it holds an implicit reference to the enclosing component and
   * reads its applicationComponent and presenter providers directly. Every activity injection
   * method below sets the two BaseActivity fields first, then the subclass fields.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private ActivityComponentImpl(ActivityModule activityModule) {
      // Fails fast with NullPointerException when no module is supplied, before any injection can
      // run.
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    /**
     * Builds a new adapter on every call, unlike the cached presenters, and fills its event
     * tracker before returning. Each TvScheduleActivity therefore gets its own adapter instance.
     */
    private TvScheduleAdapter getTvScheduleAdapter() {
      return injectTvScheduleAdapter(TvScheduleAdapter_Factory.newTvScheduleAdapter());
    }

    /**
     * Each public inject overload hands off to a private injectX method and drops its return
     * value. The private form returns the instance so construction paths such as
     * getTvScheduleAdapter can chain on it.
     */
    @Override
    public void inject(IndexActivity activity) {
      injectIndexActivity(activity);
    }

    @Override
    public void inject(TopicActivity activity) {
      injectTopicActivity(activity);
    }

    @Override
    public void inject(ManageTopicsActivity activity) {
      injectManageTopicsActivity(activity);
    }

    @Override
    public void inject(ArticlePagerActivity activity) {
      injectArticlePagerActivity(activity);
    }

    @Override
    public void inject(GalleryPagerActivity activity) {
      injectGalleryPagerActivity(activity);
    }

    @Override
    public void inject(TvScheduleActivity activity) {
      injectTvScheduleActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(PushNotificationActivity activity) {
      injectPushNotificationActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(UGCActivity activity) {
      injectUGCActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(DefaultSignInActivity activity) {
      injectDefaultSignInActivity(activity);
    }

    @Override
    public void inject(AccountCreatedActivity activity) {
      injectAccountCreatedActivity(activity);
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    @Override
    public void inject(BookmarksActivity activity) {
      injectBookmarksActivity(activity);
    }

    @Override
    public void inject(AlgoliaSearchTabsActivity activity) {
      injectAlgoliaSearchTabsActivity(activity);
    }

    @Override
    public void inject(ImageScalingActivity activity) {
      injectImageScalingActivity(activity);
    }

    /**
     * Sets only the two base fields. Java chooses an overload by the argument's static type, so a
     * subclass instance passed through a BaseActivity reference lands here and gets none of its
     * own subclass fields.
     */
    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    @Override
    public void inject(ArticleWebActivity activity) {
      injectArticleWebActivity(activity);
    }

    @Override
    public void inject(PdfViewerActivity activity) {
      injectPdfViewerActivity(activity);
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    @Override
    public void inject(CatchUpTvActivity activity) {
      injectCatchUpTvActivity(activity);
    }

    @Override
    public void inject(TvShowActivity activity) {
      injectTvShowActivity(activity);
    }

    @Override
    public void inject(PodcastShowActivity activity) {
      injectPodcastShowActivity(activity);
    }

    @Override
    public void inject(FullScreenPlayerActivity activity) {
      injectFullScreenPlayerActivity(activity);
    }

    @Override
    public void inject(FullScreenRadioPlayerActivity activity) {
      injectFullScreenRadioPlayerActivity(activity);
    }

    @Override
    public void inject(FullscreenVideoActivity activity) {
      injectFullscreenVideoActivity(activity);
    }

    @Override
    public void inject(FullscreenLiveVideoActivity activity) {
      injectFullscreenLiveVideoActivity(activity);
    }

    /**
     * Eleven assignments: two base fields, then nine IndexActivity fields. Only the presenter
     * comes from a cached provider. Every other value is fetched from the application component at
     * this moment and rejected with NullPointerException if null.
     */
    private IndexActivity injectIndexActivity(IndexActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      IndexActivity_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      // Returns the same IndexPresenter for every IndexActivity injected through children of this
      // outer component, so a recreated activity receives the existing presenter object.
      IndexActivity_MembersInjector.injectIndexPresenter(instance, indexPresenterProvider.get());
      IndexActivity_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      // The section metadata cache field is filled from categoryColorService(), the same source
      // that the feed fragments use for their color lookup field.
      IndexActivity_MembersInjector.injectSectionMetaDataCache(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      IndexActivity_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      IndexActivity_MembersInjector.injectFollowService(instance, Preconditions.checkNotNull(applicationComponent.followService(), "Cannot return null from a non-@Nullable component method"));
      IndexActivity_MembersInjector.injectPreBidAPIServiceRepo(instance, Preconditions.checkNotNull(applicationComponent.prebidServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      IndexActivity_MembersInjector.injectSdkConfigServiceRepo(instance, Preconditions.checkNotNull(applicationComponent.sdkConfigServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      IndexActivity_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The event tracker is requested twice, once for the base field and once for the topic field.
     * Each field holds whatever the application component returns on that call.
     */
    private TopicActivity injectTopicActivity(TopicActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      // The value comes from the raw provider, so it reaches the injector as an Object without a
      // compile-time type check.
      TopicActivity_MembersInjector.injectEvneBexPresenter(instance, evneBexPresenterProvider.get());
      TopicActivity_MembersInjector.injectTopicEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the cached manage-topics presenter is added beyond the base fields.
     */
    private ManageTopicsActivity injectManageTopicsActivity(ManageTopicsActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      ManageTopicsActivity_MembersInjector.injectManageTopicsPresenter(instance, manageTopicsPresenterProvider.get());
      return instance;
    }

    /**
     * Besides the cached pager presenter, reads inAppRatingConfigProvider() from the application
     * component at injection time, so a null there fails injection of this activity.
     */
    private ArticlePagerActivity injectArticlePagerActivity(ArticlePagerActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      ArticlePagerActivity_MembersInjector.injectPagerPresenter(instance, articlePagerPresenterProvider.get());
      ArticlePagerActivity_MembersInjector.injectInAppRatingConfig(instance, Preconditions.checkNotNull(applicationComponent.inAppRatingConfigProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds only the cached gallery pager presenter to the base fields.
     */
    private GalleryPagerActivity injectGalleryPagerActivity(GalleryPagerActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      GalleryPagerActivity_MembersInjector.injectGalleryPagerPresenter(instance, galleryPagerPresenterProvider.get());
      return instance;
    }

    /**
     * The adapter is not an activity, so no base-class fields are set; it receives only the event
     * tracker.
     */
    private TvScheduleAdapter injectTvScheduleAdapter(TvScheduleAdapter instance) {
      TvScheduleAdapter_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter is shared through the cached provider, while the adapter is new for each
     * activity via getTvScheduleAdapter. The sort item provider is fetched directly from the
     * application component.
     */
    private TvScheduleActivity injectTvScheduleActivity(TvScheduleActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      TvScheduleActivity_MembersInjector.injectTvSchedulePresenter(instance, tvSchedulePresenterProvider.get());
      TvScheduleActivity_MembersInjector.injectTvScheduleAdapter(instance, getTvScheduleAdapter());
      TvScheduleActivity_MembersInjector.injectSortItemProvider(instance, Preconditions.checkNotNull(applicationComponent.sortItemProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * No presenter here. The activity gets the settings manager and SSO API straight from the
     * application component.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      SettingsActivity_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      SettingsActivity_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Two push notification dependencies are read directly. OnBoardingActivity receives the same
     * pair from the same two application component methods.
     */
    private PushNotificationActivity injectPushNotificationActivity(
        PushNotificationActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      PushNotificationActivity_MembersInjector.injectPushNotificationSettings(instance, Preconditions.checkNotNull(applicationComponent.pushNotificationSettings(), "Cannot return null from a non-@Nullable component method"));
      PushNotificationActivity_MembersInjector.injectPushNotificationService(instance, Preconditions.checkNotNull(applicationComponent.pushNotificationService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds only the cached about presenter.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      AboutActivity_MembersInjector.injectAboutPresenter(instance, aboutPresenterProvider.get());
      return instance;
    }

    /**
     * The activity receives the UGC service from ugcServiceProvider() and a presenter that was
     * built from a binding over that same method. Whether both refer to one object depends on the
     * application component.
     */
    private UGCActivity injectUGCActivity(UGCActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      UGCActivity_MembersInjector.injectUgcApiService(instance, Preconditions.checkNotNull(applicationComponent.ugcServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      UGCActivity_MembersInjector.injectUgcPresenter(instance, ugcPresenterProvider.get());
      return instance;
    }

    /**
     * The event tracker is fetched twice, for the base field and for the login-specific one. The
     * settings manager is set last.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
      LoginActivity_MembersInjector.injectLoginEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      LoginActivity_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same dependencies as LoginActivity, but the presenter is a different cached instance, and
     * the settings manager is set before the presenter.
     */
    private DefaultSignInActivity injectDefaultSignInActivity(DefaultSignInActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      DefaultSignInActivity_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      DefaultSignInActivity_MembersInjector.injectDefaultSignInPresenter(instance, defaultSignInPresenterProvider.get());
      DefaultSignInActivity_MembersInjector.injectLoginEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The account-created presenter, a second event tracker reference and the settings manager
     * follow the base fields.
     */
    private AccountCreatedActivity injectAccountCreatedActivity(AccountCreatedActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      AccountCreatedActivity_MembersInjector.injectAccountCreatedPresenter(instance, accountCreatedPresenterProvider.get());
      AccountCreatedActivity_MembersInjector.injectLoginEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      AccountCreatedActivity_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The setter named injectLoginPresenter receives the registration provider's instance. It is
     * not the presenter LoginActivity gets.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      RegistrationActivity_MembersInjector.injectLoginPresenter(instance, registrationPresenterProvider.get());
      RegistrationActivity_MembersInjector.injectLoginEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The cached profile presenter and a second event tracker reference are added.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      ProfileActivity_MembersInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
      ProfileActivity_MembersInjector.injectLoginEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * No presenter; the activity gets the SSO API and the content manager directly from the
     * application component.
     */
    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      ForgotPasswordActivity_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      ForgotPasswordActivity_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The cached bookmarks page presenter plus a second event tracker reference for the
     * bookmark-specific field.
     */
    private BookmarksActivity injectBookmarksActivity(BookmarksActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      BookmarksActivity_MembersInjector.injectBookmarksPagePresenter(instance, bookmarksPagePresenterProvider.get());
      BookmarksActivity_MembersInjector.injectBookMarkEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Receives two cached presenters. The proposed topics one is the same object given to
     * MyNewsFeedFragment, ProposedTopicsFragment and BookmarksWelcomeFragment when they are
     * injected through this outer component.
     */
    private AlgoliaSearchTabsActivity injectAlgoliaSearchTabsActivity(
        AlgoliaSearchTabsActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      AlgoliaSearchTabsActivity_MembersInjector.injectAlgoliaSearchPresenter(instance, algoliaSearchPresenterProvider.get());
      AlgoliaSearchTabsActivity_MembersInjector.injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
      AlgoliaSearchTabsActivity_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the two base fields are set.
     */
    private ImageScalingActivity injectImageScalingActivity(ImageScalingActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The body mirrors ImageScalingActivity's; the difference lies only in which overload the
     * caller's static type selects.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The cached web presenter, plus the content manager and music provider fetched directly.
     */
    private ArticleWebActivity injectArticleWebActivity(ArticleWebActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      ArticleWebActivity_MembersInjector.injectWebPresenter(instance, webPresenterProvider.get());
      ArticleWebActivity_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      ArticleWebActivity_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The setter named injectWebPresenter receives the PDF provider's instance, which is separate
     * from the presenter ArticleWebActivity gets.
     */
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      PdfViewerActivity_MembersInjector.injectWebPresenter(instance, pDFPresenterProvider.get());
      return instance;
    }

    /**
     * Four subclass fields: the cached onboarding presenter, then the settings manager and both
     * push notification dependencies read directly.
     */
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      OnBoardingActivity_MembersInjector.injectOnboardingPresenter(instance, onBoardingPresenterProvider.get());
      OnBoardingActivity_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      OnBoardingActivity_MembersInjector.injectPushNotificationSettings(instance, Preconditions.checkNotNull(applicationComponent.pushNotificationSettings(), "Cannot return null from a non-@Nullable component method"));
      OnBoardingActivity_MembersInjector.injectPushNotificationService(instance, Preconditions.checkNotNull(applicationComponent.pushNotificationService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Adds only the cached catch-up TV presenter, which has no inputs of its own.
     */
    private CatchUpTvActivity injectCatchUpTvActivity(CatchUpTvActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      CatchUpTvActivity_MembersInjector.injectCatchUpTvPresenter(instance, catchUpTvPresenterProvider.get());
      return instance;
    }

    /**
     * The TV show presenter goes into the setter named injectEpisodePresenter.
     */
    private TvShowActivity injectTvShowActivity(TvShowActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      TvShowActivity_MembersInjector.injectEpisodePresenter(instance, tvShowPresenterProvider.get());
      return instance;
    }

    /**
     * PodcastShowActivity also has a setter named injectEpisodePresenter, but it receives the
     * podcast show provider's instance. Four services are read directly as well.
     */
    private PodcastShowActivity injectPodcastShowActivity(PodcastShowActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      PodcastShowActivity_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      PodcastShowActivity_MembersInjector.injectEpisodePresenter(instance, podcastShowPresenterProvider.get());
      PodcastShowActivity_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      PodcastShowActivity_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      PodcastShowActivity_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * No presenter; the music provider, SSO API and bookmark service are fetched directly. The
     * radio player below receives the same three.
     */
    private FullScreenPlayerActivity injectFullScreenPlayerActivity(
        FullScreenPlayerActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FullScreenPlayerActivity_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      FullScreenPlayerActivity_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      FullScreenPlayerActivity_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Identical in shape to the full-screen player injection, with the same three direct services.
     */
    private FullScreenRadioPlayerActivity injectFullScreenRadioPlayerActivity(
        FullScreenRadioPlayerActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FullScreenRadioPlayerActivity_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      FullScreenRadioPlayerActivity_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      FullScreenRadioPlayerActivity_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only base fields; the live video variant below does the same.
     */
    private FullscreenVideoActivity injectFullscreenVideoActivity(FullscreenVideoActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private FullscreenLiveVideoActivity injectFullscreenLiveVideoActivity(
        FullscreenLiveVideoActivity instance) {
      BaseActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * An inner class like the activity component. No fragment here receives BaseActivity fields;
   * nine feed fragments instead get the five FeedBaseFragment fields first, then their own.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;

    private FragmentComponentImpl(FragmentModule fragmentModule) {
      // Rejects a null module with NullPointerException when the child is created.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    /**
     * Constructs a new presenter on every call from services fetched now. Unlike the other feed
     * presenters it is not cached, so each MostPopularFeedFragment gets its own.
     */
    private MostPopularPresenter getMostPopularPresenter() {
      return MostPopularPresenter_Factory.newMostPopularPresenter(Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
    }

    // Returned as Object: the presenter type is not accessible from this package.
    private Object getManageTopicsNewPresenter() {
      // Java evaluates all four checkNotNull arguments left to right before the factory runs, so a
      // null follow service, SSO API, CMS client or event tracker throws before any presenter
      // exists. A new instance is built on each call.
      return ManageTopicsNewPresenter_Factory.newManageTopicsNewPresenter(Preconditions.checkNotNull(applicationComponent.followService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.cmsClientManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Also returned as Object and built fresh for each fragment from the content manager alone.
     */
    private Object getFeaturedPodcastPresenter() {
      return FeaturedPodcastPresenter_Factory.newFeaturedPodcastPresenter(Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * As in the activity component, each public inject delegates to a private method and discards
     * the instance it returns.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(ArticleFragment fragment) {
      injectArticleFragment(fragment);
    }

    @Override
    public void inject(GalleryFragment fragment) {
      injectGalleryFragment(fragment);
    }

    @Override
    public void inject(ChannelFragment fragment) {
      injectChannelFragment(fragment);
    }

    @Override
    public void inject(MyNewsFeedFragment fragment) {
      injectMyNewsFeedFragment(fragment);
    }

    @Override
    public void inject(GE2020Fragment fragment) {
      injectGE2020Fragment(fragment);
    }

    @Override
    public void inject(CarouselFragment fragment) {
      injectCarouselFragment(fragment);
    }

    @Override
    public void inject(EmailFragment fragment) {
      injectEmailFragment(fragment);
    }

    @Override
    public void inject(TopStoriesFeedFragment fragment) {
      injectTopStoriesFeedFragment(fragment);
    }

    @Override
    public void inject(TopicFeedFragment fragment) {
      injectTopicFeedFragment(fragment);
    }

    @Override
    public void inject(LatestNewsFeedFragment fragment) {
      injectLatestNewsFeedFragment(fragment);
    }

    @Override
    public void inject(MostPopularFeedFragment fragment) {
      injectMostPopularFeedFragment(fragment);
    }

    @Override
    public void inject(WatchFeedFragment fragment) {
      injectWatchFeedFragment(fragment);
    }

    @Override
    public void inject(FeaturedFragment fragment) {
      injectFeaturedFragment(fragment);
    }

    @Override
    public void inject(TvShowListingFragment fragment) {
      injectTvShowListingFragment(fragment);
    }

    @Override
    public void inject(EpisodeListingFragment fragment) {
      injectEpisodeListingFragment(fragment);
    }

    @Override
    public void inject(ProposedTopicsFragment fragment) {
      injectProposedTopicsFragment(fragment);
    }

    @Override
    public void inject(ManageTopicFragment fragment) {
      injectManageTopicFragment(fragment);
    }

    @Override
    public void inject(BookmarksFragment fragment) {
      injectBookmarksFragment(fragment);
    }

    @Override
    public void inject(BookmarksWelcomeFragment fragment) {
      injectBookmarksWelcomeFragment(fragment);
    }

    @Override
    public void inject(ListenFeedFragment fragment) {
      injectListenFeedFragment(fragment);
    }

    @Override
    public void inject(FeaturedPodcastFragment fragment) {
      injectFeaturedPodcastFragment(fragment);
    }

    @Override
    public void inject(PodcastListingFragment fragment) {
      injectPodcastListingFragment(fragment);
    }

    @Override
    public void inject(PlaybackControlsFragment fragment) {
      injectPlaybackControlsFragment(fragment);
    }

    /**
     * Sets only the settings manager.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter is the shared cached one. The color lookup, content manager, settings manager
     * and alteTraService are fetched directly, and a null from any of them aborts injection
     * partway through.
     */
    private ArticleFragment injectArticleFragment(ArticleFragment instance) {
      ArticleFragment_MembersInjector.injectArticlePresenter(instance, articlePresenterProvider.get());
      ArticleFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      ArticleFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      ArticleFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      ArticleFragment_MembersInjector.injectAlteTraService(instance, Preconditions.checkNotNull(applicationComponent.alteTraService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the event tracker is set.
     */
    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      GalleryFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Base feed fields first, then channel fields. The subclass's own content manager and settings
     * manager fields are filled by separate calls to the application component, not copied from
     * the base fields.
     */
    private ChannelFragment injectChannelFragment(ChannelFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      ChannelFragment_MembersInjector.injectChannelPresenter(instance, channelPresenterProvider.get());
      ChannelFragment_MembersInjector.injectChContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      ChannelFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Receives two cached presenters; the second is the proposed topics presenter shared with
     * three other screens. Content manager, section cache, settings and event tracker are each
     * fetched again for subclass fields.
     */
    private MyNewsFeedFragment injectMyNewsFeedFragment(MyNewsFeedFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      MyNewsFeedFragment_MembersInjector.injectMyNewsFeedPresenter(instance, myNewsFeedPresenterProvider.get());
      MyNewsFeedFragment_MembersInjector.injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
      MyNewsFeedFragment_MembersInjector.injectNewsContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      MyNewsFeedFragment_MembersInjector.injectSectionMetaDataCache(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      MyNewsFeedFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      MyNewsFeedFragment_MembersInjector.injectNewsEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The GE2020 presenter is cached separately from the channel presenter even though both
     * factories take the same three inputs.
     */
    private GE2020Fragment injectGE2020Fragment(GE2020Fragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      GE2020Fragment_MembersInjector.injectGeChannelPresenter(instance, gE2020PresenterProvider.get());
      GE2020Fragment_MembersInjector.injectChContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Not treated as a feed base subclass here. Sets the content manager, the color lookup from
     * categoryColorService() and the event tracker only.
     */
    private CarouselFragment injectCarouselFragment(CarouselFragment instance) {
      CarouselFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      CarouselFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      CarouselFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Sets only the SSO API.
     */
    private EmailFragment injectEmailFragment(EmailFragment instance) {
      EmailFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Five base feed fields, then the cached top stories presenter and two directly fetched
     * managers.
     */
    private TopStoriesFeedFragment injectTopStoriesFeedFragment(TopStoriesFeedFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      TopStoriesFeedFragment_MembersInjector.injectTopStoriesPresenter(instance, topStoriesPresenterProvider.get());
      TopStoriesFeedFragment_MembersInjector.injectTopStoriesContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      TopStoriesFeedFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Same pattern as top stories, with the cached topic presenter.
     */
    private TopicFeedFragment injectTopicFeedFragment(TopicFeedFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      TopicFeedFragment_MembersInjector.injectTopicPresenter(instance, topicPresenterProvider.get());
      TopicFeedFragment_MembersInjector.injectTopicFeedContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      TopicFeedFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The setter named injectChannelPresenter receives the latest news presenter, a different
     * cached instance from ChannelFragment's. Music provider, SSO and bookmark service are also
     * fetched directly.
     */
    private LatestNewsFeedFragment injectLatestNewsFeedFragment(LatestNewsFeedFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      LatestNewsFeedFragment_MembersInjector.injectChannelPresenter(instance, latestNewsPresenterProvider.get());
      LatestNewsFeedFragment_MembersInjector.injectLatestNewsContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      LatestNewsFeedFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      LatestNewsFeedFragment_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      LatestNewsFeedFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      LatestNewsFeedFragment_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter comes from getMostPopularPresenter, so unlike the other feed fragments each
     * instance gets a new presenter.
     */
    private MostPopularFeedFragment injectMostPopularFeedFragment(MostPopularFeedFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      MostPopularFeedFragment_MembersInjector.injectChannelPresenter(instance, getMostPopularPresenter());
      MostPopularFeedFragment_MembersInjector.injectMostPopularContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      MostPopularFeedFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The cached watch presenter is shared across every WatchFeedFragment injected through this
     * outer component.
     */
    private WatchFeedFragment injectWatchFeedFragment(WatchFeedFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      WatchFeedFragment_MembersInjector.injectWatchPresenter(instance, watchPresenterProvider.get());
      WatchFeedFragment_MembersInjector.injectWatchContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      WatchFeedFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The cached featured presenter, plus four services fetched directly.
     */
    private FeaturedFragment injectFeaturedFragment(FeaturedFragment instance) {
      FeaturedFragment_MembersInjector.injectFeaturedPresenter(instance, featuredPresenterProvider.get());
      FeaturedFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeaturedFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      FeaturedFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      FeaturedFragment_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The cached TV show listing presenter and the event tracker.
     */
    private TvShowListingFragment injectTvShowListingFragment(TvShowListingFragment instance) {
      TvShowListingFragment_MembersInjector.injectTvShowListingPresenter(instance, tvShowListingPresenterProvider.get());
      TvShowListingFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * No presenter; four services are fetched directly from the application component.
     */
    private EpisodeListingFragment injectEpisodeListingFragment(EpisodeListingFragment instance) {
      EpisodeListingFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      EpisodeListingFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      EpisodeListingFragment_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      EpisodeListingFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The shared proposed topics presenter, with the SSO API and event tracker fetched directly.
     */
    private ProposedTopicsFragment injectProposedTopicsFragment(ProposedTopicsFragment instance) {
      ProposedTopicsFragment_MembersInjector.injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
      ProposedTopicsFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      ProposedTopicsFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The presenter comes from getManageTopicsNewPresenter and is therefore new for each fragment,
     * unlike the activity's cached manage-topics presenter.
     */
    private ManageTopicFragment injectManageTopicFragment(ManageTopicFragment instance) {
      ManageTopicFragment_MembersInjector.injectTopicPresenter(instance, getManageTopicsNewPresenter());
      ManageTopicFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Eleven assignments in total: five base feed fields, then the cached bookmarks feed presenter
     * and five directly fetched services.
     */
    private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
      FeedBaseFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectColorLookupService(instance, Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method"));
      FeedBaseFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      BookmarksFragment_MembersInjector.injectBookmarksFeedPresenter(instance, bookmarksFeedPresenterProvider.get());
      BookmarksFragment_MembersInjector.injectBookMarkContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      BookmarksFragment_MembersInjector.injectSettingsManager(instance, Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method"));
      BookmarksFragment_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      BookmarksFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      BookmarksFragment_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Shares the proposed topics presenter with three other screens and fetches the SSO API
     * directly.
     */
    private BookmarksWelcomeFragment injectBookmarksWelcomeFragment(
        BookmarksWelcomeFragment instance) {
      BookmarksWelcomeFragment_MembersInjector.injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
      BookmarksWelcomeFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the event tracker is set.
     */
    private ListenFeedFragment injectListenFeedFragment(ListenFeedFragment instance) {
      ListenFeedFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The fresh featured podcast presenter comes first, then five services fetched directly.
     */
    private FeaturedPodcastFragment injectFeaturedPodcastFragment(FeaturedPodcastFragment instance) {
      FeaturedPodcastFragment_MembersInjector.injectFeaturedPodcastPresenter(instance, getFeaturedPodcastPresenter());
      FeaturedPodcastFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      FeaturedPodcastFragment_MembersInjector.injectContentManager(instance, Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method"));
      FeaturedPodcastFragment_MembersInjector.injectMusicProvider(instance, Preconditions.checkNotNull(applicationComponent.musicProvider(), "Cannot return null from a non-@Nullable component method"));
      FeaturedPodcastFragment_MembersInjector.injectSsoApi(instance, Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method"));
      FeaturedPodcastFragment_MembersInjector.injectBookmarkService(instance, Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * The setter named injectTvShowListingPresenter receives the podcast shows provider's
     * instance. It is a different cached object from the one TvShowListingFragment receives.
     */
    private PodcastListingFragment injectPodcastListingFragment(PodcastListingFragment instance) {
      PodcastListingFragment_MembersInjector.injectTvShowListingPresenter(instance, podcastShowsPresenterProvider.get());
      PodcastListingFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Only the event tracker is set.
     */
    private PlaybackControlsFragment injectPlaybackControlsFragment(
        PlaybackControlsFragment instance) {
      PlaybackControlsFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Nothing is assigned, so the fragment keeps whatever field values it already had. The DOB
     * overload below behaves the same way.
     */
    @Override
    public void inject(NameFragment fragment) {
      // This component method's injection is not supported.
    }

    @Override
    public void inject(DOBFragment fragment) {
      // This component method's injection is not supported.
    }
  }

  /**
   * A static nested adapter with no caching. Every get() calls ssoApi() on the stored application
   * component and throws NullPointerException if that returns null, so any reuse of instances is
   * up to the application component.
   */
  private static class SsoApiBinding implements Provider<SsoApi> {
    private final ApplicationComponent applicationComponent;

    /**
     * Stores the reference without a null check. initialize only passes the builder's value, which
     * has already been checked.
     */
    SsoApiBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SsoApi get() {
      return Preconditions.checkNotNull(applicationComponent.ssoApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as the SSO binding: every get() delegates to contentManager() with a null check. It
   * feeds more presenter factories in initialize than any binding except SSO.
   */
  private static class ContentManagerBinding implements Provider<ContentManager> {
    private final ApplicationComponent applicationComponent;

    ContentManagerBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ContentManager get() {
      return Preconditions.checkNotNull(applicationComponent.contentManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to menuItemProvider(). Only the index, search and watch presenters consume it.
   */
  private static class MenuItemProviderBinding implements Provider<MenuItemProvider> {
    private final ApplicationComponent applicationComponent;

    MenuItemProviderBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MenuItemProvider get() {
      return Preconditions.checkNotNull(applicationComponent.menuItemProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to downloadService(). Only the index presenter consumes it.
   */
  private static class DownloadServiceBinding implements Provider<DownloadService> {
    private final ApplicationComponent applicationComponent;

    DownloadServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloadService get() {
      return Preconditions.checkNotNull(applicationComponent.downloadService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to settingsManager(). The index, onboarding and top stories presenters take it.
   */
  private static class SettingsManagerBinding implements Provider<SettingsManager> {
    private final ApplicationComponent applicationComponent;

    SettingsManagerBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingsManager get() {
      return Preconditions.checkNotNull(applicationComponent.settingsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to breakingNewsManager(). Only the index presenter consumes it.
   */
  private static class BreakingNewsManagerBinding implements Provider<BreakingNewsManager> {
    private final ApplicationComponent applicationComponent;

    BreakingNewsManagerBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BreakingNewsManager get() {
      return Preconditions.checkNotNull(applicationComponent.breakingNewsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the OkHttp Cache from httpCache() for the index presenter.
   */
  private static class HttpCacheBinding implements Provider<Cache> {
    private final ApplicationComponent applicationComponent;

    HttpCacheBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Cache get() {
      return Preconditions.checkNotNull(applicationComponent.httpCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to followService(). The index, EvneBex, manage-topics, proposed topics and my news
   * presenters take it.
   */
  private static class FollowServiceBinding implements Provider<FollowService> {
    private final ApplicationComponent applicationComponent;

    FollowServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FollowService get() {
      return Preconditions.checkNotNull(applicationComponent.followService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to eventTracker(). Injection methods call eventTracker() directly instead of going
   * through this binding.
   */
  private static class EventTrackerBinding implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    EventTrackerBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to customer360UidTracker(). Only the index presenter consumes it.
   */
  private static class Customer360UidTrackerBinding implements Provider<Customer360UidTracker> {
    private final ApplicationComponent applicationComponent;

    Customer360UidTrackerBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Customer360UidTracker get() {
      return Preconditions.checkNotNull(applicationComponent.customer360UidTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to connectionService(). The index, all five sign-in and profile presenters, and the
   * proposed topics presenter take it.
   */
  private static class ConnectionServiceBinding implements Provider<ConnectionService> {
    private final ApplicationComponent applicationComponent;

    ConnectionServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectionService get() {
      return Preconditions.checkNotNull(applicationComponent.connectionService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to radioScheduleProvider(). Only the index presenter consumes it.
   */
  private static class RadioScheduleProviderBinding implements Provider<RadioScheduleProvider> {
    private final ApplicationComponent applicationComponent;

    RadioScheduleProviderBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RadioScheduleProvider get() {
      return Preconditions.checkNotNull(applicationComponent.radioScheduleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to persistentDataService(). The article pager, article and top stories presenters
   * take it.
   */
  private static class PersistentDataServiceBinding implements Provider<PersistentDataService> {
    private final ApplicationComponent applicationComponent;

    PersistentDataServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PersistentDataService get() {
      return Preconditions.checkNotNull(applicationComponent.persistentDataService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to bookmarkService(). This is the shared bookmark input for the article pager,
   * search, bookmarks and feed presenters.
   */
  private static class BookmarkServiceBinding implements Provider<BookmarkService> {
    private final ApplicationComponent applicationComponent;

    BookmarkServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkService get() {
      return Preconditions.checkNotNull(applicationComponent.bookmarkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to tvScheduleProvider(). The TV schedule and watch presenters take it.
   */
  private static class TvScheduleProviderBinding implements Provider<TvScheduleProvider> {
    private final ApplicationComponent applicationComponent;

    TvScheduleProviderBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TvScheduleProvider get() {
      return Preconditions.checkNotNull(applicationComponent.tvScheduleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to context(). It is the Context source for the four presenters that need one.
   */
  private static class ContextBinding implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns a SectionMetaDataCache obtained from categoryColorService(), with a null check on each
   * get().
   */
  private static class CategoryColorServiceBinding implements Provider<SectionMetaDataCache> {
    private final ApplicationComponent applicationComponent;

    CategoryColorServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SectionMetaDataCache get() {
      return Preconditions.checkNotNull(applicationComponent.categoryColorService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to ugcServiceProvider(). This is the same method UGCActivity's injection calls
   * directly.
   */
  private static class UgcServiceBinding implements Provider<UgcAPIServiceRepo> {
    private final ApplicationComponent applicationComponent;

    UgcServiceBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UgcAPIServiceRepo get() {
      return Preconditions.checkNotNull(applicationComponent.ugcServiceProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to cmsClientManager(). Only the proposed topics presenter reads it through this
   * binding.
   */
  private static class CmsClientManagerBinding implements Provider<CmsClientManager> {
    private final ApplicationComponent applicationComponent;

    CmsClientManagerBinding(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CmsClientManager get() {
      return Preconditions.checkNotNull(applicationComponent.cmsClientManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required dependency. The setter rejects null immediately and build()
   * rejects an unset value, so a component never exists without an application component.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type when applicationComponent(...) was
     * never called. Otherwise each call creates a new, independent component with its own
     * presenter caches, so two builds from one builder share no presenters.
     */
    public ConfigPersistentComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build(). Calling it twice
     * keeps the last value, and it returns this for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
