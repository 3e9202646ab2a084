/*
 * Screen for one TV show. It takes a show id from its start extras or from a VIEW deep link, has
 * TvShowPresenter load the show, and fills the header, an optional sponsored HTML block and the
 * episode tabs from the result. The presenter is injected and attached as this view in onCreate
 * and detached in onDestroy. The pager adapter shares the same presenter, so each episode fragment
 * also becomes one of its views. Loading starts only when loadShow is called through
 * LoadShowListener, and it runs at most once per activity instance.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.HasProgress;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.TextFormatUtils;
import com.zennoren.app.util.ViewUtil;
import com.zennoren.app.util.WebViewUtils;
import com.zennoren.app.util.ads.AdUtils;
import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The TV Show activity showing the list of episodes in the selected TV Show
 */
public class TvShowActivity extends BaseActivityWithAudio implements TvShowMvpView, HasProgress, LoadShowListener
{
    /**
     * Extra keys read by onCreate and loadShow; onSaveInstanceState copies every intent extra into
     * the saved state under the same names.
     */
    private static final String ARG_SHOW_ID = "ARG_SHOW_ID";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_TITLE_TRACKER = "ARG_TITLE_TRACKER";
    static
    {
        // Runs once when the class loads, before any layout of this activity is inflated, so
        // AppCompat views can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set by activityComponent().inject in onCreate and null before that, which is why loadShow
     * checks it.
     */
    @Inject
    TvShowPresenter episodePresenter;

    @BindView(R.id.text_title)
    TextView titleText;
    @BindView(R.id.text_air_time)
    TextView airTimeText;
    @BindView(R.id.text_description)
    TextView descriptionText;
    @BindView(R.id.text_duration)
    TextView durationText;

    @BindView(R.id.image_teaser)
    ImageView teaserImageView;
    @BindView(R.id.button_play)
    ImageView playButton;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.text_no_episode_tabs)
    TextView noEpisodesTabsText;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    // Placeholder for an html fragment containing a sponsored section
    @BindView(R.id.container_html_fragment)
    ViewGroup htmlFragmentContainer;

    @BindView(R.id.progress)
    public ProgressBar tvShowProgressBar;

    /**
     * Created in onCreate and used by updateEpisodeList, so shows delivered by the presenter must
     * arrive after onCreate has built it.
     */
    private EpisodesFragmentPagerAdapter episodesFragmentPagerAdapter;

    /**
     * Makes loadShow act only once; compareAndSet keeps that true even when two calls race.
     */
    private AtomicBoolean hasLoadedShow = new AtomicBoolean(false);

    // region Bottom banner ad
    @BindView(R.id.bottom_banner_holder)
    ViewGroup containerBannerAdHolder;

    @BindView(R.id.bottom_banner_container)
    ViewGroup containerAds;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and the adapter construction, because both use
        // episodePresenter.
        activityComponent().inject(this);

        // Runs first so a deep-link id is written into the intent extras that loadShow reads
        // later. A non-numeric id calls finish, but onCreate still runs to the end.
        handleDeepLink(getIntent());

        // The layout must be set before viewPager and tabLayout are used below.
        setContentView(R.layout.activity_tv_show);
        // Uses the title passed at start until showTvShow or showSponsoredTvShow replaces it with
        // the loaded show's title.
        setupActionBar(getIntent().getStringExtra(ARG_TITLE));

        episodePresenter.attachView(this);

