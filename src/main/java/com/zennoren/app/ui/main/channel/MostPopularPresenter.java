/*
 * Loads the most-popular topic and turns its articles into the feed items the fragment shows. load
 * cancels any earlier request, fetches the channel on an IO thread, shows the placeholder when the
 * request starts and passes the result to the subscriber built by the base class; it also requests
 * the bottom banner. showArticles takes the articles from the base class field data, removes
 * duplicates by id, makes the first one a header, numbers the rest and inserts ads at fixed
 * positions that depend on whether the device is a tablet. detachView cancels the pending request
 * together with the base class cleanup.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.ErrorType;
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

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MostPopularPresenter extends FeedBasePresenter<MostPopularChannelMvpView, Topic> {

    private final ContentManager contentManager;
    /**
     * Holds the current channel load; each load replaces it after unsubscribing the old one, and
     * detachView unsubscribes it.
     */
    private Subscription loadChannelSubscription;

    @Inject
    MostPopularPresenter(ContentManager contentManager,
                         BookmarkService bookmarkService,
                         SsoApi ssoApi) {
        super(bookmarkService, ssoApi);
        this.contentManager = contentManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(loadChannelSubscription);
    }

    @Override
    protected void load(boolean isTablet, boolean isPortrait, boolean forceRefresh, Long... params) {
        checkViewAttached();

        // Cancelling first means that when two loads overlap, only the newer one can deliver to
        // the view.
        RxUtil.unsubscribe(loadChannelSubscription);
        loadChannelSubscription = contentManager
                .getMostPopularChannel(forceRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(getSubscriber(isTablet, isPortrait));

        // Requested on every load, independently of whether the channel request succeeds.
        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_MOST_POPULAR);
    }

    @Override
    protected void onLoaded(Topic topic, boolean isTablet, boolean isPortrait) {
        if (topic == null) {
            getMvpView().showError(ErrorType.OTHER);
        } else {
            showArticles(isTablet, isPortrait, topic);
        }
    }

    @Override
    protected void onLoadError(Throwable e) {
        // NetworkUtils maps the exception to the error type the view shows.
        Log.e(e, "There was an error loading most popular news.");
        getMvpView().showError(NetworkUtils.evaluateException(e));
    }

    private void showArticles(boolean isTablet, boolean isPortrait, Topic topicData) {
        if (topicData == null) {
            getMvpView().showError(ErrorType.OTHER);
        } else {
            List<Article> allArticles = getAllArticles();
            // An empty list shows no feed and no error; the placeholder is hidden here because the
            // return skips the hide at the end.
            if (CollectionUtils.isEmpty(allArticles)) {
                Log.w("No popular news articles could be found");
                getMvpView().hideContentPlaceholder();
                return;
            }

            List<FeedItem> feedItems = new ArrayList<>();

            // getAllArticles builds a new list on each call, so removing the header article and
            // emptying the list with the iterator leaves data.articles unchanged.
            feedItems.add(FeedItemFactory.createMostPopularHeader(allArticles.remove(0)));
            Iterator<Article> iterator = allArticles.iterator();
            // The header counts as position 1 and index is raised before use, so the second
            // article is numbered 2, the third 3, and so on.
            int index = 1;
            int numAdLeaderboard = 0;
            while (iterator.hasNext()) {
                Article article = iterator.next();
                ++index;
                feedItems.add(FeedItemFactory.createMostPopularArticle(article, index));
                iterator.remove();

                if (isTablet) {
                    // A tablet gets at most three leaderboards, after items 5, 10 and 15 with unit
                    // numbers 1, 2 and 3; longer lists get no further ads.
                    if (index == 5) {
                        FeedItemUtil.addBannerAd(feedItems, AdUtils.createMostPopularLeaderboardAdUnitId(1), AdSize.LEADERBOARD);
                    } else if (index == 10) {
                        FeedItemUtil.addBannerAd(feedItems, AdUtils.createMostPopularLeaderboardAdUnitId(2), AdSize.LEADERBOARD);
                    } else if (index == 15) {
                        FeedItemUtil.addBannerAd(feedItems, AdUtils.createMostPopularLeaderboardAdUnitId(3), AdSize.LEADERBOARD);
                    }
                } else {
                    // A phone gets a rectangle ad after item 5 and every fifth item after that,
                    // cycling through four unit ids: items 5, 10, 15, 20 use entries 0 to 3 and
                    // item 25 uses entry 0 again, so the array needs at least four entries.
                    if (index >= 5 && (index - 5) % 5 == 0) {
                        FeedItemUtil.insertAds(feedItems, AdUtils.getFeedRectangleMostPopular()[numAdLeaderboard % 4]);
                        ++numAdLeaderboard;
                    }
                }
            }

            getMvpView().showFeedItems(feedItems);
        }
        // Reached after the items are shown or after the null-topic error, so the placeholder is
        // hidden in both cases.
        getMvpView().hideContentPlaceholder();
    }

    @Override
    protected void selectItem(FeedItem feedItem) {
        // Hands the view the full deduplicated article list, including the article used as the
        // header.
        getMvpView().openItem(feedItem, getAllArticles());
    }

    private List<Article> getAllArticles() {
        // distinct keeps the first article seen for each id; toBlocking().first() waits for the
        // list, which completes right away because it is built from an in-memory collection.
        return Observable.from(data.articles).distinct(article -> article.id).toList().toBlocking().first();
    }
}
