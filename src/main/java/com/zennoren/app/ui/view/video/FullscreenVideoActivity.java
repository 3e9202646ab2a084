/*
 * Plays one on-demand video full screen using the player's own controls, plus a back button that
 * hides 3 s after each change in control visibility. getStartIntent packs the arguments into the
 * launch intent. onContentChanged reads them, prepares the player, optionally builds an ad manager
 * from entries in the video data map, starts playback and seeks to the position stored for the URL
 * in VideoSynchronizer. onPause and onResume pause and restart the player or the ads depending on
 * the ad manager's flags. finish returns the URL and playing state to the caller and resets the
 * stored position to zero.
 */
package com.zennoren.app.ui.view.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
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
 * Listens to its own player from onContentChanged until onDestroy; only the ended state and errors
 * get any handling.
 */
public class FullscreenVideoActivity extends BaseActivity implements Player.EventListener {

    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";
    public static final String RESULT_VIDEO_URL = "RESULT_VIDEO_URL";
    public static final String RESULT_WAS_PLAYING = "RESULT_WAS_PLAYING";
    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";
    private static final String ARG_VIDEO_TITLE = "ARG_VIDEO_TITLE";
    private static final String ARG_VIDEO_TYPE = "ARG_VIDEO_TYPE";
    private static final String ARG_VIDEO_SHOW_ADS = "ARG_VIDEO_SHOW_ADS";
    private static final String ARG_VIDEO_DATA = "ARG_VIDEO_DATA";
    /**
     * Keys in the video data map; onContentChanged stores the type under VIDEOTYPE.
     */
    public static final String VIDEOURL = "videourl";
    public static final String VIDEOTYPE = "videotype";

    public static final int REQUEST_CODE = 42;

    @BindView(R.id.container_video)
    ViewGroup containerVideo;
    @BindView(R.id.video_view)
    ExoPlayerView exoPlayerView;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    private VideoAdManager videoAdManager;
    private final Handler hideHandler = new Handler();
    /**
     * Only the back button is hidden; the player's controls manage their own visibility.
     */
    private final Runnable hideBackRunnable = () -> btnBack.setVisibility(View.INVISIBLE);
    private String videoUrl;
    /**
     * Kept as a field because onPause and onResume branch on it.
     */
    private boolean showAds;

