/*
 * Loads the latest-news topic and turns it into an ordered list of feed items for the attached
 * view. load cancels earlier work, clears the extra pages and fetches the topic on the io
 * scheduler, delivering on the main thread. Results reach showArticles, which merges the topic's
 * articles with the pages fetched by loadMoreArticles, removes duplicates by id and picks a phone,
 * tablet-portrait or tablet-landscape layout. Every rendered topic is also stored in an LruCache,
 * and onLoadError falls back to that copy before showing an error. detachView cancels both
 * subscriptions.
 */
package com.zennoren.app.ui.main.channel;

import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class LatestNewsPresenter extends FeedBasePresenter<LatestNewsChannelMvpView, Topic> {
    private final ContentManager contentManager;
    /**
     * Handle for the main channel request; cancelled before each new load and on detach.
     */
    private Subscription loadChannelSubscription;
    /**
     * Handle for the current "load more" request; one is kept at a time, and a new request cancels
     * the old.
     */
    private Subscription loadMoreArticlesSubscription;
    private Topic latestNews;
    /**
     * Articles gathered from later pages; cleared at the start of every load and merged after the
     * topic's own articles when rendering.
     */
    private List<Article> moreArticles = new ArrayList<>();
    /**
     * Layout flags from the last successful load, reused by onLoadError when it re-renders the
     * cached topic.
     */
    private boolean isTablet;
    private boolean isPortrait;

    /**
     * Fixed cache key; since it never changes, topicCache only ever holds one entry.
     */
    long topics = 222222;
    /**
     * LruCache's default sizeOf counts each entry as 1, so this limit is in entries (2,097,152),
     * not bytes.
     */
    private LruCache<Long, Topic> topicCache = new LruCache<>(2048 * 1024);

    @Inject
    LatestNewsPresenter(ContentManager contentManager, BookmarkService bookmarkService, SsoApi ssoApi) {
        super(bookmarkService, ssoApi);
        this.contentManager = contentManager;
    }

    @Override
    public void detachView() {
        // The base detach runs first, then both in-flight requests are cancelled so no callback
        // reaches a detached view.
        super.detachView();
        RxUtil.unsubscribe(loadChannelSubscription);
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
    }

    @Override
    protected void load(boolean isTablet, boolean isPortrait, boolean refresh, Long... params) {

        // Pages from an earlier load are discarded, so a refresh starts from the topic's first
        // page only.
        moreArticles.clear();
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        RxUtil.unsubscribe(loadChannelSubscription);
        loadChannelSubscription = contentManager.getLatestNewsChannel(true, refresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(getSubscriber(isTablet, isPortrait));
        // The bottom banner is requested right away, in parallel with the channel request.
        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_LATEST_NEWS);
    }

    @Override
    protected void onLoaded(Topic data, boolean isTablet, boolean isPortrait) {
        latestNews = data;
        this.isTablet = isTablet;
        this.isPortrait = isPortrait;
        // The flags are stored before rendering so that a later error can reproduce the same
        // layout.
        showArticles(isTablet, isPortrait, data);

    }

    @Override
    protected void onLoadError(Throwable error) {
        // On failure the last rendered topic is used if present; for example, a refresh that fails
        // after one good load shows the old feed instead of an error.
        latestNews = topicCache.get(topics);
        if (latestNews == null) {
            getMvpView().showError(NetworkUtils.evaluateException(error));
        } else {
            showArticles(isTablet, isPortrait, latestNews);
        }
    }

    void loadMoreArticles(boolean isTablet, boolean isPortrait, long topicId, int channelId, @Nullable String token) {
        // Fails early if no view is attached, before any request is started.
        checkViewAttached();
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
        loadMoreArticlesSubscription = contentManager.getMoreArticles(topicId, channelId, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(data -> {
                            moreLoaded(isTablet, isPortrait, data);
                        }
                        ,
                        this::moreLoadFailed);
    }

    private void moreLoaded(boolean isTablet, boolean isPortrait, @Nullable Topic data) {
        // A page that is null, empty or fully made of articles already held counts as the end of
        // the list and changes nothing.
        if (data == null || data.articles.isEmpty() || moreArticles.containsAll(data.articles)) {
            Log.w("No more additional articles available");
        } else {
            moreArticles.addAll(data.articles);
            // Re-render the originally loaded topic; its articles are merged with moreArticles
            showArticles(isTablet, isPortrait, this.data);
        }
    }


    private void moreLoadFailed(Throwable e) {
        Log.e(e, "There was an error loading more articles.");
    }

    private void showArticles(boolean isTablet, boolean isPortrait, @Nullable Topic data) {
        // A null topic shows the generic error, yet the placeholder is still hidden below.
        if (data == null) {
            getMvpView().showError(ErrorType.OTHER);
        } else {
            // Every topic that renders replaces the cached copy under the single fixed key.
            topicCache.put(topics,data);

            // The topic's articles come first, then extra pages; distinct keeps the first article
            // seen for each id, so a later duplicate is dropped.
            List<Article> articlesOfTopic = Observable.from(data.articles).concatWith(Observable.from(moreArticles)).distinct(article -> article.id).toList().toBlocking().first();
            // Copies the banners into a new list so that layout code can remove from it without
            // touching the topic itself.
            List<RhythmBreakerBanner> rhythmBreakerBanners = Observable.from(data.rhythmBreakerBanners).toList().toBlocking().first();

            List<FeedItem> channelItems = new ArrayList<>();


            // A tablet in portrait gets the portrait grid, any other tablet the landscape grid,
            // and every non-tablet the phone list.
            if (isTablet && isPortrait) {
                setupTabletPortraitLayout(data, articlesOfTopic, channelItems, rhythmBreakerBanners);
            } else if (isTablet) {
                setupTabletLandscapeLayout(data, articlesOfTopic, channelItems, rhythmBreakerBanners);
            } else {
                setupPhoneLayout(data, articlesOfTopic, channelItems, rhythmBreakerBanners);
            }

            getMvpView().showFeedItems(channelItems);
        }
        getMvpView().hideContentPlaceholder();
    }

    @Override
    protected void selectItem(FeedItem item) {
        getMvpView().openItem(item, getAllArticles());
    }

    /**
     * Like showArticles, this de-duplicates by id, so an article in both lists appears once
     * here.
     */
    private List<Article> getAllArticles() {
        // Reads the base class's data field rather than latestNews, and builds a new list on each
        // call.
        return Observable.from(data.articles).concatWith(Observable.from(moreArticles)).distinct(article -> article.id).toList().toBlocking().first();
    }

    private void setupPhoneLayout(@NonNull Topic data, List<Article> articlesOfTopic, List<FeedItem> channelItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {

        FeedItemUtil.addHeadlineNews(data.headlineNews, channelItems);

        // Each article becomes one feed item, appended after the headline items in merged order.
        channelItems.addAll(Observable.from(articlesOfTopic)
                .map(FeedItemFactory::createArticle)
                .toList()
                .toBlocking()
                .first());

        // The loop count depends on the article count while i is passed as a position into
        // channelItems; j % 2 alternates between the first two rectangle ad units. With 25
        // articles it runs for i = 10 (j = 0) and i = 21 (j = 1), then stops at 32.
        for (int i = 10, j = 0; i < articlesOfTopic.size(); i += 11, j++) {
            FeedItemUtil.insertAdsAt10Th(channelItems, i, AdUtils.getFeedRectangleLatestNews()[j % 2]);
        }


        // Passes the base class's data field and the extra pages, not the local topic parameter.
        FeedItemUtil.addLoadMoreItem(channelItems, this.data, moreArticles);
    }

    private boolean insertRhythmBreakerBanner(int position, List<FeedItem> channelItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        if (CollectionUtils.isNotEmpty(rhythmBreakerBanners)) {
            RhythmBreakerBanner banner = rhythmBreakerBanners.get(0);
            rhythmBreakerBanners.remove(0);
            channelItems.add(position, FeedItemFactory.createRhythmBreakerBanner(banner));
            return true;
        }
        return false;
    }

    private void setupTabletPortraitLayout(Topic topics, List<Article> articlesOfTopic, List<FeedItem> channelItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        FeedItemUtil.addHeadlineNews(topics.headlineNews, channelItems);

        // The loop ends only because the FeedItemUtil calls take articles out of articlesOfTopic;
        // if they stopped removing them, this would never finish. i counts rounds and picks the
        // rectangle ad.
        for (int i = 0; !articlesOfTopic.isEmpty(); i++) {
            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 3, 2);

            FeedItemUtil.addBannerAd(channelItems, AdUtils.createLatestNewsLeaderboardAdUnitId(1), AdSize.LEADERBOARD);

            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 1, 2);
            // Exits mid-round once the articles run out, so the rectangle ad and the later rows
            // are not added for an empty remainder.
            if (articlesOfTopic.isEmpty()) {
                break;
            }
            FeedItemUtil.addTeasers(articlesOfTopic, channelItems, 1);

            // i % 2 alternates between the first two rectangle ad units from one round to the
            // next.
            FeedItemUtil.addRectangleAd(channelItems, AdSize.MEDIUM_RECTANGLE, AdUtils.getFeedRectangleLatestNews()[i % 2]);

            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 1, 2);

            FeedItemUtil.addBannerAd(channelItems, AdUtils.createLatestNewsLeaderboardAdUnitId(2), AdSize.LEADERBOARD);

            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 3, 2);

            FeedItemUtil.addBannerAd(channelItems, AdUtils.createLatestNewsLeaderboardAdUnitId(3), AdSize.LEADERBOARD);

        }

        FeedItemUtil.addLoadMoreItem(channelItems, data, moreArticles);
    }

    private void setupTabletLandscapeLayout(Topic topics, List<Article> articlesOfTopic, List<FeedItem> channelItems, List<RhythmBreakerBanner> rhythmBreakerBanners) {
        FeedItemUtil.addHeadlineNews(topics.headlineNews, channelItems);

        // Same round structure as the portrait layout, with three-wide rows and two teasers per
        // single-teaser step; it too relies on the FeedItemUtil calls draining articlesOfTopic.
        for (int i = 0; !articlesOfTopic.isEmpty(); i++) {
            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 2, 3);

            FeedItemUtil.addBannerAd(channelItems, AdUtils.createLatestNewsLeaderboardAdUnitId(1), AdSize.LEADERBOARD);

            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 2, 3);

            FeedItemUtil.addBannerAd(channelItems, AdUtils.createLatestNewsLeaderboardAdUnitId(2), AdSize.LEADERBOARD);

            // Checked after the second leaderboard, so a short list still gets both leaderboards
            // but no rectangle ad.
            if (articlesOfTopic.isEmpty()) {
                break;
            }

            FeedItemUtil.addTeasers(articlesOfTopic, channelItems, 2);

            FeedItemUtil.addRectangleAd(channelItems, AdSize.MEDIUM_RECTANGLE, AdUtils.getFeedRectangleLatestNews()[i % 2]);

            FeedItemUtil.addTeaserRows(articlesOfTopic, channelItems, 1, 3);

            FeedItemUtil.addBannerAd(channelItems, AdUtils.createLatestNewsLeaderboardAdUnitId(3), AdSize.LEADERBOARD);

        }

        FeedItemUtil.addLoadMoreItem(channelItems, data, moreArticles);
    }

}
