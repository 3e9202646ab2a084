/*
 * Loads the catch-up TV watch index, turns it into the ordered feed rows the fragment shows, and
 * appends more recently aired episodes on demand. loadData and loadMoreEpisodes each keep one
 * subscription and cancel the previous one before starting. Network work runs on the io scheduler,
 * and results are delivered on the main thread. Both paths edit the same items list and end in
 * showItems. showItems appends a load-more row and pushes the list to the view only when one is
 * attached.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.content.model.protobuf.EpisodesContainer;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.main.channel.items.CatchUpTvAiredRecentlyItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.watch.WatchBasePresenter;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class FeaturedPresenter extends WatchBasePresenter<FeaturedMvpView, WatchIndex> {

    /**
     * Number of episodes requested per load-more call.
     */
    private final static int LOAD_MORE_COUNT = 10;
    /**
     * A single list shared with the view. Each index load refills it and load-more appends to it.
     */
    private final List<FeedItem> items = new ArrayList<>();
    private final ContentManager contentManager;
    private Subscription loadCatchUpTvSubscription;
    private Subscription loadMoreEpisodesSubscription;

    @Inject
    FeaturedPresenter(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(loadCatchUpTvSubscription);
    }

    @Override
    protected void loadData(boolean isTablet, boolean isPortrait, boolean forceRefresh, Long... params) {
        RxUtil.unsubscribe(loadCatchUpTvSubscription);
        loadCatchUpTvSubscription = contentManager.getWatchIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showLoadingProgress())
                .subscribe(getSubscriber(isTablet, isPortrait));
    }

    /**
     * Rebuilds the list from scratch: a header for the featured show, one row of featured shows, a
     * toolbar row, then one row per latest episode. With 5 latest episodes that is 8 rows, and
     * showItems makes it 9 by adding the load-more row.
     */
    @Override
    protected void onLoaded(WatchIndex watchIndex, boolean isTablet, boolean isPortrait) {
        items.clear();
        items.add(FeedItemFactory.createCatchUpTvHeaderItem(watchIndex.featured_show));
        items.add(FeedItemFactory.createWatchCatchUpTvItem(watchIndex.featured_tv_shows));
        items.add(FeedItemFactory.createCatchUpTvToolbarItem());
        for (Episode episode : watchIndex.latest_episodes) {
            items.add(FeedItemFactory.createCatchUpTvAiredRecentlyItem(episode));
        }
        showItems();
    }

    @Override
    protected void onLoadError(Throwable error) {
        Log.e(error, "There was an error loading recently aired episodes");
        getMvpView().showError(NetworkUtils.evaluateException(error));
        getMvpView().hideLoadingProgress();
    }

    void loadMoreEpisodes(String cursor) {
        checkViewAttached();
        // Only the newest load-more request stays live. detachView does not cancel it, so a late
        // result still updates items, and showItems then skips the view if none is attached.
        RxUtil.unsubscribe(loadMoreEpisodesSubscription);
        loadMoreEpisodesSubscription = contentManager.getMoreRecentlyAiredEpisodes(LOAD_MORE_COUNT, cursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(this::moreLoaded, this::moreLoadFailed);
    }

    private void moreLoaded(EpisodesContainer episodesContainer) {
        // An empty or missing batch leaves the list, including its load-more row, untouched and
        // pushes nothing to the view.
        if (episodesContainer == null || episodesContainer.episodes == null || episodesContainer.episodes.isEmpty()) {
            Log.w("No more additional recently aired episodes available");
            return;
        }
        // Drops the trailing load-more row before appending, so the list keeps exactly one. For
        // example, 9 rows plus a batch of 10 become 8, then 18, then 19 once showItems adds a new
        // load-more row.
        removeLoadingItem();
        for (Episode episode : episodesContainer.episodes) {
            items.add(FeedItemFactory.createCatchUpTvAiredRecentlyItem(episode));
        }
        showItems();
    }

    /**
     * Failures are only logged, so the list and its load-more row stay as they were.
     */
    private void moreLoadFailed(Throwable error) {
        Log.e(error, "There was an error loading more recently aired episodes.");
    }

    /**
     * Reads the last row, so the list must not be empty; after onLoaded it holds at least the
     * three fixed rows. The new row carries the last episode's created time, or 0 when the last
     * row is not an episode, as when the index has no latest episodes.
     */
    private void addLoadMoreItem(List<FeedItem> items) {
        FeedItem lastItem = items.get(items.size() - 1);
        if (lastItem instanceof CatchUpTvAiredRecentlyItem) {
            items.add(FeedItemFactory.createLoadMoreItem(((CatchUpTvAiredRecentlyItem) lastItem).episode.created));
        } else {
            items.add(FeedItemFactory.createLoadMoreItem(0L));
        }
    }

    private void removeLoadingItem() {
        FeedItem lastItem = items.get(items.size() - 1);
        items.remove(lastItem);
    }

    /**
     * The load-more row is added before the attachment check, so items ends in one whether or not
     * a view received the list.
     */
    private void showItems() {
        addLoadMoreItem(items);
        if (isViewAttached()) {
            getMvpView().showFeaturedItems(items);
            getMvpView().hideLoadingProgress();
        }
    }
}
