/*
 * Presents the personal news feed built from the user's followed topics. load fetches the first
 * page into the base class's data, and loadMoreArticles adds later pages to moreArticles.
 * showArticles merges both by article id, builds phone or tablet feed items with a tagged-topic
 * card and a saved-contents card, and pushes them to the view. selectItem opens an item with the
 * same merged list plus the asianVoices articles. detachView cancels both subscriptions.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.ads.AdUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps one presenter per configuration-persistent scope, so moreArticles can outlive a view
 * re-attach.
 */
@ConfigPersistent
public class MyNewsFeedPresenter extends FeedBasePresenter<MyNewsFeedMvpView, Topic> {

    private final ContentManager contentManager;

    private FollowService followService;

    private Subscription subscription;
    private Subscription loadMoreArticlesSubscription;

    /**
     * Extra pages fetched after the first one; cleared on every full load.
     */
    private List<Article> moreArticles = new ArrayList<>();

    @Inject
    public MyNewsFeedPresenter(ContentManager contentManager, FollowService followService, BookmarkService bookmarkService, SsoApi ssoApi) {

        super(bookmarkService, ssoApi);

        this.contentManager = contentManager;
        this.followService = followService;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(subscription);
        RxUtil.unsubscribe(loadMoreArticlesSubscription);
    }

