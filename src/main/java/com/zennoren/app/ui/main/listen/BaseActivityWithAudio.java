/*
 * Connects the activity to BackgroundAudioService through a MediaBrowserCompat and, once
 * connected, builds a MediaControllerCompat whose callbacks keep the mini playback controls
 * fragment shown or hidden and keep a shared PodcastEpisodePlayStatus up to date. The browser is
 * created in onCreate, connected in onStart unless it is already connected or connecting, and
 * disconnected in onDestroy. The controller exists only after the connection callback has run, so
 * everything that reads it either checks for null or runs from a callback. Subclasses turn the
 * controls off by overriding hasMiniPlayBackControls and can react to a finished connection
 * through onConnectedToMediaBrowser. List adapters read the playing episode through
 * getPodcastEpisodePlayerState.
 */
package com.zennoren.app.ui.main.listen;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.zennoren.app.R;
import com.zennoren.app.feature.listen.BackgroundAudioService;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.main.listen.utils.HasPodcastEpisodePlayerState;
import com.zennoren.app.ui.main.listen.utils.PodcastEpisodePlayStatus;
import com.zennoren.app.util.CNAExceptionHandler;

/**
 * Base activity for audio related activities; connects to the background audio service
 * and shows or hides the mini playback controls.
 */
public abstract class BaseActivityWithAudio extends BaseActivity implements HasPodcastEpisodePlayerState {

    /**
     * Values for mCurrentState, separate from the PlaybackStateCompat constants: PLAYING maps to
     * 1, while both PAUSED and STOPPED map to 0.
     */
    private static final int STATE_PAUSED = 0;
    private static final int STATE_PLAYING = 1;
    private static final int NOTIFICATION_ID = (int) System.currentTimeMillis();
    /**
     * One status object lives as long as the activity and is handed to adapter delegates, so the
     * callbacks below update it in place rather than replacing it.
     */
    private PodcastEpisodePlayStatus podcastEpisodePlayStatus = new PodcastEpisodePlayStatus();
    /**
     * Null until onConnected builds it from the session token.
     */
    protected MediaControllerCompat mMediaControllerCompat;
    protected int mCurrentState;
    /**
     * Looked up again on every onStart; it may be null only when hasMiniPlayBackControls returns
     * false.
     */
    private PlaybackControlsFragment mControlsFragment;
    private MediaBrowserCompat mMediaBrowserCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Create a media browser to connect to background audio service */
        mMediaBrowserCompat = new MediaBrowserCompat(this, new ComponentName(this,
                BackgroundAudioService.class), mMediaBrowserCompatConnectionCallback, getIntent().getExtras());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mControlsFragment = (PlaybackControlsFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment_playback_controls);

        // Fails fast here so that showPlaybackControls and hidePlaybackControls never dereference
        // a missing fragment later.
        if (mControlsFragment == null && hasMiniPlayBackControls()) {
            throw new IllegalStateException("Missing fragment with id 'controls'. Cannot continue.");
        }

