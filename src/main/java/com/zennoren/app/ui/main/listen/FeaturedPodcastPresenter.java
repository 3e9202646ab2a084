/*
 * Loads the listen index when a view attaches, then shows its featured episode with its bookmark
 * state and a list of recently aired episodes, and pages in more episodes on request. The items
 * list and the matching itemsKeys collection of episode id strings are shared state: load() resets
 * both, and loadMoreEpisodes() appends to them, skipping ids already present. A non-empty list
 * ends with one load-more row; each page removes that row, appends new episodes and adds a fresh
 * one. Results are delivered on the main thread.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.ListenIndex;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisodesContainer;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.channel.items.PodcastEpisodeFeedItem;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeaturedPodcastPresenter extends BasePresenter<FeaturedPodcastPresenter.FeaturePodcastMvpView> {

  /**
   * Page size passed to the content manager for each load-more request.
   */
  private static final int LOAD_MORE_COUNT = 20;

  interface FeaturePodcastMvpView extends MvpView {
    void showFeaturedPodcast(PodcastEpisode featuredPodcastEpisode, boolean isBookmarked);

    void showRecentlyAiredEpisodes(List<FeedItem> items);

    void onLoadMore(int layoutPosition, String key, Long timeStamp);

    void share(PodcastEpisode episode);

    void share(Podcast podcast);

    void open(PodcastEpisode episode);

    void open(Podcast podcast);

    void showLoadingProgress();

    void hideLoadingProgress();
  }

  private final ContentManager contentManager;

  private Subscription loadListenIndexSubscription;
  /**
   * Rows handed to the view: episode rows, then a trailing load-more row when non-empty; the same
   * list instance is passed each time.
   */
  private final List<FeedItem> items = new ArrayList<>(10);
  /**
   * Id strings of episodes already in items, used to drop duplicates across pages; contains() is a
   * linear scan.
   */
  private final Collection<String> itemsKeys = new ArrayList<>(10);
  private Subscription loadMoreEpisodesSubscription;

  @Inject
  FeaturedPodcastPresenter(ContentManager contentManager) {
    this.contentManager = contentManager;
  }

  @Override
  public void detachView() {
    super.detachView();
    // Cancels the listen index request so its result does not reach a detached view; showItems
    // checks attachment separately for load-more results.
    RxUtil.unsubscribe(loadListenIndexSubscription);
  }

  @Override
  public void attachView(FeaturePodcastMvpView mvpView) {
    super.attachView(mvpView);
    load();
  }

  private void load() {
    // Drops any in-flight request so two index loads do not both fill items.
    RxUtil.unsubscribe(loadListenIndexSubscription);
    // Work runs on the io scheduler and results land on the main thread; toSingle() turns an empty
    // or multi-item stream into an error for onLoadError. doOnSubscribe sits after subscribeOn, so
    // the progress indicator is shown on the calling thread at subscribe time.
    loadListenIndexSubscription = contentManager.getListenIndex()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .toSingle()
        .doOnSubscribe(() -> getMvpView().showLoadingProgress())
        .subscribe(this::showPodcastAndEpisodes, this::onLoadError);
  }

  private void showPodcastAndEpisodes(ListenIndex index) {
    // Expects featured_episode to be non-null; its id is also used below to keep it out of the
    // list.
    getMvpView().showFeaturedPodcast(index.featured_episode, contentManager.isContentBookmarked(index.featured_episode.id));

    // Both collections are reset together so the keys stay in step with the rows.
    items.clear();
    itemsKeys.clear();

    // Loop through and display recently aired items but skip featured item
    for (PodcastEpisode episode : index.latest_episodes) {
      if (!index.featured_episode.id.equals(episode.id)) {
        items.add(FeedItemFactory.createPodcastEpisode(episode));
        itemsKeys.add(String.valueOf(episode.id));
      }
    }

    // If every latest episode was the featured one, items stays empty and no load-more row is
    // added.
    addLoadMoreItem(items);
    getMvpView().showRecentlyAiredEpisodes(items);
    getMvpView().hideLoadingProgress();
  }

  protected void onLoadError(Throwable throwable) {
    getMvpView().showError(NetworkUtils.evaluateException(throwable));
    getMvpView().hideLoadingProgress();
  }

  /**
   * Requests LOAD_MORE_COUNT episodes from the given offset; a new call cancels any earlier page
   * request so only the latest result is applied.
   */
  void loadMoreEpisodes(String offset) {
    checkViewAttached();
    RxUtil.unsubscribe(loadMoreEpisodesSubscription);
    loadMoreEpisodesSubscription = contentManager.getMoreRecentlyAiredPodcastEpisodes(LOAD_MORE_COUNT, offset)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .toSingle()
        .subscribe(this::moreLoaded, this::moreLoadFailed);
  }

  private void moreLoaded(PodcastEpisodesContainer container) {
    // An empty or missing page only logs, leaving the list and its load-more row untouched.
    if (container != null && container.episodes != null && !container.episodes.isEmpty()) {
      // Removes the trailing load-more row before appending, so it can be re-added after the new
      // last episode.
      removeLoadingItem();
      for (PodcastEpisode episode : container.episodes) {
        // Example: with keys "5" and "7", a page of episodes 7 and 9 adds only 9.
        if (!itemsKeys.contains(String.valueOf(episode.id))) {
          itemsKeys.add(String.valueOf(episode.id));
          items.add(FeedItemFactory.createPodcastEpisode(episode));
        }
      }
      showItems();
    } else {
      Log.w("No more additional recently aired episodes available");
    }

  }

  private void addLoadMoreItem(List<FeedItem> items) {
    if (!CollectionUtils.isEmpty(items)) {
      // The load-more row carries the created timestamp of the last episode row, or 0 when the
      // last row is not an episode.
      FeedItem lastItem = items.get(items.size() - 1);
      if (lastItem instanceof PodcastEpisodeFeedItem) {
        items.add(FeedItemFactory.createLoadMoreItem(((PodcastEpisodeFeedItem) lastItem).podcastEpisode.created.longValue()));
      } else {
        items.add(FeedItemFactory.createLoadMoreItem(0L));
      }
    }
  }

  private void removeLoadingItem() {
    // Assumes the last row is the load-more row; on an empty list get(-1) throws
    // IndexOutOfBoundsException.
    FeedItem loadingItem = this.items.get(this.items.size() - 1);
    this.items.remove(loadingItem);
  }

  private void showItems() {
    addLoadMoreItem(this.items);
    // A page may arrive after detach, so the view is touched only while attached; items is still
    // updated.
    if (isViewAttached()) {
      getMvpView().showRecentlyAiredEpisodes(this.items);
      getMvpView().hideLoadingProgress();
    }
  }

  private void moreLoadFailed(Throwable throwable) {
    // Failures are only logged; the existing rows and load-more row stay as they were.
    Log.e(throwable, "There was an error loading more recently aired episodes.");
  }

}
