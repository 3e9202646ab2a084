/*
 * View contract for one episode list, which the presenter fills with a flat list, a sub-show
 * spinner whose titles key lists of episodes, or the empty state.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.watch.EpisodeView;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;

import java.util.List;
import java.util.Map;

interface EpisodeListingMvpView extends MvpView, EpisodeView
{
    void showEpisodes(List<EpisodeListItem> episodes);

    void showSubShowsSpinner(List<String> subShowTitles, Map<String, List<EpisodeListItem>> filteredEpisodes);

    void showNoEpisodesAvailable();
}
