package com.zennoren.app.ui.main.listen;

import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;

import java.util.List;

/**
 * MVP view that displays podcast episodes.
 */
interface PodcastEpisodeListingMvpView extends MvpView, PodcastEpisodeView {

    /**
     * Display a list of podcast episodes. Pass an empty list to remove any previous shown episodes.
     *
     * @param episodeItems the list of episodes to show.
     */
    void showEpisodes(List<EpisodeListItem> episodeItems);

    /**
     * Show the UI state when there are not any episodes available.
     */
    void showNoEpisodesAvailable();
}
