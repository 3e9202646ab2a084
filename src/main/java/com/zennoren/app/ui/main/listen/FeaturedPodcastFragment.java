/*
 * Shows a featured podcast episode in a child header fragment above a list of recently aired
 * episodes, acting as the view for FeaturedPodcastPresenter. onViewCreated builds the list adapter
 * and then attaches the presenter, which calls back into showFeaturedPodcast,
 * showRecentlyAiredEpisodes and the progress methods; onDestroyView unbinds the views and detaches
 * it. Clicks in the list and in the header go through one MyPodcastEpisodeItemClickListener, and
 * the open and share callbacks start the show screen, a share dialog or playback. The host
 * activity must implement HasPodcastEpisodePlayerState.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.channel.ArticlesNewsFeedAdapter;
import com.zennoren.app.ui.main.channel.LoadMoreListener;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.listen.utils.HasPodcastEpisodePlayerState;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class FeaturedPodcastFragment extends BaseFragment implements FeaturedPodcastPresenter.FeaturePodcastMvpView, LoadMoreListener {

    @Inject
    FeaturedPodcastPresenter featuredPodcastPresenter;
    @Inject
    EventTracker eventTracker;
    @Inject
    ContentManager contentManager;
    @Inject
    MusicProvider musicProvider;
    @Inject
    SsoApi ssoApi;
    @Inject
    BookmarkService bookmarkService;

    @BindView(R.id.aired_recently_list)
    RecyclerView airedRecentlyList;
    @BindView(R.id.text_error)
    TextView errorText;
    @BindView(R.id.progress)
    ProgressBar progressView;
    private Unbinder unbinder;

    private ArticlesNewsFeedAdapter airedRecentlyAdapter;
    private PodcastHeaderFragment headerFragment;
    private MyPodcastEpisodeItemClickListener episodeItemClickListener;

    public static FeaturedPodcastFragment newInstance() {
        return new FeaturedPodcastFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so the fields are set before onViewCreated uses them.
        fragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_featured_podcast, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        airedRecentlyList.setLayoutManager(getLayoutManager());
        episodeItemClickListener = new MyPodcastEpisodeItemClickListener(getActivity(), musicProvider, ssoApi, bookmarkService, eventTracker);
        airedRecentlyAdapter = new ArticlesNewsFeedAdapter();
        // The cast throws ClassCastException if the host activity lacks the interface; rows share
        // the activity's play status object and so reflect what is playing.
        airedRecentlyAdapter.addDelegate(new TeaserPodcastEpisodeAdapterDelegate(contentManager,
                ((HasPodcastEpisodePlayerState) getActivity()).getPodcastEpisodePlayerState(), episodeItemClickListener));
        // The loading row reports back to this fragment as its LoadMoreListener, which leads to
        // onLoadMore.
        airedRecentlyAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        airedRecentlyList.setAdapter(airedRecentlyAdapter);
        // Attached last so the adapter and click listener exist before the presenter can call back
        // into this view.
        featuredPodcastPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return, so play and bookmark changes made elsewhere show up.
        if (airedRecentlyAdapter != null)
            airedRecentlyAdapter.notifyDataSetChanged();

        // headerFragment is set only once showFeaturedPodcast has run; passing the header's own id
        // makes the id check in refreshHeader pass, so the bookmark state is reread.
        if (headerFragment != null)
            refreshHeader(headerFragment.getEpisode().id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        featuredPodcastPresenter.detachView();
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        Context context = getContext();
        if (ViewUtil.isTablet(context)) {
            // Tablets get a staggered grid of 2 columns in portrait and 3 in landscape; phones get
            // a single linear list.
            final int columns = ViewUtil.isPortrait(context) ? 2 : 3;
            return new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        }

        return new LinearLayoutManager(context);
    }

    @Override
    public void onLoadMore(int offset, String tag, Long pageSize) {
        featuredPodcastPresenter.loadMoreEpisodes(tag);
    }

    @Override
    public void open(Podcast podcast) {
        startActivity(PodcastShowActivity.getStartIntent(getContext(), podcast));
    }

    @Override
    public void share(Podcast podcast) {
        String shareUrl = podcast.show_url;
        String shareSubject = podcast.title;
        // Stays null when the podcast has no teaser image, so the dialog gets no image.
        String imageUrl = null;
        if (podcast.teaser_image != null) {
            imageUrl = CnaImageLoader.getInstance().getThumbnailUrl(podcast.teaser_image);
        }
        Dialogs.share(getContext(), progressView, shareUrl, shareSubject, imageUrl);
    }

    @Override
    public void share(PodcastEpisode episode) {
        String shareUrl = episode.web_url;
        String shareSubject = episode.title;
        Dialogs.share(getContext(), progressView, shareUrl, shareSubject, null);
    }

    @Override
    public void open(PodcastEpisode podcastEpisode) {
        ListenUtils.playEpisode(podcastEpisode, musicProvider, getActivity());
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
    public void showFeaturedPodcast(PodcastEpisode featuredPodcastEpisode, boolean isEpisodeBookmarked) {
        // Looked up in the child fragment manager on each call; the header shares the list's click
        // listener and has its download option hidden.
        headerFragment = (PodcastHeaderFragment) getChildFragmentManager().findFragmentById(R.id.fragment_featured_podcast);
        headerFragment.setPodcastEpisodeListener(episodeItemClickListener);
        headerFragment.showPodcastEpisode(featuredPodcastEpisode, isEpisodeBookmarked);
        headerFragment.hideDownloadOption();
    }

    /**
     * Redraws the header with the bookmark state from ContentManager, but only while the header
     * still shows episodeId.
     */
    private void refreshHeader(long episodeId) {
        if (headerFragment != null) {
            PodcastEpisode episode = headerFragment.getEpisode();
            if (episodeId == episode.id)
                headerFragment.showPodcastEpisode(episode, contentManager.isContentBookmarked(episode.id));
        }
    }

    @Override
    public void showRecentlyAiredEpisodes(List<FeedItem> recentlyAiredEpisodes) {
        // The adapter gets the presenter's list, then all rows are redrawn.
        airedRecentlyAdapter.setFeedItems(recentlyAiredEpisodes);
        airedRecentlyAdapter.notifyDataSetChanged();
    }
}
