/*
 * Loads a channel feed by id and turns it into one flat list of feed items for the view, with the
 * layout chosen on each call and a bottom ad requested once the feed arrives. load fetches the
 * channel on an IO thread and hands the result to the base class subscriber, which leads to
 * onLoaded and then showArticles. loadMoreArticles fetches extra latest-news articles, adds them
 * to moreArticles and rebuilds the whole list. Every rebuild reads the stored data field, so load
 * more depends on a channel having loaded first. Both requests are kept as subscriptions so that a
 * new request or detachView can cancel them.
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
public class GE2020Presenter extends FeedBasePresenter<FeedChannelMvpView, Feed> {

    private final ContentManager contentManager;

    /**
     * Extra latest-news articles from each successful load-more since the last load. They are
     * merged into the latest-news section on every rebuild and cleared when load starts over.
     */
    private List<Article> moreArticles = new ArrayList<>();
    /**
     * Each pending request is kept so it can be cancelled by a newer request of the same kind, by
     * load, or by detachView.
     */
    private Subscription loadChannelSubscription;
    private Subscription loadMoreArticlesSubscription;

    @Inject
    public GE2020Presenter(ContentManager contentManager, BookmarkService bookmarkService,
                           SsoApi ssoApi) {
        super(bookmarkService, ssoApi);
        this.contentManager = contentManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling both requests keeps late results from reaching a view that is no longer
        // attached.
        RxUtil.unsubscribe(loadChannelSubscription);
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
    }

    /**
     * params[0] is the channel id and must be present. isOptionsMenuOptimized goes to the content
     * manager, and refresh and clearCache go to the base subscriber.
     */
    @Override
    protected void load(boolean refresh, boolean clearCache, boolean isOptionsMenuOptimized, Long... params) {
        // Clearing the extra articles and cancelling both requests first means a load-more result
        // for the previous channel cannot append to the new one.
        moreArticles.clear();
        RxUtil.unsubscribe(loadChannelSubscription);
        // The request runs on an IO thread and delivers on the main thread. toSingle turns an
        // empty or multi-item source into an error. The placeholder is shown on subscribe, and
        // showArticles hides it again.
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        //noinspection ConstantConditions
        loadChannelSubscription = contentManager.getChannelByIdWithArticles(params[0], isOptionsMenuOptimized)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(getSubscriber(refresh, clearCache));
    }

    @Override
    protected void onLoaded(Feed data, boolean refresh, boolean isOptionsMenuOptimized) {
        // The ad unit id uses the title from the stored data field, not from the data argument,
        // with a _landing suffix.
        showArticles(refresh, isOptionsMenuOptimized, data);
        String adUnitId = AdUtils.createSectionAdUnitId("/4654/cna_mobileapp_v2/android/%s/knorexbd",
                this.data.meta.title + "_landing");
        loadBottomAd(adUnitId);
    }

    @Override
    protected void onLoadError(Throwable error) {
        getMvpView().showError(NetworkUtils.evaluateException(error));
    }

    /**
     * Fetches the next batch for topicId, passing articleCount and suid to the content manager as
     * given. checkViewAttached runs first. Any earlier load-more request is cancelled, so only the
     * newest one can append.
     */
    void loadMoreArticles(boolean refresh, boolean isOptionsMenuOptimized,
                          final Long topicId, int articleCount, String suid) {
        checkViewAttached();
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        loadMoreArticlesSubscription = contentManager.getMoreArticles(topicId, articleCount, suid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(topic -> moreLoaded(refresh, isOptionsMenuOptimized, topic),
                        this::moreLoadFailed);
    }

    /**
     * A null or empty topic only logs a warning and leaves the list unchanged. Otherwise the
     * articles are added to moreArticles and the whole feed is rebuilt from the stored data.
     * Duplicates by id are dropped in the latest-news section of every layout.
     */
    private void moreLoaded(boolean refresh, boolean isOptionsMenuOptimized, Topic topic) {
        if (topic == null || topic.articles.isEmpty()) {
            Log.w("No more additional articles available");
            return;
        }
        moreArticles.addAll(topic.articles);
        showArticles(refresh, isOptionsMenuOptimized, data);
    }

    /**
     * Failures are only logged; the feed and its load-more item stay as they were.
     */
    private void moreLoadFailed(Throwable e) {
        Log.e(e, "There was an error loading more articles.");
    }

    /**
     * refresh picks the tablet branches. refresh and isOptionsMenuOptimized both true give the
     * portrait layout, refresh alone gives the landscape one, and refresh false gives the phone
     * one. When a latest-news topic exists, its load-more item goes last. The placeholder is
     * hidden even when the feed is null.
     */
    private void showArticles(boolean refresh, boolean isOptionsMenuOptimized, Feed feed) {
        if (feed == null) {
            getMvpView().showError(ErrorType.OTHER);
        } else {
            List<FeedItem> feedItems = new ArrayList<>();
            if (refresh && isOptionsMenuOptimized) {
                setupTabletPortraitLayout(feed, feedItems);
            } else if (refresh) {
                setupTabletLandscapeLayout(feed, feedItems);
            } else {
                setupPhoneLayout(feed, feedItems);
            }
            Topic latestNewsTopic = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
            if (latestNewsTopic != null) {
                // The load-more item is built from the latest-news topic together with the extra
                // articles fetched so far.
                FeedItem loadMoreItem = FeedItemFactory.createLoadMoreItem(latestNewsTopic,
                        getLastModified(latestNewsTopic, moreArticles));
                feedItems.add(loadMoreItem);
            }
            getMvpView().showFeedItems(feedItems);
        }
        getMvpView().hideContentPlaceholder();
    }

    /**
     * Order matters. The carousel comes first, then top stories without teasers but with a title
     * image, then each curated topic with teasers, all in two-per-row blocks. Asian voices at
     * position 7 and banners at position 2 are inserted before latest news is appended, so those
     * positions count only the earlier items. The ad pass runs last, over the whole list including
     * latest news.
     */
    private void setupTabletPortraitLayout(Feed feed, List<FeedItem> feedItems) {
        addCarouselFeedTopic(feedItems, feed);
        // An empty rest list keeps top stories and curated topics to a single block each.
        List<Article> restArticles = Collections.emptyList();
        // Add top stories topic
        Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, feed);
        addTabletTopic(true, topStories, restArticles, feedItems, false, true);
        // Add curated topics
        List<Topic> curatedTopics = FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, feed);
        for (Topic topic : curatedTopics) {
            addTabletTopic(true, topic, restArticles, feedItems, true, false);
        }
        if (hasContents(topStories)) {
            FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, feedItems, 7);
            // The banners are copied into a new list before they are inserted.
            FeedItemUtil.addAllRhythmBreakerBannersAtPosition(Observable.from(topStories.rhythmBreakerBanners)
                    .toList().toBlocking().first(), feedItems, 2);
        }
        String adUnitId = AdUtils.createSectionAdUnitId("/4654/cna_mobileapp_v2/android/%s/imu1",
                this.data.meta.title + "_landing");
        // Add latest news topic
        Topic latestNews = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
        List<FeedItem> items = new ArrayList<>();
        // Latest news is built in its own list with moreArticles as the rest list. This is the
        // only call in this layout where addTabletTopic can add more than one block.
        addTabletTopic(true, latestNews, moreArticles, items, false, false);
        feedItems.addAll(items);
        FeedItemUtil.insertAdsAt10Th(feedItems, adUnitId);
    }

    /**
     * Same order, insertions and ad pass as the portrait layout; only the block shape passed to
     * addTabletTopic differs.
     */
    private void setupTabletLandscapeLayout(Feed feed, List<FeedItem> feedItems) {
        addCarouselFeedTopic(feedItems, feed);
        List<Article> restArticles = Collections.emptyList();
        // Add top stories topic
        Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, feed);
        // Every topic passes false for isTablet here, which selects the three-per-row block shape.
        addTabletTopic(false, topStories, restArticles, feedItems, false, true);
        // Add curated topics
        List<Topic> curatedTopics = FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, feed);
        for (Topic topic : curatedTopics) {
            addTabletTopic(false, topic, restArticles, feedItems, true, false);
        }
        if (hasContents(topStories)) {
            FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, feedItems, 7);
            FeedItemUtil.addAllRhythmBreakerBannersAtPosition(Observable.from(topStories.rhythmBreakerBanners)
                    .toList().toBlocking().first(), feedItems, 2);
        }
        String adUnitId = AdUtils.createSectionAdUnitId("/4654/cna_mobileapp_v2/android/%s/imu1",
                this.data.meta.title + "_landing");
        // Add latest news topic
        Topic latestNews = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
        List<FeedItem> items = new ArrayList<>();
        addTabletTopic(false, latestNews, moreArticles, items, false, false);
        feedItems.addAll(items);
        FeedItemUtil.insertAdsAt10Th(feedItems, adUnitId);
    }

    /**
     * The phone layout adds one article item per article, with no teaser blocks. Top stories and
     * each curated topic are skipped when hasContents fails, and a null curated list adds nothing.
     * The carousel is first and the ad pass runs last, as in the tablet layouts.
     */
    private void setupPhoneLayout(Feed feed, List<FeedItem> feedItems) {
        addCarouselFeedTopic(feedItems, feed);
        // Add top stories topic
        Topic topStories = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, feed);
        if (hasContents(topStories)) {
            addPhoneTopic(feedItems, topStories);
        }
        // Add curated topics
        List<Topic> curatedTopics = FeedUtil.getAllTopicsForType(Topic.TopicType.CURATED, feed);
        if (curatedTopics != null) {
            for (Topic topic : curatedTopics) {
                if (hasContents(topic)) {
                    addPhoneTopic(feedItems, topic);
                }
            }
        }
        String adUnitId = AdUtils.createSectionAdUnitId("/4654/cna_mobileapp_v2/android/%s/imu1",
                this.data.meta.title + "_landing");
        if (hasContents(topStories)) {
            FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, feedItems, 7);
            FeedItemUtil.addAllRhythmBreakerBannersAtPosition(topStories.rhythmBreakerBanners, feedItems, 2);
        }
        //Add latest news topic
        Topic latestNews = FeedUtil.getTopicForType(Topic.TopicType.LATEST, feed);
        if (hasContents(latestNews)) {
            // Latest articles come first and extra articles follow. distinct keeps the first
            // article for each id, so latest ids 1, 2, 3 plus extra ids 3, 4 give 1, 2, 3, 4.
            // Extra articles appear only when the latest topic itself passes hasContents.
            Observable<Article> distinctArticles = Observable.from(latestNews.articles)
                    .concatWith(Observable.from(moreArticles))
                    .distinct(article -> article.id);
            List<Article> articles = distinctArticles.toList().toBlocking().first();
            // The cast assumes createArticle returns an ArticleFeedItem for every article.
            List<ArticleFeedItem> items = Observable.from(articles)
                    .map(article -> (ArticleFeedItem) FeedItemFactory.createArticle(article))
                    .toList()
                    .toBlocking()
                    .first();
            if (items != null) {
                feedItems.addAll(items);
            }
        }
        FeedItemUtil.insertAdsAt10Th(feedItems, adUnitId);
    }

    /**
     * Copies every carousel article, in order, into a single carousel item. The list is still
     * empty when each layout calls this, so the carousel lands at index 0. Nothing is added when
     * the topic or its article list is null.
     */
    private void addCarouselFeedTopic(List<FeedItem> items, Feed feed) {
        Topic carouselTopic = FeedUtil.getTopicForType(Topic.TopicType.CAROUSEL, feed);
        if (carouselTopic != null && carouselTopic.articles != null) {
            List<Article> carouselArticles = new ArrayList<>();
            int maxItems = carouselTopic.articles.size();
            for (int i = 0; i < maxItems; i++) {
                final Article article = carouselTopic.articles.get(i);
                carouselArticles.add(article);
            }
            items.add(FeedItemFactory.createGECarousell(carouselArticles));
        }
    }

    /**
     * Callers run this only after hasContents passes for the topic.
     */
    private void addPhoneTopic(List<FeedItem> items, Topic topic) {
        for (int i = 0; i < topic.articles.size(); i++) {
            ArticleFeedItem item = (ArticleFeedItem) FeedItemFactory.createArticle(topic.articles.get(i));
            items.add(item);
        }
    }

    /**
     * Topic articles are merged with the rest list, and for each id the first occurrence is kept.
     * isTablet true sets 2 per row, 3 rows and a top amount of 2 when showTeasers is set. false
     * sets 3 per row, 2 rows and a top amount of 3. The defaults above the branch are always
     * overwritten.
     */
    private void addTabletTopic(boolean isTablet, Topic topic, List<Article> restArticlesList,
                                List<FeedItem> items, boolean showTeasers, boolean showTitleImage) {
        if (!hasContents(topic)) {
            return;
        }
        Observable<Article> articleObservable = Observable.from(topic.articles)
                .concatWith(Observable.from(restArticlesList))
                .distinct(article -> article.id);
        List<Article> articles = articleObservable.toList().toBlocking().first();
        int topAmount = 0;
        int rowAmount = 3;
        int itemsPerRow = 2;
        if (isTablet) {
            topAmount = showTeasers ? 2 : 0;
            rowAmount = 3;
            itemsPerRow = 2;
        } else {
            topAmount = showTeasers ? 3 : 0;
            rowAmount = 2;
            itemsPerRow = 3;
        }
        addTopicBlock(articles, items, topAmount, rowAmount, itemsPerRow);
        // Repeat until all articles are consumed
        while (!restArticlesList.isEmpty() && !articles.isEmpty()) {
            addTopicBlock(articles, items, topAmount, rowAmount, itemsPerRow);
        }
    }

    /**
     * With a top amount, both counts are lowered by one. Tablet values 2, 3, 2 become addTeasers
     * with 1 and 2 rows of 2; values 3, 2, 3 become addTeasers with 2 and 1 row of 3. Without a
     * top amount, all rowAmount rows are requested.
     */
    private void addTopicBlock(List<Article> articles, List<FeedItem> items, int topAmount, int rowAmount, int itemsPerRow) {
        if (topAmount > 0) {
            FeedItemUtil.addTeasers(articles, items, topAmount - 1);
            FeedItemUtil.addTeaserRows(articles, items, rowAmount - 1, itemsPerRow);
        } else {
            FeedItemUtil.addTeaserRows(articles, items, rowAmount, itemsPerRow);
        }
    }

    @Override
    public void selectItem(FeedItem item) {
        // The view receives the chosen item together with every article in its current list, in
        // list order.
        getMvpView().openItem(item, getAllArticles());
    }

    /**
     * Items that are not ArticleFeedItem are dropped before each remaining item's article is
     * taken.
     */
    private List<Article> getAllArticles() {
        List<ArticleFeedItem> articleFeedItems = Observable.from(getMvpView()
                .getAllFeedItems())
                .filter(item -> item instanceof ArticleFeedItem)
                .cast(ArticleFeedItem.class)
                .toList()
                .toBlocking()
                .first();
        return Observable.from(articleFeedItems)
                .map(item -> item.article)
                .toList()
                .toBlocking()
                .first();
    }
}
