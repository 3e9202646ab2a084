/*
 * Shows a vertical list of podcasts and opens a podcast's show screen when a row is tapped.
 * onCreate injects the fields and builds the adapter. onCreateView then binds the views, attaches
 * this fragment to the presenter as its view, and wires pull-to-refresh to the presenter's reload.
 * The presenter drives the screen through the loading and showPodcasts callbacks, which push the
 * list into the adapter, and row taps come back through openPodcast. onDestroyView unbinds the
 * views and detaches the presenter, so the bound view fields are null from then on.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.util.SwipeRefreshUtil;

import java.util.List;

import javax.inject.Inject;

public class PodcastListingFragment extends BaseFragment implements PodcastShowsPresenter.PodcastListingMvpView,
        PodcastShowClickListener {


    /**
     * Attached in onCreateView and detached in onDestroyView, so its view link follows the view's
     * lifecycle, not the fragment's.
     */
    @Inject PodcastShowsPresenter tvShowListingPresenter;
    @Inject protected EventTracker eventTracker;

    @BindView(R.id.list_tv_shows) RecyclerView tvShowListView;
    @BindView(R.id.progress) ProgressBar progressView;
    @BindView(R.id.text_no_tv_shows_available) TextView noTvShowsAvailableText;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built once in onCreate, so it survives view recreation and is simply reattached to the new
     * RecyclerView. The fragment passes itself in as the click listener.
     */
    private PodcastShowAdapter podcastShowAdapter;
    /**
     * Comes from the bind in onCreateView. Calling unbind sets the bound view fields back to null.
     */
    private Unbinder unbinder;


    public static PodcastListingFragment newInstance() {
        return new PodcastListingFragment();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before anything touches the presenter or tracker fields, which are null until
        // injected.
        fragmentComponent().inject(this);
        podcastShowAdapter = new PodcastShowAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_tv_shows, container, false);
        // The @BindView fields are null until this bind, so the presenter may only be attached
        // after it.
        unbinder = ButterKnife.bind(this, view);
        tvShowListingPresenter.attachView(this);
        // A pull gesture asks the presenter to fetch again. The new list arrives back through
        // showPodcasts.
        SwipeRefreshUtil.applyCommonSwipeRefresh(getActivity(), swipeRefreshLayout, () -> tvShowListingPresenter.reload());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        tvShowListView.setLayoutManager(getLayoutManager());
        tvShowListView.setAdapter(podcastShowAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        tvShowListingPresenter.detachView();
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        Context context = getContext();
        return new LinearLayoutManager(context);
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
    public void showPodcasts(List<Podcast> podcasts) {
        // The adapter keeps this list reference rather than copying it. notifyDataSetChanged
        // redraws every row, since no per-item change is reported.
        podcastShowAdapter.setPodcasts(podcasts);
        podcastShowAdapter.notifyDataSetChanged();
    }

    @Override
    public void openPodcast(Podcast podcast) {
        startActivity(PodcastShowActivity.getStartIntent(getActivity(), podcast));
        // The label is "podcastlisting:" plus the title, so a title "Morning Brief" is tracked as
        // "podcastlisting:Morning Brief".
        eventTracker.trackDisplayCategory("podcastlisting:"+podcast.title,"horizontal menu");
    }

}