        // The title tracker extra is passed to every episode fragment the adapter creates.
        episodesFragmentPagerAdapter = new EpisodesFragmentPagerAdapter(this, getSupportFragmentManager(), episodePresenter, getIntent().getStringExtra(ARG_TITLE_TRACKER));
        viewPager.setAdapter(episodesFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Copies the start extras into the saved state so the saved bundle also carries the show
        // id, title and title tracker; null extras add nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            outState.putAll(extras);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        episodePresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        int itemId = item.getItemId();
        // Home presses also go to the presenter, but every item, home included, still goes to the
        // superclass, whose result is returned.
        if (itemId == android.R.id.home)
        {
            episodePresenter.goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_close_ad)
    public void clickedCloseBottomAdButton()
    {
        AdUtils.hideBottomBanner(containerAds);
    }

    // region LoadShowListener methods
    @Override
    public void loadShow()
    {
        if (hasLoadedShow.compareAndSet(false, true))
        {
            // Falls back to 0 when neither the start intent nor a deep link supplied an id.
            long showId = getIntent().getLongExtra(ARG_SHOW_ID, 0);
            boolean isTablet = ViewUtil.isTablet(this);
            boolean isPortrait = ViewUtil.isPortrait(this);
            if (episodePresenter != null)
            {
                episodePresenter.load(false, false, isTablet, isPortrait, showId);
            }
        }
    }
    // endregion

    @Override
    public ProgressBar getProgressBar()
    {
        return tvShowProgressBar;
    }

    // region TvShowMvpView methods
    @Override
    public void showTvShow(TvShow show)
    {
        setupActionBar(show.title);

        // The teaser image and duration are set only when the show has a teaser image and a teaser
        // video with a duration; otherwise those views keep their layout defaults.
        if (TvShowUtil.hasTeaserImage(show) && (show.teaser_video != null) && (show.teaser_video.duration != null))
        {
            CnaImageLoader.getInstance().displayImage(TvShowUtil.getTeaserImage(show), teaserImageView);

            // Set teaser duration (in minutes:seconds format)
            durationText.setText(getString(R.string.tv_show_teaser_duration,
                    TextFormatUtils.getMinutesAndSeconds(show.teaser_video.duration)));
        }

        // Set title, air time and description
        titleText.setText(show.title);
        // Play handlers are attached only when a teaser video exists, because onPlayButtonClicked
        // reads its fields; the image gets the handler even if no teaser image was loaded.
        if (show.teaser_video != null)
        {
            teaserImageView.setOnClickListener(view -> onPlayButtonClicked(show));
            playButton.setOnClickListener(view -> onPlayButtonClicked(show));
        }
        descriptionText.setText(show.description);
        airTimeText.setText(show.air_times);

        updateEpisodeList();
    }

    @Override
    public void showSponsoredTvShow(TvShow show)
    {
        setupActionBar(show.title);

        // Hide the video and teaser components
        ViewCollections.set(Arrays.asList(teaserImageView, titleText, durationText, playButton), (view, b, i) -> view.setVisibility(View.GONE), true);

        // Set description and air time
        descriptionText.setText(show.description);
        airTimeText.setText(show.air_times);

        // Load any HTML sponsored fragments
        String articleFragment = show.sponsored_html_fragments.get(0);
        if (StringUtils.isNotEmpty(articleFragment))
        {
            // Dynamically create the WebView as a child of the htmlFragmentContainer
            WebView htmlFragmentWebView = createHtmlFragmentWebView();
            htmlFragmentWebView.loadData(articleFragment, "text/html", StandardCharsets.UTF_8.name());
            // A new WebView is built and appended to the container each time this branch runs.
            htmlFragmentContainer.addView(htmlFragmentWebView);
        }

        updateEpisodeList();
    }

    private void updateEpisodeList()
    {
        // Refreshing first makes getCount and getPageTitle use the presenter's new counts. For
        // example, with zero web exclusives getCount() is 1, so the tab strip is hidden and the
        // text shows the first title filled with the episode count, such as 8.
        episodesFragmentPagerAdapter.notifyDataSetChanged();
        if (episodesFragmentPagerAdapter.getCount() > 1)
        {
            // Show the tab layout with both normal episodes and web exclusives
            tabLayout.setVisibility(View.VISIBLE);
            noEpisodesTabsText.setVisibility(View.GONE);
        }
        else
        {
            tabLayout.setVisibility(View.GONE);
            noEpisodesTabsText.setVisibility(View.VISIBLE);
            noEpisodesTabsText.setText(episodesFragmentPagerAdapter.getPageTitle(0));
        }
    }

    @Override
    public void goHome()
    {
        finish();
    }

    @Override
    public void showBottomAd(String adUnitId)
    {
        // Shows the banner only when isEnableGoogleAds() allows it; otherwise adUnitId is not
        // used.
        if (isEnableGoogleAds())
        {
            AdUtils.showBottomBanner(containerAds, containerBannerAdHolder, adUnitId);
        }
    }
    // endregion

    @Override
    public void showError(ErrorType errorType, String... messageParams)
    {
    }

    @Override
    public void showLoadingProgress()
    {
    }

    @Override
    public void hideLoadingProgress()
    {
    }

    private WebView createHtmlFragmentWebView()
    {
        WebView webView = new WebView(this);
        // Full container width with content-sized height, so the block grows to fit the loaded
        // HTML.
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewUtils.enableWebViewCookies(webView);

        // Custom app User-Agent string for the HTML sponsored fragments
        webView.getSettings().setUserAgentString("CNA-mobileapp-Android/3.2.63");
        return webView;
    }

    private void onPlayButtonClicked(final TvShow tvShow)
    {
        // Needs teaser_video to be non-null, which showTvShow guarantees by attaching this handler
        // only in that case.
        long videoId = tvShow.teaser_video.id;
        String videoUrl = tvShow.teaser_video.url;
        String title = tvShow.teaser_video.title;

        // Extra parameters for the video player
        HashMap<String, String> adParams = new HashMap<>();
        adParams.put("mediaseriesname", tvShow.title);
        adParams.put("web_url", tvShow.show_url);
        adParams.put("key_house_id", tvShow.teaser_video.houseid);
        adParams.put("key_master_ref_id", tvShow.teaser_video.masterrefid);
        startActivity(FullscreenVideoActivity.getStartIntent(TvShowActivity.this, videoUrl, videoId,
                title, getString(R.string.video_type_catch_up), true, adParams));
    }

    /**
     * Builds the normal start intent; all three values become extras read in onCreate and
     * loadShow.
     */
    public static Intent getStartIntent(final Context context, final long showId, final String title, final String titleTracker)
    {
        Intent intent = new Intent(context, TvShowActivity.class);
        intent.putExtra(ARG_SHOW_ID, showId);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_TITLE_TRACKER, titleTracker);
        return intent;
    }

    /**
     * Convert the Intent with deep-link URL information into the extras that the activity requires
     */
    private void handleDeepLink(Intent intent)
    {
        Uri appLinkData = intent.getData();
        // Only ACTION_VIEW intents that carry data count as deep links. A last path segment of
        // 12345 becomes show id 12345, while a segment such as abc makes Long.parseLong throw and
        // the activity finishes.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && (appLinkData != null))
        {
            String appLinkId = appLinkData.getLastPathSegment();
            if (!TextUtils.isEmpty(appLinkId))
            {
                try
                {
                    // Overwrites any show id extra already on the intent.
                    intent.putExtra(ARG_SHOW_ID, Long.parseLong(appLinkId));
                }
                catch (NumberFormatException exception)
                {
                    finish();
                }
            }
        }
    }
}
