/*
 * Drives the main index screen. It loads dynamic and navigation menus, followed topics, radio
 * schedules, user rewards, breaking news and push-linked articles, and hands each result to the
 * attached IndexMvpView. Most loads run on the io scheduler and deliver on the Android main
 * thread. Each load keeps its Subscription in a field, so a repeat call cancels the previous one
 * and detachView can cancel it when the view goes away. init starts the breaking-news poll and the
 * first loads, so it is meant to run after a view is attached. The download-all flow clears the
 * HTTP cache, hands off to DownloadService and records the completion time in SettingsManager.
 */
package com.zennoren.app.ui.main.index;

import android.content.Intent;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.fcm.data.MCPushMessage;
import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.DownloadService;
import com.zennoren.app.feature.content.model.json.BasicRadioSchedule;
import com.zennoren.app.feature.content.model.menu.ItemMenu;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.BreakingNews;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.BaseMeRewards;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cache;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Completable;
import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@ConfigPersistent
public class IndexPresenter extends BasePresenter<IndexMvpView> {

  /**
   * Seconds between breaking-news polls after the immediate first poll; with 60, polls run at
   * about 0s, 60s, 120s and so on.
   */
  private static final long BREAKING_NEWS_POLL_INTERVAL_SECONDS = 60;

  /**
   * Relative path that getContactUsUrl turns into a full address through
   * ContentManager.absoluteWebUrl.
   */
  private static final String CONTACT_US_RELATIVE_URL = "/news/about/contact-us";

  private final ContentManager contentManager;
  private final MenuItemProvider menuItemProvider;
  private final DownloadService downloadService;
  private final Cache cache;
  /**
   * Package-visible rather than private; download-all also uses it to save and restore the last
   * completion time.
   */
  final SettingsManager settingsManager;
  private final BreakingNewsManager breakingNewsManager;
  private SsoApi ssoApi;
  /**
   * Each Subscription field below belongs to one load method, which unsubscribes it before
   * starting a new request of that kind.
   */
  private Subscription followedTopicsSubscription;
  private Subscription downloadAllSubscription;
  private Subscription loadDynamicItemsSubscription;
  private Subscription loadNavigationItemSubscription;
  private Subscription selectDynamicFeedSubscription;
  private Subscription articleSubscription;
  private Subscription breakingNewsPollSubscription;
  private Subscription radioSchedule;
  private FollowService followService;
  private EventTracker eventTracker;
  private Customer360UidTracker customer360UidTracker;
  private ConnectionService connectionService;
  private RadioScheduleProvider radioScheduleProvider;

  /**
   * Receives every collaborator by injection; IndexPresenter_Factory passes them in this same
   * parameter order.
   */
  @Inject
  public IndexPresenter(SsoApi ssoApi, ContentManager contentManager,
                        MenuItemProvider menuItemProvider, DownloadService downloadService,
                        SettingsManager settingsManager, BreakingNewsManager breakingNewsManager,
                        Cache cache, FollowService followService, EventTracker eventTracker,
                        Customer360UidTracker customer360UidTracker, ConnectionService connectionService,
                        RadioScheduleProvider radioScheduleProvider
  ) {
    this.ssoApi = ssoApi;
    this.contentManager = contentManager;
    this.menuItemProvider = menuItemProvider;
    this.downloadService = downloadService;
    this.settingsManager = settingsManager;
    this.breakingNewsManager = breakingNewsManager;
    this.cache = cache;
    this.followService = followService;
    this.eventTracker = eventTracker;
    this.customer360UidTracker = customer360UidTracker;
    this.connectionService = connectionService;
    this.radioScheduleProvider = radioScheduleProvider;
  }

  /**
   * Starts all first-screen work in order: breaking-news polling, menus, followed topics, radio
   * schedules, then registration of the Customer360UidTracker. loadMenuItems and loadSchedules
   * both call checkViewAttached, so the view must be attached before init runs.
   */
  public void init() {
    triggerBreakingNewsPoll();
    loadMenuItems();
    loadFollowedTopics();
    loadSchedules();
    customer360UidTracker.register();
  }

  /**
   * Runs the base detach first, then cancels the stored subscriptions listed below so their
   * callbacks stop reaching the view.
   */
  @Override
  public void detachView() {
    super.detachView();
    RxUtil.unsubscribe(breakingNewsPollSubscription);
    RxUtil.unsubscribe(followedTopicsSubscription);
    RxUtil.unsubscribe(downloadAllSubscription);
    RxUtil.unsubscribe(loadDynamicItemsSubscription);
    RxUtil.unsubscribe(selectDynamicFeedSubscription);
    RxUtil.unsubscribe(articleSubscription);
    RxUtil.unsubscribe(radioSchedule);
  }

