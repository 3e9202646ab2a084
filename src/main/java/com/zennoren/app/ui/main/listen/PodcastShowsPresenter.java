/*
 * Loads the list of all podcasts for a listing screen. The load starts on its own when a view
 * attaches, and reload does the same. The content manager is queried on an IO thread, and the
 * container is reduced to its podcasts list. The result reaches the view on the main thread, with
 * loading progress shown before the request and hidden after success or failure. Only one load
 * subscription is kept; a new load or a detach cancels it.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class PodcastShowsPresenter extends BasePresenter<PodcastShowsPresenter.PodcastListingMvpView> {

    private final ContentManager contentManager;
    private Subscription loadTvShowsSubscription;

    @Inject
    PodcastShowsPresenter(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public void attachView(PodcastListingMvpView mvpView) {
        super.attachView(mvpView);
        // Loading on every attach means a view recreated after a configuration change is filled
        // again, even though the presenter itself survives.
        load();
    }

    void reload() {
        load();
    }

    public void load() {
        // Drop the previous request, so repeated reloads do not show results out of order.
        RxUtil.unsubscribe(loadTvShowsSubscription);
        loadTvShowsSubscription = contentManager.getPodcasts()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io())
                                                .map(container -> container.podcasts)
                                                .toSingle()
                                                .doOnSubscribe(() -> getMvpView().showLoadingProgress())
                                                .subscribe(this::showPodcastAndEpisodes,
                                                           e -> onLoadError(e));
    }

    private void showPodcastAndEpisodes(List<Podcast> list) {
        getMvpView().showPodcasts(list);
        // Progress is hidden after the list is handed over, so the view never shows a spinner over
        // the new content.
        getMvpView().hideLoadingProgress();
    }

    private void onLoadError(Throwable e) {
        getMvpView().showError(NetworkUtils.evaluateException(e));
        getMvpView().hideLoadingProgress();
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtil.unsubscribe(loadTvShowsSubscription);
    }

    interface PodcastListingMvpView extends MvpView {
        void showPodcasts(List<Podcast> list);
        void showLoadingProgress();
        void hideLoadingProgress();
    }
}
