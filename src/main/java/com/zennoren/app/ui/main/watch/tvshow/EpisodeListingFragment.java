/*
 * Shows a TV show's episodes in a RecyclerView and handles what their rows ask for. On attach it
 * asks the host's LoadShowListener to load the show, and results arrive through the
 * EpisodeListingMvpView methods, which hand item lists to the EpisodeAdapter or set up the
 * sub-show spinner. Play opens the full-screen video activity with tracking metrics, and share
 * opens the share dialog. Bookmark taps toggle the bookmark for logged-in users and send other
 * users to sign-in. The adapter lives from onCreate, while the bound views live only between
 * onCreateView and onDestroyView.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.common.OfflineException;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.dialogs.Dialogs;
import com.zennoren.app.ui.main.sso.DefaultSignInActivity;
import com.zennoren.app.ui.main.tvschedules.SeparatorDecoration;
import com.zennoren.app.ui.main.tvschedules.ToolbarSpinnerAdapter;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.SnackBar;
import com.zennoren.app.util.ViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class EpisodeListingFragment
        extends BaseFragment
        implements EpisodeListingMvpView, BookmarkClickListener {

    /**
     * Argument key for the show label, which is passed as the category when a bookmark add is
     * tracked.
     */
    private static final String ARG_TITLE_TRACKER = "ARG_TITLE_TRACKER";

    /**
     * Created once in onCreate and set on each new list view, so it keeps its items across view
     * recreation.
     */
    private EpisodeAdapter episodeAdapter;

    @Inject
    protected EventTracker eventTracker;

    @BindView(R.id.spinner_sub_shows)
    Spinner subShowsSpinner;

    @BindView(R.id.list_episodes)
    RecyclerView episodesListView;

    @BindView(R.id.text_no_episodes_available)
    TextView noEpisodesAvailableText;

    @Inject
    ContentManager contentManager;

    @Inject
    BookmarkService bookmarkService;

    @Inject
    SsoApi ssoApi;

    private LoadShowListener loadShowListener;

    /**
     * Handle from ButterKnife.bind in onCreateView, released in onDestroyView.
     */
    private Unbinder unbinder;

    public static EpisodeListingFragment newInstance(String tvShowDefaultLabel) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE_TRACKER, tvShowDefaultLabel);
        EpisodeListingFragment fragment = new EpisodeListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because the adapter is built with the injected content
        // manager.
        fragmentComponent().inject(this);
        // This fragment serves both as the EpisodeView for play and share and as the bookmark
        // listener.
        episodeAdapter = new EpisodeAdapter(this, contentManager, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_episodes, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        episodesListView.setLayoutManager(new LinearLayoutManager(getContext()));
        episodesListView.setAdapter(episodeAdapter);

        // Only tablets get separator lines between rows.
        if (ViewUtil.isTablet(getContext())) {
            float density = getResources().getDisplayMetrics().density;
            int separatorColor = ContextCompat.getColor(getContext(), R.color.tv_schedules_separator_color);
            // Dividing by density turns the pixel dimension into dp; for example, 2 px at density
            // 2.0 gives 1.0, which is the value handed to the decoration.
            float separatorHeight = getResources().getDimension(R.dimen.separator_height) / density;

            episodesListView.addItemDecoration(
                    new SeparatorDecoration(getContext(), separatorColor, separatorHeight));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement LoadShowListener. Loading starts on every attach, which
            // comes before onCreate.
            loadShowListener = (LoadShowListener) context;
            loadShowListener.loadShow();
        } catch (ClassCastException e) {
            // Rethrows with the host's name, so a host without the interface fails with a clear
            // message.
            throw new ClassCastException(context.toString()
                    + " must implement LoadShowListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, so the destroyed view hierarchy is no
        // longer referenced.
        unbinder.unbind();
    }

    @Override
    public void showEpisodes(@NonNull List<EpisodeListItem> items) {
        episodeAdapter.setItems(items);
        // The whole list is replaced, so every row is rebound.
        episodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoEpisodesAvailable() {
        noEpisodesAvailableText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubShowsSpinner(@NonNull List<String> subShows,
            @NonNull Map<String, List<EpisodeListItem>> subShowToEpisodes) {

        // Selecting entry i shows the list the map holds under subShows.get(i). setSelection(0,
        // false) selects the first sub-show without animation.
        ToolbarSpinnerAdapter spinnerAdapter = new ToolbarSpinnerAdapter(getContext(), subShows);
        subShowsSpinner.setAdapter(spinnerAdapter);
        subShowsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String subShow = subShows.get(position);
                List<EpisodeListItem> items = subShowToEpisodes.get(subShow);
                showEpisodes(items);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        subShowsSpinner.setSelection(0, false);
        subShowsSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ErrorType type, String... messages) {
        // Every error type and message ends the same way, with the no-episodes text.
        showNoEpisodesAvailable();
    }

    @Override
    public void open(Episode episode) {
        // Reads the episode's video directly; the delegate wires play only for episodes that have
        // a video with a non-empty url.
        long videoId = episode.video.id;
        String videoTitle = episode.video.title;
        String videoUrl = episode.video.url;

        // Series name for metrics: the show title, else the first sub-show, else an empty string.
        // For example, no title and sub-shows ["A", "B"] give "A".
        String contentName =
                episode.tv_show_title != null
                        ? episode.tv_show_title
                        : CollectionUtils.isNotEmpty(episode.sub_shows) ? episode.sub_shows.get(0) : "";

        HashMap<String, Object> optionalMetrics = new HashMap<>();
        optionalMetrics.put("mediaseriesname", contentName);
        optionalMetrics.put("web_url", episode.web_url);
        optionalMetrics.put("created", episode.created);
        optionalMetrics.put("key_house_id", episode.video.houseid);
        optionalMetrics.put("key_master_ref_id", episode.video.masterrefid);

        startActivity(
                FullscreenVideoActivity.getStartIntent(
                        getContext(),
                        videoUrl,
                        videoId,
                        videoTitle,
                        getString(R.string.video_type_catch_up),
                        true,
                        optionalMetrics)
        );
    }

    @Override
    public void share(Episode episode) {
        String shareUrl = episode.web_url;
        String shareSubject = episode.title;
        // The thumbnail url comes from the video preview through the image loader. The host
        // activity must implement HasProgress, because the share dialog receives its progress bar.
        String shareImageUrl = CnaImageLoader.getInstance().getThumbnailUrl(episode.video.preview);
        Dialogs.share(getContext(), ((HasProgress) getActivity()).getProgressBar(), shareUrl, shareSubject, shareImageUrl);
    }

    @Override
    public boolean onBookmarkClicked(String title, final Long contentId) {

        // Logged-in users toggle through the bookmark service and get true back; everyone else is
        // sent to sign-in and gets false.
        if (ssoApi.isLoggedIn()) {
            bookmarkService.toggleBookmark(contentId).subscribe(new SingleSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    // A full rebind makes each bookmark button reread its state. The add is
                    // tracked only when the content is now bookmarked, so removals are not
                    // tracked.
                    updateBookmarkState();
                    if (contentManager.isContentBookmarked(contentId)) {
                        eventTracker.trackAddBookmarkCategory(
                                getArguments().getString(ARG_TITLE_TRACKER),
                                "vertical menu",
                                title);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Offline failures get a snackbar. Any other error shows the no-episodes text.
                    // Once the view is gone there is nothing to show them on.
                    if (getView() == null) {
                        return;
                    }
                    if (error instanceof OfflineException) {
                        SnackBar.show(getActivity(), getString(R.string.no_internet_connection));
                    } else {
                        showError(ErrorType.OTHER);
                    }
                }
            });
            return true;
        } else {
            gotoLoginPage();
            return false;
        }
    }

    private void updateBookmarkState() {
        episodeAdapter.notifyDataSetChanged();
    }

    private void gotoLoginPage() {
        Intent intent = DefaultSignInActivity.getStartIntent(getContext());
        startActivity(intent);
    }
}
