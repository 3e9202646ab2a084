/*
 * Loads the TV show container through the content manager and reports to the attached listing
 * view. Progress is shown on subscribe; on success the show list is passed on and progress is
 * hidden, and on failure the error is mapped to an error type and progress is hidden.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.content.model.protobuf.TvShowsContainer;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.main.watch.WatchBasePresenter;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class TvShowListingPresenter extends WatchBasePresenter<TvShowListingMvpView, TvShowsContainer> {
    private final ContentManager contentManager;
    private Subscription loadTvShowsSubscription;

    @Inject
    TvShowListingPresenter(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    protected void loadData(boolean isTablet, boolean isPortrait, boolean forceRefresh, Long... params) {
        // Drops any earlier load first, so only the newest request can update the view.
        RxUtil.unsubscribe(loadTvShowsSubscription);

        // Work runs on the io scheduler and results come back on the main thread, and toSingle
        // expects exactly one container from the stream.
        loadTvShowsSubscription = contentManager.getTvShows()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showLoadingProgress())
                .subscribe(getSubscriber(isTablet, isPortrait));
    }

    @Override
    protected void onLoaded(TvShowsContainer tvShowsContainer, boolean isTablet, boolean isPortrait) {
        List<TvShow> tvShows = tvShowsContainer.tv_shows;
        getMvpView().showTvShows(tvShows);
        getMvpView().hideLoadingProgress();
    }

    @Override
    protected void onLoadError(Throwable error) {
        getMvpView().showError(NetworkUtils.evaluateException(error));
        getMvpView().hideLoadingProgress();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing after detach stops a pending load from calling into a view that is gone.
        RxUtil.unsubscribe(loadTvShowsSubscription);
    }
}
