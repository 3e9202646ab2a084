/*
 * Loads one podcast by id from the content manager on an IO thread and handles the result on the
 * main thread. The episodes are sorted newest first. The newest one is shown on its own with its
 * bookmark state, and the rest go to the view as feed items. One load subscription is held at a
 * time: a new loadShow cancels the previous one, and detachView cancels it too. Failures are
 * turned into a view error by NetworkUtils, and progress is hidden.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.article.HasBottomBannerAd;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.channel.items.PodcastEpisodeFeedItem;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class PodcastShowPresenter extends BasePresenter<PodcastShowPresenter.PodcastShowMvpView> {

    private final ContentManager contentManager;
    private final String allEpisodesSubShow;
    private Subscription loadTvShowSubscription;
    private Podcast data;
    private PodcastEpisodeListingMvpView episodesListView;

    @Inject
    public PodcastShowPresenter(ContentManager contentManager, @ApplicationContext Context context) {
        this.contentManager = contentManager;
        allEpisodesSubShow = context.getString(R.string.watch_sub_show_all);
    }

    /**
     * @param showId the show id
     */
    public void loadShow(long showId) {
        // Cancel any earlier load first, so a slower earlier request cannot deliver its podcast
        // after a newer one.
        RxUtil.unsubscribe(loadTvShowSubscription);
        // toSingle requires the source to emit exactly one podcast; an empty source or a second
        // emission ends in onLoadError instead. doOnSubscribe turns the progress bar on before the
        // request starts.
        loadTvShowSubscription = contentManager.getPodcast(showId)
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribeOn(Schedulers.io())
                                                 .toSingle()
                                                 .doOnSubscribe(() -> getMvpView().showProgressBar(true))
                                                 .subscribe(this::showPodcastAndEpisodes, this::onLoadError);
    }

    private void showPodcastAndEpisodes(Podcast podcast) {
        // With no episodes there is no latest episode to show, so the empty state replaces both
        // the header and the list.
        if (CollectionUtils.isEmpty(podcast.episodes)) {
            getMvpView().showNoEpisodesAvailable();
            getMvpView().showProgressBar(false);
            return;
        }

        // Comparing e2 to e1 sorts in descending created order: created values 3, 7, 5 become 7,
        // 5, 3. Observable.from over a list emits on the calling thread, so toBlocking().first()
        // returns at once without a thread switch.
        List<FeedItem> feedDividerItems = Observable.from(podcast.episodes)
                                                    .sorted(
                                                            (e1, e2) -> e2.created
                                                                    .compareTo(e1.created))
                                                    .map(FeedItemFactory::createPodcastEpisode)
                                                    .toList()
                                                    .toBlocking()
                                                    .first();
        if(feedDividerItems == null || feedDividerItems.isEmpty()) {
            return;
        }
        // The cast requires FeedItemFactory.createPodcastEpisode to produce a
        // PodcastEpisodeFeedItem, or a ClassCastException is thrown here.
        PodcastEpisode ep = ((PodcastEpisodeFeedItem) feedDividerItems.get(0)).podcastEpisode;
        boolean isBookmarked = contentManager.isContentBookmarked(ep.id);

        getMvpView().showLatestPodcastEpisode(ep, isBookmarked);

        // The head is removed so the latest episode is not repeated in the list. With 3 episodes
        // the view gets 1 header and 2 list items; with 1 episode the list is empty and
        // showEpisodes reports no episodes.
        feedDividerItems.remove(0);
        showEpisodes(feedDividerItems);

        getMvpView().showProgressBar(false);
    }

    private void showEpisodes(List<FeedItem> feedDividerItems) {
        if (feedDividerItems.isEmpty()) {
            getMvpView().showNoEpisodesAvailable();
        } else {
            getMvpView().showEpisodes(feedDividerItems);
        }
    }

    /**
     * Shared error path for the single: the message comes from NetworkUtils, and the progress bar
     * is turned off so it does not spin forever.
     */
    protected void onLoadError(Throwable e) {
        getMvpView().showError(NetworkUtils.evaluateException(e));
        getMvpView().showProgressBar(false);
    }

    @Override
    public void detachView() {
        super.detachView();
        episodesListView = null;
        // Stop the in-flight load so no callback reaches the view after it is detached.
        RxUtil.unsubscribe(loadTvShowSubscription);
    }

    public void goHome() {
        getMvpView().goHome();
    }

    interface PodcastShowMvpView extends MvpView, HasBottomBannerAd {

        void showEpisodes(List<FeedItem> feedItems);

        void showLatestPodcastEpisode(PodcastEpisode episode, boolean isBookmarked);

        void showNoEpisodesAvailable();

        void showProgressBar(boolean show);

        void goHome();
    }

}