    @Override
    protected void load(boolean tabletOrientation, boolean isRefresh, boolean isForced, Long... ids) {

        // With no followed topics, the proposed-topics view replaces the feed and nothing is
        // fetched.
        if (!followService.hasFollowedTopics()) {
            getMvpView().showContentPlaceholder();
            getMvpView().showProposedTopics();

            return;
        }

        // A full load discards earlier extra pages and cancels any page request still running, so
        // old results can't be merged into the new feed.
        moreArticles.clear();
        RxUtil.unsubscribe(loadMoreArticlesSubscription);

        RxUtil.unsubscribe(subscription);

        // Results go to the base subscriber, which calls onLoaded or onLoadError.
        subscription = contentManager.getMyNewsFeed(followService.getFollowedTopics()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribeOn(Schedulers.io()) //
                .toSingle() //
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder()) //
                .subscribe(getSubscriber(tabletOrientation, isRefresh));

        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_TOP_STORIES);
    }

    @Override
    protected void onLoaded(Topic data, boolean tabletOrientation, boolean isRefresh) {
        showArticles(tabletOrientation, true, data);
    }

    @Override
    protected void onLoadError(Throwable t) {
        onGenericError(t);
    }

    @Override
    public void selectItem(FeedItem item) {
        // The opened item gets every article in this order: the first page, the extra pages, then
        // the asianVoices articles. Like showArticles, pages are de-duplicated by id.
        Observable<Article> updatedArticles = Observable.from(data.articles).concatWith(Observable.from(moreArticles)).distinct(article -> article.id);
        Observable<Article> audios = Observable.from(data.asianVoices).map(audio -> audio.article);
        Observable<Article> allArticles = Observable.concat(updatedArticles, audios);

        // Blocks only to collect the already-held lists; no network work happens here.
        getMvpView().openItem(item, allArticles.toList().toBlocking().first());
    }

    private void setupPhoneLayoutForNewsFeed(Collection<Article> articles, List<FeedItem> items, List<RhythmBreakerBanner> rhythmBreakerBanners) {

        // Every article becomes a feed item first, so the insert indices below count article
        // items.
        items.addAll(Observable.from(articles).map(FeedItemFactory::createArticle).toList().toBlocking().first());
        FeedItem item4TaggedTopicCard = FeedItemFactory.createTaggedTopicFeedItem();
        int size = articles.size();
        // Phone placement: with 5 or fewer articles the tagged-topic card goes last. With 6–10 it
        // goes at index 4, after four articles. With 12 and bookmarks present, the saved-contents
        // card takes index 4 and the topic card index 9, which lands after eight articles. Index 9
        // is safe because size > 10.
        if (size <= 5) {
            items.add(item4TaggedTopicCard);
        } else if (size <= 10) {
            items.add(4, item4TaggedTopicCard);
        } else {
            if (bookmarkService.hasBookmarksLight()) {
                items.add(4, FeedItemFactory.createSavedContentsFeedItem());
            }
            items.add(9, item4TaggedTopicCard);
        }

        // Appends the load-more item based on the first page and the extra pages.
        FeedItemUtil.addLoadMoreItem(items, data, moreArticles);
    }

    private void setupTabletLayout(Collection<Article> articles, List<FeedItem> items, List<RhythmBreakerBanner> rhythmBreakerBanners) {

        items.addAll(Observable.from(articles).map(FeedItemFactory::createArticle).toList().toBlocking().first());
        FeedItem item4TaggedTopicCard = FeedItemFactory.createTaggedTopicFeedItem();
        int size = articles.size();

        // Tablet placement uses 6 instead of 4, e.g. 8 articles puts the card at index 6.
        if (size <= 6) {
            items.add(item4TaggedTopicCard);
        } else if (size <= 10) {
            items.add(6, item4TaggedTopicCard);
        } else {
            if (bookmarkService.hasBookmarksLight()) {
                items.add(6, FeedItemFactory.createSavedContentsFeedItem());
            }
            // Caps the index at the list size. With 11 articles and no bookmark card the list has
            // 11 items, so the card goes at index 11, the end.
            items.add(Math.min(12, items.size()), item4TaggedTopicCard);
        }

        FeedItemUtil.addLoadMoreItem(items, data, moreArticles);
    }

    /**
     * Alternates a rhythm-breaker teaser and a banner, each followed by up to five articles, until
     * a block comes up short. Example with 12 remaining: the teaser takes 1 (11 left), then 5 are
     * added (6 left), then a banner, then 5 more (1 left), then the teaser takes the last one,
     * then 0 are added and the loop stops.
     */
    private void addRemainingTeasers(List<FeedItem> items, List<RhythmBreakerBanner> rhythmBreakerBanners, List<FeedItem> remainingArticles) {
        int numberOfArticlesAdded = 5;
        boolean odd = true;
        // alternate teasers and banners while full blocks of five articles remain
        while (numberOfArticlesAdded == 5) {
            if (odd) {
                addRhythmBreakerTeaser(items, remainingArticles);
            } else {
                FeedItemUtil.addRhythmBreakerBanner(rhythmBreakerBanners, items, true);
            }

            numberOfArticlesAdded = addArticleFeedItem(items, remainingArticles, 5);

            odd = !odd;
        }
    }

    /**
     * Consumes the first remaining item; it must be an ArticleFeedItem or the cast throws.
     */
    private void addRhythmBreakerTeaser(List<FeedItem> items, List<FeedItem> remainingArticles) {
        if (CollectionUtils.isNotEmpty(remainingArticles)) {
            Article article = ((ArticleFeedItem) remainingArticles.remove(0)).article;
            items.add(FeedItemFactory.createRhythmBreakerTeaser(article));
        }
    }

    /**
     * Moves up to numberOfArticles items out of remainingArticles and returns how many were moved,
     * e.g. 3 when only 3 remain and 5 were requested.
     */
    private int addArticleFeedItem(List<FeedItem> items, List<FeedItem> remainingArticles, int numberOfArticles) {
        Iterator<FeedItem> iterator = remainingArticles.iterator();
        int numberOfArticlesAdded = numberOfArticles;
        while (iterator.hasNext() && numberOfArticlesAdded > 0) {
            items.add(iterator.next());
            iterator.remove();
            numberOfArticlesAdded--;
        }
        return numberOfArticles - numberOfArticlesAdded;
    }

    /**
     * Fetches the page at offset after lastArticleId; a newer call cancels an earlier one that is
     * still pending.
     */
    void loadMoreArticles(boolean tabletOrientation, boolean isForced, int offset, String lastArticleId) {
        checkViewAttached();

        RxUtil.unsubscribe(loadMoreArticlesSubscription);

        loadMoreArticlesSubscription = contentManager.getMyNewsFeed(followService.getFollowedTopics(), offset, lastArticleId) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribeOn(Schedulers.io()) //
                .toSingle() //
                .subscribe(feed -> moreLoaded(tabletOrientation, isForced, feed), this::moreLoadFailed);
    }

    private void moreLoadFailed(Throwable t) {
    }

    /**
     * Ignores a null or empty page, and a page whose articles are all already held. Otherwise it
     * appends the page and redraws from the stored first page (this.data), not from the parameter.
     */
    private void moreLoaded(boolean tabletOrientation, boolean isRefresh, Topic data) {

        if (data != null && !data.articles.isEmpty() && !moreArticles.containsAll(data.articles)) {
            moreArticles.addAll(data.articles);
            showArticles(tabletOrientation, isRefresh, this.data);
        }
    }

    /**
     * A null topic shows an error, but the placeholder is hidden in both branches.
     */
    private void showArticles(boolean tabletOrientation, boolean isRefresh, Topic data) {

        if (data == null) {
            getMvpView().showError(ErrorType.OTHER);
        } else {
            Observable<Article> updatedArticles = Observable.from(data.articles).concatWith(Observable.from(moreArticles));
            // distinct keeps the first article seen for each id, so a first-page article wins over
            // a duplicate from a later page.
            List<Article> articles = updatedArticles.distinct(article -> article.id).toList().toBlocking().first();
            List<RhythmBreakerBanner> rhythmBreakerBanners = Observable.from(data.rhythmBreakerBanners).toList().toBlocking().first();
            ArrayList<FeedItem> items = new ArrayList<>();
            if (tabletOrientation) {
                setupTabletLayout(articles, items, rhythmBreakerBanners);
            } else {
                setupPhoneLayoutForNewsFeed(articles, items, rhythmBreakerBanners);
            }

            getMvpView().showFeedItems(items);
        }

        getMvpView().hideContentPlaceholder();

    }
}
