/*
 * Adds one callback to the shared watch and show views, and it receives the loaded list of shows.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.zennoren.app.ui.main.watch.WatchMvpView;

import java.util.List;

public interface TvShowListingMvpView extends WatchMvpView, TvShowView {
    void showTvShows(List<TvShow> tvShows);
}
