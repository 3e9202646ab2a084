/*
 * Shows the catch-up TV featured feed in a RecyclerView and serves as the view half of an MVP pair
 * with FeaturedPresenter. Dependencies are injected in onCreate and views are bound in
 * onCreateView. onViewCreated then wires the list and attaches the presenter, and
 * onActivityCreated asks it to load. onDestroyView unbinds the views and detaches the presenter,
 * so the presenter reaches this fragment only while a view exists. The presenter pushes a
 * ready-made list of FeedItem rows back through showFeaturedItems. Taps on shows or episodes come
 * back here and open the show screen, the fullscreen player or a share dialog.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.ViewUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FeaturedFragment extends BaseFragment implements FeaturedMvpView {

    @BindView(R.id.list_feed)
    RecyclerView feedListView;

    @BindView(R.id.text_error)
    TextView errorText;

    @Inject
    FeaturedPresenter featuredPresenter;

    @Inject
    ContentManager contentManager;

    @Inject
    protected EventTracker eventTracker;

    @Inject
    SsoApi ssoApi;

    @Inject
    BookmarkService bookmarkService;

    @BindView(R.id.progress)
    ProgressBar progressView;

    private Unbinder unbinder;

    private CatchUpTvFeaturedAdapter featuredAdapter;

    public static FeaturedFragment newInstance() {
        return new FeaturedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the adapter is built, because the adapter receives ssoApi
        // and bookmarkService from it. The adapter belongs to the fragment rather than the view,
        // so it is reused when the view is recreated.
        fragmentComponent().inject(this);
        featuredAdapter = new CatchUpTvFeaturedAdapter(this, ssoApi, bookmarkService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_catch_up_tv_featured, container, false);
        // Keeping the Unbinder lets onDestroyView null the bound views again.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout manager is chosen for each new view, so a rotation that recreates the view
        // gets the column count for the new orientation.
        feedListView.setLayoutManager(getLayoutManager());
        feedListView.setAdapter(featuredAdapter);
        // Attached with each new view, as onDestroyView detaches it.
        featuredPresenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated has attached the presenter, so the presenter has a view on
        // which to show progress when the load subscribes.
        loadFeaturedItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared first, and detaching then cancels any pending index load, so no result
        // arrives into unbound views.
        unbinder.unbind();
        featuredPresenter.detachView();
    }

    /**
     * Tablets get a vertical staggered grid with 2 columns in portrait and 3 in landscape. Phones
     * get a single-column linear list.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        Context context = getContext();
        RecyclerView.LayoutManager layoutManager;

        if (ViewUtil.isTablet(context)) {
            int spanCount = ViewUtil.isPortrait(context) ? 2 : 3;
            layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(context);
        }

        return layoutManager;
    }

    private void loadFeaturedItems() {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // The load is requested without forcing a refresh, and the device flags travel with the
        // request.
        featuredPresenter.loadData(isTablet, isPortrait, false);
    }

    /**
     * Only adUnitId is used here, and the presenter treats it as the paging cursor for the next
     * batch of recently aired episodes.
     */
    @Override
    public void onLoadMore(int adPosition, String adUnitId, Long created) {
        featuredPresenter.loadMoreEpisodes(adUnitId);
    }

    @Override
    public void showBottomAd(String adUnitId) {
        // ignored for catch up tv
    }

    /**
     * The tracking label is the catch-up category string, a colon, the landing-page title derived
     * from the show URL, and a closing bar. For example, category A and title B give "A:B|". The
     * same label is passed to TvShowActivity and sent as a display-category event with the source
     * "horizontal menu".
     */
    @Override
    public void open(TvShow tvShow) {
        long id = tvShow.id;
        String title = tvShow.title;
        Intent intent = TvShowActivity.getStartIntent(getContext(), id, title,
                getActivity().getString(R.string.tracker_category_catch_up_tv) + ":"
                        + TvShowUtil.getLandingPageTitle(tvShow.show_url, 1) + "|");
        startActivity(intent);
        eventTracker.trackDisplayCategory(getActivity().getString(R.string.tracker_category_catch_up_tv) + ":" + TvShowUtil.getLandingPageTitle(tvShow.show_url, 1) + "|", "horizontal menu");

    }

    /**
     * Sharing happens only when the show has a teaser image, whose thumbnail URL goes into the
     * share dialog. Without a teaser image the tap does nothing.
     */
    @Override
    public void share(TvShow tvShow) {
        String webUrl = tvShow.show_url;
        String title = tvShow.title;
        if (TvShowUtil.hasTeaserImage(tvShow)) {
            String imageUrl = CnaImageLoader.getInstance()
                    .getThumbnailUrl(TvShowUtil.getTeaserImage(tvShow));
            Dialogs.share(getContext(), progressView, webUrl, title, imageUrl);
        }
    }

    /**
     * Starts fullscreen playback of the episode's video as the catch-up video type. The series
     * name, web URL, creation time and the two video reference ids go along in a map under fixed
     * keys.
     */
    @Override
    public void open(Episode episode) {
        long id = episode.video.id;
        String title = episode.video.title;
        String videoUrl = episode.video.url;
        HashMap<String, Object> mediaInfo = new HashMap<>();
        mediaInfo.put("mediaseriesname", episode.tv_show_title);
        mediaInfo.put("web_url", episode.web_url);
        mediaInfo.put("created", episode.created);
        mediaInfo.put("key_house_id", episode.video.houseid);
        mediaInfo.put("key_master_ref_id", episode.video.masterrefid);

        Intent intent = FullscreenVideoActivity.getStartIntent(getContext(), videoUrl, id, title,
                getString(R.string.video_type_catch_up), true, mediaInfo);
        startActivity(intent);
    }

    /**
     * Unlike the show share, this always opens the dialog, with the video preview thumbnail as the
     * image.
     */
    @Override
    public void share(Episode episode) {
        String webUrl = episode.web_url;
        String imageUrl = CnaImageLoader.getInstance().getThumbnailUrl(episode.video.preview);
        Dialogs.share(getContext(), progressView, webUrl, episode.title, imageUrl);
    }

    /**
     * The list is the presenter's own item list, which it changes in place, so the whole adapter
     * is refreshed.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void showFeaturedItems(List<FeedItem> feedItems) {
        featuredAdapter.setItems(feedItems);
        featuredAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Only makes the fixed error text view visible.
     */
    @Override
    public void showError(ErrorType errorType, String... errorMessage) {
        errorText.setVisibility(View.VISIBLE);
    }
}
