/*
 * Shows the catch-up TV show list: the injected presenter fetches shows and calls back through the
 * view methods here, which fill the adapter, toggle the progress bar and show the empty-state text
 * on error. Loading starts only when the fragment becomes visible while the adapter is still
 * empty, so a list that is already filled is not fetched again on later visibility changes. The
 * presenter is attached in onCreate and again in onViewCreated, and onDestroyView clears the view
 * bindings and then detaches it.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity;
import com.zennoren.app.util.SwipeRefreshUtil;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class TvShowListingFragment extends BaseFragment implements TvShowListingMvpView {
    @Inject
    TvShowListingPresenter tvShowListingPresenter;

    @Inject
    protected EventTracker eventTracker;

    @BindView(R.id.list_tv_shows)
    RecyclerView tvShowListView;

    @BindView(R.id.text_no_tv_shows_available)
    TextView noTvShowsAvailableText;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progress)
    ProgressBar progressView;

    /**
     * Created once in onCreate and kept when the view is recreated, so its items outlive
     * onDestroyView and the item-count check in setUserVisibleHint sees them.
     */
    private TvShowAdapter tvShowAdapter;
    /**
     * Set by each onCreateView; onDestroyView releases it, which nulls the four bound view fields.
     */
    private Unbinder unbinder;

    public static TvShowListingFragment newInstance() {
        return new TvShowListingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the presenter is used below, since injection is what sets
        // tvShowListingPresenter and eventTracker.
        fragmentComponent().inject(this);

        tvShowAdapter = new TvShowAdapter(this);

        tvShowListingPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_shows, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The refresh gesture only redraws the items already in the adapter; it does not ask the
        // presenter for new data.
        SwipeRefreshUtil.applyCommonSwipeRefresh(getActivity(), swipeRefreshLayout, () -> tvShowAdapter.notifyDataSetChanged());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tvShowListView.setLayoutManager(getLayoutManager());
        tvShowListView.setAdapter(tvShowAdapter);
        // Attached again here because onDestroyView detaches it, while the fragment and its
        // onCreate attachment can outlive a view.
        tvShowListingPresenter.attachView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the first time the page is shown the adapter has 0 items and a load starts;
        // once shows have arrived, later visible hints skip the request.
        if (isVisibleToUser && tvShowAdapter.getItemCount() == 0) {
            loadTvShows();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        tvShowListingPresenter.detachView();
    }

    /**
     * Tablets get a vertical staggered grid with 2 columns in portrait and 3 in landscape; other
     * devices get a single-column vertical list.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        Context context = getContext();
        if (ViewUtil.isTablet(context)) {
            int columns = ViewUtil.isPortrait(context) ? 2 : 3;
            return new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        }
        return new LinearLayoutManager(context);
    }

    private void loadTvShows() {
        boolean isTablet = ViewUtil.isTablet(getContext());
        boolean isPortrait = ViewUtil.isPortrait(getContext());
        // Device type and orientation are read at call time and passed to the presenter along with
        // the refresh flag.
        tvShowListingPresenter.loadData(isTablet, isPortrait, false);
    }

    @Override
    public void showLoadingProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showTvShows(List<TvShow> tvShows) {
        tvShowAdapter.setItems(tvShows);
        tvShowAdapter.notifyDataSetChanged();
    }

    @Override
    public void open(TvShow tvShow) {
        // The same label is built for both the started screen and the tracked event: the catch-up
        // TV category string, a colon, the landing-page title taken from the show URL, and a
        // trailing pipe.
        startActivity(TvShowActivity.getStartIntent(getContext(), tvShow.id, tvShow.title, getActivity().getString(R.string.tracker_category_catch_up_tv) + ":" + TvShowUtil.getLandingPageTitle(tvShow.show_url, 1) + "|"));
        eventTracker.trackDisplayCategory(getActivity().getString(R.string.tracker_category_catch_up_tv) + ":" + TvShowUtil.getLandingPageTitle(tvShow.show_url, 1) + "|", "horizontal menu");
    }

    @Override
    public void share(TvShow tvShow) {
        String link = tvShow.show_url;
        String title = tvShow.title;
        // The teaser image is turned into a thumbnail URL before sharing, and progressView is the
        // view handed to the share dialog.
        String teaserImage = CnaImageLoader.getInstance().getThumbnailUrl(TvShowUtil.getTeaserImage(tvShow));
        Dialogs.share(getContext(), progressView, link, title, teaserImage);
    }

    @Override
    public void showError(ErrorType errorType, String... providerNames) {
        // Every error type is shown the same way: only the empty-state text is made visible, while
        // the presenter hides the progress bar itself.
        noTvShowsAvailableText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBottomAd(String bottomAdUrl) {
        // not handled
    }
}