        // MediaBrowserCompat.connect throws IllegalStateException unless the browser is
        // disconnected, so the call is skipped when already connected or connecting, and any
        // remaining throw is handed to the handler instead of crashing onStart.
        if (mediaIsNotConnectedOrConnecting()) {
            try {
                mMediaBrowserCompat.connect();//connect to media browser
            } catch (IllegalStateException e) {
                CNAExceptionHandler.handleException(e);
            }
        }
    }

    /**
     * True only when the browser is not connected and the controller does not report
     * STATE_CONNECTING; a null controller or null playback state counts as not connecting. On the
     * first onStart the browser is unconnected and the controller is null, so this returns true.
     */
    private boolean mediaIsNotConnectedOrConnecting() {
        return !mMediaBrowserCompat.isConnected()
                && (mMediaControllerCompat == null
                || mMediaControllerCompat.getPlaybackState() == null
                || mMediaControllerCompat.getPlaybackState().getState() != PlaybackStateCompat.STATE_CONNECTING);
    }

    /**
     * Controls show only when metadata and playback state both exist and the state is not error,
     * none or stopped; paused, buffering, playing and every other state return true.
     */
    protected boolean shouldShowControls() {
        MediaControllerCompat mediaController = mMediaControllerCompat;
        if (mediaController == null
                || mediaController.getMetadata() == null
                || mediaController.getPlaybackState() == null) {
            return false;
        }

        switch (mediaController.getPlaybackState().getState()) {
            case PlaybackStateCompat.STATE_ERROR:
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
                return false;
            default:
                return true;
        }
    }

    protected void showPlaybackControls() {
        if (!hasMiniPlayBackControls()) {
            return;
        }

        // Skipped once the activity is destroyed; commitAllowingStateLoss lets this run from media
        // callbacks that arrive after onSaveInstanceState.
        if (!isDestroyed()) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.animator.slide_in_from_bottom, R.animator.slide_out_to_bottom,
                            R.animator.slide_in_from_bottom, R.animator.slide_out_to_bottom)
                    .show(mControlsFragment)
                    .commitAllowingStateLoss();
            // Forces the fragment's root view visible in addition to the show transaction.
            mControlsFragment.getView().setVisibility(View.VISIBLE);
            // Starting the service, not only binding to it through the browser, keeps it running
            // after this activity disconnects in onDestroy. From Android O on, a service started
            // with startForegroundService must call startForeground soon after it starts.
            Intent intent = new Intent(this, BackgroundAudioService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {

                startService(intent);
            }


        }
    }

    protected void hidePlaybackControls() {
        if (!hasMiniPlayBackControls()) {
            return;
        }

        // Guarded by isFinishing, unlike the show path, which checks isDestroyed.
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(mControlsFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaControllerCompat != null && mMediaControllerCompat.getPlaybackState() != null) {
            int state = mMediaControllerCompat.getPlaybackState().getState();
        }
        if (mMediaControllerCompat != null) {
            // Unregistering stops state and metadata callbacks from reaching this activity and its
            // fragment after destruction.
            mMediaControllerCompat.unregisterCallback(mMediaControllerCompatCallback);
        }
        mMediaBrowserCompat.disconnect();
    }

    @Override
    public PodcastEpisodePlayStatus getPodcastEpisodePlayerState() {
        return podcastEpisodePlayStatus;
    }

    /**
     * Returning false makes onStart tolerate a missing controls fragment and turns showing and
     * hiding into no-ops.
     */
    protected boolean hasMiniPlayBackControls() {
        return true;
    }

    /**
     * Hook run last in onConnected, after the controller is registered and the controls have been
     * updated.
     */
    protected void onConnectedToMediaBrowser() {
    }

    private final MediaBrowserCompat.ConnectionCallback mMediaBrowserCompatConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {

        @Override
        public void onConnected() {
            super.onConnected();

            try {
                // Any failure during this setup goes to the handler, and the steps after the
                // failing one are skipped.
                mMediaControllerCompat = new MediaControllerCompat(
                        BaseActivityWithAudio.this, mMediaBrowserCompat.getSessionToken());
                mMediaControllerCompat.registerCallback(mMediaControllerCompatCallback);
                // Registering the controller on the activity lets
                // MediaControllerCompat.getMediaController(activity) return it, for example from
                // the controls fragment.
                MediaControllerCompat.setMediaController(BaseActivityWithAudio.this, mMediaControllerCompat);
                // Controller callbacks fire only on later changes, so the controls are synced once
                // here from the state the session already has.
                if (shouldShowControls()) {
                    showPlaybackControls();
                } else {
                    hidePlaybackControls();
                }
                if (mControlsFragment != null) {
                    mControlsFragment.onConnected();
                }
                onConnectedToMediaBrowser();
            } catch (Exception e) {
                CNAExceptionHandler.handleException(e);
            }
        }
    };

    private final MediaControllerCompat.Callback mMediaControllerCompatCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            if (state == null) {
                return;
            }
            // Visibility is judged from the controller's current metadata and state, not only from
            // the state passed in.
            if (shouldShowControls()) {
                showPlaybackControls();
            } else {
                hidePlaybackControls();
            }
            // States other than these three, such as buffering or connecting, leave mCurrentState
            // and the play status unchanged.
            switch (state.getState()) {

                case PlaybackStateCompat.STATE_PLAYING:
                    mCurrentState = STATE_PLAYING;
                    podcastEpisodePlayStatus.setPlaying(true);
                    break;
                case PlaybackStateCompat.STATE_STOPPED:
                    hidePlaybackControls();
                    mCurrentState = STATE_PAUSED;
                    podcastEpisodePlayStatus.setPlaying(false);
                    break;
                case PlaybackStateCompat.STATE_PAUSED:
                    mCurrentState = STATE_PAUSED;
                    podcastEpisodePlayStatus.setPlaying(false);
                    break;
            }

        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            // Records the current media id, or null when metadata is cleared, so list rows can
            // mark the episode that is loaded.
            podcastEpisodePlayStatus.setCurrentPlayingEpisode(
                    metadata == null ? null : metadata.getDescription().getMediaId());
            if (shouldShowControls()) {
                showPlaybackControls();
            } else {
                hidePlaybackControls();
            }
        }
    };

}
