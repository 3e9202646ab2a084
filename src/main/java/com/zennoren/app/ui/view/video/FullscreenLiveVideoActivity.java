/*
 * Shows one stream full screen with its own back and play/pause buttons, which appear on a tap and
 * hide 3 s later. Callers build the launch intent with getStartIntent. onContentChanged runs when
 * setContentView in onCreate attaches the layout: it reads those extras, prepares the player,
 * optionally sets up ads and starts playback. The activity listens to its own player. An ended
 * stream stops playback and tells the ad manager the content is complete, and a player error
 * closes the screen. The back button, the back key and errors all end in finish, which returns the
 * URL and playing state to the caller and resets the shared stored position for that URL to zero.
 */
package com.zennoren.app.ui.view.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
import com.zennoren.app.util.SnackBar;
import com.zennoren.app.util.VideoSynchronizer;
import com.zennoren.app.util.ads.VideoAdManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.HashMap;

/**
 * Registers itself as the player's event listener in onContentChanged and removes itself in
 * onDestroy; only the ended state and errors get any handling.
 */
public class FullscreenLiveVideoActivity extends BaseActivity implements Player.EventListener {

    /**
     * Extra keys written by getStartIntent and read in onContentChanged; the RESULT_ keys are
     * public so the caller can read the intent that finish sets as the result.
     */
    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";
    public static final String RESULT_VIDEO_URL = "RESULT_VIDEO_URL";
    public static final String RESULT_WAS_PLAYING = "RESULT_WAS_PLAYING";
    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";
    private static final String ARG_VIDEO_TITLE = "ARG_VIDEO_TITLE";
    private static final String ARG_VIDEO_TYPE = "ARG_VIDEO_TYPE";
    private static final String ARG_VIDEO_SHOW_ADS = "ARG_VIDEO_SHOW_ADS";
    private static final String ARG_VIDEO_DATA = "ARG_VIDEO_DATA";

    @BindView(R.id.container_video)
    ViewGroup containerVideo;
    @BindView(R.id.video_view)
    ExoPlayerView liveExoPlayerView;
    @BindView(R.id.btn_play_pause)
    ImageButton btnPlayPause;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    private VideoAdManager liveVideoAdManager;
    private String liveVideoUrl;
    /**
     * Starts true so the first onResume after creation plays; onPause overwrites it each time.
     */
    private boolean resumePlayback = true;
    private final Handler hideHandler = new Handler();
    private final Runnable hideRunnable = () -> {
        btnBack.setVisibility(View.INVISIBLE);
        btnPlayPause.setVisibility(View.INVISIBLE);
    };

    /**
     * videoData must not be null, because onContentChanged puts the video type into it.
     * ListenUtils.pausePadcastIfPlaying runs as soon as the intent is built, even if it is never
     * started.
     */
    public static Intent getStartIntent(Context context, String videoUrl, long id,String videoTitle, String videoType, boolean showAds,HashMap videoData) {
        Intent intent = new Intent(context, FullscreenLiveVideoActivity.class);
        intent.putExtra(ARG_VIDEO_URL, videoUrl);
        intent.putExtra(ARG_VIDEO_ID, id);
        intent.putExtra(ARG_VIDEO_TITLE, videoTitle);
        intent.putExtra(ARG_VIDEO_TYPE, videoType);
        intent.putExtra(ARG_VIDEO_SHOW_ADS, showAds);
        intent.putExtra(ARG_VIDEO_DATA, videoData);
        ListenUtils.pausePadcastIfPlaying(context);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_fullscreen_live_video);

