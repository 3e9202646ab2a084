/*
 * Loads a topic's articles through ContentManager and turns them into a list of feed items for the
 * view, using a phone layout or one of two tablet layouts that mix teasers, Asian voices, rhythm
 * breaker banners and ads. loadTopic stores the topic name and hands the flags to the base
 * loadChannel, and the overridden load, onLoaded and onLoadError are the hooks that fetch and
 * render. Pages fetched through loadMoreArticles collect in moreArticles and are merged with the
 * topic's own articles each time the feed is rebuilt. Both Rx subscriptions are cancelled on a
 * reload and on detachView.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.FeedBasePresenter;
import com.zennoren.app.ui.main.channel.FeedChannelMvpView;
import com.zennoren.app.ui.main.channel.FeedItemUtil;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.BackpressureOverflow;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class TopicPresenter extends FeedBasePresenter<FeedChannelMvpView, Topic> {
    private final ContentManager contentManager;

    /**
     * Holds extra articles gathered from load-more pages since the last full load; load clears it
     * and moreLoaded appends to it.
     */
    private List<Article> moreArticles = new ArrayList<>();
    private String topicName;
    /**
     * Kept separate from the load-more subscription so that each request can be cancelled on its
     * own.
     */
    private Subscription subscription;
    private Subscription loadMoreArticlesSubscription;

    @Inject
    public TopicPresenter(ContentManager contentManager, BookmarkService bookmarkService, SsoApi ssoApi) {
        super(bookmarkService, ssoApi);
        this.contentManager = contentManager;
    }

    /**
     * A null topic fails fast with IllegalArgumentException, and the name must be stored before
     * loadChannel because load reads topicName.
     */
    public void loadTopic(String topic, boolean activityRecreated, boolean isLandscapeTablet, boolean reload, boolean useCache) {
        if (topic == null) {
            throw new IllegalArgumentException("can't be empty");
        }
        this.topicName = topic;
        loadChannel(activityRecreated, isLandscapeTablet, reload, useCache);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling both requests keeps any pending response from reaching the view after it has
        // detached.
        RxUtil.unsubscribe(subscription);
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
    }

    @Override
    protected void load(boolean activityRecreated, boolean isLandscapeTablet, boolean reload, Long... lastTimeStamp) {
        // Clearing moreArticles and cancelling any page request first means a reload starts from
        // the topic's first page, and a late page response cannot append to the fresh data.
        moreArticles.clear();
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        RxUtil.unsubscribe(subscription);
        // Only the newest emission is buffered and older ones are dropped, and toSingle then needs
        // the source to complete with exactly one item, otherwise the subscriber gets an error.
        // The fetch runs on the io scheduler and the result is delivered on the main thread.
        subscription = contentManager.getTopic(topicName, reload)
                .onBackpressureBuffer(1, () -> {}, BackpressureOverflow.ON_OVERFLOW_DROP_OLDEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(getSubscriber(activityRecreated, isLandscapeTablet));
        // The bottom banner request starts alongside the topic fetch rather than after it.
        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_TOP_STORIES);
    }

    @Override
    protected void onLoaded(Topic channel, boolean activityRecreated, boolean isLandscapeTablet) {
        showArticles(activityRecreated, isLandscapeTablet, channel);
    }

    private void showArticles(boolean activityRecreated, boolean isLandscapeTablet, Topic channel) {
        // A null topic shows a generic error, but the code still falls through to hide the
        // placeholder.
        if (channel == null) {
            getMvpView().showError(ErrorType.OTHER);
        } else {
            // Topic articles come first and loaded pages after them, and distinct on id keeps the
            // first occurrence. For example, a topic of [a, b] plus pages of [b, c] gives [a, b,
            // c].
            List<Article> articles = Observable.from(channel.articles).concatWith(Observable.from(moreArticles)).distinct((article) -> article.id).toList().toBlocking().first();
            // On an empty result the placeholder is hidden but no feed items are pushed, so no
            // load-more item appears either.
            if (CollectionUtils.isEmpty(articles)) {
                Log.w("No articles have been found for this topic");
                getMvpView().hideContentPlaceholder();
                return;
            }

            List<RhythmBreakerBanner> rhythmBreakerBanners = Observable.from(channel.rhythmBreakerBanners).toList().toBlocking().first();
            // The layout methods remove articles from this list as they place them, so the list is
            // used up here.
            List<FeedItem> feedItems = new ArrayList<>();
            // When both flags are true the tablet portrait layout is used, activityRecreated alone
            // picks the tablet landscape layout, and the phone layout is used otherwise;
            // isLandscapeTablet on its own changes nothing.
            if (activityRecreated && isLandscapeTablet) {
                setupTabletPortraitLayout(channel, articles, feedItems, rhythmBreakerBanners);
            } else if (activityRecreated) {
                setupTabletLandscapeLayout(channel, articles, feedItems, rhythmBreakerBanners);
            } else {
                setupPhoneLayout(channel, articles, feedItems, rhythmBreakerBanners);
            }
            // Appended after whichever layout ran, so the load-more item is always the last one in
            // the feed.
            feedItems.add(FeedItemFactory.createLoadMoreItem(channel, getLastModified(channel, moreArticles)));
            getMvpView().showFeedItems(feedItems);
        }
        getMvpView().hideContentPlaceholder();
    }

    @Override
    protected void onLoadError(Throwable error) {
        getMvpView().showError(NetworkUtils.evaluateException(error));
    }

    @Override
    public void selectItem(FeedItem item) {
        // Builds the list handed to openItem from the current data: topic articles, then the
        // article of each Asian voice, then loaded pages, kept in that order and without the id
        // deduplication used in showArticles.
        Observable<Article> regularArticles = Observable.from(data.articles);
        Observable<Article> voiceArticles = Observable.from(data.asianVoices).map(asianVoice -> asianVoice.article);
        Observable<Article> moreObservable = Observable.from(moreArticles);
        List<Article> articleList = Observable.concat(regularArticles, voiceArticles, moreObservable).toList().toBlocking().first();
        getMvpView().openItem(item, articleList);
    }

    private void setupPhoneLayout(Topic channel, List<Article> articles, List<FeedItem> feedItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        if (CollectionUtils.isEmpty(articles)) {
            return;
        }
        // The first article becomes the header, and the rest are turned into feed items so they
        // can be moved out in batches.
        feedItems.add(FeedItemFactory.createHeaderItem(articles.remove(0)));
        List<FeedItem> firstArticles = Observable.from(articles).map(FeedItemFactory::createArticle).toList().toBlocking().first();
        addArticleFeedItem(feedItems, firstArticles, 4);
        FeedItemUtil.addAsianVoices(channel, feedItems, 2);
        addRemainingTeasers(feedItems, rhythmBreakerBanners, firstArticles);
    }

    /**
     * Adds a teaser and a banner in turn before each batch of up to five articles, and stops after
     * the first batch that moves fewer than five. With 10 article items, the teaser takes 1, a
     * batch moves 5, a banner is added, and a batch moves the last 4, which ends the loop. If the
     * items run out on an exact batch of five, one more teaser or banner is added before an empty
     * batch stops the loop.
     */
    private void addRemainingTeasers(List<FeedItem> feedItems, List<RhythmBreakerBanner> rhythmBreakerBanners, List<FeedItem> articles) {
        int batch = 5;
        boolean addTeaser = true;
        while (batch == 5) {
            if (addTeaser) {
                addRhythmBreakerTeaser(feedItems, articles);
            } else {
                FeedItemUtil.addRhythmBreakerBanner(rhythmBreakerBanners, feedItems, true);
            }
            batch = addArticleFeedItem(feedItems, articles, 5);
            addTeaser = !addTeaser;
        }
    }

    private void addRhythmBreakerTeaser(List<FeedItem> feedItems, List<FeedItem> articles) {
        if (CollectionUtils.isNotEmpty(articles)) {
            // Expects the items in the list to be ArticleFeedItem, otherwise the cast throws
            // ClassCastException; removing the item keeps it from being shown again as a plain
            // article.
            ArticleFeedItem article = (ArticleFeedItem) articles.remove(0);
            feedItems.add(FeedItemFactory.createRhythmBreakerTeaser(article.article));
        }
    }

    /**
     * Moves up to maxCount items from the front of articles into feedItems and returns how many it
     * moved, and callers treat a result below maxCount as a sign that the articles ran out. With 3
     * items left and a maxCount of 5, it moves 3 and returns 3.
     */
    private int addArticleFeedItem(List<FeedItem> feedItems, List<FeedItem> articles, int maxCount) {
        int articleCount = maxCount;
        Iterator<FeedItem> iterator = articles.iterator();
        while (iterator.hasNext() && articleCount > 0) {
            feedItems.add(iterator.next());
            iterator.remove();
            articleCount--;
        }
        return maxCount - articleCount;
    }

    private void setupTabletPortraitLayout(Topic channel, List<Article> articles, List<FeedItem> feedItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        // remove(0) would throw on an empty list, but showArticles returns before this point when
        // no articles were found.
        feedItems.add(FeedItemFactory.createHeaderItem(articles.remove(0)));
        FeedItemUtil.addTeaserRows(articles, feedItems, 1, 2);
        FeedItemUtil.addAsianVoices(channel, feedItems, 2);
        FeedItemUtil.addTeaserRows(articles, feedItems, 2, 2);
        FeedItemUtil.addBannerAd(feedItems, AdUtils.createTopStoriesLeaderboardAdUnitId(1), AdSize.LEADERBOARD);
        FeedItemUtil.addTeaserRows(articles, feedItems, 1, 2);
        FeedItemUtil.addTeasers(articles, feedItems, 1);
        FeedItemUtil.addRectangleAd(feedItems, AdSize.MEDIUM_RECTANGLE, AdUtils.createIabMediaRectangleAdUnitId("top_stories"));
        FeedItemUtil.addAllRhythmBreakerBanners(rhythmBreakerBanners, feedItems);
        FeedItemUtil.addTeaserRows(articles, feedItems, 2, 2);
        FeedItemUtil.addBannerAd(feedItems, AdUtils.createTopStoriesLeaderboardAdUnitId(2), AdSize.LEADERBOARD);
        FeedItemUtil.addTeaserRows(articles, feedItems, 3, 2);
        // The third leaderboard is added only when articles are still left after the final rows.
        if (!articles.isEmpty()) {
            FeedItemUtil.addBannerAd(feedItems, AdUtils.createTopStoriesLeaderboardAdUnitId(3), AdSize.LEADERBOARD);
        }
    }

    private void setupTabletLandscapeLayout(Topic channel, List<Article> articles, List<FeedItem> feedItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        // Uses up the articles the same way as setupTabletPortraitLayout, but passes 3 instead of
        // 2 as the last addTeaserRows argument and places the ads, banners and teasers in a
        // different order.
        feedItems.add(FeedItemFactory.createHeaderItem(articles.remove(0)));
        FeedItemUtil.addTeaserRows(articles, feedItems, 1, 3);
        FeedItemUtil.addAsianVoices(channel, feedItems, 2);
        FeedItemUtil.addTeaserRows(articles, feedItems, 1, 3);
        FeedItemUtil.addBannerAd(feedItems, AdUtils.createTopStoriesLeaderboardAdUnitId(1), AdSize.LEADERBOARD);
        FeedItemUtil.addTeaserRows(articles, feedItems, 1, 3);
        FeedItemUtil.addAllRhythmBreakerBanners(rhythmBreakerBanners, feedItems);
        FeedItemUtil.addRectangleAd(feedItems, AdSize.MEDIUM_RECTANGLE, AdUtils.createIabMediaRectangleAdUnitId("top_stories"));
        FeedItemUtil.addTeasers(articles, feedItems, 2);
        FeedItemUtil.addBannerAd(feedItems, AdUtils.createTopStoriesLeaderboardAdUnitId(2), AdSize.LEADERBOARD);
        FeedItemUtil.addTeaserRows(articles, feedItems, 2, 3);
        if (!articles.isEmpty()) {
            FeedItemUtil.addBannerAd(feedItems, AdUtils.createTopStoriesLeaderboardAdUnitId(3), AdSize.LEADERBOARD);
        }
    }

    public void loadMoreArticles(boolean activityRecreated, boolean isLandscapeTablet, String topicId, int pageNumber, String lastModifiedTS) {
        // Runs the base check for an attached view first, and a new request cancels any page
        // request that is still running.
        checkViewAttached();
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        loadMoreArticlesSubscription = contentManager.getMoreArticles(topicId, pageNumber, lastModifiedTS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe((s) -> moreLoaded(activityRecreated, isLandscapeTablet, s, lastModifiedTS), this::moreLoadFailed);
    }

    private void moreLoaded(boolean activityRecreated, boolean isLandscapeTablet, Topic stream, String lastModifiedTS) {
        // A null or empty page is only logged and changes nothing.
        if (stream == null || stream.articles.isEmpty()) {
            Log.w("No more additional articles available");
        } else {
            // If the last article's last_modified string matches lastModifiedTS, ignoring case,
            // the page counts as already seen and is dropped. Otherwise its articles are appended
            // and the whole feed is rebuilt from data with the merged list.
            if (!stream.articles.get(stream.articles.size() - 1).last_modified.toString().equalsIgnoreCase(lastModifiedTS)) {
                moreArticles.addAll(stream.articles);
                showArticles(activityRecreated, isLandscapeTablet, data);
            }
        }
    }

    private void moreLoadFailed(Throwable error) {
        Log.e(error, "There was an error loading more articles.");
    }

}
