/*
 * Screen contract for showing a TV show, plainly or sponsored, and for leaving to home.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.watch.WatchMvpView;

interface TvShowMvpView extends WatchMvpView {
    void showTvShow(TvShow tvShow);

    void showSponsoredTvShow(TvShow tvShow);

    void goHome();
}