        hideStatusBarFullScreen();
        // The type extra must be present, since equals is called on it; only a type matching the
        // live-stream string resource is tracked as the TV category.
        if(getIntent().getStringExtra(ARG_VIDEO_TYPE).equals(getString(R.string.video_type_live_stream))) {
            eventTracker.trackDisplayCategory("TV", "horizontal menu");
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        liveVideoUrl = getIntent().getStringExtra(ARG_VIDEO_URL);
        boolean showAds = getIntent().getBooleanExtra(ARG_VIDEO_SHOW_ADS, false);
        // Missing extras fall back to id 0 and, above, to ads off.
        long liveVideoId = getIntent().getLongExtra(ARG_VIDEO_ID, 0);
        String videoTitle = getIntent().getStringExtra(ARG_VIDEO_TITLE);
        String videoType = getIntent().getStringExtra(ARG_VIDEO_TYPE);
        HashMap videoData = (HashMap) getIntent().getSerializableExtra(ARG_VIDEO_DATA);
        // The player receives the type both as an argument and inside the map under "videotype".
        videoData.put("videotype", videoType);
        // Ads need both the extra and the stored flag, which counts as true when never saved:
        // extra true with no stored flag gives true, and extra true with the flag saved as false
        // gives false.
        showAds = showAds && persistentDataService.restore("IS_SDK_GOOGLE_ADS_VIDEO_ENABLE", true);

        // A null URL tracks a stop, shows a snackbar and finishes; the return skips the listener
        // and touch setup below.
        if (liveVideoUrl == null) {
            onError("liveVideoUrl=null");
            return;
        }else{
            liveExoPlayerView.prepare(liveVideoUrl, liveVideoId,videoTitle,videoType,videoData);
        }

        if(showAds) {
            // Unlike FullscreenVideoActivity, the ad manager gets a fixed live-TV article id,
            // category and page URL instead of values from the video data.
            liveVideoAdManager = new VideoAdManager(this, containerVideo
                    , liveExoPlayerView, RestConstants.KEY_LIVE_TV_ARTICLEID
                    , "NEWSCHANNEL"
                    , "https://www.broadcaster.example/news/livetv");
        }

        liveExoPlayerView.setPlayWhenReady(true);

        if(showAds)
            liveVideoAdManager.requestAds();

        liveExoPlayerView.addEventListener(this);
        // The player's built-in controls are off; the two buttons of this activity replace them.
        liveExoPlayerView.setUseControls(false, false, null);
        // Returning true consumes every touch on the player, but only ACTION_DOWN shows the
        // buttons.
        liveExoPlayerView.setOnTouchListener((v, event) -> {
            if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (btnPlayPause.getVisibility() == View.INVISIBLE) {
                    btnBack.setVisibility(View.VISIBLE);
                    btnPlayPause.setVisibility(View.VISIBLE);
                }

                // Each tap replaces any pending hide, so the buttons stay 3 s after the latest
                // tap.
                hideButtons();
            }
            return true;
        });

        // Starts the first countdown, so the buttons hide after 3 s even if the screen is never
        // tapped.
        hideButtons();
    }

    /**
     * Replaces any pending hide and posts to the main-thread looper after 3000 ms. onDestroy
     * cancels the pending post.
     */
    private void hideButtons() {
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 3000);
    }

    @OnClick(R.id.btn_back)
    public void closeLiveVideo(View v) {
        finish();
    }

    @OnClick(R.id.btn_play_pause)
    public void playPauseVideo(View v) {
        // The state is read from playWhenReady, and the icon is switched to show the next action:
        // play after pausing, pause after playing.
        if (liveExoPlayerView.getPlayWhenReady()) {
            liveExoPlayerView.pause();
            btnPlayPause.setImageResource(R.drawable.ic_live_play);
        }
        else {
            liveExoPlayerView.play();
            btnPlayPause.setImageResource(R.drawable.ic_live_pause);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves whether playback was requested before pausing, so onResume restarts only a stream
        // the user had not paused.
        resumePlayback = liveExoPlayerView.getPlayWhenReady();
        liveExoPlayerView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (resumePlayback) {
            liveExoPlayerView.play();
        }
        // The ad manager exists only when ads were enabled in onContentChanged.
        if(liveVideoAdManager != null) {
            liveVideoAdManager.onResume();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_VIDEO_URL, liveVideoUrl);
        intent.putExtra(RESULT_WAS_PLAYING, liveExoPlayerView.getPlayWhenReady());
        setResult(RESULT_OK, intent);

        // Stores 0 as the shared position for this URL; FullscreenVideoActivity reads that
        // position with getCurrentPosition and seeks to it.
        VideoSynchronizer.getInstance().putCurrentPosition(liveVideoUrl, 0L);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending hide so the runnable does not touch the buttons after the activity is
        // gone.
        hideHandler.removeCallbacks(hideRunnable);
        liveExoPlayerView.removeEventListener(this);
        liveExoPlayerView.release(true);

        if(liveVideoAdManager != null)
            liveVideoAdManager.release();
        super.onDestroy();
    }

    @Override
    protected void setOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
        // The end of the stream turns off playWhenReady, so finish then reports the video as not
        // playing.
        if (playbackState == Player.STATE_ENDED) {
            liveExoPlayerView.setPlayWhenReady(false);
            if(liveVideoAdManager != null)
                liveVideoAdManager.contentComplete();
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any player error takes the same exit as a missing URL.
        onError(error.getCause().toString());
    }

    @Override
    public void onPositionDiscontinuity(@Player.DiscontinuityReason int reason) {

    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    private void onError(String message) {
        // The stop is always tracked under "LiveStream" with 0.0, whatever the video type.
        eventTracker.trackStopVideo("LiveStream", 0.0);
        SnackBar.show(this, getString(R.string.video_playback_error));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through finish so the result intent is always set.
        finish();
    }
}
