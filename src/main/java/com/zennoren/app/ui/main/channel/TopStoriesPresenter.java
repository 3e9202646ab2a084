/*
 * Presents the top-stories channel by fetching top stories and then latest news, and merging both
 * into one list of feed items with ads, banners and teasers laid out for phone, tablet portrait or
 * tablet landscape. The edition setting picks the source: Singapore fetches the top-story channel,
 * while other editions take the top-stories topic of a configured international feed. Fetches run
 * on the io scheduler and results come back on the Android main thread. Each request kind keeps
 * its own Subscription, which is cancelled before it is replaced and in detachView. load resets
 * topStories, latestStories and moreArticles; onLoaded stores top stories and starts the
 * latest-news request; loadMoreArticles appends pages and rebuilds the whole list. The last good
 * top-stories topic is cached and shown alone when onLoadError is reached.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;

import androidx.collection.LruCache;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.FeedUtil;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.Toast;
import com.zennoren.app.util.ads.AdUtils;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The generic arguments bind the base presenter to FeedChannelMvpView and Topic, so onLoaded
 * receives a Topic.
 */
@ConfigPersistent
public class TopStoriesPresenter extends FeedBasePresenter<FeedChannelMvpView, Topic> {
    private final ContentManager contentManager;
    private final Context context;
    private final SettingsManager settingsManager;
    private final PersistentDataService persistentDataService;

    /**
     * load sets this to null, and onLoaded sets it. selectItem and moreLoaded read it, so it must
     * describe the list currently shown.
     */
    private Topic topStories;
    private Topic latestStories;
    /**
     * Holds articles from load-more pages, which are appended after latestStories.articles both on
     * screen and in selectItem. Only load clears it.
     */
    private List<Article> moreArticles = new ArrayList<>();
    /**
     * Each request kind has its own subscription, so a new request of that kind cancels the
     * pending one, and detachView can cancel all four.
     */
    private Subscription topSubscription;
    private Subscription latestSubscription;
    private Subscription loadMoreArticlesSubscription;
    private Subscription loadInternationalSubscription;
    /**
     * Fixed cache key. Every put and get in this class uses it, so while it is unchanged the cache
     * holds at most one topic.
     */
    long topics = 111111;
    /**
     * There is no sizeOf override, so each entry counts as 1, and the limit of 2 * 1024 * 1024 =
     * 2,097,152 is an entry count, not bytes.
     */
    private LruCache<Long, Topic> topicCache = new LruCache<Long, Topic>(2 * 1024 * 1024);
    /**
     * Kept so that the latest-news request chained from onLoaded uses the same reload flag as the
     * top-stories request before it.
     */
    private boolean lastForceReload = false;
    /**
     * These hold the layout flags from the last load, because onLoadError gets no layout
     * arguments.
     */
    private boolean isTablet;
    private boolean isPortrait;

    @Inject
    public TopStoriesPresenter(ContentManager contentManager,
                               BookmarkService bookmarkService,
                               SsoApi ssoApi,
                               SettingsManager settingsManager,
                               @ApplicationContext Context context,
                               PersistentDataService persistentDataService) {

        super(bookmarkService, ssoApi);
        this.contentManager = contentManager;
        this.context = context;
        this.settingsManager = settingsManager;
        this.persistentDataService = persistentDataService;

        // Reads the saved Google-ads flag, which defaults to true when nothing was saved, and
        // hands it to FeedItemUtil before any feed is built.
        FeedItemUtil.setIsIsGoogleAds(persistentDataService.restore("IS_SDK_GOOGLE_ADS_ENABLE", true));
    }

    @Override
    public void detachView() {
        super.detachView();
        // super.detachView runs first. Then all four requests are cancelled so that pending
        // results are dropped.
        RxUtil.unsubscribe(topSubscription);
        RxUtil.unsubscribe(latestSubscription);
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        RxUtil.unsubscribe(loadInternationalSubscription);
    }

