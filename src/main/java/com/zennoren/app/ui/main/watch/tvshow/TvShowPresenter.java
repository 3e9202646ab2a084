/*
 * Loads one TV show by id and pushes it to the screen and to two optional episode-list views,
 * normal and web-exclusive. loadData cancels any earlier request and fetches on the io scheduler,
 * delivering on the main thread through the base class's subscriber; onLoaded then picks the
 * sponsored or plain layout and fills each attached list. Episodes are grouped by sub-show when
 * there is more than one group, and a sponsored item is appended when the show is sponsored with
 * at least two HTML fragments. The loaded show is cached for the count getters, and detachView
 * drops the list views and cancels the request.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.content.Context;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.injection.ApplicationContext;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.main.watch.WatchBasePresenter;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;
import com.zennoren.app.ui.main.watch.item.WatchItemFactory;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class TvShowPresenter extends WatchBasePresenter<TvShowMvpView, TvShow> {

    private final ContentManager contentManager;
    /**
     * Resource label for the extra group that holds every episode; it is also the sort key that
     * puts that group first.
     */
    private final String allEpisodesSubShow;
    /**
     * Last loaded show; null until the first load completes.
     */
    private TvShow tvShow;

    /**
     * Null until attached; onLoaded skips a list whose view is null.
     */
    private EpisodeListingMvpView normalEpisodesView;
    private EpisodeListingMvpView webExclusiveEpisodesView;

    /**
     * Kept so a reload or detach can cancel a request still in flight.
     */
    private Subscription loadTvShowSubscription;

    @Inject
    public TvShowPresenter(ContentManager contentManager, @ApplicationContext Context context) {
        this.contentManager = contentManager;
        this.allEpisodesSubShow = context.getString(R.string.watch_sub_show_all);
    }

    @Override
    protected void loadData(boolean forceLoad, boolean showLoading, boolean useCache, Long... params) {
        // Cancelling first stops an older response from overwriting a newer one.
        RxUtil.unsubscribe(loadTvShowSubscription);
        // params[0] is the show id, so an empty params array throws here. toSingle turns an empty
        // result or more than one item into an error, and because doOnSubscribe sits after
        // subscribeOn, the progress call runs on the thread that subscribes rather than on io.
        loadTvShowSubscription = contentManager.getTvShow(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showLoadingProgress())
                .subscribe(getSubscriber(forceLoad, showLoading));
    }

    @Override
    protected void onLoaded(TvShow tvShow, boolean showLoading, boolean useCache) {
        this.tvShow = tvShow;
        // isTrue treats a null flag as false.
        boolean isSponsored = BooleanUtils.isTrue(tvShow.is_sponsored);
        boolean hasHtmlFragments = hasHtmlFragments(tvShow);
        // A sponsored show with no HTML fragments falls back to the plain layout.
        if (isSponsored && hasHtmlFragments) {
            getMvpView().showSponsoredTvShow(tvShow);
        } else {
            getMvpView().showTvShow(tvShow);
        }

        showEpisodes(normalEpisodesView, tvShow, tvShow.episodes);
        showEpisodes(webExclusiveEpisodesView, tvShow, tvShow.web_exclusive_episodes);
    }

    /**
     * 0 before any load or when the list is null.
     */
    int getEpisodesCount() {
        return tvShow != null && tvShow.episodes != null ? tvShow.episodes.size() : 0;
    }

    int getWebExclusivesCount() {
        return tvShow != null && tvShow.web_exclusive_episodes != null ? tvShow.web_exclusive_episodes.size() : 0;
    }

    private boolean hasHtmlFragments(TvShow tvShow) {
        return tvShow.sponsored_html_fragments != null && !tvShow.sponsored_html_fragments.isEmpty();
    }

    /**
     * addSponsoredItemIfNecessary reads index 1, so it needs at least two fragments.
     */
    private boolean hasAtLeastTwoHtmlFragments(TvShow tvShow) {
        return tvShow.sponsored_html_fragments != null && tvShow.sponsored_html_fragments.size() >= 2;
    }

    /**
     * Example: episodes tagged A and B give groups A, B and the all-episodes label, so a spinner
     * is shown; if every episode is untagged, or all share only A, the map has at most one group
     * and the flat list of every episode is shown instead, with any sponsored item appended.
     */
    private void showEpisodes(EpisodeListingMvpView view, TvShow tvShow, List<Episode> episodes) {
        if (view == null) {
            return;
        }
        if (episodes.isEmpty()) {
            view.showNoEpisodesAvailable();
        } else {
            Map<String, List<EpisodeListItem>> subShowToEpisodes = getSubShowToEpisodes(tvShow, episodes);
            if (subShowToEpisodes.size() > 1) {
                view.showSubShowsSpinner(getSubShows(subShowToEpisodes), subShowToEpisodes);
            } else {
                List<EpisodeListItem> allEpisodes = convert(episodes);
                addSponsoredItemIfNecessary(tvShow, allEpisodes);
                view.showEpisodes(allEpisodes);
            }
        }
    }

    /**
     * An episode tagged with two sub-shows appears in both groups, and untagged episodes appear
     * only in the all-episodes group; within a group, order follows the input.
     */
    private Map<String, List<EpisodeListItem>> getSubShowToEpisodes(TvShow tvShow, List<Episode> episodes) {
        Map<String, List<EpisodeListItem>> subShowsMap = new HashMap<>();
        for (Episode episode : episodes) {
            List<String> subShows = episode.sub_shows;
            if (!subShows.isEmpty()) {
                for (String subShow : subShows) {
                    if (!subShowsMap.containsKey(subShow)) {
                        subShowsMap.put(subShow, new ArrayList<>());
                    }
                    List<EpisodeListItem> episodeListItems = subShowsMap.get(subShow);
                    episodeListItems.add(WatchItemFactory.createEpisodeItem(episode));
                }
            }
        }

        // The all-episodes group is added only when there are at least two real groups; a sub-show
        // whose name equals the label is replaced by it.
        if (subShowsMap.size() > 1) {
            subShowsMap.put(allEpisodesSubShow, convert(episodes));
        }

        // Every group, including all-episodes, gets its own sponsored item at the end.
        for (List<EpisodeListItem> subShowItems : subShowsMap.values()) {
            addSponsoredItemIfNecessary(tvShow, subShowItems);
        }

        return subShowsMap;
    }

    private List<String> getSubShows(Map<String, List<EpisodeListItem>> subShowToEpisodes) {
        List<String> subShows = new ArrayList<>(subShowToEpisodes.keySet());
        // Example: keys B, all-episodes label, A sort to the label, A, B; other keys use natural
        // String order, where StringUtils.compare puts null first.
        Collections.sort(subShows, (subShow1, subShow2) -> {
            if (StringUtils.equals(subShow1, allEpisodesSubShow)) {
                return -1;
            } else if (StringUtils.equals(subShow2, allEpisodesSubShow)) {
                return 1;
            } else {
                return StringUtils.compare(subShow1, subShow2);
            }
        });

        return subShows;
    }

    private List<EpisodeListItem> convert(List<Episode> episodes) {
        List<EpisodeListItem> episodeItems = new ArrayList<>(episodes.size());
        for (Episode episode : episodes) {
            episodeItems.add(WatchItemFactory.createEpisodeItem(episode));
        }
        return episodeItems;
    }

    private void addSponsoredItemIfNecessary(TvShow tvShow, List<EpisodeListItem> items) {
        boolean isSponsored = BooleanUtils.isTrue(tvShow.is_sponsored);
        boolean hasAtLeastTwoHtmlFragments = hasAtLeastTwoHtmlFragments(tvShow);
        if (isSponsored && hasAtLeastTwoHtmlFragments) {
            // The second fragment becomes the last item of the list.
            String htmlFragment = tvShow.sponsored_html_fragments.get(1);
            items.add(WatchItemFactory.createSponsoredItem(htmlFragment));
        }
    }

    @Override
    protected void onLoadError(Throwable e) {
        // The error is shown before progress is hidden.
        getMvpView().showError(NetworkUtils.evaluateException(e));
        getMvpView().hideLoadingProgress();
    }

    @Override
    public void detachView() {
        // Clearing the list views and cancelling the request stops a late result from reaching
        // views that are gone.
        super.detachView();
        normalEpisodesView = null;
        webExclusiveEpisodesView = null;
        RxUtil.unsubscribe(loadTvShowSubscription);
    }

    public void goHome() {
        getMvpView().goHome();
    }

    /**
     * The list is filled only by onLoaded, so a view attached after the load stays empty until the
     * next load.
     */
    public void attachNormalEpisodesView(EpisodeListingMvpView view) {
        this.normalEpisodesView = view;
    }

    public void attachWebExclusiveEpisodesView(EpisodeListingMvpView view) {
        this.webExclusiveEpisodesView = view;
    }

}