  public void showAlertOrArticleIfNeeded(Intent intent) {
    getMvpView().showAlertOrArticleIfNeeded(intent);
  }

  /**
   * Starts the dynamic-channel load and the navigation-feed load one after the other without
   * waiting; each updates its own part of the view when it finishes.
   */
  public void loadMenuItems() {
    checkViewAttached();

    loadDynamicItemsAsync();
    loadNavigartionItemsAsync();
  }

  /**
   * Passes false to getFollowedTopicsAsync. No subscribeOn or observeOn is applied here, so
   * results arrive on whatever scheduler that call chooses.
   */
  public void loadFollowedTopics() {
    RxUtil.unsubscribe(followedTopicsSubscription);
    followedTopicsSubscription = followService.getFollowedTopicsAsync(false)
        .subscribe(
            items -> getMvpView().updateFollowedTopics(items),
            error -> getMvpView().showError(NetworkUtils.evaluateException(error))
        );
  }

  /**
   * Does nothing unless the user is logged in and the device is online. The Retrofit call is
   * enqueued asynchronously, and both callbacks check for a view before using it.
   */
  public void loadUserMeRewards() {
    if (ssoApi.isLoggedIn() && connectionService.isOnline()) {
      Call<BaseMeRewards> call = followService.getUserMeRewards();
      Log.d("----reward API calling presenter....");
      call.enqueue(new Callback<BaseMeRewards>() {
        @Override
        public void onResponse(Call<BaseMeRewards> call,
                               Response<BaseMeRewards> response) {
          // Retrofit returns a null body for an unsuccessful HTTP response, so the view may
          // receive null here.
          if (getMvpView() != null && response != null)
            getMvpView().updateMeRewards(response.body());
        }

        @Override
        public void onFailure(Call<BaseMeRewards> call, Throwable t) {
          if (getMvpView() != null)
            getMvpView().showError(NetworkUtils.evaluateException(t));
        }
      });
    }
  }