    @Override
    protected void load(boolean isTablet, boolean isPortrait, boolean forceReload, Long... channelIds) {
        // Clears the previous load's state so that selectItem and moreLoaded do not use old
        // topics. A pending load-more is cancelled before its pages are cleared.
        topStories = null;
        latestStories = null;
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        moreArticles.clear();

        lastForceReload = forceReload;
        this.isTablet = isTablet;
        this.isPortrait = isPortrait;
        // channelIds goes only to the international path. The Singapore path ignores it.
        if (isSingporeEdition()) {
            loadTopStories(isTablet, isPortrait, forceReload);
        } else {
            loadInternationalTopStories(isTablet, isPortrait, forceReload, channelIds);
        }
        // The bottom banner request starts on both paths, without waiting for the feed requests.
        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_TOP_STORIES);
    }

    private void loadTopStories(final boolean isTablet, final boolean isPortrait, boolean forceReload) {

        RxUtil.unsubscribe(topSubscription);
        // subscribeOn runs the fetch on io and observeOn delivers the result on the main thread.
        // toSingle turns an empty or multi-item stream into an error. The placeholder appears when
        // the subscription starts.
        topSubscription = contentManager
                .getTopStoryChannel(true, forceReload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(getSubscriber(isTablet, isPortrait));
    }

    /**
     * This is the second step of the Singapore chain, started from onLoaded. An error becomes a
     * null topic, so the top stories still render without latest news.
     */
    private void loadLatestNews(boolean isTablet, boolean isPortrait, boolean forceReload) {
        RxUtil.unsubscribe(latestSubscription);
        latestSubscription = contentManager
                .getLatestNewsChannel(true, forceReload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(feed -> onLoadedLatestStories(feed, isTablet, isPortrait),
                        throwable ->  onLoadedLatestStories(null, isTablet, isPortrait));
    }

    /**
     * A null feed shows a toast and hides the placeholder. An error shows the toast and also
     * passes null on to loadedInternal.
     */
    protected void loadInternationalTopStories(final boolean isTablet, final boolean isPortrait, boolean forceReload, Long... channelIds) {

        // The feed id comes from settingsManager. channelIds is not read here.
        RxUtil.unsubscribe(loadInternationalSubscription);
        loadInternationalSubscription = contentManager
                .getChannelByIdWithArticles(settingsManager.getInternationalFeedId(), forceReload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(new SingleSubscriber<Feed>() {
                    @Override
                    public void onSuccess(Feed value) {
                        if (value == null) {
                            Toast.show(context, context.getString(R.string.msg_international_no_data));
                            getMvpView().hideContentPlaceholder();
                        } else {
                            // Takes the TOP_STORIES topic out of the returned feed and hands it to
                            // the base class's loadedInternal.
                            Topic topic = FeedUtil.getTopicForType(Topic.TopicType.TOP_STORIES, value);
                            loadedInternal(topic, isTablet, isPortrait);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.show(context, context.getString(R.string.msg_international_no_data));
                        loadedInternal(null, isTablet, isPortrait);
                    }
                });

    }

    /**
     * Compares the stored edition preference with the Singapore value. An unset preference
     * defaults to that same value, so it counts as Singapore.
     */
    public boolean isSingporeEdition() {
        return settingsManager.getDefaultSharedPreferences().getString(
                context.getString(R.string.pref_edition_value),
                context.getString(R.string.pref_edition_singapore_value)).
                equals(context.getString(R.string.pref_edition_singapore_value));
    }


    @Override
    protected void onLoaded(Topic topStories, boolean isTablet, boolean isPortrait) {

        // The topic is cached before latest news is requested, so a later failed top-stories load
        // can fall back to it. A null topic ends with a generic error and sends no latest-news
        // request.
        if (topStories != null) {
            this.topStories = topStories;
            topicCache.put(topics, this.topStories);
            loadLatestNews(isTablet, isPortrait, lastForceReload);
        } else {
            showError();
        }
    }

    private void onLoadedLatestStories(Topic latestStories, boolean isTablet, boolean isPortrait) {
        // Stores latest news, which is null on failure, and renders it with the topStories field
        // that onLoaded set.
        this.latestStories = latestStories;
        onLoadedAll(topStories, this.latestStories, isTablet, isPortrait);
    }

    private void onLoadedAll(Topic topStories, Topic latestStories, boolean isTablet, boolean isPortrait) {
        // Either topic may be null. Each latest layout adds a title item first, so a latest part
        // built without exceptions is never empty. The error shows only when latest news is absent
        // or failed and the top part built nothing.
        List<FeedItem> feedItemList = new ArrayList<>(20);

        if (topStories != null) {
            // The builder returns a new mutable list, so the latest items can be appended to it.
            feedItemList = getTopStoriesFeedList(topStories, isTablet, isPortrait);
        }

        if (latestStories != null) {
            List<FeedItem> latest = getLatestFeedList(latestStories, isTablet, isPortrait);
            feedItemList.addAll(latest);
        }

        if (feedItemList.isEmpty()) {
            showError();
        } else {
            showItems(feedItemList);
        }
    }

    @Override
    protected void onLoadError(Throwable error) {
        // Falls back to the cached top stories and renders them without latest news. The network
        // error is shown only when nothing was cached.
        topStories = topicCache.get(topics);
        if (topStories == null) {
            getMvpView().showError(NetworkUtils.evaluateException(error));
            getMvpView().hideContentPlaceholder();
        } else {
            onLoadedAll(topStories, null, isTablet, isPortrait);
        }
    }

    private void showError() {
        getMvpView().showError(ErrorType.OTHER);
        getMvpView().hideContentPlaceholder();
    }

    private void showItems(List<FeedItem> feedItemList) {
        getMvpView().showFeedItems(feedItemList);
        getMvpView().hideContentPlaceholder();
    }

    private List<FeedItem> getTopStoriesFeedList(Topic topStories, boolean isTablet, boolean isPortrait) {

        ArrayList<FeedItem> items = new ArrayList<>(20);

        try {
            // distinct keeps the first article for each id; for example, ids [a, b, a, c] give [a,
            // b, c]. toList yields a new list, so the layout methods can remove from it while
            // topStories.articles stays whole for selectItem and the cache.
            List<Article> articles = Observable.from(topStories.articles)
                    .distinct(article -> article.id)
                    .toList()
                    .toBlocking()
                    .first();
            // The layouts get a copy of the topic's banner list, not the list itself.
            List<RhythmBreakerBanner> banners = Observable.from(topStories.rhythmBreakerBanners).toList().toBlocking().first();

            if (isTablet && isPortrait) {
                setupTopStoriesTabletPortraitLayout(topStories, articles, items, banners);
            } else if (isTablet) {
                setupTopStoriesTabletLandscapeLayout(topStories, articles, items, banners);
            } else {
                setupTopStoriesPhoneLayout(topStories, articles, items, banners);
            }

        } catch (Exception e) {
            // On any exception, such as remove(0) on an empty article list, the error is reported
            // and the items built so far are returned. With no articles, that is an empty list.
            CNAExceptionHandler.handleException(e);
        }

        return items;
    }

    private List<FeedItem> getLatestFeedList(Topic latestStories, boolean isTablet, boolean isPortrait) {
        ArrayList<FeedItem> items = new ArrayList<>();

        try {
            // Latest articles come first, then every load-more page in arrival order, all in a new
            // list that the layouts consume.
            List<Article> articles = Observable.from(latestStories.articles)
                    .concatWith(Observable.from(moreArticles))
                    .toList()
                    .toBlocking()
                    .first();

            if (isTablet && isPortrait) {
                setupLatestTabletPortraitLayout(articles, items);
            } else if (isTablet) {
                setupLatestTabletLandscapeLayout(articles, items);
            } else {
                setupLatestPhoneLayout(articles, items);
            }

        } catch (Exception e) {
            CNAExceptionHandler.handleException(e);
        }

        return items;
    }

    @Override
    public void selectItem(FeedItem feedItem) {
        // Does nothing until top stories are loaded. The list opened is top-story articles, then
        // the articles of the Asian voices, then latest news and load-more pages, with each part
        // passed through validateList.
        if (topStories != null && topStories.articles != null) {
            final Observable<Article> topStoriesObservable = validateList(Observable.from(topStories.articles));

            final Observable<Article> voicesObservable = validateList(Observable.from(topStories.asianVoices)
                    .map(asianVoice -> asianVoice.article));

            Observable<Article> latestNewsObservables;

            if (latestStories != null && latestStories.articles != null) {
               latestNewsObservables = Observable.from(latestStories.articles);
            } else {
               latestNewsObservables = Observable.from(Collections.<Article>emptyList());
            }
            // moreArticles is appended even when latest news failed and the stream above is empty.
            latestNewsObservables = validateList(latestNewsObservables.concatWith(Observable.from(moreArticles)));

            List<Article> articles = Observable.concat(topStoriesObservable, voicesObservable, latestNewsObservables).toList().toBlocking().first();

            getMvpView().openItem(feedItem, articles);
        }
    }

    private void setupTopStoriesPhoneLayout(Topic topStories, List<Article> articles, List<FeedItem> items, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        // The first article becomes the header and is removed from the copy, so it does not appear
        // again as a plain article item.
        items.add(FeedItemFactory.createHeaderItem(articles.remove(0)));

        List<FeedItem> feedItems = Observable.from(articles)
                .map(FeedItemFactory::createArticle)
                .toList()
                .toBlocking()
                .first();

        // Passing the full size moves every article item, in order, out of feedItems into items.
        addArticleFeedItem(items, feedItems, feedItems.size());

        // Asian voices, banners and the ad are inserted only after all articles are in place. Each
        // call works on the list as the previous call left it.
        FeedItemUtil.addAllAsianVoicesAtPosition(topStories.asianVoices, items, 5);

        FeedItemUtil.addAllRhythmBreakerBannersAtPosition(rhythmBreakerBanners, items, 0);

        FeedItemUtil.insertAdsAt10Th(items, AdUtils.createIabMediaRectangleAdUnitId("top_stories_landing"));
    }

    /**
     * Passes alternate: first a rhythm-breaker teaser, then a banner plus rectangle ad, each
     * followed by up to five articles. The loop stops when a pass moves fewer than five. Example
     * with 12 items: teaser (11 left) and 5 moved (6 left); banner and ad, 5 moved (1 left);
     * teaser (0 left) and 0 moved, so it stops.
     */
    private void addRemainingTeasers(
            List<FeedItem> items,
            List<RhythmBreakerBanner> rhythmBreakerBanners,
            List<FeedItem> feedItems
    ) {

        int added = 5;
        boolean addAd = false;
        while (added == 5) {
            if (addAd) {
                FeedItemUtil.addRhythmBreakerBanner(rhythmBreakerBanners, items, true);
                FeedItemUtil.addRectangleAd(items, AdSize.MEDIUM_RECTANGLE, AdUtils.createIabMediaRectangleAdUnitId("top_stories_landing"));
            } else {
                addRhythmBreakerTeaser(items, feedItems);
            }
            added = addArticleFeedItem(items, feedItems, 5);
            addAd = !addAd;
        }
    }

    /**
     * The first entry must be an ArticleFeedItem or the cast throws. An empty list adds nothing.
     */
    private void addRhythmBreakerTeaser(
            List<FeedItem> items,
            List<FeedItem> feedItems
    ) {
        if (!feedItems.isEmpty()) {
            items.add(FeedItemFactory.createRhythmBreakerTeaser(((ArticleFeedItem)feedItems.remove(0)).article));
        }
    }

    /**
     * Moves up to count entries from the front of feedItems into items, removing each one, and
     * returns how many moved. For example, with 3 entries and count 5, remaining drops from 5 to 2
     * and the method returns 3.
     */
    private int addArticleFeedItem(
            List<FeedItem> items,
            List<FeedItem> feedItems,
            int count
    ) {
        Iterator<FeedItem> articles = feedItems.iterator();
        int remaining = count;
        while (articles.hasNext() && remaining > 0) {
            items.add(articles.next());
            articles.remove();
            remaining--;
        }

        return count - remaining;
    }

    /**
     * Builds a fixed sequence of teaser rows, Asian voices, leaderboards and one rectangle ad out
     * of the deduplicated copy.
     */
    private void setupTopStoriesTabletPortraitLayout(final Topic topStories, final List<Article> articles, List<FeedItem> items,
                                                     List<RhythmBreakerBanner> rhythmBreakerBanners) {
        items.add(FeedItemFactory.createHeaderItem(articles.remove(0)));

        FeedItemUtil.addTeaserRows(articles, items, 1, 2);

        if (topStories != null) {
            FeedItemUtil.addAsianVoices(topStories, items, 2);
        }

        FeedItemUtil.addTeaserRows(articles, items, 2, 2);

        FeedItemUtil.addBannerAd(items, AdUtils.createTopStoriesLeaderboardAdUnitId(1), AdSize.LEADERBOARD);

        FeedItemUtil.addTeaserRows(articles, items, 1, 2);
        FeedItemUtil.addTeasers(articles, items, 1);
        FeedItemUtil.addRectangleAd(items, AdSize.MEDIUM_RECTANGLE, AdUtils.createIabMediaRectangleAdUnitId("top_stories_landing"));

        FeedItemUtil.addTeaserRows(articles, items, 2, 2);
        FeedItemUtil.addBannerAd(items, AdUtils.createTopStoriesLeaderboardAdUnitId(2), AdSize.LEADERBOARD);

        FeedItemUtil.addTeaserRows(articles, items, 3, 2);
        // The last leaderboard is skipped when the rows above have used up every article.
        if (!articles.isEmpty()) {
            FeedItemUtil.addBannerAd(items, AdUtils.createTopStoriesLeaderboardAdUnitId(3), AdSize.LEADERBOARD);
        }

        FeedItemUtil.addAllRhythmBreakerBannersAtPosition(rhythmBreakerBanners, items, 0);
    }

    /**
     * Follows the same pattern as the portrait layout, but addTeaserRows gets 3 instead of 2 as
     * its last argument and the teaser and ad blocks fall differently.
     */
    private void setupTopStoriesTabletLandscapeLayout(final Topic topStories, final List<Article> articles, List<FeedItem> items,
                                                      List<RhythmBreakerBanner> rhythmBreakerBanners) {
        items.add(FeedItemFactory.createHeaderItem(articles.remove(0)));

        FeedItemUtil.addTeaserRows(articles, items, 1, 3);

        if (topStories != null) {
            FeedItemUtil.addAsianVoices(topStories, items, 2);
        }

        FeedItemUtil.addTeaserRows(articles, items, 1, 3);

        FeedItemUtil.addBannerAd(items, AdUtils.createTopStoriesLeaderboardAdUnitId(1), AdSize.LEADERBOARD);

        FeedItemUtil.addTeaserRows(articles, items, 1, 3);
        FeedItemUtil.addRectangleAd(items, AdSize.MEDIUM_RECTANGLE, AdUtils.createIabMediaRectangleAdUnitId("top_stories_landing"));

        FeedItemUtil.addTeasers(articles, items, 2);
        FeedItemUtil.addBannerAd(items, AdUtils.createTopStoriesLeaderboardAdUnitId(2), AdSize.LEADERBOARD);

        FeedItemUtil.addTeaserRows(articles, items, 2, 3);
        if (!articles.isEmpty()) {
            FeedItemUtil.addBannerAd(items, AdUtils.createTopStoriesLeaderboardAdUnitId(3), AdSize.LEADERBOARD);
        }

        FeedItemUtil.addAllRhythmBreakerBannersAtPosition(rhythmBreakerBanners, items, 0);
    }

    /**
     * checkViewAttached runs before any request. A new call cancels a pending one, so only the
     * latest page request can append. No placeholder is shown while paging.
     */
    void loadMoreArticles(boolean isTablet, boolean isPortrait, long categoryId, int total, String lastArticleId) {

        checkViewAttached();

        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        loadMoreArticlesSubscription = contentManager.getMoreArticles(categoryId, total, lastArticleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(feed -> moreLoaded(isTablet, isPortrait, feed),
                        throwable -> moreLoadFailed(throwable));
    }

    private void moreLoadFailed(Throwable throwable) {
        // Don't show any message
    }

    /**
     * Null or empty pages are ignored. Otherwise the page is appended and the whole feed, top
     * stories included, is rebuilt from the stored topics. Appended pages stay until load clears
     * them.
     */
    private void moreLoaded(boolean isTablet, boolean isPortrait, Topic topic) {
        if (topic == null || topic.articles.isEmpty()) {
            return;
        }

        moreArticles.addAll(topic.articles);
        onLoadedAll(topStories, latestStories, isTablet, isPortrait);
    }

    /**
     * Adds the title, then one item per article, then ads and the load-more item. The ad ids
     * alternate between the two entries of getFeedRectangleTopStories.
     */
    private void setupLatestPhoneLayout(List<Article> articles, List<FeedItem> items) {
        items.add(FeedItemFactory.createTopicTitle(context.getString(R.string.nav_latest_news)));
        items.addAll(Observable.from(articles)
                .map(FeedItemFactory::createArticle)
                .toList()
                .toBlocking()
                .first());

        final int maxNumber = 10;
        int position = maxNumber;
        int rectangleIndex = 0;
        // Positions are 10, 21, 32 and so on. For example, with 25 articles, ads go at 10 with id
        // [0] and 21 with id [1], and 32 stops the loop.
        while (position < articles.size()) {
            FeedItemUtil.insertAdsAt10Th(items, position, AdUtils.getFeedRectangleTopStories()[rectangleIndex % 2]);
            // step past the inserted ad as well
            position += maxNumber + 1;
            rectangleIndex++;
        }

        FeedItemUtil.addLoadMoreItem(items, latestStories, moreArticles);
    }

    /**
     * Takes the first banner and removes it from the caller's list, so each banner is used once.
     * Returns whether a banner was inserted.
     */
    private boolean insertRhythmBreakerBanner(int position, List<FeedItem> items, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        // Insert a banner only if one is left
        if (!rhythmBreakerBanners.isEmpty()) {
            RhythmBreakerBanner banner = rhythmBreakerBanners.get(0);
            rhythmBreakerBanners.remove(0);
            items.add(position, FeedItemFactory.createRhythmBreakerBanner(banner));
            return true;
        }
        return false;
    }

    /**
     * Repeats the block until the copy is empty, so each pass must consume articles through the
     * FeedItemUtil helpers. Leaderboard ids 1 to 3 repeat on every pass, and the rectangle unit
     * alternates between the two ids.
     */
    private void setupLatestTabletPortraitLayout(List<Article> articles, List<FeedItem> items) {
        items.add(FeedItemFactory.createTopicTitle(context.getString(R.string.nav_latest_news)));

        int rectangleIndex = 0;
        while (!articles.isEmpty()) {

            FeedItemUtil.addTeaserRows(articles, items, 3, 2);
            FeedItemUtil.addBannerAd(items, AdUtils.createLatestNewsLeaderboardAdUnitId(1), AdSize.LEADERBOARD);
            FeedItemUtil.addTeaserRows(articles, items, 1, 2);

            // If the first rows used up the articles, the pass ends without the rectangle ad and
            // rectangleIndex does not advance.
            if (!articles.isEmpty()) {
                FeedItemUtil.addTeasers(articles, items, 1);
                FeedItemUtil.addRectangleAd(items, AdSize.MEDIUM_RECTANGLE, AdUtils.getFeedRectangleTopStories()[rectangleIndex % 2]);

                FeedItemUtil.addTeaserRows(articles, items, 1, 2);
                FeedItemUtil.addBannerAd(items, AdUtils.createLatestNewsLeaderboardAdUnitId(2), AdSize.LEADERBOARD);

                FeedItemUtil.addTeaserRows(articles, items, 3, 2);
                FeedItemUtil.addBannerAd(items, AdUtils.createLatestNewsLeaderboardAdUnitId(3), AdSize.LEADERBOARD);
                rectangleIndex ++;
            }
        }

        FeedItemUtil.addLoadMoreItem(items, latestStories, moreArticles);
    }

    /**
     * Loops like the portrait variant, and the loop likewise ends only when the helpers have
     * emptied the copy.
     */
    private void setupLatestTabletLandscapeLayout(List<Article> articles, List<FeedItem> items) {
        items.add(FeedItemFactory.createTopicTitle(context.getString(R.string.nav_latest_news)));

        int rectangleIndex = 0;
        while (!articles.isEmpty()) {

            FeedItemUtil.addTeaserRows(articles, items, 2, 3);
            FeedItemUtil.addBannerAd(items, AdUtils.createLatestNewsLeaderboardAdUnitId(1), AdSize.LEADERBOARD);
            FeedItemUtil.addTeaserRows(articles, items, 2, 3);
            FeedItemUtil.addBannerAd(items, AdUtils.createLatestNewsLeaderboardAdUnitId(2), AdSize.LEADERBOARD);

            if (!articles.isEmpty()) {
                FeedItemUtil.addTeasers(articles, items, 2);
                FeedItemUtil.addRectangleAd(items, AdSize.MEDIUM_RECTANGLE, AdUtils.getFeedRectangleTopStories()[rectangleIndex % 2]);

                FeedItemUtil.addTeaserRows(articles, items, 1, 3);
                FeedItemUtil.addBannerAd(items, AdUtils.createLatestNewsLeaderboardAdUnitId(3), AdSize.LEADERBOARD);

                rectangleIndex ++;
            }
        }

        FeedItemUtil.addLoadMoreItem(items, latestStories, moreArticles);
    }
}
