/*
 * Shows one podcast show: a header fragment with the latest episode, a list of episodes and an
 * optional bottom banner. onCreate injects the fields, turns a VIEW deep link into a numeric show
 * id extra, and inflates the layout. It then attaches to the presenter and asks it to load the
 * show by id, and builds the episode list. The presenter calls back through
 * showLatestPodcastEpisode, showEpisodes and showBottomAd. The header and the list share one
 * episode click listener. The show id and title travel as intent extras and are copied into the
 * saved state.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Podcast;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.MediaDetail;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.base.RequestPermissionActivity;
import com.zennoren.app.ui.main.channel.ArticlesNewsFeedAdapter;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.ads.AdUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class PodcastShowActivity extends RequestPermissionActivity
        implements PodcastShowPresenter.PodcastShowMvpView, HasProgress {

    static {
        // Enables vector drawables from resources for AppCompat. Being in a static block, it runs
        // once when the class loads, before any instance inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Extra keys shared by both getStartIntent overloads, onCreate and handleDeepLink.
     */
    private static final String ARG_SHOW_ID = "ARG_SHOW_ID";
    private static final String ARG_TITLE = "ARG_TITLE";

    @Inject PodcastShowPresenter episodePresenter;

    @Inject MusicProvider musicProvider;
    @Inject ContentManager contentManager;
    @Inject SsoApi ssoApi;
    @Inject BookmarkService bookmarkService;

    @BindView(R.id.episodes_details_list) RecyclerView episodesDetailsViewPager;
    @BindView(R.id.text_no_episode_tabs) TextView noEpisodesTabsText;
    @BindView(R.id.text_no_episodes_available) TextView noEpisodesAvailableText;
    @BindView(R.id.bottom_banner_container) ViewGroup containerAds;
    @BindView(R.id.bottom_banner_holder) ViewGroup containerBannerAdHolder;

    /**
     * Stays null until the presenter delivers an episode, which is why onResume checks it.
     */
    private PodcastHeaderFragment headerFragment;

    ArticlesNewsFeedAdapter episodeAdapter;
    /**
     * A single instance serves both the episode rows and the header fragment, so a tap behaves the
     * same from either place.
     */
    private MyPodcastEpisodeItemClickListener episodeItemClickListener;


    public static Intent getStartIntent(Context context, Podcast podcast) {
        Intent intent = new Intent(context, PodcastShowActivity.class);
        // onCreate reads this with getLongExtra, which finds it only when podcast.id is stored as
        // a long; otherwise the show id becomes 0.
        intent.putExtra(ARG_SHOW_ID, podcast.id);
        intent.putExtra(ARG_TITLE, podcast.title);
        return intent;
    }

    /**
     * For callers holding only an id and a title. An id that is not a Long falls back to show id 0
     * in onCreate.
     */
    public static Intent getStartIntent(Context context, Serializable id, String title) {
        Intent intent = new Intent(context, PodcastShowActivity.class);
        intent.putExtra(ARG_SHOW_ID, id);
        intent.putExtra(ARG_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        // Runs before the id is read, so a numeric id from the link replaces any id extra already
        // present.
        handleDeepLink(getIntent());
        setContentView(R.layout.activity_podcast_show);

        // The title from the extras shows first. showLatestPodcastEpisode replaces it with the
        // episode's podcast title.
        setupActionBar(getIntent().getStringExtra(ARG_TITLE));

        episodePresenter.attachView(this);
        // Becomes 0 when the extra is missing or holds a different type.
        long showID = getIntent().getLongExtra(ARG_SHOW_ID, 0);
        episodePresenter.loadShow(showID);

        // eventTracker is an inherited field, injected by the base activity's injector before this
        // line runs.
        episodeItemClickListener = new MyPodcastEpisodeItemClickListener(this, musicProvider,
                ssoApi, bookmarkService, eventTracker);
        episodeAdapter = new ArticlesNewsFeedAdapter();
        episodeAdapter.addDelegate(new DetailPodcastEpisodeAdapterDelegate(contentManager, episodeItemClickListener));
        episodesDetailsViewPager.setLayoutManager(new LinearLayoutManager(this));
        episodesDetailsViewPager.setAdapter(episodeAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the launch extras (show id and title) into the saved state. It is skipped when
        // the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            outState.putAll(extras);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the parent info that showLatestPodcastEpisode set to this show's episode.
        musicProvider.setParentDocInfo("NA");
        episodePresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed to the presenter, and goHome below finishes the activity. super still
            // handles the item afterwards.
            episodePresenter.goHome();
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.close_bottom_ad_button)
    public void clickedCloseBottomAdButton() {
        AdUtils.hideBottomBanner(containerAds);
    }

    @Override
    public void showLatestPodcastEpisode(PodcastEpisode episode, boolean isInReadingList) {
        setupActionBar(episode.podcast_title);
        // The header is found by id in this activity's layout, so the layout must hold a fragment
        // of that type there, or the cast or the calls below fail.
        headerFragment = (PodcastHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_featured_podcast);
        headerFragment.setPodcastEpisodeListener(episodeItemClickListener);
        headerFragment.showPodcastEpisode(episode, isInReadingList);

        // Tracked as an article built from only the episode's id and title, with media detail
        // "Podcast".
        eventTracker.trackDisplayArticle(new Article.Builder()
                .id(episode.id)
                .title(episode.title)
                .build(), new MediaDetail("Podcast", false));

        // For example, id 42 and title "Pilot" give "Podcast_42_Pilot".
        musicProvider.setParentDocInfo("Podcast_"+episode.id+"_"+episode.title);
    }

    @Override
    public void showNoEpisodesAvailable() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return, the shown episode is kept and only its bookmark flag is looked up again by
        // id, so a change made on another screen shows up here.
        if (headerFragment != null) {
            PodcastEpisode episode = headerFragment.getEpisode();
            headerFragment.showPodcastEpisode(episode,
                    contentManager.isContentBookmarked(episode.id));
        }
    }

    @Override
    public void goHome() {
        finish();
    }

    @Override
    public void showError(ErrorType errorType, String... message) {

    }

    @Override
    public void showEpisodes(List<FeedItem> feedItems) {
        // Stores the new items, then redraws the whole list.
        episodeAdapter.setFeedItems(feedItems);
        episodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBottomAd(String adUnitId) {
        // The banner is shown only when ads are enabled; otherwise both containers are left as
        // they are.
        if(isEnableGoogleAds()) {
            AdUtils.showBottomBanner(containerAds, containerBannerAdHolder, adUnitId);
        }
    }


    /**
     * Handles a VIEW intent with a URI by taking the last path segment as the show id. For
     * example, a path ending in /123 puts 123 as a long extra. An empty segment leaves the extras
     * unchanged.
     */
    private void handleDeepLink(Intent intent) {
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            String lastPathSegment = data.getLastPathSegment();
            if (!TextUtils.isEmpty(lastPathSegment)) {
                try {
                    intent.putExtra(PodcastShowActivity.ARG_SHOW_ID, Long.parseLong(lastPathSegment));
                } catch (NumberFormatException e) {
                    // A non-numeric segment closes the screen. onCreate still runs to the end,
                    // with the show id taken from any earlier extra or 0.
                    finish();
                }
            }
        }
    }

}
