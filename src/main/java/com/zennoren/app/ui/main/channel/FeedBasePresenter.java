/*
 * Base presenter for feed channels that keeps the last loaded payload of type D and routes
 * loading, errors and bookmark toggles between subclasses and the attached view. loadChannel
 * either replays the kept payload through loadedInternal or asks the subclass's load to fetch. A
 * subscriber from getSubscriber sends a successful result back into loadedInternal, which stores
 * it and calls onLoaded; a null result or a failure goes to onLoadError instead. Bookmark toggling
 * checks login first, then refreshes the view once the bookmark service answers. loadChannel calls
 * checkViewAttached before anything else, so a view must be attached before loading.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.persistent.PersistentDataService;

import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;

public abstract class FeedBasePresenter<T extends FeedChannelMvpView, D> extends BasePresenter<T> {

    protected BookmarkService bookmarkService;
    private SsoApi ssoApi;
    /**
     * Last payload passed to loadedInternal; null until the first successful load, and replayed by
     * loadChannel whenever the cache is not ignored.
     */
    protected D data;

    protected FeedBasePresenter(BookmarkService bookmarkService, SsoApi ssoApi) {
        this.bookmarkService = bookmarkService;
        this.ssoApi = ssoApi;
    }

    // ============================================================================================
    // MVP Lifecycle
    // ============================================================================================

    public void loadChannel(boolean ignoreCache, boolean forceLoad, boolean isTablet, boolean isPortrait, Long... params) {
        this.checkViewAttached();
        // With ignoreCache false and data already set, the data is replayed without calling load,
        // so forceLoad and params have no effect; otherwise forceLoad reaches load as its
        // showPlaceHolder argument.
        if (!ignoreCache && this.data != null)
            this.loadedInternal(this.data, isTablet, isPortrait);
        else
            this.load(isTablet, isPortrait, forceLoad, params);

    }

    public boolean isEnableGoogleAds(PersistentDataService mPersistentDataService) {
        // Defaults to true when nothing was stored, so ads stay enabled unless a false value was
        // saved.
        return mPersistentDataService.restore("IS_SDK_GOOGLE_ADS_ENABLE", true);
    }

    public void loadedInternal(D data, boolean isTablet, boolean isPortrait) {
        // Storing before onLoaded lets a later loadChannel without ignoreCache replay the same
        // payload.
        this.data = data;
        this.onLoaded(data, isTablet, isPortrait);
    }

    public SingleSubscriber<D> getSubscriber(boolean isTablet, boolean isPortrait) {
        return new SingleSubscriber<D>() {

            @Override
            public void onSuccess(D topic) {
                // A null success is turned into an error, so onLoaded is not called with null from
                // this subscriber.
                if (null == topic) {
                    FeedBasePresenter.this.onLoadError(new NullPointerException("The server returned no data."));
                    return;
                }
                loadedInternal(topic, isTablet, isPortrait);
            }

            @Override
            public void onError(Throwable e) {
                FeedBasePresenter.this.onLoadError(e);
            }
        };
    }

    protected abstract void load(boolean isTablet, boolean isPortrait, boolean showPlaceHolder, Long... params);

    protected abstract void onLoadError(Throwable e);

    protected abstract void onLoaded(D data, boolean isTablet, boolean isPortrait);

    /**
     * Uses the final element of articles when it has any, else the topic's final article, else 0;
     * e.g. empty articles and a topic with three articles yields the third article's
     * last_modified. articles itself must not be null.
     */
    protected static Long getLastModified(Topic data, List<Article> articles) {
        if (!articles.isEmpty()) {
            return articles.get(articles.size() - 1).last_modified;
        } else if (data != null && CollectionUtils.isNotEmpty(data.articles)) {
            return data.articles.get(data.articles.size() - 1).last_modified;
        } else return 0L;
    }

    /**
     * True only for a non-null topic with at least one article, Asian voice or rhythm-breaker
     * banner.
     */
    static boolean hasContents(Topic data) {
        return data != null && (CollectionUtils.isNotEmpty(data.articles)
                || CollectionUtils.isNotEmpty(data.asianVoices)
                || CollectionUtils.isNotEmpty(data.rhythmBreakerBanners));
    }

    // ============================================================================================
    // Item(s) action handlers
    // ============================================================================================

    /**
     * Choose a feed item with data to show detail of them.
     *
     * @param item The selected item.
     */
    protected abstract void selectItem(FeedItem item);

    /**
     * Add or remove the specified content from the user's bookmarks.
     */
    boolean toggleBookmark(final String title, final Long mediaId) {
        // When logged out, no request is sent; the view is sent to the login page and false is
        // returned.
        if (ssoApi.isLoggedIn()) {
            bookmarkService.toggleBookmark(mediaId).subscribe(new SingleSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    // The refresh waits for the toggle to finish, and updateBookmarkState skips it
                    // if the view has detached in the meantime.
                    FeedBasePresenter.this.updateBookmarkState();

                    // Tracking is reported only when the cache shows the item as bookmarked after
                    // the toggle.
                    if (bookmarkService.isContentBookmarkedInCache(mediaId))
                        getMvpView().trackBookmark(title);
                }

                @Override
                public void onError(Throwable error) {
                    FeedBasePresenter.this.onGenericError(error);
                }
            });

            // True means the toggle request was started, not that it succeeded.
            return true;
        } else {
            getMvpView().gotoLoginPage();
            return false;
        }
    }

    private void updateBookmarkState() {
        if (!isViewAttached())
            return;

        getMvpView().refreshItems(false);
    }

    public Observable<Article> validateList(Observable<Article> data) {
        // Substitutes an empty stream for null so callers can chain operators without a null
        // check.
        if (data == null)
            return Observable.empty();
        else return data;
    }

    /**
     * Requests the mvp view to refresh the items in the adapter.
     */
    protected void refreshItems() {
        this.getMvpView().refreshItems(true);
    }

    /**
     * Loads an ad banner in the footer of the feed.
     */
    protected void loadBottomAd(String tag) {
        getMvpView().showBottomAd(tag);
    }

}
