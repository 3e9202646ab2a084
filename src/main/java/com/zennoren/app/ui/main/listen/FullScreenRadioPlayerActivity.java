/*
 * Shows the current radio stream full screen, with a play/pause button, a system-volume slider and
 * a share menu item. Once the base activity connects to the media browser, connectToSession
 * registers mCallback and pulls the current state and metadata. From then on, state changes go to
 * updatePlaybackState, which swaps the button and spinner. Metadata changes go to
 * updateMediaDescription and updateCurrentPlayedTitle, which fill the text and background image
 * and store the id, title and URL used for tracking and sharing. The slider works in both
 * directions: drags set the music stream volume, and an observer registered between onResume and
 * onPause moves the slider to each value it reports.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.RequestPermissionActivity;
import com.zennoren.app.ui.main.radio.SettingsContentObserver;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class FullScreenRadioPlayerActivity extends RequestPermissionActivity {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.blurred_player_background)
    ViewGroup playerBackground;

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.tv_episode_title)
    TextView tvEpisodeTitle;

    @BindView(R.id.tv_episode_description)
    TextView tvEpisodeDescription;

    @BindView(R.id.play_pause)
    ImageView playPause;

    @BindView(R.id.seekBar)
    SeekBar seekbar;

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * The three injected services are only handed to MyPodcastEpisodeItemClickListener in
     * onCreate, so they must be injected before that constructor runs.
     */
    @Inject
    MusicProvider musicProvider;

    @Inject
    SsoApi ssoApi;

    @Inject
    BookmarkService bookmarkService;

    /**
     * Built in onCreate and used only by the share menu item.
     */
    private MyPodcastEpisodeItemClickListener episodeItemClickListener;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FullScreenRadioPlayerActivity.class);
    }

    /**
     * The session wiring waits for this hook instead of running in onCreate.
     */
    @Override
    protected void onConnectedToMediaBrowser() {
        connectToSession();
    }

    /**
     * Tells the base activity this screen has no mini playback controls; the screen provides its
     * own full-size play/pause button.
     */
    @Override
    protected boolean hasMiniPlayBackControls() {
        return false;
    }

    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * Both drawables are loaded once in onCreate and swapped into playPause by
     * updatePlaybackState.
     */
    private Drawable pauseDrawable;
    private Drawable playDrawable;

    /**
     * Replaced with a new instance on every onResume, and unregistered in onPause and again in
     * onDestroy.
     */
    private SettingsContentObserver settingsContentObserver;

    /**
     * mediaId, mediaTitle and mediaUrl are set by updateCurrentPlayedTitle from the latest
     * metadata. All three stay null until metadata arrives, and they feed the tracking events and
     * the share action.
     */
    private Long mediaId;

    private String mediaTitle;

    private String mediaUrl;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Order matters here. Injection must come before episodeItemClickListener is built,
        // because it receives the injected services. setContentView must come before
        // initAudioControl, which reads seekbar.
        activityComponent().inject(this);
        setContentView(R.layout.activity_full_radio_player);
        setupActionBar("");
        episodeItemClickListener = new MyPodcastEpisodeItemClickListener(this,
                musicProvider, ssoApi, bookmarkService, eventTracker);

        pauseDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_pause);
        playDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_image_play_red);

        initAudioControl();
    }

    /**
     * Maps the slider straight onto the music stream's volume steps. For example, with a stream
     * maximum of 15 and a current volume of 7, the range is 0..15 and the thumb starts at 7, so
     * each slider step is one volume step.
     */
    private void initAudioControl() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        seekbar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekbar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for programmatic setProgress calls as well as drags, so when the
                // observer moves the slider, that value is written back to the stream too.
                // FLAG_PLAY_SOUND plays the platform's volume feedback sound on each change.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
                        AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Acts on the state the controller reports, not on the button icon: stopped or paused plays,
     * playing or buffering pauses, and any other state, including none, does nothing. It returns
     * early if no controller is attached to this activity or there is no playback state yet.
     */
    @OnClick(R.id.play_pause)
    public void clickedPlayPauseButton() {
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(FullScreenRadioPlayerActivity.this);
        if (mediaController == null) return;
        PlaybackStateCompat state = mediaController.getPlaybackState();
        if(state==null)return;
        MediaControllerCompat.TransportControls controls = MediaControllerCompat.getMediaController(this).getTransportControls();

        // The position sent with each tracking call comes from the state read before play or pause
        // was sent.
        int stateNumber = state.getState();
        switch (stateNumber) {
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_PAUSED:
                controls.play();

                // Track play event
                eventTracker.trackPlayVideo(mediaTitle, state.getPosition());
                break;
            case PlaybackStateCompat.STATE_PLAYING:
            case PlaybackStateCompat.STATE_BUFFERING:
                controls.pause();

                // Track pause event
                eventTracker.trackStopVideo(mediaTitle, state.getPosition());
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.radio_player, menu);
        return true;
    }

    /**
     * Both handled items still fall through to the superclass call and return its result, rather
     * than returning true themselves.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.share:
                // The shared episode is built from the fields updateCurrentPlayedTitle last set,
                // so sharing before any metadata arrives passes a null id, title and URL to the
                // builder.
                episodeItemClickListener.onShareClicked(new PodcastEpisode.Builder()
                        .id(mediaId)
                        .title(mediaTitle)
                        .page_url(mediaUrl)
                        .build());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers for future changes first, then reads the current playback state and metadata, so
     * the screen fills in at once even if no change event ever arrives. If the controller has no
     * metadata yet, the text, image and stored fields are left unchanged.
     */
    private void connectToSession() {
        MediaControllerCompat mediaController = mMediaControllerCompat;
        mediaController.registerCallback(mCallback);
        updatePlaybackState(mediaController.getPlaybackState());

        MediaMetadataCompat mediaMetadataCompat = mediaController.getMetadata();
        if (mediaMetadataCompat != null) {
            updateMediaDescription(mediaMetadataCompat);
            updateCurrentPlayedTitle(mediaMetadataCompat);
        }
    }

    /**
     * MediaMetadataCompat.getLong returns 0 when the custom podcast-id key is absent, so once any
     * metadata has been seen, mediaId is 0 rather than null. mediaUrl is taken from the album-art
     * URI key.
     */
    private void updateCurrentPlayedTitle(MediaMetadataCompat metadata) {
        mediaId = metadata.getLong("CUSTOM_METADATA_KEY_PODCAST_ID");
        mediaTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
        mediaUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
    }

    /**
     * Creates and registers a fresh observer on every resume, watching Settings.System and its
     * descendants, and copies each reported value into the slider. The null check skips the update
     * if seekbar has been cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();

        settingsContentObserver = new SettingsContentObserver(this, new Handler(),
                (newValue) -> {
                    if (null != seekbar) {
                        seekbar.setProgress(newValue);
                    }
                });

        this.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI,
                true, settingsContentObserver);
    }

    /**
     * Each resume's observer is paired with this one removal, so observers do not pile up across
     * resume cycles.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != settingsContentObserver) {
            this.getApplicationContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
        }
    }

    /**
     * The controller callback is removed before super.onDestroy runs. After that, the executor is
     * shut down and the most recent observer is unregistered.
     */
    @Override
    public void onDestroy() {
        if (null != mMediaControllerCompat) {
            mMediaControllerCompat.unregisterCallback(mCallback);
        }
        super.onDestroy();
        mExecutorService.shutdown();
        if (null != settingsContentObserver) {
            this.getApplicationContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
        }
    }

    /**
     * Receives every playback-state and metadata change once connectToSession has registered it. A
     * null metadata update is ignored, so the last title, image and stored fields remain.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                updateMediaDescription(metadata);
                updateCurrentPlayedTitle(metadata);
            }
        }
    };

    /**
     * Returns without touching any view if the metadata has no description. Marking the title
     * selected lets a marquee-ellipsized TextView scroll. The description text comes from the
     * display-subtitle key, and the background image loads only when a media URI is present;
     * otherwise the previous image stays.
     */
    private void updateMediaDescription(MediaMetadataCompat metadata) {
        MediaDescriptionCompat description = metadata.getDescription();
        if (description == null) {
            return;
        }
        tvEpisodeTitle.setText(description.getTitle());
        tvEpisodeTitle.setSelected(true);
        tvEpisodeDescription.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));

        if (description.getMediaUri() != null) {
            CnaImageLoader.getInstance().displayImage(description.getMediaUri().toString(), backgroundImage);
        }
    }

    /**
     * While buffering, the spinner shows in place of the button. INVISIBLE rather than GONE keeps
     * each view's space, so the layout does not shift. States not listed here, such as error or
     * connecting, leave both views as they were.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }

        int status = state.getState();
        switch (status) {
            case PlaybackStateCompat.STATE_BUFFERING:
                playPause.setVisibility(View.INVISIBLE);
                progress.setVisibility(View.VISIBLE);
                break;
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_PAUSED:
                progress.setVisibility(View.INVISIBLE);
                playPause.setVisibility(View.VISIBLE);
                playPause.setImageDrawable(playDrawable);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                progress.setVisibility(View.INVISIBLE);
                playPause.setVisibility(View.VISIBLE);
                playPause.setImageDrawable(pauseDrawable);
                break;
        }
    }
}
