/*
 * Loads saved bookmark contents, turns them into feed items that pass the chosen content filter,
 * and orders them by the bookmark ID list from BookmarkService. load subscribes on an IO thread
 * and delivers to onLoaded on the main thread, which either hands the list to the view or asks for
 * the empty page. The loaded SavedContents stays in data, and selectItem reuses it. Changing the
 * filter triggers a refresh, and detachView cancels any pending load.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.SavedContents;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.main.channel.FeedBasePresenter;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.HasId;
import com.zennoren.app.ui.main.channel.items.PodcastEpisodeFeedItem;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.ads.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class BookmarksFeedPresenter extends FeedBasePresenter<BookmarksFeedChannelMvpView, SavedContents> {

    private final ContentManager contentManager;
    private Subscription subscription;
    /**
     * Starts at ALL and is read each time setupLayouts builds the list.
     */
    private ContentFilterType contentFilterType;

    @Inject
    public BookmarksFeedPresenter(
            ContentManager contentManager,
            BookmarkService bookmarkService,
            SsoApi ssoApi
    ) {
        super(bookmarkService, ssoApi);
        this.contentManager = contentManager;
        contentFilterType = ContentFilterType.ALL;
    }

    public void setContentFilterType(ContentFilterType contentFilterType) {
        this.contentFilterType = contentFilterType;
        // Reloads so the new filter applies at once.
        refreshItems();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels a load still in flight, so its result never reaches a detached view.
        RxUtil.unsubscribe(subscription);
    }

    @Override
    protected void load(boolean isRefresh, boolean showPlaceholder, boolean forceNetwork, Long... id) {

        // Cancels the previous load first, so when the filter changes quickly only the latest
        // request updates data and the view.
        RxUtil.unsubscribe(subscription);
        subscription = contentManager.getSavedContentsBookMarks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    data = model;
                    onLoaded(data, isRefresh, showPlaceholder);
                }, e -> {
                    // A failed fetch shows the empty page rather than an error, and only while a
                    // view is attached.
                    if (isViewAttached()) {
                        getMvpView().showEmptyPage();
                    }
                });

        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_TOP_STORIES);
    }

    @Override
    protected void onLoaded(SavedContents data, boolean isSilentUpdate, boolean showPlaceholder) {
        if (!isViewAttached()) {
            return;
        }

        // Null data and data with no contents both lead to the empty page; the placeholder is
        // hidden in either case.
        if (data != null && SavedContentsUtil.hasAnyContents(data)) {
            List<FeedItem> feedItems = new ArrayList<>(10);
            setupLayouts(data, feedItems);

            getMvpView().showFeedItems(feedItems);

        } else {
            getMvpView().showEmptyPage();
        }

        getMvpView().hideContentPlaceholder();
    }

    @Override
    protected void onLoadError(Throwable e) {
        // NoSuchElementException is treated as having no bookmarks rather than as a failure.
        if (e instanceof NoSuchElementException) {
            getMvpView().showEmptyPage();
        } else {
            onGenericError(e);
        }
    }

    @Override
    public void selectItem(FeedItem item) {
        List<String> bookmarkIds = bookmarkService.getAllBookmarksIdsLight();

        // Sorts the last loaded articles by descending position in the bookmark ID list. With IDs
        // [x, y], x sits at index 0 and y at index 1, so compare(x, y) = 1 - 0 = 1 and y comes
        // first. An article missing from the list gets -1 and ends up after every found one.
        // toBlocking returns at once here because Observable.from emits synchronously.
        List<Article> articles = Observable.from(data.articles)
                .toSortedList((lhs, rhs) -> {
                    int index1 = bookmarkIds.indexOf(lhs.id.toString());
                    int index2 = bookmarkIds.indexOf(rhs.id.toString());
                    return  index2 - index1;
                })
                .toBlocking()
                .first();

        getMvpView().openItem(item, articles);
    }

    private void setupLayouts(SavedContents savedContentsWrapper, List<FeedItem> feedItems) {
        List<String> bookmarkIds = bookmarkService.getAllBookmarksIdsLight();

        List<FeedItem> savedFeedItems = SavedContentsUtil
                .getFeedItemsFromSavedContents(savedContentsWrapper, contentFilterType)
                .toList()
                .toBlocking()
                .first();

        // Walks the bookmark IDs in order and, for each one, collects the feed items whose ID
        // matches it ignoring case. The result follows the ID list, and items with no matching ID,
        // or of neither checked kind, are dropped.
        List<FeedItem> savedFeedItemsSortedByUserPreference = new ArrayList<>();
        for(String bookmarkId: bookmarkIds){
            for(FeedItem feedItem: savedFeedItems) {
                if(feedItem instanceof HasId) {
                    if(((HasId)feedItem).getId().toString().equalsIgnoreCase(bookmarkId)){
                        savedFeedItemsSortedByUserPreference.add(feedItem);
                    }
                } else if(feedItem instanceof PodcastEpisodeFeedItem) {
                    if(((PodcastEpisodeFeedItem) feedItem).podcastEpisode.id.toString().equalsIgnoreCase(bookmarkId)){
                        savedFeedItemsSortedByUserPreference.add(feedItem);
                    }
                }
            }
        }
        feedItems.addAll(savedFeedItemsSortedByUserPreference);
        // feedItems arrives empty from onLoaded, so only these items are reversed: IDs [A, B, C]
        // with items [C, A] give [A, C], then [C, A].
        Collections.reverse(feedItems);
    }

}