  /**
   * toSingle fits here because getDynamicMenuItems ends in toList, which emits exactly one list. A
   * null or empty list shows the empty-topics state instead of a menu.
   */
  private void loadDynamicItemsAsync() {
    checkViewAttached();
    RxUtil.unsubscribe(loadDynamicItemsSubscription);
    Observable<List<ItemMenu>> dynamicMenuItems = menuItemProvider.getDynamicMenuItems();
    loadDynamicItemsSubscription =
        dynamicMenuItems.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).toSingle()
            .subscribe(new SingleSubscriber<List<ItemMenu>>() {
              @Override
              public void onSuccess(List<ItemMenu> items) {
                if (items == null || items.isEmpty()) {
                  getMvpView().showTopicsEmpty();
                } else {
                  getMvpView().showDynamicMenuItems(items);
                }
              }

              @Override
              public void onError(Throwable error) {
                if (getMvpView() != null) {
                  getMvpView().showError(NetworkUtils.evaluateException(error));
                }
              }
            });
  }

  /**
   * Unlike the dynamic load, a null or empty navigation list leaves the view unchanged rather than
   * showing an empty state.
   */
  private void loadNavigartionItemsAsync() {
    checkViewAttached();
    RxUtil.unsubscribe(loadNavigationItemSubscription);
    Observable<List<Feed>> navigationItems = menuItemProvider.getNavigationItems();
    loadNavigationItemSubscription =
        navigationItems.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).toSingle()
            .subscribe(new SingleSubscriber<List<Feed>>() {
              @Override
              public void onSuccess(List<Feed> feeds) {
                if (CollectionUtils.isNotEmpty(feeds)) {
                  if (getMvpView() != null) {
                    getMvpView().showNavigationMenuItems(feeds);
                  }
                }
              }

              @Override
              public void onError(Throwable error) {
                if (getMvpView() != null) {
                  getMvpView().showError(NetworkUtils.evaluateException(error));
                }
              }
            });
  }

  /**
   * Loads the dynamic channels and opens the section whose trimmed title matches channelName,
   * ignoring case. If nothing matches, position 0 is used. For example, channels " Asia " and
   * "world " with channelName "World" give position 1, and "Sport" gives 0.
   */
  public void selectDynamicFeed(final String channelName) {
    RxUtil.unsubscribe(selectDynamicFeedSubscription);
    selectDynamicFeedSubscription = contentManager.getDynamicChannels()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).toSingle()
        .subscribe(new SingleSubscriber<List<Feed>>() {
          @Override
          public void onSuccess(List<Feed> feeds) {
            if (!isViewAttached()) {
              return;
            }
            if (feeds != null && !feeds.isEmpty()) {
              int itemPosition = 0;
              for (Feed item : feeds) {
                // Only the feed title is trimmed; channelName is compared as given, so spaces
                // around it prevent a match.
                if (item.meta.title.trim().equalsIgnoreCase(channelName)) {
                  itemPosition = feeds.indexOf(item);
                  break;
                }
              }
              getMvpView().showDynamicSectionChannel(feeds, itemPosition);
            } else {
              getMvpView().showTopicsEmpty();
            }
          }

          @Override
          public void onError(Throwable error) {
            Log.e(error, "There was an error loading the channels.");
            if (isViewAttached()) {
              getMvpView().showError(NetworkUtils.evaluateException(error));
            }
          }
        });
  }

  /**
   * Same channel load as the name-based overload, but itemPos is passed to the view unchanged.
   */
  public void selectDynamicFeed(int itemPos) {
    RxUtil.unsubscribe(selectDynamicFeedSubscription);
    selectDynamicFeedSubscription = contentManager.getDynamicChannels()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).toSingle()
        .subscribe(new SingleSubscriber<List<Feed>>() {
          @Override
          public void onSuccess(List<Feed> feeds) {
            if (!isViewAttached()) {
              return;
            }
            if (feeds != null && !feeds.isEmpty()) {
              getMvpView().showDynamicSectionChannel(feeds, itemPos);
            } else {
              getMvpView().showTopicsEmpty();
            }
          }

          @Override
          public void onError(Throwable error) {
            Log.e(error, "There was an error loading the channels.");
            if (isViewAttached()) {
              getMvpView().showError(NetworkUtils.evaluateException(error));
            }
          }
        });
  }

  /**
   * Records the tracking event first. On the io scheduler it then evicts every OkHttp cache entry
   * and empties the cache directory before a full download starts. An IOException while cleaning
   * is only logged, so the download still starts.
   */
  public void downloadAll() {
    eventTracker.trackDisplayCategory("downloadall", "vertical menu");
    RxUtil.unsubscribe(downloadAllSubscription);
    downloadAllSubscription =
        Completable.fromAction(() -> {
              try {
                cache.evictAll();
                FileUtils.cleanDirectory(cache.directory());
              } catch (IOException ex) {
                Log.e(ex, "Error deleting HTTP cache");
              }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(() -> {
              // Runs on the main thread after the cache wipe. It starts the download, then
              // subscribes to DownloadService.getProgress for integer progress updates.
              downloadService.downloadAll();

              Subscriber<Integer> downloadAllSubscriber = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                  Log.i("Download completed");
                  // The completion time is saved whether or not a view is attached, so a later
                  // updateLastDownloadAllTime call can still show it.
                  long now = System.currentTimeMillis();
                  settingsManager.setLastDownloadAllTime(now);
                  if (isViewAttached()) {
                    getMvpView().showDownloadCompleted();
                    getMvpView().updateLastDownloadedAllTime(now);
                  }
                }

                @Override
                public void onError(Throwable e) {
                  Log.e(e, "Download failed");
                  if (isViewAttached()) {
                    getMvpView().showDownloadError(e);
                    // No new time is stored on failure, so the view falls back to the previously
                    // saved time.
                    getMvpView().updateLastDownloadedAllTime(settingsManager
                                                                 .getLastDownloadAllTime());
                  }
                }

                @Override
                public void onNext(Integer progress) {
                  Timber.i("Download progress %d", progress);
                  if (isViewAttached()) {
                    getMvpView().updateDownloadProgress(progress);
                  }
                }
              };

              downloadService.getProgress().subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()).subscribe(downloadAllSubscriber);
            });
  }

  /**
   * Each emitted list shows the shows of its first schedule only; a null or empty list shows the
   * empty radio state. A Subscriber is used instead of toSingle, so more than one emission is
   * handled the same way.
   */
  void loadSchedules() {
    checkViewAttached();
    RxUtil.unsubscribe(radioSchedule);
    radioSchedule = radioScheduleProvider.getRadioSchedules()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<BasicRadioSchedule>>() {
          // Nothing to do on completion; the view is updated only in onNext.
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            getMvpView().showError(NetworkUtils.evaluateException(e));
          }

          @Override
          public void onNext(List<BasicRadioSchedule> radioSchedules) {
            if (CollectionUtils.isEmpty(radioSchedules)) {
              getMvpView().showEmptyRadioSchedule();
            } else {
              BasicRadioSchedule basicSchedule = radioSchedules.get(0);
              getMvpView().showRadioSchedule(basicSchedule.getShows());
            }
          }
        });
  }

  public void sendEmail(String receipient, String subject, String header) {
    getMvpView().sendEmail(receipient, subject, header);
  }

  private int getPositionOfChannelFeed(ItemMenu item, List<Topic> feeds) {
    for (int i = 0; i < feeds.size(); i++) {
      if (feeds.get(i) != null
          && feeds.get(i).meta != null
          && feeds.get(i).meta.title != null
          && feeds.get(i).meta.title.toLowerCase().contains(item.getTitle().toLowerCase())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Reads a string from the default shared preferences and returns defaultValue when the key is
   * absent.
   */
  public String getEditionValue(String key, String defaultValue) {
    return settingsManager.getDefaultSharedPreferences().getString(key, defaultValue);
  }

  /**
   * Pushes the stored last download-all time to the view, for example after a download finished
   * while detached.
   */
  public void updateLastDownloadAllTime() {
    long lastDownloadTime = settingsManager.getLastDownloadAllTime();
    getMvpView().updateLastDownloadedAllTime(lastDownloadTime);
  }

  public void trackDisplayCategory(String category, String label) {
    eventTracker.trackDisplayCategory(category, label);
  }

  /**
   * Takes at most one breaking-news item from BreakingNewsManager per call; when popNext returns
   * null the view is left alone.
   */
  public void loadNextBreakingNewsIfAvailable() {
    BreakingNews breakingNews = breakingNewsManager.popNext();
    if (breakingNews != null) {
      getMvpView().showBreakingNewsMessage(breakingNews);
    }
  }

  /**
   * Fetches the article for a push message, passing true as the second argument. A found article
   * opens by id with the push title. A null result or any error falls back to showing the push
   * message as a breaking-news notification.
   */
  public void retrieveArticle(final MCPushMessage mcPushMessage, final Long articleId) {
    RxUtil.unsubscribe(articleSubscription);
    articleSubscription = contentManager.getArticle(articleId, true)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io()).toSingle()
        .subscribe(new SingleSubscriber<Article>() {
          @Override
          public void onSuccess(Article article) {
            if (article == null) {
              getMvpView().showNotificationBreakingNews(mcPushMessage);
            } else {
              getMvpView().showArticle(mcPushMessage.title, articleId);
            }
          }

          @Override
          public void onError(Throwable error) {
            Log.e(error, "There was an error loading the article with id %d.", articleId);
            getMvpView().showNotificationBreakingNews(mcPushMessage);
          }
        });
  }

  /**
   * Each poll calls updateFromServer and blocks on its single result on the io scheduler. Only a
   * TRUE result crosses to the main thread, where it shows the next breaking-news item. Offline
   * ticks are dropped before any request is made.
   */
  public void triggerBreakingNewsPoll() {
    // Polls once right away and then on every interval tick, only while online
    breakingNewsPollSubscription = Observable
        .interval(BREAKING_NEWS_POLL_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
        .startWith(0L)
        .filter(tick -> connectionService.isOnline())
        .map(tick -> breakingNewsManager.updateFromServer())
        .map(update -> update.toBlocking().single())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(Boolean.TRUE::equals)
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<Boolean>() {
          @Override
          public void onCompleted() {
            Log.e("breaking news retrieval completed");
          }

          @Override
          public void onError(Throwable e) {
            Log.e(e, "error in retrieving breaking news");
          }

          @Override
          public void onNext(Boolean breakingNewsLoaded) {
            loadNextBreakingNewsIfAvailable();
          }
        });
  }

  /**
   * Fetches the watch index once. It opens the live TV URL only when that URL is non-empty and a
   * view is attached; errors are only logged.
   */
  public void loadLiveTvStream() {
    contentManager.getWatchIndex()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .toSingle()
        .subscribe(watchIndex -> {
          String liveTvStreamUrl = watchIndex.live_tv_stream_url;
          if (StringUtils.isNotEmpty(liveTvStreamUrl) && isViewAttached()) {
            getMvpView().openLiveTvStream(liveTvStreamUrl);
          }
        }, error -> Log.e(error, "Error loading live tv stream."));
  }

  public String getContactUsUrl() {
    return contentManager.absoluteWebUrl(CONTACT_US_RELATIVE_URL);
  }

  /**
   * Logs out, then refreshes the login header and asks the view to rebuild its adapters.
   */
  public void clickedLogout() {
    ssoApi.logout();
    updateLoginState();
    getMvpView().refreshAdapters();
  }

  /**
   * When logged in, shows the first name or email and the profile image; otherwise shows the
   * logged-out state.
   */
  public void updateLoginState() {
    if (ssoApi.isLoggedIn()) {
      getMvpView().showLoggedInState(ssoApi.getFirstNameOrEmail(), ssoApi.getProfileImage());
    } else {
      getMvpView().showLoggedOutState();
    }
  }

  /**
   * Asks the view to redraw its edition label.
   */
  public void updateEditionState() {
    getMvpView().updateEditionText();
  }
}
