/*
 * Loads a channel feed by id on an IO thread and turns it into the FeedItem rows the view shows: a
 * section header, top stories, curated topics, a latest topic, ads and a load-more row. load
 * fetches the channel and hands the result back on the main thread. loadMoreArticles fetches
 * further pages of the latest topic, which build up in moreArticles, and each page triggers a full
 * rebuild of the list. The two boolean flags pick one of three layouts, and detachView cancels
 * both requests.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.util.FeedUtil;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.ads.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class ChannelPresenter extends FeedBasePresenter<FeedChannelMvpView, Feed> {

  private final ContentManager contentManager;
  /**
   * Pending channel request; it is replaced on each load and cancelled on detach.
   */
  private Subscription loadChannelSubscription;
  private Subscription loadMoreArticlesSubscription;
  /**
   * Extra latest-topic articles gathered by successive load-more calls. They are merged into that
   * topic, de-duplicated by id, on each rebuild, and emptied when a fresh channel load starts.
   */
  private List<Article> moreArticles = new ArrayList<>();

  @Inject
  public ChannelPresenter(ContentManager contentManager, BookmarkService bookmarkService,
                          SsoApi ssoApi) {
    super(bookmarkService, ssoApi);
    this.contentManager = contentManager;
  }

  @Override public void detachView() {
    super.detachView();
    // Both requests are cancelled so that neither callback reaches a view that is no longer
    // attached.
    RxUtil.unsubscribe(loadChannelSubscription);
    RxUtil.unsubscribe(loadMoreArticlesSubscription);
  }

  @Override
  protected void load(boolean landscape, boolean disinex, boolean forceRefresh, Long... ids) {
    // Extra pages belong to the previous feed, so they are dropped and any load-more in flight is
    // cancelled before the new fetch; otherwise its articles could be merged into the new channel.
    moreArticles.clear();
    RxUtil.unsubscribe(loadMoreArticlesSubscription);

    // Cancels an earlier channel request so that only the newest result is delivered.
    RxUtil.unsubscribe(loadChannelSubscription);

    // Only ids[0] is read, so at least one id must be given. toSingle fails the subscriber if the
    // source completes without an item or emits more than one. The placeholder is shown on
    // subscription, and the outcome goes to the base class subscriber.
    loadChannelSubscription = contentManager
      .getChannelByIdWithArticles(ids[0], forceRefresh)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .toSingle()
      .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
      .subscribe(getSubscriber(landscape, disinex));
  }

  @Override protected void onLoaded(Feed data, boolean landscape, boolean disinex) {
    showArticles(landscape, disinex, data);
    // The bottom ad unit id uses the title of the feed held in the base class field, followed by
    // "_landing".
    loadBottomAd(AdUtils.createSectionAdUnitId("/AD_NETWORK_CODE/cna_mobileapp_v2/android/%s/knorexbd",
      this.data.meta.title + "_landing"));
  }

  @Override protected void onLoadError(Throwable e) {
    getMvpView().showError(NetworkUtils.evaluateException(e));
  }

  void loadMoreArticles(boolean landscape, boolean disinex, Long topicId, int postBatchSize,
                        String startingAfterArticleId) {
    checkViewAttached();
    // Only one load-more runs at a time; a new call cancels the previous one, and that earlier
    // page is never added.
    RxUtil.unsubscribe(loadMoreArticlesSubscription);

    loadMoreArticlesSubscription = contentManager
      .getMoreArticles(topicId.longValue(), postBatchSize, startingAfterArticleId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .toSingle()
      .subscribe(
        data -> moreLoaded(landscape, disinex, data),
        this::moreLoadFailed
      );
  }

  /**
   * A null or empty page leaves the list as it is. Otherwise the page is appended and the whole
   * list is rebuilt from the stored feed, so earlier extras stay and the new ones join the latest
   * topic.
   */
  private void moreLoaded(boolean landscape, boolean disinex, Topic moreData) {
    if (moreData != null && !moreData.articles.isEmpty()) {
      moreArticles.addAll(moreData.articles);
      showArticles(landscape, disinex, data);
    } else {
      Log.w("No more additional articles available");
    }
  }

  private void moreLoadFailed(Throwable throwable) {
    // Failures are only logged, and the list already shown is kept.
    Log.e(throwable, "There was an error loading more articles.");
  }

  /**
   * Rebuilds the full item list from scratch: the header first, then the layout-specific blocks,
   * then a load-more row if the feed has a latest topic. A null feed shows a generic error
   * instead, and the placeholder is hidden in both cases.
   */
  private void showArticles(boolean landscape, boolean disinex, Feed feed) {
    if (feed == null) {
      getMvpView().showError(ErrorType.OTHER);
    } else {
      List<FeedItem> feedItems = new ArrayList<>();
      feedItems.add(FeedItemFactory.createSectionHeader(feed));

      // Both flags set selects the portrait tablet layout, landscape alone selects the landscape
      // tablet layout, and anything else selects the phone layout.
      if (landscape && disinex) {
        setupTabletPortraitLayout(feed, feedItems);
      } else if (landscape) {
        setupTabletLandscapeLayout(feed, feedItems);
      } else {
        setupPhoneLayout(feed, feedItems);
      }

      Topic latest = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
      if (latest != null) {
        // The load-more row carries the value getLastModified derives from the latest topic and
        // the extras loaded so far.
        feedItems.add(FeedItemFactory.createLoadMoreItem(latest,
          getLastModified(latest, moreArticles).longValue()));
      }
      getMvpView().showFeedItems(feedItems);
    }
    getMvpView().hideContentPlaceholder();
  }

  /**
   * Builds the top stories and curated blocks with no extras. When top stories has content, it
   * adds asian voices and rhythm breaker banners at positions 7 and 2, then inserts ads into that
   * list. The latest topic, merged with moreArticles, is built in a separate list that gets its
   * own ad insertion before being appended.
   */
  private void setupTabletPortraitLayout(Feed feed, List<FeedItem> feedItems) {
    List<Article> emptyArticles = Collections.emptyList();
    Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, feed);
    addTabletTopic(true, topStories, emptyArticles, feedItems, false, true);

    for (Topic curatedTopic : FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, feed)) {
      addTabletTopic(true, curatedTopic, emptyArticles, feedItems, true, false);
    }

    if (hasContents(topStories)) {
      FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, feedItems, 7);
      FeedItemUtil.addAllRhythmBreakerBannersAtPosition(
        Observable.from(topStories.rhythmBreakerBanners).toList().toBlocking().first(),
        feedItems, 2
      );
    }

    String adunitid = AdUtils.createSectionAdUnitId("/AD_NETWORK_CODE/cna_mobileapp_v2/android/%s/imu1",
      data.meta.title + "_landing");
    FeedItemUtil.insertAdsAt10Th(feedItems, adunitid);

    Topic latest = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
    List<FeedItem> latestFeedItems = new ArrayList<>();
    addTabletTopic(true, latest, moreArticles, latestFeedItems, false, false);
    FeedItemUtil.insertAdsAt10Th(latestFeedItems, adunitid);
    feedItems.addAll(latestFeedItems);
  }

  /**
   * Same steps as the portrait layout, but each topic block uses the landscape teaser grid.
   */
  private void setupTabletLandscapeLayout(Feed feed, List<FeedItem> feedItems) {
    List<Article> emptyArticles = Collections.emptyList();
    Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, feed);
    addTabletTopic(false, topStories, emptyArticles, feedItems, false, true);

    for (Topic curatedTopic : FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, feed)) {
      addTabletTopic(false, curatedTopic, emptyArticles, feedItems, true, false);
    }

    if (hasContents(topStories)) {
      FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, feedItems, 7);
      FeedItemUtil.addAllRhythmBreakerBannersAtPosition(
        Observable.from(topStories.rhythmBreakerBanners).toList().toBlocking().first(),
        feedItems, 2
      );
    }

    String adunitid = AdUtils.createSectionAdUnitId("/AD_NETWORK_CODE/cna_mobileapp_v2/android/%s/imu1",
      data.meta.title + "_landing");
    FeedItemUtil.insertAdsAt10Th(feedItems, adunitid);

    Topic latest = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
    List<FeedItem> latestFeedItems = new ArrayList<>();
    addTabletTopic(false, latest, moreArticles, latestFeedItems, false, false);
    FeedItemUtil.insertAdsAt10Th(latestFeedItems, adunitid);
    feedItems.addAll(latestFeedItems);
  }

  /**
   * Lists each topic as a title row followed by one row per article, and skips topics without
   * content.
   */
  private void setupPhoneLayout(Feed feed, List<FeedItem> feedItems) {
    Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, feed);
    if (hasContents(topStories)) {
      addPhoneTopic(feedItems, topStories);
    }

    List<Topic> topics = FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, feed);
    if (topics != null) {
      for (Topic curatedTopic : topics) {
        if (hasContents(curatedTopic)) {
          addPhoneTopic(feedItems, curatedTopic);
        }
      }
    }

    // Ads go into the top and curated part before asian voices and banners are inserted.
    String adunitid = AdUtils.createSectionAdUnitId("/AD_NETWORK_CODE/cna_mobileapp_v2/android/%s/imu1",
      data.meta.title + "_landing");
    FeedItemUtil.insertAdsAt10Th(feedItems, adunitid);

    if (hasContents(topStories)) {
      FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, feedItems, 7);
      FeedItemUtil.addAllRhythmBreakerBannersAtPosition(topStories.rhythmBreakerBanners, feedItems, 2);
    }

    Topic latest = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
    if (hasContents(latest)) {
      // Latest articles come first, then the extras; distinct by id keeps the first occurrence, so
      // an extra already in the topic is not shown twice.
      List<Article> latestArticles = Observable.from(latest.articles)
        .concatWith(Observable.from(moreArticles))
        .distinct(a -> a.id)
        .toList().toBlocking().first();

      feedItems.add(FeedItemFactory.createTopicTitle(latest.meta.title));
      List<FeedItem> items = Observable.from(latestArticles)
        .map(FeedItemFactory::createArticle)
        .toList().toBlocking().first();

      // Latest items get their own ad insertion before they join the main list.
      FeedItemUtil.insertAdsAt10Th(items, adunitid);

      if (items != null) {
        feedItems.addAll(items);
      }
    }
  }

  private void addPhoneTopic(List<FeedItem> result, Topic curatedTopic) {
    result.add(FeedItemFactory.createTopicTitle(curatedTopic.meta.title));

    for (int i = 0; i < curatedTopic.articles.size(); i++) {
      result.add(FeedItemFactory.createArticle(curatedTopic.articles.get(i)));
    }
  }

  /**
   * Adds a titled topic as grid blocks; a topic without content adds nothing, not even its title.
   */
  private void addTabletTopic(boolean portrait, Topic topic, List<Article> additional,
                              List<FeedItem> result, boolean curated, boolean topStories) {
    if (!hasContents(topic)) {
      return;
    }

    // The topic's own articles come first, and duplicates from additional are dropped by id.
    List<Article> articles = Observable.from(topic.articles)
      .concatWith(Observable.from(additional))
      .distinct(a -> a.id)
      .toList().toBlocking().first();

    result.add(FeedItemFactory.createTopicTitle(topic.meta.title));

    int teaserRows;
    int teasersPerRow;
    int teasers;
    // Worked example: portrait curated gives teasers 2 and 3 rows of 2, so addTopicBlock asks for
    // 1 teaser and 2 rows of 2. Landscape curated gives teasers 3 and 2 rows of 3, so it asks for
    // 2 teasers and 1 row of 3. Non-curated topics get no teasers and the full row count.
    if (portrait) {
      teasers = curated ? 2 : 0;
      teaserRows = 3;
      teasersPerRow = 2;
    } else {
      teasers = curated ? 3 : 0;
      teaserRows = 2;
      teasersPerRow = 3;
    }

    addTopicBlock(articles, result, teasers, teaserRows, teasersPerRow);

    // Blocks repeat only when extras were supplied. The loop ends once articles is empty, so it
    // depends on the FeedItemUtil calls taking items out of that list.
    while (!additional.isEmpty() && !articles.isEmpty()) {
      addTopicBlock(articles, result, teasers, teaserRows, teasersPerRow);
    }
  }

  private void addTopicBlock(List<Article> articles, List<FeedItem> result,
                             int teasers, int teaserRows, int itemsPerRow) {
    if (teasers > 0) {
      FeedItemUtil.addTeasers(articles, result, teasers - 1);
      FeedItemUtil.addTeaserRows(articles, result, teaserRows - 1, itemsPerRow);
    } else {
      FeedItemUtil.addTeaserRows(articles, result, teaserRows, itemsPerRow);
    }
  }

  @Override public void selectItem(FeedItem item) {
    // Opens the item together with every article currently in the list, in list order.
    getMvpView().openItem(item, getAllArticles());
  }

  private List<Article> getAllArticles() {
    // Reads the view's current items, so the result includes extras already loaded; non-article
    // rows are dropped.
    return Observable.from(getMvpView().getAllFeedItems())
      .filter(item -> item instanceof ArticleFeedItem)
      .map(feedItem -> ((ArticleFeedItem) feedItem).article)
      .toList().toBlocking().first();
  }

}