    public static Intent getStartIntent(Context context, String videoUrl, long id,String videoTitle, String videoType, boolean showAds,HashMap videoData) {
        Intent intent = new Intent(context, FullscreenVideoActivity.class);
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
        setContentView(R.layout.activity_fullscreen_video);

        hideStatusBarFullScreen();
        if(getIntent().getStringExtra(ARG_VIDEO_TYPE).equals(getString(R.string.video_type_live_stream))) {
            eventTracker.trackDisplayCategory("TV", "horizontal menu");
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        videoUrl = getIntent().getStringExtra(ARG_VIDEO_URL);
        showAds = getIntent().getBooleanExtra(ARG_VIDEO_SHOW_ADS, false);
        long videoId = getIntent().getLongExtra(ARG_VIDEO_ID, 0);
        String videoTitle = getIntent().getStringExtra(ARG_VIDEO_TITLE);
        String videoType = getIntent().getStringExtra(ARG_VIDEO_TYPE);
        HashMap videoData = (HashMap) getIntent().getSerializableExtra(ARG_VIDEO_DATA);
        // videoData must not be null; the type is added before the map reaches the player and the
        // ad manager.
        videoData.put(VIDEOTYPE, videoType);
        // Same rule as the live activity: the extra and the stored flag must both allow ads, and
        // the flag counts as true when never saved.
        showAds = showAds && persistentDataService.restore("IS_SDK_GOOGLE_ADS_VIDEO_ENABLE", true);
        // categoryName stays empty when "mediaseriesname" is absent; url is null when "web_url" is
        // absent. Both entries must be Strings, or the casts throw ClassCastException.
        String categoryName = "";
        if(videoData.get("mediaseriesname") != null)
            categoryName = (String) videoData.get("mediaseriesname");

        String url = (String) videoData.get("web_url");

        // A null URL shows a toast and finishes; the return skips ads, controls and the seek.
        if (videoUrl == null) {
            onError("videoUrl=null");
            return;
        } else {
            exoPlayerView.prepare(videoUrl, videoId, videoTitle,videoType,videoData);
        }

        if(showAds) {
            // The ad manager gets this video's id, series name and page URL.
            videoAdManager = new VideoAdManager(this, containerVideo
                    , exoPlayerView, videoId,categoryName,url);
        }

        // Read before playback starts; if finish stored 0 for this URL, the video starts at 0.
        long currentPosition = VideoSynchronizer.getInstance().getCurrentPosition(videoUrl);

        exoPlayerView.setPlayWhenReady(true);

        if(showAds)
        videoAdManager.requestAds();

        exoPlayerView.setUseControls(true, true, new ExoPlayerView.VideoControlsListener() {
            @Override
            public void onControlVisibilityChanged(boolean isVisible) {
                // The back button follows the controls, and each change restarts the 3 s hide, so
                // a shown button disappears even while the controls stay up.
                btnBack.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                hideButtons();
            }
            @Override
            public void onToggleFullscreenClicked() {
                // From portrait it requests landscape and disables the fullscreen button; from any
                // other orientation it requests portrait and enables the button.
                if (getResources().getConfiguration().orientation ==
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    exoPlayerView.setFullScreenButtonEnabled(false);
                }else{
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exoPlayerView.setFullScreenButtonEnabled(true);
                }
            }
            @Override
            public void onPlayButtonClicked(boolean play) {}
        });

        exoPlayerView.addEventListener(this);
        // The seek comes after the listener is registered, so any state change it causes reaches
        // this activity.
        exoPlayerView.seekTo(currentPosition);

    }

    /**
     * Only the back button is hidden here. Every control visibility change restarts a single
     * 3 s hide.
     */
    private void hideButtons() {
        hideHandler.removeCallbacks(hideBackRunnable);
        hideHandler.postDelayed(hideBackRunnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is always paused; the ad manager is paused only when ads are on and it
        // exists.
        exoPlayerView.pause();
        if(showAds) {
            if (videoAdManager != null) {
                videoAdManager.onPause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(showAds) {
            // With ads on, an ad that was neither skipped nor completed keeps the content waiting:
            // the ad resumes only if adIsPlayed is set. Otherwise the player starts if it is not
            // already playing. For example, after a skipped ad the content plays.
            if (videoAdManager != null && !videoAdManager.adWasSkipped && !videoAdManager.adCompeleted) {
                if(videoAdManager.adIsPlayed)
                    videoAdManager.onResume();
            }else{
                if(!exoPlayerView.isPlaying())
                    exoPlayerView.play();
            }
        }else{
            // With no saved play state, a video the user paused starts again on every resume.
            if(!exoPlayerView.isPlaying())
                exoPlayerView.play();
        }
    }
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_VIDEO_URL, videoUrl);
        intent.putExtra(RESULT_WAS_PLAYING, exoPlayerView.getPlayWhenReady());
        setResult(RESULT_OK, intent);
        // Resets the shared position for this URL to 0, the value read in onContentChanged on the
        // next open.
        VideoSynchronizer.getInstance().putCurrentPosition(videoUrl, 0L);

        super.finish();
    }
    @Override
    protected void onDestroy() {
        // Drops the pending hide, then pauses and releases the ad manager before the player is
        // released.
        hideHandler.removeCallbacks(hideBackRunnable);

        if(videoAdManager != null) {
            videoAdManager.onPause();
            videoAdManager.release();
        }

        exoPlayerView.removeEventListener(this);
        exoPlayerView.release(true);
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
        if (playbackState == Player.STATE_ENDED) {
            // Turning off playWhenReady makes finish report the video as not playing.
            exoPlayerView.setPlayWhenReady(false);
            if(videoAdManager != null)
                videoAdManager.contentComplete();
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any player error shows the toast and closes the screen.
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
        // Unlike the live activity, no stop event is tracked here.
        Toast.makeText(this, R.string.video_playback_error, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key and the back button both go through finish so the result intent is always
        // set.
        finish();
    }

    @OnClick(R.id.btn_back)
    public void closeLiveVideo(View v) {
        finish();
    }

}
